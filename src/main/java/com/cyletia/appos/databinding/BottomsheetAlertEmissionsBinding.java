/*
 * Wraps the bottom-sheet layout bottomsheet_alert_emissions in an object whose public fields are
 * the layout's required child views, each typed and non-null. inflate builds the view tree and
 * passes its root to bind; bind may also be called on a tree that already exists. bind searches
 * for every view by ID in field order, and two included sections, the button area and the top
 * indicator, are wrapped in their own bindings. The first ID with no view stops the search and
 * leads to a NullPointerException that names it, so no partly bound instance is returned.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Keeps only the view references it was built with; all fields are final, so one instance always
 * refers to one view tree.
 */
public final class BottomsheetAlertEmissionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View: its root is the view under R.id.buttonSDAlertEmissions and its
   * own fields hold the buttons inside.
   */
  @NonNull
  public final ButtonsAlertBinding buttonSDAlertEmissions;

  @NonNull
  public final ConstraintLayout containerAlertEmissionsGeographicScopeEmissions;

  @NonNull
  public final ConstraintLayout containerAlertEmissionsMax;

  @NonNull
  public final ConstraintLayout containerAlertEmissionsMin;

  /**
   * The found view is assigned straight into this type in bind, so a view of another class under
   * the same ID fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etAlertEmissionsMaxValue;

  @NonNull
  public final AppCompatEditText etAlertEmissionsMinValue;

  /**
   * Also a nested binding, built from the view under R.id.indicatorTop through
   * BottomsheetIndicatorTopBinding.bind.
   */
  @NonNull
  public final BottomsheetIndicatorTopBinding indicatorTop;

  @NonNull
  public final AppCompatImageView ivAlertRetailPriceGeographicScopeArrow;

  @NonNull
  public final SwitchCompat switchAlertEmissionsMax;

  @NonNull
  public final SwitchCompat switchAlertEmissionsMin;

  @NonNull
  public final TextView tvAdapterAlertEmissionMaxMeasure;

  @NonNull
  public final TextView tvAlertEmissionsMaxTitle;

  @NonNull
  public final TextView tvAlertEmissionsMinMeasure;

  @NonNull
  public final TextView tvAlertEmissionsMinTitle;

  @NonNull
  public final TextView tvAlertEmissionsTitle;

  @NonNull
  public final TextView tvGeographicScopeTitle;

  @NonNull
  public final TextView tvGeographicScopeValue;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BottomsheetAlertEmissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsAlertBinding buttonSDAlertEmissions,
      @NonNull ConstraintLayout containerAlertEmissionsGeographicScopeEmissions,
      @NonNull ConstraintLayout containerAlertEmissionsMax,
      @NonNull ConstraintLayout containerAlertEmissionsMin,
      @NonNull AppCompatEditText etAlertEmissionsMaxValue,
      @NonNull AppCompatEditText etAlertEmissionsMinValue,
      @NonNull BottomsheetIndicatorTopBinding indicatorTop,
      @NonNull AppCompatImageView ivAlertRetailPriceGeographicScopeArrow,
      @NonNull SwitchCompat switchAlertEmissionsMax, @NonNull SwitchCompat switchAlertEmissionsMin,
      @NonNull TextView tvAdapterAlertEmissionMaxMeasure,
      @NonNull TextView tvAlertEmissionsMaxTitle, @NonNull TextView tvAlertEmissionsMinMeasure,
      @NonNull TextView tvAlertEmissionsMinTitle, @NonNull TextView tvAlertEmissionsTitle,
      @NonNull TextView tvGeographicScopeTitle, @NonNull TextView tvGeographicScopeValue,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.buttonSDAlertEmissions = buttonSDAlertEmissions;
    this.containerAlertEmissionsGeographicScopeEmissions = containerAlertEmissionsGeographicScopeEmissions;
    this.containerAlertEmissionsMax = containerAlertEmissionsMax;
    this.containerAlertEmissionsMin = containerAlertEmissionsMin;
    this.etAlertEmissionsMaxValue = etAlertEmissionsMaxValue;
    this.etAlertEmissionsMinValue = etAlertEmissionsMinValue;
    this.indicatorTop = indicatorTop;
    this.ivAlertRetailPriceGeographicScopeArrow = ivAlertRetailPriceGeographicScopeArrow;
    this.switchAlertEmissionsMax = switchAlertEmissionsMax;
    this.switchAlertEmissionsMin = switchAlertEmissionsMin;
    this.tvAdapterAlertEmissionMaxMeasure = tvAdapterAlertEmissionMaxMeasure;
    this.tvAlertEmissionsMaxTitle = tvAlertEmissionsMaxTitle;
    this.tvAlertEmissionsMinMeasure = tvAlertEmissionsMinMeasure;
    this.tvAlertEmissionsMinTitle = tvAlertEmissionsMinTitle;
    this.tvAlertEmissionsTitle = tvAlertEmissionsTitle;
    this.tvGeographicScopeTitle = tvGeographicScopeTitle;
    this.tvGeographicScopeValue = tvGeographicScopeValue;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, for use as the bottom sheet's content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no parent-based layout
   * parameters.
   */
  @NonNull
  public static BottomsheetAlertEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAlertEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; when
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_alert_emissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById for each required ID in field order and stops at the first
   * one that yields null, so only that ID is reported.
   */
  @NonNull
  public static BottomsheetAlertEmissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block and skips the return, reaching the throw with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.buttonSDAlertEmissions;
      View buttonSDAlertEmissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonSDAlertEmissions == null) {
        break missingId;
      }
      ButtonsAlertBinding binding_buttonSDAlertEmissions = ButtonsAlertBinding.bind(buttonSDAlertEmissions);

      id = R.id.containerAlertEmissionsGeographicScopeEmissions;
      ConstraintLayout containerAlertEmissionsGeographicScopeEmissions = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertEmissionsGeographicScopeEmissions == null) {
        break missingId;
      }

      id = R.id.containerAlertEmissionsMax;
      ConstraintLayout containerAlertEmissionsMax = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertEmissionsMax == null) {
        break missingId;
      }

      id = R.id.containerAlertEmissionsMin;
      ConstraintLayout containerAlertEmissionsMin = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertEmissionsMin == null) {
        break missingId;
      }

      id = R.id.etAlertEmissionsMaxValue;
      AppCompatEditText etAlertEmissionsMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (etAlertEmissionsMaxValue == null) {
        break missingId;
      }

      id = R.id.etAlertEmissionsMinValue;
      AppCompatEditText etAlertEmissionsMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etAlertEmissionsMinValue == null) {
        break missingId;
      }

      id = R.id.indicatorTop;
      View indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow it, so an absent view inside the
      // indicator section is reported ahead of any later ID here.
      BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);

      id = R.id.ivAlertRetailPriceGeographicScopeArrow;
      AppCompatImageView ivAlertRetailPriceGeographicScopeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertRetailPriceGeographicScopeArrow == null) {
        break missingId;
      }

      id = R.id.switchAlertEmissionsMax;
      SwitchCompat switchAlertEmissionsMax = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertEmissionsMax == null) {
        break missingId;
      }

      id = R.id.switchAlertEmissionsMin;
      SwitchCompat switchAlertEmissionsMin = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertEmissionsMin == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMaxMeasure;
      TextView tvAdapterAlertEmissionMaxMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMaxMeasure == null) {
        break missingId;
      }

      id = R.id.tvAlertEmissionsMaxTitle;
      TextView tvAlertEmissionsMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertEmissionsMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertEmissionsMinMeasure;
      TextView tvAlertEmissionsMinMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertEmissionsMinMeasure == null) {
        break missingId;
      }

      id = R.id.tvAlertEmissionsMinTitle;
      TextView tvAlertEmissionsMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertEmissionsMinTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertEmissionsTitle;
      TextView tvAlertEmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertEmissionsTitle == null) {
        break missingId;
      }

      id = R.id.tvGeographicScopeTitle;
      TextView tvGeographicScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeographicScopeTitle == null) {
        break missingId;
      }

      id = R.id.tvGeographicScopeValue;
      TextView tvGeographicScopeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGeographicScopeValue == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, which happens when bind
      // is handed a view other than this layout's root.
      return new BottomsheetAlertEmissionsBinding((ConstraintLayout) rootView,
          binding_buttonSDAlertEmissions, containerAlertEmissionsGeographicScopeEmissions,
          containerAlertEmissionsMax, containerAlertEmissionsMin, etAlertEmissionsMaxValue,
          etAlertEmissionsMinValue, binding_indicatorTop, ivAlertRetailPriceGeographicScopeArrow,
          switchAlertEmissionsMax, switchAlertEmissionsMin, tvAdapterAlertEmissionMaxMeasure,
          tvAlertEmissionsMaxTitle, tvAlertEmissionsMinMeasure, tvAlertEmissionsMinTitle,
          tvAlertEmissionsTitle, tvGeographicScopeTitle, tvGeographicScopeValue, vSeparator);
    }
    // For example, if no view had ID R.id.switchAlertEmissionsMin, the loop would break with that
    // ID, and the message would end with its full name in package:id/switchAlertEmissionsMin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
