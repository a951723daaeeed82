/*
 * Binds the retail price download bottom sheet layout, whose root is a CoordinatorLayout, to typed
 * final fields. Either inflate overload loads the layout and passes the root to bind. bind looks
 * up nineteen required children by id in field order and wraps the three included layouts in their
 * own bindings. It throws naming the first id not found. No field aliases the root, so getRoot is
 * the only way to reach it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Nothing else constructs it: the private constructor is called only from bind, after every lookup
 * has been checked.
 */
public final class BottomsheetDownloadRetailPriceBinding implements ViewBinding {
  /**
   * A CoordinatorLayout, unlike the ConstraintLayout roots of the other sheet bindings; bind casts
   * to it, so a layout with another root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included layout, not a view; inner widgets are reached through its fields.
   */
  @NonNull
  public final BannerVersionBinding bannerDownloaded;

  @NonNull
  public final ButtonsDownloadBinding btnDownload;

  /**
   * Day, geographic scope and tariff each have their own container, arrow, title and value fields,
   * looked up independently. The binding therefore holds no link between a container and the other
   * views beyond their names.
   */
  @NonNull
  public final ConstraintLayout containerDownloadRetailPriceDay;

  @NonNull
  public final ConstraintLayout containerDownloadRetailPriceGeographicScope;

  @NonNull
  public final ConstraintLayout containerDownloadRetailPriceTariff;

  @NonNull
  public final ConstraintLayout containerItems;

  @NonNull
  public final AppCompatImageView ivDownloadRetailPriceDayArrow;

  @NonNull
  public final AppCompatImageView ivDownloadRetailPriceGeographicScopeArrow;

  @NonNull
  public final AppCompatImageView ivDownloadRetailPriceTariffArrow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a nested binding of its own included layout, not as a view.
   */
  @NonNull
  public final BottomsheetSnackbarDownloadBinding toolbarDownload;

  @NonNull
  public final TextView tvDownloadRetailPriceDayTitle;

  @NonNull
  public final TextView tvDownloadRetailPriceDayValue;

  @NonNull
  public final TextView tvDownloadRetailPriceGeographicScopeTitle;

  @NonNull
  public final TextView tvDownloadRetailPriceGeographicScopeValue;

  @NonNull
  public final TextView tvDownloadRetailPriceTariffTitle;

  @NonNull
  public final TextView tvDownloadRetailPriceTariffValue;

  /**
   * Plain View fields: the lookup infers View, so a widget of any class under these ids is
   * accepted.
   */
  @NonNull
  public final View vDownloadRetailDaySeparator;

  @NonNull
  public final View vDownloadRetailScopeSeparator;

  private BottomsheetDownloadRetailPriceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerVersionBinding bannerDownloaded, @NonNull ButtonsDownloadBinding btnDownload,
      @NonNull ConstraintLayout containerDownloadRetailPriceDay,
      @NonNull ConstraintLayout containerDownloadRetailPriceGeographicScope,
      @NonNull ConstraintLayout containerDownloadRetailPriceTariff,
      @NonNull ConstraintLayout containerItems,
      @NonNull AppCompatImageView ivDownloadRetailPriceDayArrow,
      @NonNull AppCompatImageView ivDownloadRetailPriceGeographicScopeArrow,
      @NonNull AppCompatImageView ivDownloadRetailPriceTariffArrow,
      @NonNull ProgressBar progressBar, @NonNull BottomsheetSnackbarDownloadBinding toolbarDownload,
      @NonNull TextView tvDownloadRetailPriceDayTitle,
      @NonNull TextView tvDownloadRetailPriceDayValue,
      @NonNull TextView tvDownloadRetailPriceGeographicScopeTitle,
      @NonNull TextView tvDownloadRetailPriceGeographicScopeValue,
      @NonNull TextView tvDownloadRetailPriceTariffTitle,
      @NonNull TextView tvDownloadRetailPriceTariffValue, @NonNull View vDownloadRetailDaySeparator,
      @NonNull View vDownloadRetailScopeSeparator) {
    this.rootView = rootView;
    this.bannerDownloaded = bannerDownloaded;
    this.btnDownload = btnDownload;
    this.containerDownloadRetailPriceDay = containerDownloadRetailPriceDay;
    this.containerDownloadRetailPriceGeographicScope = containerDownloadRetailPriceGeographicScope;
    this.containerDownloadRetailPriceTariff = containerDownloadRetailPriceTariff;
    this.containerItems = containerItems;
    this.ivDownloadRetailPriceDayArrow = ivDownloadRetailPriceDayArrow;
    this.ivDownloadRetailPriceGeographicScopeArrow = ivDownloadRetailPriceGeographicScopeArrow;
    this.ivDownloadRetailPriceTariffArrow = ivDownloadRetailPriceTariffArrow;
    this.progressBar = progressBar;
    this.toolbarDownload = toolbarDownload;
    this.tvDownloadRetailPriceDayTitle = tvDownloadRetailPriceDayTitle;
    this.tvDownloadRetailPriceDayValue = tvDownloadRetailPriceDayValue;
    this.tvDownloadRetailPriceGeographicScopeTitle = tvDownloadRetailPriceGeographicScopeTitle;
    this.tvDownloadRetailPriceGeographicScopeValue = tvDownloadRetailPriceGeographicScopeValue;
    this.tvDownloadRetailPriceTariffTitle = tvDownloadRetailPriceTariffTitle;
    this.tvDownloadRetailPriceTariffValue = tvDownloadRetailPriceTariffValue;
    this.vDownloadRetailDaySeparator = vDownloadRetailDaySeparator;
    this.vDownloadRetailScopeSeparator = vDownloadRetailScopeSeparator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDownloadRetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDownloadRetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attach is fixed to false here and done below
    // by hand when asked for.
    View root = inflater.inflate(R.layout.bottomsheet_download_retail_price, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetDownloadRetailPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bannerDownloaded;
      // findChildViewById walks the root's children and returns null when no descendant has the
      // id. With duplicate ids it returns the first match in child order.
      View bannerDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (bannerDownloaded == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next id is checked.
      BannerVersionBinding binding_bannerDownloaded = BannerVersionBinding.bind(bannerDownloaded);

      id = R.id.btnDownload;
      View btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }
      ButtonsDownloadBinding binding_btnDownload = ButtonsDownloadBinding.bind(btnDownload);

      id = R.id.containerDownloadRetailPriceDay;
      ConstraintLayout containerDownloadRetailPriceDay = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadRetailPriceDay == null) {
        break missingId;
      }

      id = R.id.containerDownloadRetailPriceGeographicScope;
      ConstraintLayout containerDownloadRetailPriceGeographicScope = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadRetailPriceGeographicScope == null) {
        break missingId;
      }

      id = R.id.containerDownloadRetailPriceTariff;
      ConstraintLayout containerDownloadRetailPriceTariff = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadRetailPriceTariff == null) {
        break missingId;
      }

      id = R.id.containerItems;
      ConstraintLayout containerItems = ViewBindings.findChildViewById(rootView, id);
      if (containerItems == null) {
        break missingId;
      }

      id = R.id.ivDownloadRetailPriceDayArrow;
      // The inferred generic return follows the variable's type, so a view of another class under
      // this id fails with ClassCastException rather than null.
      AppCompatImageView ivDownloadRetailPriceDayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadRetailPriceDayArrow == null) {
        break missingId;
      }

      id = R.id.ivDownloadRetailPriceGeographicScopeArrow;
      AppCompatImageView ivDownloadRetailPriceGeographicScopeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadRetailPriceGeographicScopeArrow == null) {
        break missingId;
      }

      id = R.id.ivDownloadRetailPriceTariffArrow;
      AppCompatImageView ivDownloadRetailPriceTariffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadRetailPriceTariffArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Found late in the order, so a missing banner or button is reported before a missing
      // toolbarDownload.
      id = R.id.toolbarDownload;
      View toolbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownload == null) {
        break missingId;
      }
      BottomsheetSnackbarDownloadBinding binding_toolbarDownload = BottomsheetSnackbarDownloadBinding.bind(toolbarDownload);

      id = R.id.tvDownloadRetailPriceDayTitle;
      TextView tvDownloadRetailPriceDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceDayTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadRetailPriceDayValue;
      TextView tvDownloadRetailPriceDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceDayValue == null) {
        break missingId;
      }

      id = R.id.tvDownloadRetailPriceGeographicScopeTitle;
      TextView tvDownloadRetailPriceGeographicScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceGeographicScopeTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadRetailPriceGeographicScopeValue;
      TextView tvDownloadRetailPriceGeographicScopeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceGeographicScopeValue == null) {
        break missingId;
      }

      id = R.id.tvDownloadRetailPriceTariffTitle;
      TextView tvDownloadRetailPriceTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceTariffTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadRetailPriceTariffValue;
      TextView tvDownloadRetailPriceTariffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRetailPriceTariffValue == null) {
        break missingId;
      }

      // Separator views are required like the rest; removing one from the layout makes bind throw
      // with its id.
      id = R.id.vDownloadRetailDaySeparator;
      View vDownloadRetailDaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadRetailDaySeparator == null) {
        break missingId;
      }

      // Last lookup; the message names it only when every earlier child exists.
      id = R.id.vDownloadRetailScopeSeparator;
      View vDownloadRetailScopeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadRetailScopeSeparator == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast to CoordinatorLayout
      // here, the only place in bind its type is checked.
      return new BottomsheetDownloadRetailPriceBinding((CoordinatorLayout) rootView,
          binding_bannerDownloaded, binding_btnDownload, containerDownloadRetailPriceDay,
          containerDownloadRetailPriceGeographicScope, containerDownloadRetailPriceTariff,
          containerItems, ivDownloadRetailPriceDayArrow, ivDownloadRetailPriceGeographicScopeArrow,
          ivDownloadRetailPriceTariffArrow, progressBar, binding_toolbarDownload,
          tvDownloadRetailPriceDayTitle, tvDownloadRetailPriceDayValue,
          tvDownloadRetailPriceGeographicScopeTitle, tvDownloadRetailPriceGeographicScopeValue,
          tvDownloadRetailPriceTariffTitle, tvDownloadRetailPriceTariffValue,
          vDownloadRetailDaySeparator, vDownloadRetailScopeSeparator);
    }
    // id holds the first view not found, e.g. "com.cyletia.appos:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
