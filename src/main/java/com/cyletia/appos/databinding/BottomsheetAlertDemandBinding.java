/*
 * Wraps the bottom-sheet layout bottomsheet_alert_demand in an object that exposes each of its
 * required child views as a typed, non-null field. Callers get an instance either from inflate,
 * which builds the view tree and then hands it to bind, or from bind alone, when the tree already
 * exists. bind looks up every view by ID in a fixed order and only constructs the object once all
 * are found. If any ID has no view, bind throws a NullPointerException naming that ID, so a
 * half-filled binding is never returned. The nested button area is wrapped by
 * ButtonsAlertBinding.bind rather than kept as a plain view.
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
 * Holds references only: it keeps no state beyond the views it was built with, and every field is
 * fixed at construction, so one instance stays tied to one inflated view tree.
 */
public final class BottomsheetAlertDemandBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree root to ConstraintLayout, so this is always the top
   * of the layout passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; its own root is the view found under
   * R.id.buttonSDAlertDemand, and its child views are reached through it.
   */
  @NonNull
  public final ButtonsAlertBinding buttonSDAlertDemand;

  /**
   * Like the other public fields, non-null by construction, because bind breaks out before the
   * constructor whenever a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout containerAlertDemandEditTextMaxDemandReal;

  @NonNull
  public final ConstraintLayout containerAlertDemandEditTextMinDemandReal;

  @NonNull
  public final ConstraintLayout containerAlertDemandEmissionsScope;

  @NonNull
  public final ConstraintLayout containerAlertDemandGeographicScope;

  @NonNull
  public final ConstraintLayout containerAlertDemandRenewableScope;

  /**
   * Each field's declared type matters: bind assigns the found view straight into a variable of
   * this type, so a view of another class under the same ID fails with a ClassCastException at
   * bind time.
   */
  @NonNull
  public final AppCompatEditText etAlertDemandMaxDemandReal;

  @NonNull
  public final AppCompatEditText etAlertDemandMinDemandReal;

  @NonNull
  public final AppCompatImageView ivAlertRetailPriceGeographicScopeArrow;

  /**
   * The switches and edit texts are exposed as is; any listeners or state on them are set by
   * whoever holds the binding, not here.
   */
  @NonNull
  public final SwitchCompat switchAlertDemandEmissionsDemand;

  @NonNull
  public final SwitchCompat switchAlertDemandMaxDemandReal;

  @NonNull
  public final SwitchCompat switchAlertDemandMinDemandReal;

  @NonNull
  public final SwitchCompat switchAlertDemandRenewableDemand;

  @NonNull
  public final TextView tvAlertDemandMaxDemandRealMeasure;

  @NonNull
  public final TextView tvAlertDemandMinDemandRealMeasure;

  @NonNull
  public final TextView tvAlertDemandSubtitleMaxDemandReal;

  @NonNull
  public final TextView tvAlertDemandSubtitleMinDemandReal;

  @NonNull
  public final TextView tvAlertDemandTitle;

  @NonNull
  public final TextView tvEmissionsScopeTitle;

  @NonNull
  public final TextView tvGeographicScopeTitle;

  @NonNull
  public final TextView tvGeographicScopeValue;

  @NonNull
  public final TextView tvRenewableScopeTitle;

  /**
   * Plain View fields accept any view class under their ID, so no type check applies to them.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator3;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * arguments follow the field order one for one.
   */
  private BottomsheetAlertDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsAlertBinding buttonSDAlertDemand,
      @NonNull ConstraintLayout containerAlertDemandEditTextMaxDemandReal,
      @NonNull ConstraintLayout containerAlertDemandEditTextMinDemandReal,
      @NonNull ConstraintLayout containerAlertDemandEmissionsScope,
      @NonNull ConstraintLayout containerAlertDemandGeographicScope,
      @NonNull ConstraintLayout containerAlertDemandRenewableScope,
      @NonNull AppCompatEditText etAlertDemandMaxDemandReal,
      @NonNull AppCompatEditText etAlertDemandMinDemandReal,
      @NonNull AppCompatImageView ivAlertRetailPriceGeographicScopeArrow,
      @NonNull SwitchCompat switchAlertDemandEmissionsDemand,
      @NonNull SwitchCompat switchAlertDemandMaxDemandReal,
      @NonNull SwitchCompat switchAlertDemandMinDemandReal,
      @NonNull SwitchCompat switchAlertDemandRenewableDemand,
      @NonNull TextView tvAlertDemandMaxDemandRealMeasure,
      @NonNull TextView tvAlertDemandMinDemandRealMeasure,
      @NonNull TextView tvAlertDemandSubtitleMaxDemandReal,
      @NonNull TextView tvAlertDemandSubtitleMinDemandReal,
      @NonNull TextView tvAlertDemandTitle, @NonNull TextView tvEmissionsScopeTitle,
      @NonNull TextView tvGeographicScopeTitle, @NonNull TextView tvGeographicScopeValue,
      @NonNull TextView tvRenewableScopeTitle, @NonNull View vSeparator,
      @NonNull View vSeparator3) {
    this.rootView = rootView;
    this.buttonSDAlertDemand = buttonSDAlertDemand;
    this.containerAlertDemandEditTextMaxDemandReal = containerAlertDemandEditTextMaxDemandReal;
    this.containerAlertDemandEditTextMinDemandReal = containerAlertDemandEditTextMinDemandReal;
    this.containerAlertDemandEmissionsScope = containerAlertDemandEmissionsScope;
    this.containerAlertDemandGeographicScope = containerAlertDemandGeographicScope;
    this.containerAlertDemandRenewableScope = containerAlertDemandRenewableScope;
    this.etAlertDemandMaxDemandReal = etAlertDemandMaxDemandReal;
    this.etAlertDemandMinDemandReal = etAlertDemandMinDemandReal;
    this.ivAlertRetailPriceGeographicScopeArrow = ivAlertRetailPriceGeographicScopeArrow;
    this.switchAlertDemandEmissionsDemand = switchAlertDemandEmissionsDemand;
    this.switchAlertDemandMaxDemandReal = switchAlertDemandMaxDemandReal;
    this.switchAlertDemandMinDemandReal = switchAlertDemandMinDemandReal;
    this.switchAlertDemandRenewableDemand = switchAlertDemandRenewableDemand;
    this.tvAlertDemandMaxDemandRealMeasure = tvAlertDemandMaxDemandRealMeasure;
    this.tvAlertDemandMinDemandRealMeasure = tvAlertDemandMinDemandRealMeasure;
    this.tvAlertDemandSubtitleMaxDemandReal = tvAlertDemandSubtitleMaxDemandReal;
    this.tvAlertDemandSubtitleMinDemandReal = tvAlertDemandSubtitleMinDemandReal;
    this.tvAlertDemandTitle = tvAlertDemandTitle;
    this.tvEmissionsScopeTitle = tvEmissionsScopeTitle;
    this.tvGeographicScopeTitle = tvGeographicScopeTitle;
    this.tvGeographicScopeValue = tvGeographicScopeValue;
    this.tvRenewableScopeTitle = tvRenewableScopeTitle;
    this.vSeparator = vSeparator;
    this.vSeparator3 = vSeparator3;
  }

  /**
   * Gives the same ConstraintLayout that bind received, which callers use as the content view of
   * the bottom sheet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree: no parent is used for layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static BottomsheetAlertDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomsheetAlertDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the returned View is
    // the layout's own root rather than the parent; attaching is then done by hand so bind still
    // receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.bottomsheet_alert_demand, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the layout parameters computed against parent while still
      // placing the root inside it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById, in the order
   * the fields are declared. The first absent one ends the search, so only that ID is reported
   * even if several are absent.
   */
  @NonNull
  public static BottomsheetAlertDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit: any break jumps past the return to the error path,
    // where id still holds the ID that failed.
    missingId: {
      // id is set before each lookup so that, at a break, it names the view just searched for and
      // not an earlier one.
      id = R.id.buttonSDAlertDemand;
      View buttonSDAlertDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonSDAlertDemand == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so a failure inside
      // ButtonsAlertBinding.bind surfaces before any later lookup here runs.
      ButtonsAlertBinding binding_buttonSDAlertDemand = ButtonsAlertBinding.bind(buttonSDAlertDemand);

      id = R.id.containerAlertDemandEditTextMaxDemandReal;
      ConstraintLayout containerAlertDemandEditTextMaxDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertDemandEditTextMaxDemandReal == null) {
        break missingId;
      }

      id = R.id.containerAlertDemandEditTextMinDemandReal;
      ConstraintLayout containerAlertDemandEditTextMinDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertDemandEditTextMinDemandReal == null) {
        break missingId;
      }

      id = R.id.containerAlertDemandEmissionsScope;
      ConstraintLayout containerAlertDemandEmissionsScope = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertDemandEmissionsScope == null) {
        break missingId;
      }

      id = R.id.containerAlertDemandGeographicScope;
      ConstraintLayout containerAlertDemandGeographicScope = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertDemandGeographicScope == null) {
        break missingId;
      }

      id = R.id.containerAlertDemandRenewableScope;
      ConstraintLayout containerAlertDemandRenewableScope = ViewBindings.findChildViewById(rootView, id);
      if (containerAlertDemandRenewableScope == null) {
        break missingId;
      }

      id = R.id.etAlertDemandMaxDemandReal;
      // findChildViewById returns a generic type, so the cast to AppCompatEditText happens at this
      // assignment; no separate instanceof check is made.
      AppCompatEditText etAlertDemandMaxDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (etAlertDemandMaxDemandReal == null) {
        break missingId;
      }

      id = R.id.etAlertDemandMinDemandReal;
      AppCompatEditText etAlertDemandMinDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (etAlertDemandMinDemandReal == null) {
        break missingId;
      }

      id = R.id.ivAlertRetailPriceGeographicScopeArrow;
      AppCompatImageView ivAlertRetailPriceGeographicScopeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertRetailPriceGeographicScopeArrow == null) {
        break missingId;
      }

      id = R.id.switchAlertDemandEmissionsDemand;
      SwitchCompat switchAlertDemandEmissionsDemand = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertDemandEmissionsDemand == null) {
        break missingId;
      }

      id = R.id.switchAlertDemandMaxDemandReal;
      SwitchCompat switchAlertDemandMaxDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertDemandMaxDemandReal == null) {
        break missingId;
      }

      id = R.id.switchAlertDemandMinDemandReal;
      SwitchCompat switchAlertDemandMinDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertDemandMinDemandReal == null) {
        break missingId;
      }

      id = R.id.switchAlertDemandRenewableDemand;
      SwitchCompat switchAlertDemandRenewableDemand = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertDemandRenewableDemand == null) {
        break missingId;
      }

      id = R.id.tvAlertDemandMaxDemandRealMeasure;
      TextView tvAlertDemandMaxDemandRealMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDemandMaxDemandRealMeasure == null) {
        break missingId;
      }

      id = R.id.tvAlertDemandMinDemandRealMeasure;
      TextView tvAlertDemandMinDemandRealMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDemandMinDemandRealMeasure == null) {
        break missingId;
      }

      id = R.id.tvAlertDemandSubtitleMaxDemandReal;
      TextView tvAlertDemandSubtitleMaxDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDemandSubtitleMaxDemandReal == null) {
        break missingId;
      }

      id = R.id.tvAlertDemandSubtitleMinDemandReal;
      TextView tvAlertDemandSubtitleMinDemandReal = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDemandSubtitleMinDemandReal == null) {
        break missingId;
      }

      id = R.id.tvAlertDemandTitle;
      TextView tvAlertDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDemandTitle == null) {
        break missingId;
      }

      id = R.id.tvEmissionsScopeTitle;
      TextView tvEmissionsScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmissionsScopeTitle == null) {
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

      id = R.id.tvRenewableScopeTitle;
      TextView tvRenewableScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewableScopeTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new BottomsheetAlertDemandBinding((ConstraintLayout) rootView, binding_buttonSDAlertDemand,
          containerAlertDemandEditTextMaxDemandReal, containerAlertDemandEditTextMinDemandReal,
          containerAlertDemandEmissionsScope, containerAlertDemandGeographicScope,
          containerAlertDemandRenewableScope, etAlertDemandMaxDemandReal, etAlertDemandMinDemandReal,
          ivAlertRetailPriceGeographicScopeArrow, switchAlertDemandEmissionsDemand,
          switchAlertDemandMaxDemandReal, switchAlertDemandMinDemandReal,
          switchAlertDemandRenewableDemand, tvAlertDemandMaxDemandRealMeasure,
          tvAlertDemandMinDemandRealMeasure, tvAlertDemandSubtitleMaxDemandReal,
          tvAlertDemandSubtitleMinDemandReal, tvAlertDemandTitle, tvEmissionsScopeTitle,
          tvGeographicScopeTitle, tvGeographicScopeValue, tvRenewableScopeTitle, vSeparator,
          vSeparator3);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if the view for
    // R.id.tvAlertDemandTitle were absent, the message would read "Missing required view with ID:
    // " followed by that name ending in id/tvAlertDemandTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
