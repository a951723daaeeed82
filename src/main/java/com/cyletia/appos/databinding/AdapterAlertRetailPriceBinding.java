/*
 * Binds the adapter_alert_retail_price layout, rooted at a CardView, to typed references for
 * nineteen child views. These are a header and body container, a spacer, a create text view, one
 * overall title, and a Min and a Max group that each hold an edit text view, a switch and five
 * text views. Inflation goes through either inflate overload and always ends in bind, the sole
 * caller of the private constructor. bind looks up the children one by one and yields a binding
 * only when all nineteen exist. On the first absent child it throws with that child's resource
 * name. Callers read the public final fields directly.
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

public final class AdapterAlertRetailPriceBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it through getRoot, typed as CardView rather than View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All public fields are final and set only by the constructor, so they point at the views of the
   * tree bind was given and never change afterwards.
   */
  @NonNull
  public final ConstraintLayout bodyAdapterAlertRetailPrice;

  @NonNull
  public final TextView btnAdapterAlertRetailPriceCreate;

  @NonNull
  public final TextView btnAdapterAlertRetailPriceMaxEdit;

  @NonNull
  public final TextView btnAdapterAlertRetailPriceMinEdit;

  @NonNull
  public final ConstraintLayout headerAdapterAlertRetailPrice;

  /**
   * A Space draws nothing, yet it is still a required lookup: a layout without this ID makes bind
   * throw like any other missing child.
   */
  @NonNull
  public final Space spAdapterAlertRetail;

  /**
   * The Max and Min groups are separate fields with parallel names. Code that updates one group
   * must use the matching Max or Min field, since nothing here links the two.
   */
  @NonNull
  public final SwitchCompat switchAdapterAlertRetailPriceMax;

  @NonNull
  public final SwitchCompat switchAdapterAlertRetailPriceMin;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMaxMeasure;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMaxPrice;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMaxTerritory;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMaxTitle;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMaxValue;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMinMeasure;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMinPrice;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMinTerritory;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMinTitle;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceMinValue;

  @NonNull
  public final TextView tvAdapterAlertRetailPriceTitle;

  /**
   * Private and unchecked; the nineteen arguments arrive in the same order as bind's lookups and
   * must match parameter by parameter. Several share the TextView type, so a swapped pair would
   * still compile.
   */
  private AdapterAlertRetailPriceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyAdapterAlertRetailPrice,
      @NonNull TextView btnAdapterAlertRetailPriceCreate,
      @NonNull TextView btnAdapterAlertRetailPriceMaxEdit,
      @NonNull TextView btnAdapterAlertRetailPriceMinEdit,
      @NonNull ConstraintLayout headerAdapterAlertRetailPrice, @NonNull Space spAdapterAlertRetail,
      @NonNull SwitchCompat switchAdapterAlertRetailPriceMax,
      @NonNull SwitchCompat switchAdapterAlertRetailPriceMin,
      @NonNull TextView tvAdapterAlertRetailPriceMaxMeasure,
      @NonNull TextView tvAdapterAlertRetailPriceMaxPrice,
      @NonNull TextView tvAdapterAlertRetailPriceMaxTerritory,
      @NonNull TextView tvAdapterAlertRetailPriceMaxTitle,
      @NonNull TextView tvAdapterAlertRetailPriceMaxValue,
      @NonNull TextView tvAdapterAlertRetailPriceMinMeasure,
      @NonNull TextView tvAdapterAlertRetailPriceMinPrice,
      @NonNull TextView tvAdapterAlertRetailPriceMinTerritory,
      @NonNull TextView tvAdapterAlertRetailPriceMinTitle,
      @NonNull TextView tvAdapterAlertRetailPriceMinValue,
      @NonNull TextView tvAdapterAlertRetailPriceTitle) {
    this.rootView = rootView;
    this.bodyAdapterAlertRetailPrice = bodyAdapterAlertRetailPrice;
    this.btnAdapterAlertRetailPriceCreate = btnAdapterAlertRetailPriceCreate;
    this.btnAdapterAlertRetailPriceMaxEdit = btnAdapterAlertRetailPriceMaxEdit;
    this.btnAdapterAlertRetailPriceMinEdit = btnAdapterAlertRetailPriceMinEdit;
    this.headerAdapterAlertRetailPrice = headerAdapterAlertRetailPrice;
    this.spAdapterAlertRetail = spAdapterAlertRetail;
    this.switchAdapterAlertRetailPriceMax = switchAdapterAlertRetailPriceMax;
    this.switchAdapterAlertRetailPriceMin = switchAdapterAlertRetailPriceMin;
    this.tvAdapterAlertRetailPriceMaxMeasure = tvAdapterAlertRetailPriceMaxMeasure;
    this.tvAdapterAlertRetailPriceMaxPrice = tvAdapterAlertRetailPriceMaxPrice;
    this.tvAdapterAlertRetailPriceMaxTerritory = tvAdapterAlertRetailPriceMaxTerritory;
    this.tvAdapterAlertRetailPriceMaxTitle = tvAdapterAlertRetailPriceMaxTitle;
    this.tvAdapterAlertRetailPriceMaxValue = tvAdapterAlertRetailPriceMaxValue;
    this.tvAdapterAlertRetailPriceMinMeasure = tvAdapterAlertRetailPriceMinMeasure;
    this.tvAdapterAlertRetailPriceMinPrice = tvAdapterAlertRetailPriceMinPrice;
    this.tvAdapterAlertRetailPriceMinTerritory = tvAdapterAlertRetailPriceMinTerritory;
    this.tvAdapterAlertRetailPriceMinTitle = tvAdapterAlertRetailPriceMinTitle;
    this.tvAdapterAlertRetailPriceMinValue = tvAdapterAlertRetailPriceMinValue;
    this.tvAdapterAlertRetailPriceTitle = tvAdapterAlertRetailPriceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static AdapterAlertRetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertRetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs; a parent, when given, is used only for layout parameters.
    View root = inflater.inflate(R.layout.adapter_alert_retail_price, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertRetailPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block; code after it runs only on failure and
    // uses the last value written to id.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it always names the view just
      // searched for.
      id = R.id.bodyAdapterAlertRetailPrice;
      ConstraintLayout bodyAdapterAlertRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (bodyAdapterAlertRetailPrice == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertRetailPriceCreate;
      TextView btnAdapterAlertRetailPriceCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertRetailPriceCreate == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertRetailPriceMaxEdit;
      TextView btnAdapterAlertRetailPriceMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertRetailPriceMaxEdit == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertRetailPriceMinEdit;
      TextView btnAdapterAlertRetailPriceMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertRetailPriceMinEdit == null) {
        break missingId;
      }

      id = R.id.headerAdapterAlertRetailPrice;
      ConstraintLayout headerAdapterAlertRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerAdapterAlertRetailPrice == null) {
        break missingId;
      }

      // Example of the stop-at-first-miss rule: if every view up to the header is present but this
      // Space is absent, the checks end here. The exception names spAdapterAlertRetail, and the
      // switches and text views after it are never tested.
      id = R.id.spAdapterAlertRetail;
      Space spAdapterAlertRetail = ViewBindings.findChildViewById(rootView, id);
      if (spAdapterAlertRetail == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertRetailPriceMax;
      SwitchCompat switchAdapterAlertRetailPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertRetailPriceMax == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertRetailPriceMin;
      SwitchCompat switchAdapterAlertRetailPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertRetailPriceMin == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMaxMeasure;
      TextView tvAdapterAlertRetailPriceMaxMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMaxMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMaxPrice;
      TextView tvAdapterAlertRetailPriceMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMaxTerritory;
      TextView tvAdapterAlertRetailPriceMaxTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMaxTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMaxTitle;
      TextView tvAdapterAlertRetailPriceMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMaxValue;
      TextView tvAdapterAlertRetailPriceMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMaxValue == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMinMeasure;
      TextView tvAdapterAlertRetailPriceMinMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMinMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMinPrice;
      TextView tvAdapterAlertRetailPriceMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMinPrice == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMinTerritory;
      TextView tvAdapterAlertRetailPriceMinTerritory = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMinTerritory == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMinTitle;
      TextView tvAdapterAlertRetailPriceMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMinTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertRetailPriceMinValue;
      TextView tvAdapterAlertRetailPriceMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceMinValue == null) {
        break missingId;
      }

      // Last lookup; passing this check means all nineteen children were found.
      id = R.id.tvAdapterAlertRetailPriceTitle;
      TextView tvAdapterAlertRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertRetailPriceTitle == null) {
        break missingId;
      }

      // Casting rootView to CardView happens only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new AdapterAlertRetailPriceBinding((CardView) rootView, bodyAdapterAlertRetailPrice,
          btnAdapterAlertRetailPriceCreate, btnAdapterAlertRetailPriceMaxEdit,
          btnAdapterAlertRetailPriceMinEdit, headerAdapterAlertRetailPrice, spAdapterAlertRetail,
          switchAdapterAlertRetailPriceMax, switchAdapterAlertRetailPriceMin,
          tvAdapterAlertRetailPriceMaxMeasure, tvAdapterAlertRetailPriceMaxPrice,
          tvAdapterAlertRetailPriceMaxTerritory, tvAdapterAlertRetailPriceMaxTitle,
          tvAdapterAlertRetailPriceMaxValue, tvAdapterAlertRetailPriceMinMeasure,
          tvAdapterAlertRetailPriceMinPrice, tvAdapterAlertRetailPriceMinTerritory,
          tvAdapterAlertRetailPriceMinTitle, tvAdapterAlertRetailPriceMinValue,
          tvAdapterAlertRetailPriceTitle);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message;
    // an ID unknown to these resources makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
