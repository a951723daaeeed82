/*
 * Gives typed access to the adapter_exchanges_capacity layout, a CardView root with one
 * ProgressBar and eight TextViews. Callers get an instance only through inflate or bind. inflate
 * builds the tree and defers to bind, which resolves all nine children in a fixed order. The first
 * failed lookup skips the rest and raises a NullPointerException carrying that view's resource
 * name. Every public field of a returned instance is therefore non-null.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterExchangesCapacityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBarCapacity;

  @NonNull
  public final TextView tvCapacityExpSuffix;

  @NonNull
  public final TextView tvCapacityExpTitle;

  @NonNull
  public final TextView tvCapacityExpValue;

  @NonNull
  public final TextView tvCapacityImpSuffix;

  @NonNull
  public final TextView tvCapacityImpTitle;

  @NonNull
  public final TextView tvCapacityImpValue;

  @NonNull
  public final TextView tvCapacityPercentValue;

  @NonNull
  public final TextView tvCapacityTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private AdapterExchangesCapacityBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBarCapacity, @NonNull TextView tvCapacityExpSuffix,
      @NonNull TextView tvCapacityExpTitle, @NonNull TextView tvCapacityExpValue,
      @NonNull TextView tvCapacityImpSuffix, @NonNull TextView tvCapacityImpTitle,
      @NonNull TextView tvCapacityImpValue, @NonNull TextView tvCapacityPercentValue,
      @NonNull TextView tvCapacityTitle) {
    this.rootView = rootView;
    this.progressBarCapacity = progressBarCapacity;
    this.tvCapacityExpSuffix = tvCapacityExpSuffix;
    this.tvCapacityExpTitle = tvCapacityExpTitle;
    this.tvCapacityExpValue = tvCapacityExpValue;
    this.tvCapacityImpSuffix = tvCapacityImpSuffix;
    this.tvCapacityImpTitle = tvCapacityImpTitle;
    this.tvCapacityImpValue = tvCapacityImpValue;
    this.tvCapacityPercentValue = tvCapacityPercentValue;
    this.tvCapacityTitle = tvCapacityTitle;
  }

  /**
   * Returns the CardView-typed root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExchangesCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExchangesCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent still provides layout params; the optional
    // addView below attaches the root and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_exchanges_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExchangesCapacityBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress and is read only after a break.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. If tvCapacityExpValue (the fourth) is absent,
      // the first three succeed, the break leaves id = R.id.tvCapacityExpValue, and the last five
      // are never searched.
      id = R.id.progressBarCapacity;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a ProgressBar throws ClassCastException instead of taking the break.
      ProgressBar progressBarCapacity = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCapacity == null) {
        break missingId;
      }

      id = R.id.tvCapacityExpSuffix;
      TextView tvCapacityExpSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityExpSuffix == null) {
        break missingId;
      }

      id = R.id.tvCapacityExpTitle;
      TextView tvCapacityExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityExpTitle == null) {
        break missingId;
      }

      id = R.id.tvCapacityExpValue;
      TextView tvCapacityExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityExpValue == null) {
        break missingId;
      }

      id = R.id.tvCapacityImpSuffix;
      TextView tvCapacityImpSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityImpSuffix == null) {
        break missingId;
      }

      id = R.id.tvCapacityImpTitle;
      TextView tvCapacityImpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityImpTitle == null) {
        break missingId;
      }

      id = R.id.tvCapacityImpValue;
      TextView tvCapacityImpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityImpValue == null) {
        break missingId;
      }

      id = R.id.tvCapacityPercentValue;
      TextView tvCapacityPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityPercentValue == null) {
        break missingId;
      }

      id = R.id.tvCapacityTitle;
      TextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTitle == null) {
        break missingId;
      }

      // The CardView cast comes after all nine lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new AdapterExchangesCapacityBinding((CardView) rootView, progressBarCapacity,
          tvCapacityExpSuffix, tvCapacityExpTitle, tvCapacityExpValue, tvCapacityImpSuffix,
          tvCapacityImpTitle, tvCapacityImpValue, tvCapacityPercentValue, tvCapacityTitle);
    }
    // Reached only through a break. getResourceName yields "package:type/name", e.g.
    // "com.cyletia.appos:id/tvCapacityTitle" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
