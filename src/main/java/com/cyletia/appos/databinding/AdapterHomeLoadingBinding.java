/*
 * Binds the adapter_home_loading layout, a CardView whose only required child is the ProgressBar
 * with id progressLoadingBig. inflate builds the tree and hands its root to bind. bind throws a
 * NullPointerException naming that id when the child is missing, and otherwise returns an instance
 * holding both views.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressLoadingBig;

  private AdapterHomeLoadingBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressLoadingBig) {
    this.rootView = rootView;
    this.progressLoadingBig = progressLoadingBig;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater so that the returned View is the CardView itself. Attaching,
    // which needs a non-null parent, is then done with addView.
    View root = inflater.inflate(R.layout.adapter_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only hold R.id.progressLoadingBig when the block is left.
    missingId: {
      id = R.id.progressLoadingBig;
      ProgressBar progressLoadingBig = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBig == null) {
        break missingId;
      }

      return new AdapterHomeLoadingBinding((CardView) rootView, progressLoadingBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
