/*
 * Binds the empty_state_without_data_home layout. inflate loads it and hands the root to bind,
 * which finds one ImageView and one TextView below the root LinearLayout and stores them in final
 * fields. The same checks run whether a caller inflates here or binds an already inflated view.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of a home card's empty state (empty_state_without_data_home): an icon and
 * the retry text.
 */
public final class EmptyStateWithoutDataHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyStateWithoutData;

  @NonNull
  public final TextView tvEmptyStateWithoutRetry;

  private EmptyStateWithoutDataHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyStateWithoutData, @NonNull TextView tvEmptyStateWithoutRetry) {
    this.rootView = rootView;
    this.ivEmptyStateWithoutData = ivEmptyStateWithoutData;
    this.tvEmptyStateWithoutRetry = tvEmptyStateWithoutRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateWithoutDataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateWithoutDataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps inflate's result the LinearLayout root that bind needs. A null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_state_without_data_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateWithoutDataHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it is the id that was not found. If only
    // tvEmptyStateWithoutRetry is absent, the message names it.
    missingId: {
      id = R.id.ivEmptyStateWithoutData;
      ImageView ivEmptyStateWithoutData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyStateWithoutData == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateWithoutRetry;
      TextView tvEmptyStateWithoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateWithoutRetry == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException at this cast.
      return new EmptyStateWithoutDataHomeBinding((LinearLayout) rootView, ivEmptyStateWithoutData,
          tvEmptyStateWithoutRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
