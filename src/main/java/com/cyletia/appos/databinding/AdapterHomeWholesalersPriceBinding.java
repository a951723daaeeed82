/*
 * Holds typed references to the views of the adapter_home_wholesalers_price layout, whose root is
 * a CardView: three ConstraintLayout sections, a retry image, a Lottie animation, two progress
 * bars, ten text views and a nested binding for an included layout. inflate creates the view tree
 * and hands its root to bind, which resolves every id in a fixed order and stops at the first
 * absent one. The private constructor only stores what bind found. The included layout is wrapped
 * by EmptyStateWithoutDataHomeBinding.bind, so its inner views are reached through that field
 * rather than directly here.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyletia.appos.R;

public final class AdapterHomeWholesalersPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyWholesaler;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderWholesaler;

  @NonNull
  public final ConstraintLayout headerWholesaler;

  /**
   * Holds a binding rather than a view; it is built from the view found under the
   * itemEmptyWithoutDataWholesaler id.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataWholesaler;

  @NonNull
  public final AppCompatImageView ivRetryWithDataWholesaler;

  @NonNull
  public final LottieAnimationView lottieDailyMarketMayorista;

  @NonNull
  public final ProgressBar progressLoadingBigWholesaler;

  @NonNull
  public final ProgressBar progressLoadingSmallWholesaler;

  @NonNull
  public final TextView tvDailyMarketAverageTitle;

  @NonNull
  public final TextView tvDailyMarketSpainAmount;

  @NonNull
  public final TextView tvDailyMarketSpainAmountAverageSuffix;

  @NonNull
  public final TextView tvDailyMarketSpainAmountSuffix;

  @NonNull
  public final TextView tvDailyMarketSpainAverageAmount;

  @NonNull
  public final TextView tvDailyMarketSpainTitle;

  @NonNull
  public final TextView tvDailyMarketSpainTitleActual;

  @NonNull
  public final TextView tvDailyMarketTitle;

  @NonNull
  public final TextView tvTitleWholesaler;

  @NonNull
  public final TextView tvUpdateWholesaler;

  /**
   * Arguments come in the same order bind resolves them, and the private access means a binding
   * exists only when all eighteen child entries were found.
   */
  private AdapterHomeWholesalersPriceBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyWholesaler,
      @NonNull ConstraintLayout cloudAndProgressHeaderWholesaler,
      @NonNull ConstraintLayout headerWholesaler,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataWholesaler,
      @NonNull AppCompatImageView ivRetryWithDataWholesaler,
      @NonNull LottieAnimationView lottieDailyMarketMayorista,
      @NonNull ProgressBar progressLoadingBigWholesaler,
      @NonNull ProgressBar progressLoadingSmallWholesaler,
      @NonNull TextView tvDailyMarketAverageTitle, @NonNull TextView tvDailyMarketSpainAmount,
      @NonNull TextView tvDailyMarketSpainAmountAverageSuffix,
      @NonNull TextView tvDailyMarketSpainAmountSuffix,
      @NonNull TextView tvDailyMarketSpainAverageAmount, @NonNull TextView tvDailyMarketSpainTitle,
      @NonNull TextView tvDailyMarketSpainTitleActual, @NonNull TextView tvDailyMarketTitle,
      @NonNull TextView tvTitleWholesaler, @NonNull TextView tvUpdateWholesaler) {
    this.rootView = rootView;
    this.bodyWholesaler = bodyWholesaler;
    this.cloudAndProgressHeaderWholesaler = cloudAndProgressHeaderWholesaler;
    this.headerWholesaler = headerWholesaler;
    this.itemEmptyWithoutDataWholesaler = itemEmptyWithoutDataWholesaler;
    this.ivRetryWithDataWholesaler = ivRetryWithDataWholesaler;
    this.lottieDailyMarketMayorista = lottieDailyMarketMayorista;
    this.progressLoadingBigWholesaler = progressLoadingBigWholesaler;
    this.progressLoadingSmallWholesaler = progressLoadingSmallWholesaler;
    this.tvDailyMarketAverageTitle = tvDailyMarketAverageTitle;
    this.tvDailyMarketSpainAmount = tvDailyMarketSpainAmount;
    this.tvDailyMarketSpainAmountAverageSuffix = tvDailyMarketSpainAmountAverageSuffix;
    this.tvDailyMarketSpainAmountSuffix = tvDailyMarketSpainAmountSuffix;
    this.tvDailyMarketSpainAverageAmount = tvDailyMarketSpainAverageAmount;
    this.tvDailyMarketSpainTitle = tvDailyMarketSpainTitle;
    this.tvDailyMarketSpainTitleActual = tvDailyMarketSpainTitleActual;
    this.tvDailyMarketTitle = tvDailyMarketTitle;
    this.tvTitleWholesaler = tvTitleWholesaler;
    this.tvUpdateWholesaler = tvUpdateWholesaler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is what a caller adds to a list or container; every child
    // field lives inside it.
    return rootView;
  }

  @NonNull
  public static AdapterHomeWholesalersPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeWholesalersPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own CardView root rather than
    // the parent, which bind and its cast depend on; the parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.adapter_home_wholesalers_price, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeWholesalersPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one is reported.
      id = R.id.bodyWholesaler;
      ConstraintLayout bodyWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (bodyWholesaler == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderWholesaler;
      ConstraintLayout cloudAndProgressHeaderWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderWholesaler == null) {
        break missingId;
      }

      id = R.id.headerWholesaler;
      ConstraintLayout headerWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (headerWholesaler == null) {
        break missingId;
      }

      id = R.id.itemEmptyWithoutDataWholesaler;
      // Found as a plain View because this id marks the root of an included layout, and its
      // concrete type is left to the nested binding.
      View itemEmptyWithoutDataWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataWholesaler == null) {
        break missingId;
      }
      // Binding the nested layout right after its lookup means anything that call throws leaves
      // bind before any later id here is checked.
      EmptyStateWithoutDataHomeBinding binditemEmptyWithoutDataWholesaler = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataWholesaler);

      id = R.id.ivRetryWithDataWholesaler;
      // Found as AppCompatImageView, so the layout must declare that class or a subclass for the
      // assignment to hold.
      AppCompatImageView ivRetryWithDataWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataWholesaler == null) {
        break missingId;
      }

      id = R.id.lottieDailyMarketMayorista;
      LottieAnimationView lottieDailyMarketMayorista = ViewBindings.findChildViewById(rootView, id);
      if (lottieDailyMarketMayorista == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigWholesaler;
      ProgressBar progressLoadingBigWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigWholesaler == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallWholesaler;
      ProgressBar progressLoadingSmallWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallWholesaler == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketAverageTitle;
      TextView tvDailyMarketAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketAverageTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainAmount;
      TextView tvDailyMarketSpainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainAmount == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainAmountAverageSuffix;
      TextView tvDailyMarketSpainAmountAverageSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainAmountAverageSuffix == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainAmountSuffix;
      TextView tvDailyMarketSpainAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainAverageAmount;
      TextView tvDailyMarketSpainAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainAverageAmount == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainTitle;
      TextView tvDailyMarketSpainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketSpainTitleActual;
      TextView tvDailyMarketSpainTitleActual = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketSpainTitleActual == null) {
        break missingId;
      }

      id = R.id.tvDailyMarketTitle;
      TextView tvDailyMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMarketTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleWholesaler;
      TextView tvTitleWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWholesaler == null) {
        break missingId;
      }

      id = R.id.tvUpdateWholesaler;
      TextView tvUpdateWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWholesaler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here even after
      // every lookup succeeded.
      return new AdapterHomeWholesalersPriceBinding((CardView) rootView, bodyWholesaler,
          cloudAndProgressHeaderWholesaler, headerWholesaler, binditemEmptyWithoutDataWholesaler,
          ivRetryWithDataWholesaler, lottieDailyMarketMayorista, progressLoadingBigWholesaler,
          progressLoadingSmallWholesaler, tvDailyMarketAverageTitle, tvDailyMarketSpainAmount,
          tvDailyMarketSpainAmountAverageSuffix, tvDailyMarketSpainAmountSuffix,
          tvDailyMarketSpainAverageAmount, tvDailyMarketSpainTitle, tvDailyMarketSpainTitleActual,
          tvDailyMarketTitle, tvTitleWholesaler, tvUpdateWholesaler);
    }
    // For example, if every view up to tvDailyMarketSpainTitle exists but
    // tvDailyMarketSpainTitleActual does not, id still holds R.id.tvDailyMarketSpainTitleActual,
    // and getResourceName turns that int into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull fields, so a layout missing a view
    // fails at bind time instead of on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
