/*
 * Holds typed references to the views of the adapter_home_technology layout: one image and five
 * text views under a ConstraintLayout root. Either inflate overload builds the view tree and hands
 * its root to bind, which looks up each child by id and only then calls the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. The fields are final, so
 * callers set text and images through them without repeating the lookups.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterHomeTechnologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeTechnology;

  @NonNull
  public final TextView tvHomeTechnologyAmount;

  @NonNull
  public final TextView tvHomeTechnologyAmountSuffix;

  @NonNull
  public final TextView tvHomeTechnologyPercentAmount;

  @NonNull
  public final TextView tvHomeTechnologyPercentSuffix;

  @NonNull
  public final TextView tvHomeTechnologyTitle;

  /**
   * Private, so an instance exists only after bind has found every child view non-null.
   */
  private AdapterHomeTechnologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeTechnology, @NonNull TextView tvHomeTechnologyAmount,
      @NonNull TextView tvHomeTechnologyAmountSuffix,
      @NonNull TextView tvHomeTechnologyPercentAmount,
      @NonNull TextView tvHomeTechnologyPercentSuffix, @NonNull TextView tvHomeTechnologyTitle) {
    this.rootView = rootView;
    this.ivHomeTechnology = ivHomeTechnology;
    this.tvHomeTechnologyAmount = tvHomeTechnologyAmount;
    this.tvHomeTechnologyAmountSuffix = tvHomeTechnologyAmountSuffix;
    this.tvHomeTechnologyPercentAmount = tvHomeTechnologyPercentAmount;
    this.tvHomeTechnologyPercentSuffix = tvHomeTechnologyPercentSuffix;
    this.tvHomeTechnologyTitle = tvHomeTechnologyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind needs; with true, LayoutInflater would return the parent instead. Passing the
    // parent still lets the root's layout attributes be turned into params for that parent.
    View root = inflater.inflate(R.layout.adapter_home_technology, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTechnologyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so only the first absent one is reported even if
      // several are missing.
      id = R.id.ivHomeTechnology;
      ImageView ivHomeTechnology = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTechnology == null) {
        break missingId;
      }

      id = R.id.tvHomeTechnologyAmount;
      TextView tvHomeTechnologyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTechnologyAmount == null) {
        break missingId;
      }

      id = R.id.tvHomeTechnologyAmountSuffix;
      TextView tvHomeTechnologyAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTechnologyAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvHomeTechnologyPercentAmount;
      TextView tvHomeTechnologyPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTechnologyPercentAmount == null) {
        break missingId;
      }

      id = R.id.tvHomeTechnologyPercentSuffix;
      TextView tvHomeTechnologyPercentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTechnologyPercentSuffix == null) {
        break missingId;
      }

      id = R.id.tvHomeTechnologyTitle;
      TextView tvHomeTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTechnologyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // after all lookups succeed.
      return new AdapterHomeTechnologyBinding((ConstraintLayout) rootView, ivHomeTechnology,
          tvHomeTechnologyAmount, tvHomeTechnologyAmountSuffix, tvHomeTechnologyPercentAmount,
          tvHomeTechnologyPercentSuffix, tvHomeTechnologyTitle);
    }
    // For example, if the first two views exist but tvHomeTechnologyAmountSuffix does not, id
    // still holds R.id.tvHomeTechnologyAmountSuffix, and getResourceName turns that int into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
