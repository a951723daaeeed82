/*
 * Binds the adapter_home_retail_price_tariff card, a CardView root with four TextViews.
 * AdapterHomeRetailPriceBinding uses it as the nested binding for its five tariff rows, and it can
 * also be inflated on its own. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, then calls bind, which verifies the four ids in order and throws on the first
 * absent one.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterHomeRetailPriceTariffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView periodsRetailHome;

  @NonNull
  public final TextView titleRetailHome;

  @NonNull
  public final TextView tvFilterAmountSuffix;

  private AdapterHomeRetailPriceTariffBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView periodsRetailHome, @NonNull TextView titleRetailHome,
      @NonNull TextView tvFilterAmountSuffix) {
    this.rootView = rootView;
    this.amount = amount;
    this.periodsRetailHome = periodsRetailHome;
    this.titleRetailHome = titleRetailHome;
    this.tvFilterAmountSuffix = tvFilterAmountSuffix;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRetailPriceTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRetailPriceTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the card itself and never the parent. The
    // parent only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.adapter_home_retail_price_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the five outer rows runs this same check against its own subtree, and lookups do not
   * leave rootView. A missing id such as tvFilterAmountSuffix is reported identically whichever
   * row lacks it, and the message does not say which row that was.
   */
  @NonNull
  public static AdapterHomeRetailPriceTariffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.periodsRetailHome;
      TextView periodsRetailHome = ViewBindings.findChildViewById(rootView, id);
      if (periodsRetailHome == null) {
        break missingId;
      }

      id = R.id.titleRetailHome;
      TextView titleRetailHome = ViewBindings.findChildViewById(rootView, id);
      if (titleRetailHome == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountSuffix;
      TextView tvFilterAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountSuffix == null) {
        break missingId;
      }

      // The cast requires a CardView root. When bound through an include, the include must keep
      // this card as its root or a ClassCastException reaches the outer bind.
      return new AdapterHomeRetailPriceTariffBinding((CardView) rootView, amount, periodsRetailHome,
          titleRetailHome, tvFilterAmountSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
