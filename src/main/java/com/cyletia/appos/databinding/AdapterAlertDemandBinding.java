/*
 * Gives typed access to the views of the adapter_alert_demand layout, whose root is a CardView
 * with 25 required child views. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID beneath that root and stops at the first one it cannot
 * find. If all are found, it hands them to the private constructor. Callers then reach the
 * children through the public final fields and the card through getRoot, and no reference changes
 * after construction. A layout that lacks any one of the IDs makes bind throw rather than return a
 * partial binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterAlertDemandBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView because bind casts the view it receives to that type;
   * getRoot is the only way out.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is set once, in the constructor, from a lookup that bind has already
   * checked for null. So every field is non-null for as long as the binding exists.
   */
  @NonNull
  public final ConstraintLayout bodyAdapterAlertDemand;

  @NonNull
  public final TextView btnAdapterAlertDemandCreate;

  @NonNull
  public final TextView btnAdapterAlertDemandMaxEdit;

  @NonNull
  public final TextView btnAdapterAlertDemandMinEdit;

  @NonNull
  public final ConstraintLayout headerAdapterAlertDemand;

  @NonNull
  public final Space spAdapterAlertDemand;

  @NonNull
  public final Space spAdapterAlertDemandEmissions;

  @NonNull
  public final Space spAdapterAlertDemandRenewable;

  /**
   * The four switches, like the spaces above, are only looked up and stored here; no listener or
   * state is attached to them in this class.
   */
  @NonNull
  public final SwitchCompat switchAdapterAlertDemandEmissions;

  @NonNull
  public final SwitchCompat switchAdapterAlertDemandMax;

  @NonNull
  public final SwitchCompat switchAdapterAlertDemandMin;

  @NonNull
  public final SwitchCompat switchAdapterAlertDemandRenewable;

  @NonNull
  public final TextView tvAdapterAlertDemandEmissionsTitle;

  @NonNull
  public final TextView tvAdapterAlertDemandMaxMeasure;

  @NonNull
  public final TextView tvAdapterAlertDemandMaxPrice;

  @NonNull
  public final TextView tvAdapterAlertDemandMaxTerritory;

  @NonNull
  public final TextView tvAdapterAlertDemandMaxTitle;

  @NonNull
  public final TextView tvAdapterAlertDemandMaxValue;

  @NonNull
  public final TextView tvAdapterAlertDemandMinMeasure;

  @NonNull
  public final TextView tvAdapterAlertDemandMinPrice;

  @NonNull
  public final TextView tvAdapterAlertDemandMinTerritory;

  @NonNull
  public final TextView tvAdapterAlertDemandMinTitle;

  @NonNull
  public final TextView tvAdapterAlertDemandMinValue;

  @NonNull
  public final TextView tvAdapterAlertDemandRenewableTitle;

  @NonNull
  public final TextView tvAdapterAlertDemandTitle;

  /**
   * Private, so a binding can only come from bind, which has already proved every argument was
   * found under rootView; arguments follow the field order and are stored without further checks.
   */
  private AdapterAlertDemandBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyAdapterAlertDemand,
      @NonNull TextView btnAdapterAlertDemandCreate, @NonNull TextView btnAdapterAlertDemandMaxEdit,
      @NonNull TextView btnAdapterAlertDemandMinEdit,
      @NonNull ConstraintLayout headerAdapterAlertDemand, @NonNull Space spAdapterAlertDemand,
      @NonNull Space spAdapterAlertDemandEmissions, @NonNull Space spAdapterAlertDemandRenewable,
      @NonNull SwitchCompat switchAdapterAlertDemandEmissions,
      @NonNull SwitchCompat switchAdapterAlertDemandMax,
      @NonNull SwitchCompat switchAdapterAlertDemandMin,
      @NonNull SwitchCompat switchAdapterAlertDemandRenewable,
      @NonNull TextView tvAdapterAlertDemandEmissionsTitle,
      @NonNull TextView tvAdapterAlertDemandMaxMeasure,
      @NonNull TextView tvAdapterAlertDemandMaxPrice,
      @NonNull TextView tvAdapterAlertDemandMaxTerritory,
      @NonNull TextView tvAdapterAlertDemandMaxTitle, @NonNull TextView tvAdapterAlertDemandMaxValue,
      @NonNull TextView tvAdapterAlertDemandMinMeasure,
      @NonNull TextView tvAdapterAlertDemandMinPrice,
      @NonNull TextView tvAdapterAlertDemandMinTerritory,
      @NonNull TextView tvAdapterAlertDemandMinTitle, @NonNull TextView tvAdapterAlertDemandMinValue,
      @NonNull TextView tvAdapterAlertDemandRenewableTitle,
      @NonNull TextView tvAdapterAlertDemandTitle) {
    this.rootView = rootView;
    this.bodyAdapterAlertDemand = bodyAdapterAlertDemand;
    this.btnAdapterAlertDemandCreate = btnAdapterAlertDemandCreate;
    this.btnAdapterAlertDemandMaxEdit = btnAdapterAlertDemandMaxEdit;
    this.btnAdapterAlertDemandMinEdit = btnAdapterAlertDemandMinEdit;
    this.headerAdapterAlertDemand = headerAdapterAlertDemand;
    this.spAdapterAlertDemand = spAdapterAlertDemand;
    this.spAdapterAlertDemandEmissions = spAdapterAlertDemandEmissions;
    this.spAdapterAlertDemandRenewable = spAdapterAlertDemandRenewable;
    this.switchAdapterAlertDemandEmissions = switchAdapterAlertDemandEmissions;
    this.switchAdapterAlertDemandMax = switchAdapterAlertDemandMax;
    this.switchAdapterAlertDemandMin = switchAdapterAlertDemandMin;
    this.switchAdapterAlertDemandRenewable = switchAdapterAlertDemandRenewable;
    this.tvAdapterAlertDemandEmissionsTitle = tvAdapterAlertDemandEmissionsTitle;
    this.tvAdapterAlertDemandMaxMeasure = tvAdapterAlertDemandMaxMeasure;
    this.tvAdapterAlertDemandMaxPrice = tvAdapterAlertDemandMaxPrice;
    this.tvAdapterAlertDemandMaxTerritory = tvAdapterAlertDemandMaxTerritory;
    this.tvAdapterAlertDemandMaxTitle = tvAdapterAlertDemandMaxTitle;
    this.tvAdapterAlertDemandMaxValue = tvAdapterAlertDemandMaxValue;
    this.tvAdapterAlertDemandMinMeasure = tvAdapterAlertDemandMinMeasure;
    this.tvAdapterAlertDemandMinPrice = tvAdapterAlertDemandMinPrice;
    this.tvAdapterAlertDemandMinTerritory = tvAdapterAlertDemandMinTerritory;
    this.tvAdapterAlertDemandMinTitle = tvAdapterAlertDemandMinTitle;
    this.tvAdapterAlertDemandMinValue = tvAdapterAlertDemandMinValue;
    this.tvAdapterAlertDemandRenewableTitle = tvAdapterAlertDemandRenewableTitle;
    this.tvAdapterAlertDemandTitle = tvAdapterAlertDemandTitle;
  }

  /**
   * Returns the same object bind received, typed as CardView, so callers can use card-specific
   * methods or add it to a parent without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout attributes produce no
   * parent-specific params; use the three-argument form when the card will sit inside a known
   * ViewGroup.
   */
  @NonNull
  public static AdapterAlertDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is passed only so the root's layout attributes become params that fit it.
    View root = inflater.inflate(R.layout.adapter_alert_demand, parent, false);
    // Attaching by hand keeps root as the value handed to bind; a true flag requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertDemandBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when one fails and the block is left, id still holds
    // the ID that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the error code after the block, while full success returns from
    // inside it.
    missingId: {
      id = R.id.bodyAdapterAlertDemand;
      // Searches the root's descendants, not the root itself, and null means no view with this ID
      // exists below it. The result is cast to the variable's type, so a view of another class
      // under this ID throws ClassCastException instead.
      ConstraintLayout bodyAdapterAlertDemand = ViewBindings.findChildViewById(rootView, id);
      if (bodyAdapterAlertDemand == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertDemandCreate;
      TextView btnAdapterAlertDemandCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertDemandCreate == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertDemandMaxEdit;
      TextView btnAdapterAlertDemandMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertDemandMaxEdit == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertDemandMinEdit;
      TextView btnAdapterAlertDemandMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertDemandMinEdit == null) {
        break missingId;
      }

      id = R.id.headerAdapterAlertDemand;
      ConstraintLayout headerAdapterAlertDemand = ViewBindings.findChildViewById(rootView, id);
      if (headerAdapterAlertDemand == null) {
        break missingId;
      }

      // Order matters for the error message: if this sixth lookup fails, the five views already
      // found are dropped and only spAdapterAlertDemand is reported, even if later IDs are missing
      // too.
      id = R.id.spAdapterAlertDemand;
      Space spAdapterAlertDemand = ViewBindings.findChildViewById(rootView, id);
      if (spAdapterAlertDemand == null) {
        break missingId;
      }

      id = R.id.spAdapterAlertDemandEmissions;
      Space spAdapterAlertDemandEmissions = ViewBindings.findChildViewById(rootView, id);
      if (spAdapterAlertDemandEmissions == null) {
        break missingId;
      }

      id = R.id.spAdapterAlertDemandRenewable;
      Space spAdapterAlertDemandRenewable = ViewBindings.findChildViewById(rootView, id);
      if (spAdapterAlertDemandRenewable == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertDemandEmissions;
      SwitchCompat switchAdapterAlertDemandEmissions = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertDemandEmissions == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertDemandMax;
      SwitchCompat switchAdapterAlertDemandMax = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertDemandMax == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertDemandMin;
      SwitchCompat switchAdapterAlertDemandMin = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertDemandMin == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertDemandRenewable;
      SwitchCompat switchAdapterAlertDemandRenewable = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertDemandRenewable == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandEmissionsTitle;
      TextView tvAdapterAlertDemandEmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandEmissionsTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMaxMeasure;
      TextView tvAdapterAlertDemandMaxMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMaxMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMaxPrice;
      TextView tvAdapterAlertDemandMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMaxTerritory;
      TextView tvAdapterAlertDemandMaxTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMaxTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMaxTitle;
      TextView tvAdapterAlertDemandMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMaxValue;
      TextView tvAdapterAlertDemandMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMaxValue == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMinMeasure;
      TextView tvAdapterAlertDemandMinMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMinMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMinPrice;
      TextView tvAdapterAlertDemandMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMinPrice == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMinTerritory;
      TextView tvAdapterAlertDemandMinTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMinTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMinTitle;
      TextView tvAdapterAlertDemandMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMinTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandMinValue;
      TextView tvAdapterAlertDemandMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandMinValue == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertDemandRenewableTitle;
      TextView tvAdapterAlertDemandRenewableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandRenewableTitle == null) {
        break missingId;
      }

      // The last check; reaching the return below means all 25 lookups succeeded.
      id = R.id.tvAdapterAlertDemandTitle;
      TextView tvAdapterAlertDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertDemandTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a CardView; any other root type throws ClassCastException
      // here even though every child was found.
      return new AdapterAlertDemandBinding((CardView) rootView, bodyAdapterAlertDemand,
          btnAdapterAlertDemandCreate, btnAdapterAlertDemandMaxEdit, btnAdapterAlertDemandMinEdit,
          headerAdapterAlertDemand, spAdapterAlertDemand, spAdapterAlertDemandEmissions,
          spAdapterAlertDemandRenewable, switchAdapterAlertDemandEmissions,
          switchAdapterAlertDemandMax, switchAdapterAlertDemandMin, switchAdapterAlertDemandRenewable,
          tvAdapterAlertDemandEmissionsTitle, tvAdapterAlertDemandMaxMeasure,
          tvAdapterAlertDemandMaxPrice, tvAdapterAlertDemandMaxTerritory, tvAdapterAlertDemandMaxTitle,
          tvAdapterAlertDemandMaxValue, tvAdapterAlertDemandMinMeasure, tvAdapterAlertDemandMinPrice,
          tvAdapterAlertDemandMinTerritory, tvAdapterAlertDemandMinTitle, tvAdapterAlertDemandMinValue,
          tvAdapterAlertDemandRenewableTitle, tvAdapterAlertDemandTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, so the message identifies the missing view by name rather than by a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that does not match this class fail at
    // bind time, instead of later at the first use of a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
