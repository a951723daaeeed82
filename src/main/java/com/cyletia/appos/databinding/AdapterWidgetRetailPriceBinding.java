/*
 * Holds typed references to the adapter_widget_retail_price layout: a RelativeLayout root
 * containing a LinearLayout, an ImageView and three TextViews. inflate builds the tree and passes
 * it to bind. bind looks up the five children in a fixed order and throws on the first absent one,
 * so a returned instance has every field set.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterWidgetRetailPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.contentWidgetRetailPriceTariff, which is camel case like the field.
   */
  @NonNull
  public final LinearLayout contentWidgetRetailPriceTariff;

  /**
   * The field is camel case, but this view and the three TextViews are found through snake_case
   * ids such as R.id.iv_widget_retail_price_tariff. A failure message therefore names
   * iv_widget_retail_price_tariff, not the field name.
   */
  @NonNull
  public final ImageView ivWidgetRetailPriceTariff;

  @NonNull
  public final TextView tvWidgetRetailPriceAmount;

  @NonNull
  public final TextView tvWidgetRetailPricePeriod;

  @NonNull
  public final TextView tvWidgetRetailPriceTitle;

  private AdapterWidgetRetailPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentWidgetRetailPriceTariff,
      @NonNull ImageView ivWidgetRetailPriceTariff,
      @NonNull TextView tvWidgetRetailPriceAmount, @NonNull TextView tvWidgetRetailPricePeriod,
      @NonNull TextView tvWidgetRetailPriceTitle) {
    this.rootView = rootView;
    this.contentWidgetRetailPriceTariff = contentWidgetRetailPriceTariff;
    this.ivWidgetRetailPriceTariff = ivWidgetRetailPriceTariff;
    this.tvWidgetRetailPriceAmount = tvWidgetRetailPriceAmount;
    this.tvWidgetRetailPricePeriod = tvWidgetRetailPricePeriod;
    this.tvWidgetRetailPriceTitle = tvWidgetRetailPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWidgetRetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWidgetRetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, even though attaching happens separately below.
    View root = inflater.inflate(R.layout.adapter_widget_retail_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWidgetRetailPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so the code after the block knows which lookup
    // failed.
    missingId: {
      id = R.id.contentWidgetRetailPriceTariff;
      LinearLayout contentWidgetRetailPriceTariff = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailPriceTariff == null) {
        break missingId;
      }

      id = R.id.iv_widget_retail_price_tariff;
      ImageView ivWidgetRetailPriceTariff = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRetailPriceTariff == null) {
        break missingId;
      }

      id = R.id.tv_widget_retail_price_amount;
      TextView tvWidgetRetailPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_widget_retail_price_period;
      TextView tvWidgetRetailPricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPricePeriod == null) {
        break missingId;
      }

      id = R.id.tv_widget_retail_price_title;
      TextView tvWidgetRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceTitle == null) {
        break missingId;
      }

      // All five children were found; the cast to RelativeLayout is the last check.
      return new AdapterWidgetRetailPriceBinding((RelativeLayout) rootView,
          contentWidgetRetailPriceTariff, ivWidgetRetailPriceTariff, tvWidgetRetailPriceAmount,
          tvWidgetRetailPricePeriod, tvWidgetRetailPriceTitle);
    }
    // For a layout lacking the amount TextView, the first three lookups pass and the message ends
    // in id/tv_widget_retail_price_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
