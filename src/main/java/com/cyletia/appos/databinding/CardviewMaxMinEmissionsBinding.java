/*
 * Gives callers typed final fields for every view in an inflated emissions maximum and minimum
 * card. Both inflate overloads pass the new root to bind. bind finds two image views and four text
 * views in a fixed order and builds the instance only when all six are present. If one is absent
 * it throws a NullPointerException with that view's resource name, so a returned instance has no
 * null field.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of the emissions maximum and minimum card (cardview_max_min_emissions):
 * each value with the time it was reached.
 */
public final class CardviewMaxMinEmissionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMaxEmissions;

  @NonNull
  public final ImageView ivMinEmissions;

  @NonNull
  public final TextView tvMaxHoursEmissions;

  @NonNull
  public final TextView tvMaxValueEmissions;

  @NonNull
  public final TextView tvMinHoursEmissions;

  @NonNull
  public final TextView tvMinValueEmissions;

  private CardviewMaxMinEmissionsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMaxEmissions, @NonNull ImageView ivMinEmissions,
      @NonNull TextView tvMaxHoursEmissions, @NonNull TextView tvMaxValueEmissions,
      @NonNull TextView tvMinHoursEmissions, @NonNull TextView tvMinValueEmissions) {
    this.rootView = rootView;
    this.ivMaxEmissions = ivMaxEmissions;
    this.ivMinEmissions = ivMinEmissions;
    this.tvMaxHoursEmissions = tvMaxHoursEmissions;
    this.tvMaxValueEmissions = tvMaxValueEmissions;
    this.tvMinHoursEmissions = tvMinHoursEmissions;
    this.tvMinValueEmissions = tvMinValueEmissions;
  }

  /**
   * Returns the CardView stored by the constructor, the same object bind was given.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMaxMinEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMaxMinEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the inflated card, not parent, is returned and bound; parent must
    // be non-null when attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.cardview_max_min_emissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMaxMinEmissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first null; if ivMinEmissions were
      // absent, id would stay at R.id.ivMinEmissions and none of the four text views would be
      // looked up.
      id = R.id.ivMaxEmissions;
      ImageView ivMaxEmissions = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxEmissions == null) {
        break missingId;
      }

      id = R.id.ivMinEmissions;
      ImageView ivMinEmissions = ViewBindings.findChildViewById(rootView, id);
      if (ivMinEmissions == null) {
        break missingId;
      }

      id = R.id.tvMaxHoursEmissions;
      TextView tvMaxHoursEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHoursEmissions == null) {
        break missingId;
      }

      id = R.id.tvMaxValueEmissions;
      TextView tvMaxValueEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValueEmissions == null) {
        break missingId;
      }

      id = R.id.tvMinHoursEmissions;
      TextView tvMinHoursEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHoursEmissions == null) {
        break missingId;
      }

      id = R.id.tvMinValueEmissions;
      TextView tvMinValueEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValueEmissions == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a CardView, or the cast
      // throws ClassCastException here.
      return new CardviewMaxMinEmissionsBinding((CardView) rootView, ivMaxEmissions, ivMinEmissions,
          tvMaxHoursEmissions, tvMaxValueEmissions, tvMinHoursEmissions, tvMinValueEmissions);
    }
    // The ID left in id by the break becomes a name of the form package:id/name, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
