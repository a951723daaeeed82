/*
 * Binds the adapter_home_potency_energy_tariff card, a CardView root holding three TextViews.
 * AdapterHomePotencyEnergyBinding uses it as the nested binding for two of its included children,
 * and it can also be inflated on its own. inflate produces the tree and delegates to bind, which
 * checks the three ids in order and throws on the first absent one.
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

public final class AdapterHomePotencyEnergyTariffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAdapterPotencyEnergyAmount;

  @NonNull
  public final TextView tvAdapterPotencyEnergySuffix;

  @NonNull
  public final TextView tvAdapterPotencyEnergyTitle;

  private AdapterHomePotencyEnergyTariffBinding(@NonNull CardView rootView,
      @NonNull TextView tvAdapterPotencyEnergyAmount,
      @NonNull TextView tvAdapterPotencyEnergySuffix,
      @NonNull TextView tvAdapterPotencyEnergyTitle) {
    this.rootView = rootView;
    this.tvAdapterPotencyEnergyAmount = tvAdapterPotencyEnergyAmount;
    this.tvAdapterPotencyEnergySuffix = tvAdapterPotencyEnergySuffix;
    this.tvAdapterPotencyEnergyTitle = tvAdapterPotencyEnergyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomePotencyEnergyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomePotencyEnergyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated card itself rather than the
    // parent. The parent only shapes layout parameters before the optional manual addView.
    View root = inflater.inflate(R.layout.adapter_home_potency_energy_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When reached from the outer potency-energy binding, rootView is the included view found there
   * by id. A missing text view here therefore aborts the outer bind as well, and the message
   * carries this layout's id.
   */
  @NonNull
  public static AdapterHomePotencyEnergyTariffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvAdapterPotencyEnergyAmount;
      TextView tvAdapterPotencyEnergyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPotencyEnergyAmount == null) {
        break missingId;
      }

      id = R.id.tvAdapterPotencyEnergySuffix;
      TextView tvAdapterPotencyEnergySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPotencyEnergySuffix == null) {
        break missingId;
      }

      id = R.id.tvAdapterPotencyEnergyTitle;
      TextView tvAdapterPotencyEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterPotencyEnergyTitle == null) {
        break missingId;
      }

      // The cast assumes a CardView root. For an included view, the include must keep this card as
      // its root or the outer bind fails with ClassCastException.
      return new AdapterHomePotencyEnergyTariffBinding((CardView) rootView,
          tvAdapterPotencyEnergyAmount, tvAdapterPotencyEnergySuffix, tvAdapterPotencyEnergyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
