/*
 * Gives typed access to the views of the adapter_alert_emissions layout: a CardView root and 17
 * required child views. Both inflate overloads create the tree and pass its root to bind. bind
 * fetches each child by ID, either builds the binding through the private constructor or throws
 * naming the first missing ID. Callers read the children through the public final fields, which
 * never change after construction, and the card through getRoot.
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

public final class AdapterAlertEmissionsBinding implements ViewBinding {
  /**
   * Private and typed as CardView because bind casts the root it receives to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All public fields are assigned once, in the constructor, from lookups bind has already
   * checked, so none is ever null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout bodyAdapterAlertEmission;

  @NonNull
  public final TextView btnAdapterAlertEmissionCreate;

  @NonNull
  public final TextView btnAdapterAlertEmissionMaxEdit;

  @NonNull
  public final TextView btnAdapterAlertEmissionMinEdit;

  @NonNull
  public final ConstraintLayout headerAdapterAlertEmission;

  @NonNull
  public final Space spAdapterAlertEmission;

  @NonNull
  public final SwitchCompat switchAdapterAlertEmissionMax;

  @NonNull
  public final SwitchCompat switchAdapterAlertEmissionMin;

  @NonNull
  public final TextView tvAdapterAlertEmissionMaxMeasure;

  @NonNull
  public final TextView tvAdapterAlertEmissionMaxTerritory;

  @NonNull
  public final TextView tvAdapterAlertEmissionMaxTitle;

  @NonNull
  public final TextView tvAdapterAlertEmissionMaxValue;

  @NonNull
  public final TextView tvAdapterAlertEmissionMinMeasure;

  @NonNull
  public final TextView tvAdapterAlertEmissionMinTerritory;

  @NonNull
  public final TextView tvAdapterAlertEmissionMinTitle;

  @NonNull
  public final TextView tvAdapterAlertEmissionMinValue;

  @NonNull
  public final TextView tvAdapterAlertEmissionTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are stored in field
   * order without checks of their own.
   */
  private AdapterAlertEmissionsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyAdapterAlertEmission,
      @NonNull TextView btnAdapterAlertEmissionCreate,
      @NonNull TextView btnAdapterAlertEmissionMaxEdit,
      @NonNull TextView btnAdapterAlertEmissionMinEdit,
      @NonNull ConstraintLayout headerAdapterAlertEmission, @NonNull Space spAdapterAlertEmission,
      @NonNull SwitchCompat switchAdapterAlertEmissionMax,
      @NonNull SwitchCompat switchAdapterAlertEmissionMin,
      @NonNull TextView tvAdapterAlertEmissionMaxMeasure,
      @NonNull TextView tvAdapterAlertEmissionMaxTerritory,
      @NonNull TextView tvAdapterAlertEmissionMaxTitle,
      @NonNull TextView tvAdapterAlertEmissionMaxValue,
      @NonNull TextView tvAdapterAlertEmissionMinMeasure,
      @NonNull TextView tvAdapterAlertEmissionMinTerritory,
      @NonNull TextView tvAdapterAlertEmissionMinTitle,
      @NonNull TextView tvAdapterAlertEmissionMinValue,
      @NonNull TextView tvAdapterAlertEmissionTitle) {
    this.rootView = rootView;
    this.bodyAdapterAlertEmission = bodyAdapterAlertEmission;
    this.btnAdapterAlertEmissionCreate = btnAdapterAlertEmissionCreate;
    this.btnAdapterAlertEmissionMaxEdit = btnAdapterAlertEmissionMaxEdit;
    this.btnAdapterAlertEmissionMinEdit = btnAdapterAlertEmissionMinEdit;
    this.headerAdapterAlertEmission = headerAdapterAlertEmission;
    this.spAdapterAlertEmission = spAdapterAlertEmission;
    this.switchAdapterAlertEmissionMax = switchAdapterAlertEmissionMax;
    this.switchAdapterAlertEmissionMin = switchAdapterAlertEmissionMin;
    this.tvAdapterAlertEmissionMaxMeasure = tvAdapterAlertEmissionMaxMeasure;
    this.tvAdapterAlertEmissionMaxTerritory = tvAdapterAlertEmissionMaxTerritory;
    this.tvAdapterAlertEmissionMaxTitle = tvAdapterAlertEmissionMaxTitle;
    this.tvAdapterAlertEmissionMaxValue = tvAdapterAlertEmissionMaxValue;
    this.tvAdapterAlertEmissionMinMeasure = tvAdapterAlertEmissionMinMeasure;
    this.tvAdapterAlertEmissionMinTerritory = tvAdapterAlertEmissionMinTerritory;
    this.tvAdapterAlertEmissionMinTitle = tvAdapterAlertEmissionMinTitle;
    this.tvAdapterAlertEmissionMinValue = tvAdapterAlertEmissionMinValue;
    this.tvAdapterAlertEmissionTitle = tvAdapterAlertEmissionTitle;
  }

  /**
   * Hands back the exact CardView given to bind, so it can be added to a parent or used with card
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root's layout attributes then
   * yield no params from a parent.
   */
  @NonNull
  public static AdapterAlertEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the layout's root rather than
    // parent; parent still shapes the root's layout params when one is given.
    View root = inflater.inflate(R.layout.adapter_alert_emissions, parent, false);
    // Adding the view here keeps root as the value bound below; when the flag is true, parent must
    // be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertEmissionsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds exactly the ID whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error code after it, while full success
    // returns from inside, so the constructor is reached only when all 17 views exist.
    missingId: {
      id = R.id.bodyAdapterAlertEmission;
      // Looks among the root's descendants, not at the root; null means this ID is absent there.
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      ConstraintLayout bodyAdapterAlertEmission = ViewBindings.findChildViewById(rootView, id);
      if (bodyAdapterAlertEmission == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertEmissionCreate;
      TextView btnAdapterAlertEmissionCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertEmissionCreate == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertEmissionMaxEdit;
      TextView btnAdapterAlertEmissionMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertEmissionMaxEdit == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertEmissionMinEdit;
      TextView btnAdapterAlertEmissionMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertEmissionMinEdit == null) {
        break missingId;
      }

      id = R.id.headerAdapterAlertEmission;
      ConstraintLayout headerAdapterAlertEmission = ViewBindings.findChildViewById(rootView, id);
      if (headerAdapterAlertEmission == null) {
        break missingId;
      }

      id = R.id.spAdapterAlertEmission;
      Space spAdapterAlertEmission = ViewBindings.findChildViewById(rootView, id);
      if (spAdapterAlertEmission == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss ends the search: if this seventh one
      // fails, the six views already found are discarded and only this ID is reported.
      id = R.id.switchAdapterAlertEmissionMax;
      SwitchCompat switchAdapterAlertEmissionMax = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertEmissionMax == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertEmissionMin;
      SwitchCompat switchAdapterAlertEmissionMin = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertEmissionMin == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMaxMeasure;
      TextView tvAdapterAlertEmissionMaxMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMaxMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMaxTerritory;
      TextView tvAdapterAlertEmissionMaxTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMaxTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMaxTitle;
      TextView tvAdapterAlertEmissionMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMaxValue;
      TextView tvAdapterAlertEmissionMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMaxValue == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMinMeasure;
      TextView tvAdapterAlertEmissionMinMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMinMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMinTerritory;
      TextView tvAdapterAlertEmissionMinTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMinTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMinTitle;
      TextView tvAdapterAlertEmissionMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMinTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertEmissionMinValue;
      TextView tvAdapterAlertEmissionMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionMinValue == null) {
        break missingId;
      }

      // Final check; passing it means all 17 children were found.
      id = R.id.tvAdapterAlertEmissionTitle;
      TextView tvAdapterAlertEmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertEmissionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; with another root type it throws
      // ClassCastException despite every child being present.
      return new AdapterAlertEmissionsBinding((CardView) rootView, bodyAdapterAlertEmission,
          btnAdapterAlertEmissionCreate, btnAdapterAlertEmissionMaxEdit, btnAdapterAlertEmissionMinEdit,
          headerAdapterAlertEmission, spAdapterAlertEmission, switchAdapterAlertEmissionMax,
          switchAdapterAlertEmissionMin, tvAdapterAlertEmissionMaxMeasure,
          tvAdapterAlertEmissionMaxTerritory, tvAdapterAlertEmissionMaxTitle,
          tvAdapterAlertEmissionMaxValue, tvAdapterAlertEmissionMinMeasure,
          tvAdapterAlertEmissionMinTerritory, tvAdapterAlertEmissionMinTitle,
          tvAdapterAlertEmissionMinValue, tvAdapterAlertEmissionTitle);
    }
    // Runs only after a break; getResourceName gives the failing ID's package:type/entry name, so
    // the message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so no binding with an unset field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
