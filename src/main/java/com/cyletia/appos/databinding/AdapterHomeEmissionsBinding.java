/*
 * Wraps the inflated adapter_home_emissions layout, whose root must be a CardView, and holds a
 * typed reference to each child view the layout declares by ID, plus a nested
 * EmptyStateWithoutDataHomeBinding for the empty-state include. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up every ID in a fixed order and then either builds the
 * binding in one constructor call or throws on the first ID it cannot find. A binding that is
 * returned therefore has every field set.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * one binding stays tied to one view tree for its whole life.
 */
public final class AdapterHomeEmissionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower CardView return type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyEmissions;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderEmissions;

  @NonNull
  public final TextView emissionsAmount;

  @NonNull
  public final TextView eq;

  @NonNull
  public final TextView eqh;

  @NonNull
  public final TextView eqh2;

  @NonNull
  public final TextView eqh2d;

  @NonNull
  public final TextView factorEmissionsAmount;

  @NonNull
  public final ConstraintLayout headerEmissions;

  /**
   * Unlike the other fields this holds a binding, not a view: bind finds the included view by its
   * ID and wraps it with EmptyStateWithoutDataHomeBinding.bind, so that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataEmissions;

  @NonNull
  public final AppCompatImageView ivRetryWithDataEmissions;

  @NonNull
  public final ProgressBar progressEmissions;

  @NonNull
  public final ProgressBar progressLoadingBigEmissions;

  @NonNull
  public final ProgressBar progressLoadingSmallEmissions;

  @NonNull
  public final TextView tco;

  @NonNull
  public final TextView tco2;

  @NonNull
  public final TextView tvEmissionsSubtitle;

  @NonNull
  public final TextView tvFactorEmissionsTitle;

  @NonNull
  public final TextView tvTitleEmissions;

  @NonNull
  public final TextView tvUpdateEmissions;

  @NonNull
  public final View vSeparator;

  private AdapterHomeEmissionsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyEmissions,
      @NonNull ConstraintLayout cloudAndProgressHeaderEmissions,
      @NonNull TextView emissionsAmount, @NonNull TextView eq, @NonNull TextView eqh,
      @NonNull TextView eqh2, @NonNull TextView eqh2d, @NonNull TextView factorEmissionsAmount,
      @NonNull ConstraintLayout headerEmissions,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataEmissions,
      @NonNull AppCompatImageView ivRetryWithDataEmissions,
      @NonNull ProgressBar progressEmissions, @NonNull ProgressBar progressLoadingBigEmissions,
      @NonNull ProgressBar progressLoadingSmallEmissions, @NonNull TextView tco,
      @NonNull TextView tco2, @NonNull TextView tvEmissionsSubtitle,
      @NonNull TextView tvFactorEmissionsTitle, @NonNull TextView tvTitleEmissions,
      @NonNull TextView tvUpdateEmissions, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.bodyEmissions = bodyEmissions;
    this.cloudAndProgressHeaderEmissions = cloudAndProgressHeaderEmissions;
    this.emissionsAmount = emissionsAmount;
    this.eq = eq;
    this.eqh = eqh;
    this.eqh2 = eqh2;
    this.eqh2d = eqh2d;
    this.factorEmissionsAmount = factorEmissionsAmount;
    this.headerEmissions = headerEmissions;
    this.itemEmptyWithoutDataEmissions = itemEmptyWithoutDataEmissions;
    this.ivRetryWithDataEmissions = ivRetryWithDataEmissions;
    this.progressEmissions = progressEmissions;
    this.progressLoadingBigEmissions = progressLoadingBigEmissions;
    this.progressLoadingSmallEmissions = progressLoadingSmallEmissions;
    this.tco = tco;
    this.tco2 = tco2;
    this.tvEmissionsSubtitle = tvEmissionsSubtitle;
    this.tvFactorEmissionsTitle = tvFactorEmissionsTitle;
    this.tvTitleEmissions = tvTitleEmissions;
    this.tvUpdateEmissions = tvUpdateEmissions;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout root itself rather than
    // the parent, then attaches it by hand when asked; attachToParent true therefore needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_emissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeEmissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup fails and control breaks out of this
    // block, id still holds the failing ID for the message below; for example, if both eq and tco
    // were absent, the message would name eq because it is checked first.
    missingId: {
      id = R.id.bodyEmissions;
      ConstraintLayout bodyEmissions = ViewBindings.findChildViewById(rootView, id);
      if (bodyEmissions == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderEmissions;
      ConstraintLayout cloudAndProgressHeaderEmissions = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderEmissions == null) {
        break missingId;
      }

      id = R.id.emissionsAmount;
      TextView emissionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (emissionsAmount == null) {
        break missingId;
      }

      id = R.id.eq;
      TextView eq = ViewBindings.findChildViewById(rootView, id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.eqh;
      TextView eqh = ViewBindings.findChildViewById(rootView, id);
      if (eqh == null) {
        break missingId;
      }

      id = R.id.eqh2;
      TextView eqh2 = ViewBindings.findChildViewById(rootView, id);
      if (eqh2 == null) {
        break missingId;
      }

      id = R.id.eqh2d;
      TextView eqh2d = ViewBindings.findChildViewById(rootView, id);
      if (eqh2d == null) {
        break missingId;
      }

      id = R.id.factorEmissionsAmount;
      TextView factorEmissionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (factorEmissionsAmount == null) {
        break missingId;
      }

      id = R.id.headerEmissions;
      ConstraintLayout headerEmissions = ViewBindings.findChildViewById(rootView, id);
      if (headerEmissions == null) {
        break missingId;
      }

      id = R.id.itemEmptyWithoutDataEmissions;
      View itemEmptyWithoutDataEmissions = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataEmissions == null) {
        break missingId;
      }
      // EmptyStateWithoutDataHomeBinding.bind runs as soon as the include is found, so anything it
      // throws surfaces here before any later ID in this method is checked.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataEmissions = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataEmissions);

      id = R.id.ivRetryWithDataEmissions;
      AppCompatImageView ivRetryWithDataEmissions = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataEmissions == null) {
        break missingId;
      }

      id = R.id.progressEmissions;
      ProgressBar progressEmissions = ViewBindings.findChildViewById(rootView, id);
      if (progressEmissions == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigEmissions;
      ProgressBar progressLoadingBigEmissions = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigEmissions == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallEmissions;
      ProgressBar progressLoadingSmallEmissions = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallEmissions == null) {
        break missingId;
      }

      id = R.id.tco;
      TextView tco = ViewBindings.findChildViewById(rootView, id);
      if (tco == null) {
        break missingId;
      }

      id = R.id.tco2;
      TextView tco2 = ViewBindings.findChildViewById(rootView, id);
      if (tco2 == null) {
        break missingId;
      }

      id = R.id.tvEmissionsSubtitle;
      TextView tvEmissionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmissionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFactorEmissionsTitle;
      TextView tvFactorEmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorEmissionsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleEmissions;
      TextView tvTitleEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmissions == null) {
        break missingId;
      }

      id = R.id.tvUpdateEmissions;
      TextView tvUpdateEmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEmissions == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the cast assumes the passed root is a CardView
      // and throws a ClassCastException otherwise.
      return new AdapterHomeEmissionsBinding((CardView) rootView, bodyEmissions,
          cloudAndProgressHeaderEmissions, emissionsAmount, eq, eqh, eqh2, eqh2d,
          factorEmissionsAmount, headerEmissions, binding_itemEmptyWithoutDataEmissions,
          ivRetryWithDataEmissions, progressEmissions, progressLoadingBigEmissions,
          progressLoadingSmallEmissions, tco, tco2, tvEmissionsSubtitle, tvFactorEmissionsTitle,
          tvTitleEmissions, tvUpdateEmissions, vSeparator);
    }
    // Reached only through a break, so id is the single lookup that failed; getResourceName turns
    // it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
