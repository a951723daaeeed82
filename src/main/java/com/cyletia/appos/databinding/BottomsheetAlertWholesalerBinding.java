/*
 * Binds the views of the wholesaler alert bottom sheet layout to typed final fields, so callers do
 * not have to repeat id lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind finds each required child by id in a fixed order and builds the object, or throws
 * naming the first id it could not find. Included layouts come back as their own binding objects
 * rather than as bare views. clWholesaler is the root view itself, so it and getRoot refer to one
 * object.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * to a found view once built.
 */
public final class BottomsheetAlertWholesalerBinding implements ViewBinding {
  /**
   * Same object as clWholesaler; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout, built from the child found under this id rather than the child
   * view itself; inner widgets are reached through its own fields.
   */
  @NonNull
  public final ButtonsAlertBinding buttonSDAlertWholesaler;

  @NonNull
  public final ConstraintLayout clWholesaler;

  @NonNull
  public final ConstraintLayout containerAlertWholesaler;

  @NonNull
  public final EditText etAlertWholesalerValue;

  @NonNull
  public final BottomsheetIndicatorTopBinding indicatorTop;

  @NonNull
  public final SwitchCompat switchAlertWholesaler;

  /**
   * SwitchDobleBinding and SwitchTripleBinding wrap included layouts in the same way, so their
   * inner widgets are reached through these bindings.
   */
  @NonNull
  public final SwitchDobleBinding switchAlertWholesalerPriceDay;

  @NonNull
  public final SwitchTripleBinding switchAlertWholesalerPriceType;

  @NonNull
  public final TextView tvAdapterAlertWholesalerPriceMeasure;

  @NonNull
  public final TextView tvAlertWholesalerPriceDay;

  @NonNull
  public final TextView tvAlertWholesalerPriceType;

  @NonNull
  public final TextView tvAlertWholesalerTitle;

  private BottomsheetAlertWholesalerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsAlertBinding buttonSDAlertWholesaler,
      @NonNull ConstraintLayout clWholesaler,
      @NonNull ConstraintLayout containerAlertWholesaler, @NonNull EditText etAlertWholesalerValue,
      @NonNull BottomsheetIndicatorTopBinding indicatorTop,
      @NonNull SwitchCompat switchAlertWholesaler,
      @NonNull SwitchDobleBinding switchAlertWholesalerPriceDay,
      @NonNull SwitchTripleBinding switchAlertWholesalerPriceType,
      @NonNull TextView tvAdapterAlertWholesalerPriceMeasure,
      @NonNull TextView tvAlertWholesalerPriceDay, @NonNull TextView tvAlertWholesalerPriceType,
      @NonNull TextView tvAlertWholesalerTitle) {
    this.rootView = rootView;
    this.buttonSDAlertWholesaler = buttonSDAlertWholesaler;
    this.clWholesaler = clWholesaler;
    this.containerAlertWholesaler = containerAlertWholesaler;
    this.etAlertWholesalerValue = etAlertWholesalerValue;
    this.indicatorTop = indicatorTop;
    this.switchAlertWholesaler = switchAlertWholesaler;
    this.switchAlertWholesalerPriceDay = switchAlertWholesalerPriceDay;
    this.switchAlertWholesalerPriceType = switchAlertWholesalerPriceType;
    this.tvAdapterAlertWholesalerPriceMeasure = tvAdapterAlertWholesalerPriceMeasure;
    this.tvAlertWholesalerPriceDay = tvAlertWholesalerPriceDay;
    this.tvAlertWholesalerPriceType = tvAlertWholesalerPriceType;
    this.tvAlertWholesalerTitle = tvAlertWholesalerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static BottomsheetAlertWholesalerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAlertWholesalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is fixed to false, so the inflater uses the parent only to
    // build layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_alert_wholesaler, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetAlertWholesalerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonSDAlertWholesaler;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // on no match; the first failing lookup in this order decides which id the error reports.
      View buttonSDAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (buttonSDAlertWholesaler == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later id is checked.
      ButtonsAlertBinding binding_buttonSDAlertWholesaler = ButtonsAlertBinding.bind(buttonSDAlertWholesaler);

      // Taken from the root by cast rather than looked up, since the child search never matches
      // the root's own id; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clWholesaler = (ConstraintLayout) rootView;

      id = R.id.containerAlertWholesaler;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException rather than null.
      ConstraintLayout containerAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertWholesaler == null) {
        break missingId;
      }

      id = R.id.etAlertWholesalerValue;
      EditText etAlertWholesalerValue = ViewBindings.findChildViewById(rootView, id);
      if (etAlertWholesalerValue == null) {
        break missingId;
      }

      id = R.id.indicatorTop;
      View indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }
      BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);

      id = R.id.switchAlertWholesaler;
      SwitchCompat switchAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertWholesaler == null) {
        break missingId;
      }

      id = R.id.switchAlertWholesalerPriceDay;
      View switchAlertWholesalerPriceDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertWholesalerPriceDay == null) {
        break missingId;
      }
      SwitchDobleBinding binding_switchAlertWholesalerPriceDay = SwitchDobleBinding.bind(switchAlertWholesalerPriceDay);

      id = R.id.switchAlertWholesalerPriceType;
      View switchAlertWholesalerPriceType = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertWholesalerPriceType == null) {
        break missingId;
      }
      SwitchTripleBinding binding_switchAlertWholesalerPriceType = SwitchTripleBinding.bind(switchAlertWholesalerPriceType);

      id = R.id.tvAdapterAlertWholesalerPriceMeasure;
      TextView tvAdapterAlertWholesalerPriceMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerPriceMeasure == null) {
        break missingId;
      }

      id = R.id.tvAlertWholesalerPriceDay;
      TextView tvAlertWholesalerPriceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertWholesalerPriceDay == null) {
        break missingId;
      }

      id = R.id.tvAlertWholesalerPriceType;
      TextView tvAlertWholesalerPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertWholesalerPriceType == null) {
        break missingId;
      }

      id = R.id.tvAlertWholesalerTitle;
      TextView tvAlertWholesalerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertWholesalerTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the one used for
      // clWholesaler.
      return new BottomsheetAlertWholesalerBinding((ConstraintLayout) rootView,
          binding_buttonSDAlertWholesaler, clWholesaler, containerAlertWholesaler,
          etAlertWholesalerValue, binding_indicatorTop, switchAlertWholesaler,
          binding_switchAlertWholesalerPriceDay, binding_switchAlertWholesalerPriceType,
          tvAdapterAlertWholesalerPriceMeasure, tvAlertWholesalerPriceDay,
          tvAlertWholesalerPriceType, tvAlertWholesalerTitle);
    }
    // Reached only through a break, so id holds the first view that was not found. The message
    // then ends in a full resource name such as "com.cyletia.appos:id/etAlertWholesalerValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
