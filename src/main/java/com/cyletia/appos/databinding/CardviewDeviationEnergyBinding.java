/*
 * Gives callers typed final fields for every view in an inflated deviation card. Both inflate
 * overloads pass the new root to bind. bind checks all seven required views in order and
 * constructs the instance only when every one is found. Otherwise it throws, naming the first
 * absent ID, so a returned instance never has a null field.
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
 * Holds the views of the deviation energy card (cardview_deviation_energy): the deviation
 * value and the up or down indicator with its value.
 */
public final class CardviewDeviationEnergyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeviation;

  @NonNull
  public final ImageView ivUpDownDeviation;

  @NonNull
  public final TextView tvDeviationValue;

  @NonNull
  public final TextView tvSpainDeviation;

  @NonNull
  public final TextView tvUpDownDeviation;

  @NonNull
  public final TextView tvUpDownDeviationMeasure;

  @NonNull
  public final TextView tvUpDownDeviationValue;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private CardviewDeviationEnergyBinding(@NonNull CardView rootView, @NonNull ImageView ivDeviation,
      @NonNull ImageView ivUpDownDeviation, @NonNull TextView tvDeviationValue,
      @NonNull TextView tvSpainDeviation, @NonNull TextView tvUpDownDeviation,
      @NonNull TextView tvUpDownDeviationMeasure, @NonNull TextView tvUpDownDeviationValue) {
    this.rootView = rootView;
    this.ivDeviation = ivDeviation;
    this.ivUpDownDeviation = ivUpDownDeviation;
    this.tvDeviationValue = tvDeviationValue;
    this.tvSpainDeviation = tvSpainDeviation;
    this.tvUpDownDeviation = tvUpDownDeviation;
    this.tvUpDownDeviationMeasure = tvUpDownDeviationMeasure;
    this.tvUpDownDeviationValue = tvUpDownDeviationValue;
  }

  /**
   * Returns the card that bind cast and stored, which after inflate is the inflated layout root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDeviationEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDeviationEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so inflate returns the new card rather than parent; parent still
    // provides layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_deviation_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDeviationEnergyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The check order matters for the error message: if ivDeviation is found but
      // ivUpDownDeviation is not, id stays at R.id.ivUpDownDeviation and the five text views after
      // it are never looked up.
      id = R.id.ivDeviation;
      ImageView ivDeviation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviation == null) {
        break missingId;
      }

      id = R.id.ivUpDownDeviation;
      ImageView ivUpDownDeviation = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDownDeviation == null) {
        break missingId;
      }

      id = R.id.tvDeviationValue;
      TextView tvDeviationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviationValue == null) {
        break missingId;
      }

      id = R.id.tvSpainDeviation;
      TextView tvSpainDeviation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpainDeviation == null) {
        break missingId;
      }

      id = R.id.tvUpDownDeviation;
      TextView tvUpDownDeviation = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownDeviation == null) {
        break missingId;
      }

      id = R.id.tvUpDownDeviationMeasure;
      TextView tvUpDownDeviationMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownDeviationMeasure == null) {
        break missingId;
      }

      id = R.id.tvUpDownDeviationValue;
      TextView tvUpDownDeviationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownDeviationValue == null) {
        break missingId;
      }

      // The cast needs rootView to be a CardView; with any other root type this line throws
      // ClassCastException even though every child was found.
      return new CardviewDeviationEnergyBinding((CardView) rootView, ivDeviation, ivUpDownDeviation,
          tvDeviationValue, tvSpainDeviation, tvUpDownDeviation, tvUpDownDeviationMeasure,
          tvUpDownDeviationValue);
    }
    // Reached only through a break; the name of the ID still held in id, such as
    // package:id/tvSpainDeviation, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
