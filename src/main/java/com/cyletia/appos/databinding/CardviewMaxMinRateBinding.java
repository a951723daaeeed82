/*
 * Gives callers typed final fields for every view in an inflated retail price maximum and minimum
 * card. The inflate overloads hand the new root to bind. bind finds two image views and four text
 * views in order and builds the instance only if all six are found. Otherwise it throws with the
 * first absent ID, so no field of a returned instance is null.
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
 * Holds the views of the retail price maximum and minimum card (cardview_max_min_rate): each
 * price with its hours and a tinted icon.
 */
public final class CardviewMaxMinRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMaxRate;

  @NonNull
  public final ImageView ivMinRate;

  @NonNull
  public final TextView tvMaxRateHours;

  @NonNull
  public final TextView tvMaxRateValue;

  @NonNull
  public final TextView tvMinRateHours;

  @NonNull
  public final TextView tvMinRateValue;

  /**
   * Private and called only from bind, after every argument was checked for null.
   */
  private CardviewMaxMinRateBinding(@NonNull CardView rootView, @NonNull ImageView ivMaxRate,
      @NonNull ImageView ivMinRate, @NonNull TextView tvMaxRateHours,
      @NonNull TextView tvMaxRateValue, @NonNull TextView tvMinRateHours,
      @NonNull TextView tvMinRateValue) {
    this.rootView = rootView;
    this.ivMaxRate = ivMaxRate;
    this.ivMinRate = ivMinRate;
    this.tvMaxRateHours = tvMaxRateHours;
    this.tvMaxRateValue = tvMaxRateValue;
    this.tvMinRateHours = tvMinRateHours;
    this.tvMinRateValue = tvMinRateValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMaxMinRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMaxMinRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the card itself for bind, while parent still supplies
    // layout parameters; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.cardview_max_min_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMaxMinRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it on the view not found; with
      // tvMaxRateValue absent, for example, the message names tvMaxRateValue and the two min-rate
      // text views are not looked up.
      id = R.id.ivMaxRate;
      ImageView ivMaxRate = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxRate == null) {
        break missingId;
      }

      id = R.id.ivMinRate;
      ImageView ivMinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivMinRate == null) {
        break missingId;
      }

      id = R.id.tvMaxRateHours;
      TextView tvMaxRateHours = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRateHours == null) {
        break missingId;
      }

      id = R.id.tvMaxRateValue;
      TextView tvMaxRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRateValue == null) {
        break missingId;
      }

      id = R.id.tvMinRateHours;
      TextView tvMinRateHours = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRateHours == null) {
        break missingId;
      }

      id = R.id.tvMinRateValue;
      TextView tvMinRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRateValue == null) {
        break missingId;
      }

      // Runs only after all six lookups passed; the cast requires rootView to be a CardView.
      return new CardviewMaxMinRateBinding((CardView) rootView, ivMaxRate, ivMinRate,
          tvMaxRateHours, tvMaxRateValue, tvMinRateHours, tvMinRateValue);
    }
    // Reached only through a break; getResourceName turns the failing ID into package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
