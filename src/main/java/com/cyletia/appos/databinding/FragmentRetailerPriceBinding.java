/*
 * Holds direct references to the views of the retailer price layout: twenty-eight public fields
 * plus a ConstraintLayout root. Among them are two BarChart and two CombinedChart views from the
 * charting library, a RecyclerView, a platform Switch and a set of TextViews. Both inflate methods
 * funnel into bind, which resolves each id in a fixed order under the given root. bind wraps five
 * included sub-layouts in their own binding objects and stops at the first id it cannot find,
 * throwing a NullPointerException that carries that id's resource name. Each reference is final
 * and is assigned once in the private constructor. Nothing here configures the charts, the list or
 * the switch; the class only exposes them.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.cyletia.appos.R;

public final class FragmentRetailerPriceBinding implements ViewBinding {
  /**
   * Root passed to bind; bind requires it to be a ConstraintLayout. getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout. It was built by that layout's own bind against the view found
   * under this id.
   */
  @NonNull
  public final ButtonMapLegendBinding btnLegend;

  @NonNull
  public final CardviewMaxMinRateBinding cardMaxMin;

  @NonNull
  public final CardviewRateMonthSelectedBinding cardRateMonthSelected;

  @NonNull
  public final ConstraintLayout constraintLayout2TD;

  @NonNull
  public final ConstraintLayout constraintLayoutAverage;

  @NonNull
  public final ConstraintLayout constraintLayoutSelf;

  @NonNull
  public final ConstraintLayout containerAverageLegend;

  @NonNull
  public final ConstraintLayout containerCombined;

  /**
   * This container is a LinearLayout while the containers around it are ConstraintLayouts. The
   * field type must change along with the element class in the layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout containerMaxMinRateMonth;

  @NonNull
  public final ConstraintLayout containerPeriodsSwitch;

  /**
   * R.id.emptyState is one app-wide constant that other layouts can share. The lookup is confined
   * to this root, so the shared id does not pick up a view from another screen.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Each chart field must hold the exact library class named here or a subclass. A BarChart and a
   * CombinedChart are not interchangeable for the assignment in bind.
   */
  @NonNull
  public final BarChart retailBarBackgroundChart;

  @NonNull
  public final ToolbarDefaultBinding retailFragmentToolbar;

  /**
   * Typed CombinedChart, so the layout element under this id must be a CombinedChart or a subclass
   * of it.
   */
  @NonNull
  public final CombinedChart retailPriceBarChart;

  @NonNull
  public final CombinedChart retailPriceLineChart;

  @NonNull
  public final BarChart retailThresholdBarChart;

  /**
   * Only the reference is kept; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvFilterRetailPrice;

  /**
   * This is the platform android.widget.Switch, not a compat switch. A different switch class in
   * the layout makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final Switch switchPeriods;

  @NonNull
  public final TextView tvRetailPrice2TDIcon;

  @NonNull
  public final TextView tvRetailPrice2TDTitle;

  @NonNull
  public final TextView tvRetailPrice2TDTotalSuffix;

  @NonNull
  public final TextView tvRetailPrice2TDTotalValue;

  @NonNull
  public final TextView tvRetailPriceChartMeasure;

  @NonNull
  public final TextView tvRetailPriceSelfIcon;

  @NonNull
  public final TextView tvRetailPriceSelfTitle;

  @NonNull
  public final TextView tvRetailPriceSelfTotalSuffix;

  @NonNull
  public final TextView tvRetailPriceSelfTotalValue;

  @NonNull
  public final TextView tvSwitchPeriodsTitle;

  /**
   * Private constructor reached only from bind, after all twenty-eight lookups have succeeded and
   * every value is non-null.
   */
  private FragmentRetailerPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonMapLegendBinding btnLegend, @NonNull CardviewMaxMinRateBinding cardMaxMin,
      @NonNull CardviewRateMonthSelectedBinding cardRateMonthSelected,
      @NonNull ConstraintLayout constraintLayout2TD,
      @NonNull ConstraintLayout constraintLayoutAverage,
      @NonNull ConstraintLayout constraintLayoutSelf,
      @NonNull ConstraintLayout containerAverageLegend, @NonNull ConstraintLayout containerCombined,
      @NonNull LinearLayout containerMaxMinRateMonth,
      @NonNull ConstraintLayout containerPeriodsSwitch, @NonNull EmptyStateBinding emptyState,
      @NonNull BarChart retailBarBackgroundChart,
      @NonNull ToolbarDefaultBinding retailFragmentToolbar,
      @NonNull CombinedChart retailPriceBarChart, @NonNull CombinedChart retailPriceLineChart,
      @NonNull BarChart retailThresholdBarChart, @NonNull RecyclerView rvFilterRetailPrice,
      @NonNull Switch switchPeriods, @NonNull TextView tvRetailPrice2TDIcon,
      @NonNull TextView tvRetailPrice2TDTitle, @NonNull TextView tvRetailPrice2TDTotalSuffix,
      @NonNull TextView tvRetailPrice2TDTotalValue, @NonNull TextView tvRetailPriceChartMeasure,
      @NonNull TextView tvRetailPriceSelfIcon, @NonNull TextView tvRetailPriceSelfTitle,
      @NonNull TextView tvRetailPriceSelfTotalSuffix, @NonNull TextView tvRetailPriceSelfTotalValue,
      @NonNull TextView tvSwitchPeriodsTitle) {
    this.rootView = rootView;
    this.btnLegend = btnLegend;
    this.cardMaxMin = cardMaxMin;
    this.cardRateMonthSelected = cardRateMonthSelected;
    this.constraintLayout2TD = constraintLayout2TD;
    this.constraintLayoutAverage = constraintLayoutAverage;
    this.constraintLayoutSelf = constraintLayoutSelf;
    this.containerAverageLegend = containerAverageLegend;
    this.containerCombined = containerCombined;
    this.containerMaxMinRateMonth = containerMaxMinRateMonth;
    this.containerPeriodsSwitch = containerPeriodsSwitch;
    this.emptyState = emptyState;
    this.retailBarBackgroundChart = retailBarBackgroundChart;
    this.retailFragmentToolbar = retailFragmentToolbar;
    this.retailPriceBarChart = retailPriceBarChart;
    this.retailPriceLineChart = retailPriceLineChart;
    this.retailThresholdBarChart = retailThresholdBarChart;
    this.rvFilterRetailPrice = rvFilterRetailPrice;
    this.switchPeriods = switchPeriods;
    this.tvRetailPrice2TDIcon = tvRetailPrice2TDIcon;
    this.tvRetailPrice2TDTitle = tvRetailPrice2TDTitle;
    this.tvRetailPrice2TDTotalSuffix = tvRetailPrice2TDTotalSuffix;
    this.tvRetailPrice2TDTotalValue = tvRetailPrice2TDTotalValue;
    this.tvRetailPriceChartMeasure = tvRetailPriceChartMeasure;
    this.tvRetailPriceSelfIcon = tvRetailPriceSelfIcon;
    this.tvRetailPriceSelfTitle = tvRetailPriceSelfTitle;
    this.tvRetailPriceSelfTotalSuffix = tvRetailPriceSelfTotalSuffix;
    this.tvRetailPriceSelfTotalValue = tvRetailPriceSelfTotalValue;
    this.tvSwitchPeriodsTitle = tvSwitchPeriodsTitle;
  }

  /**
   * Returns the root handed to bind, so the caller places this view, not an inner one, into a
   * container or a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Layout params declared on the layout's root element are
   * dropped until the root is added to a container.
   */
  @NonNull
  public static FragmentRetailerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. A non-null parent still shapes the layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.fragment_retailer_price, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailerPriceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is assigned before each lookup so that, after a
    // break, it names the view that was missing.
    int id;
    // Labeled block: each failed null check breaks out and skips the return. The code after the
    // block is reached only when a required view is absent.
    missingId: {
      id = R.id.btnLegend;
      View btnLegend = ViewBindings.findChildViewById(rootView, id);
      if (btnLegend == null) {
        break missingId;
      }
      // Bound only after the null check passed, so no nested binding is built on a missing view. A
      // failure inside the nested bind propagates from here, before any later lookup in this
      // method.
      ButtonMapLegendBinding binding_btnLegend = ButtonMapLegendBinding.bind(btnLegend);

      id = R.id.cardMaxMin;
      View cardMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (cardMaxMin == null) {
        break missingId;
      }
      CardviewMaxMinRateBinding binding_cardMaxMin = CardviewMaxMinRateBinding.bind(cardMaxMin);

      id = R.id.cardRateMonthSelected;
      View cardRateMonthSelected = ViewBindings.findChildViewById(rootView, id);
      if (cardRateMonthSelected == null) {
        break missingId;
      }
      CardviewRateMonthSelectedBinding binding_cardRateMonthSelected = CardviewRateMonthSelectedBinding.bind(cardRateMonthSelected);

      id = R.id.constraintLayout2TD;
      // The generic lookup result is cast to ConstraintLayout on assignment. A wrong element class
      // under this id throws ClassCastException here, not the missing-view error below.
      ConstraintLayout constraintLayout2TD = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2TD == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAverage;
      ConstraintLayout constraintLayoutAverage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAverage == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSelf;
      ConstraintLayout constraintLayoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelf == null) {
        break missingId;
      }

      id = R.id.containerAverageLegend;
      ConstraintLayout containerAverageLegend = ViewBindings.findChildViewById(rootView, id);
      if (containerAverageLegend == null) {
        break missingId;
      }

      id = R.id.containerCombined;
      ConstraintLayout containerCombined = ViewBindings.findChildViewById(rootView, id);
      if (containerCombined == null) {
        break missingId;
      }

      id = R.id.containerMaxMinRateMonth;
      LinearLayout containerMaxMinRateMonth = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinRateMonth == null) {
        break missingId;
      }

      id = R.id.containerPeriodsSwitch;
      ConstraintLayout containerPeriodsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerPeriodsSwitch == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.retailBarBackgroundChart;
      // Same pattern for the chart views: a null result breaks out, while a view of the wrong
      // class throws on assignment.
      BarChart retailBarBackgroundChart = ViewBindings.findChildViewById(rootView, id);
      if (retailBarBackgroundChart == null) {
        break missingId;
      }

      id = R.id.retailFragmentToolbar;
      View retailFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (retailFragmentToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_retailFragmentToolbar = ToolbarDefaultBinding.bind(retailFragmentToolbar);

      id = R.id.retailPriceBarChart;
      CombinedChart retailPriceBarChart = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceBarChart == null) {
        break missingId;
      }

      id = R.id.retailPriceLineChart;
      CombinedChart retailPriceLineChart = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceLineChart == null) {
        break missingId;
      }

      id = R.id.retailThresholdBarChart;
      BarChart retailThresholdBarChart = ViewBindings.findChildViewById(rootView, id);
      if (retailThresholdBarChart == null) {
        break missingId;
      }

      id = R.id.rvFilterRetailPrice;
      // The RecyclerView is looked up like any other view; only its presence and its class are
      // checked.
      RecyclerView rvFilterRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterRetailPrice == null) {
        break missingId;
      }

      id = R.id.switchPeriods;
      Switch switchPeriods = ViewBindings.findChildViewById(rootView, id);
      if (switchPeriods == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice2TDIcon;
      TextView tvRetailPrice2TDIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice2TDIcon == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice2TDTitle;
      TextView tvRetailPrice2TDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice2TDTitle == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice2TDTotalSuffix;
      TextView tvRetailPrice2TDTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice2TDTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice2TDTotalValue;
      TextView tvRetailPrice2TDTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice2TDTotalValue == null) {
        break missingId;
      }

      id = R.id.tvRetailPriceChartMeasure;
      TextView tvRetailPriceChartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceChartMeasure == null) {
        break missingId;
      }

      id = R.id.tvRetailPriceSelfIcon;
      TextView tvRetailPriceSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceSelfIcon == null) {
        break missingId;
      }

      id = R.id.tvRetailPriceSelfTitle;
      TextView tvRetailPriceSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceSelfTitle == null) {
        break missingId;
      }

      id = R.id.tvRetailPriceSelfTotalSuffix;
      TextView tvRetailPriceSelfTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceSelfTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tvRetailPriceSelfTotalValue;
      TextView tvRetailPriceSelfTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceSelfTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSwitchPeriodsTitle;
      TextView tvSwitchPeriodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPeriodsTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root given to bind is of
      // another class. The argument order must match the constructor's parameter list exactly,
      // because several neighbouring parameters share a type and the compiler cannot catch a swap.
      return new FragmentRetailerPriceBinding((ConstraintLayout) rootView, binding_btnLegend,
          binding_cardMaxMin, binding_cardRateMonthSelected, constraintLayout2TD,
          constraintLayoutAverage, constraintLayoutSelf, containerAverageLegend, containerCombined,
          containerMaxMinRateMonth, containerPeriodsSwitch, binding_emptyState,
          retailBarBackgroundChart, binding_retailFragmentToolbar, retailPriceBarChart,
          retailPriceLineChart, retailThresholdBarChart, rvFilterRetailPrice, switchPeriods,
          tvRetailPrice2TDIcon, tvRetailPrice2TDTitle, tvRetailPrice2TDTotalSuffix,
          tvRetailPrice2TDTotalValue, tvRetailPriceChartMeasure, tvRetailPriceSelfIcon,
          tvRetailPriceSelfTitle, tvRetailPriceSelfTotalSuffix, tvRetailPriceSelfTotalValue,
          tvSwitchPeriodsTitle);
    }
    // Resolves the failing id to its resource name for the message. For example, if
    // tvSwitchPeriodsTitle is absent, id still holds R.id.tvSwitchPeriodsTitle and the message
    // ends in a name of the form package:id/tvSwitchPeriodsTitle. Because the lookups run top to
    // bottom, only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
