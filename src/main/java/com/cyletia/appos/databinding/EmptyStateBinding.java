/*
 * Binds the empty_state layout. inflate loads it and passes the root to bind, which takes the root
 * ConstraintLayout as clEmpty. bind then finds the retry Button, two ImageViews and the message
 * TextView below it. All views are kept in final fields, and none of them is changed here. A
 * missing child stops binding with a NullPointerException.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of the empty state shown in place of a screen's data (empty_state). clEmpty
 * is the root itself, so it and getRoot() refer to the same ConstraintLayout.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyStateRetry;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmptyStateCloud;

  @NonNull
  public final ImageView ivEmptyStateGraphic;

  @NonNull
  public final TextView tvEmptyStateMessage;

  /**
   * bind passes the same object as rootView and clEmpty, so changes made through either are seen
   * through both.
   */
  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEmptyStateRetry,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivEmptyStateCloud,
      @NonNull ImageView ivEmptyStateGraphic, @NonNull TextView tvEmptyStateMessage) {
    this.rootView = rootView;
    this.btnEmptyStateRetry = btnEmptyStateRetry;
    this.clEmpty = clEmpty;
    this.ivEmptyStateCloud = ivEmptyStateCloud;
    this.ivEmptyStateGraphic = ivEmptyStateGraphic;
    this.tvEmptyStateMessage = tvEmptyStateMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the ConstraintLayout root rather than the parent. Attaching
    // happens below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView and would not find the root's own id. A root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;

      // Each lookup sets id first. If the Button is missing, the exception names
      // btnEmptyStateRetry and no later lookup runs.
      id = R.id.btnEmptyStateRetry;
      Button btnEmptyStateRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyStateRetry == null) {
        break missingId;
      }

      id = R.id.ivEmptyStateCloud;
      ImageView ivEmptyStateCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyStateCloud == null) {
        break missingId;
      }

      id = R.id.ivEmptyStateGraphic;
      ImageView ivEmptyStateGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyStateGraphic == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateMessage;
      TextView tvEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateMessage == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, btnEmptyStateRetry, clEmpty,
          ivEmptyStateCloud, ivEmptyStateGraphic, tvEmptyStateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
