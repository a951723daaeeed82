/*
 * Wraps the adapter_home_no_technology layout, whose root must be a ConstraintLayout, and exposes
 * its single TextView. Both inflate methods end in bind, and bind can also be handed an existing
 * view directly. bind either returns an instance with every field set or throws, so a caller never
 * gets a binding holding a null view.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterHomeNoTechnologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeNoTechnology;

  private AdapterHomeNoTechnologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeNoTechnology) {
    this.rootView = rootView;
    this.tvHomeNoTechnology = tvHomeNoTechnology;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeNoTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeNoTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false whatever the flag says, so the parent only supplies layout
    // parameters and the returned view is the inflated root itself. Attaching is done by hand
    // below, and with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_no_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeNoTechnologyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvHomeNoTechnology;
      TextView tvHomeNoTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoTechnology == null) {
        break missingId;
      }

      return new AdapterHomeNoTechnologyBinding((ConstraintLayout) rootView, tvHomeNoTechnology);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
