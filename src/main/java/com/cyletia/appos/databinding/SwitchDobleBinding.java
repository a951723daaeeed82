/*
 * Binds the switch_doble layout, exposing the TabLayout held inside its root ConstraintLayout.
 * inflate creates the views and passes the root to bind, which returns a holder only if the
 * TabLayout is found and throws a NullPointerException naming its id otherwise.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cyletia.appos.R;

public final class SwitchDobleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout switchDoble;

  private SwitchDobleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout switchDoble) {
    this.rootView = rootView;
    this.switchDoble = switchDoble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchDobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchDobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply;
    // attachToParent true then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_doble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchDobleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The one required child; its id is kept in id so the error path after the block can name
      // it.
      id = R.id.switchDoble;
      TabLayout switchDoble = ViewBindings.findChildViewById(rootView, id);
      if (switchDoble == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new SwitchDobleBinding((ConstraintLayout) rootView, switchDoble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
