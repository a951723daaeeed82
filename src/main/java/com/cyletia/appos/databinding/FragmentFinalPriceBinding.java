/*
 * Holds typed references to the views of the fragment_final_price layout, including a set of
 * territory-selector views. Either inflate method builds the tree and calls bind on its root. bind
 * finds fourteen required views by id in a fixed order, wrapping the three included layouts (date
 * picker, empty state, toolbar) in their own bindings, then passes them all to the private
 * constructor. If any id is absent, bind throws a NullPointerException naming that id, so a
 * binding that exists has no null fields.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;

public final class FragmentFinalPriceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable through getRoot. Its CoordinatorLayout type comes from
   * the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding around the view found under this id, so the date picker's inner views are
   * reached through its fields rather than by new lookups.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerFinalPrice;

  @NonNull
  public final CalendarViewDaily calendarFinalPriceDaily;

  @NonNull
  public final ConstraintLayout clContainerCalendarFinalPrice;

  /**
   * A plain ConstraintLayout, unlike clContainerCalendarFinalPrice only in its id. Both must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clTerritory;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LineChart finalPriceChart;

  @NonNull
  public final ToolbarDefaultBinding finalPriceToolbar;

  @NonNull
  public final ImageView ivSelectorTerritoryFinalPrice;

  @NonNull
  public final RecyclerView rvFilterFinalPrice;

  @NonNull
  public final TextView tvMeasureFinalPriceChart;

  /**
   * The four territory-selector TextViews are separate required fields. Removing any one from the
   * layout makes bind throw even if the rest are present.
   */
  @NonNull
  public final TextView tvSelectorTerritoryFinalPriceColon;

  @NonNull
  public final TextView tvSelectorTerritoryFinalPriceTotalSuffix;

  @NonNull
  public final TextView tvSelectorTerritoryFinalPriceTotalValue;

  @NonNull
  public final TextView tvSelectorTerritoryFinalPriceValue;

  /**
   * Private, so only bind creates instances, after checking every argument for null. The
   * constructor stores them unchanged.
   */
  private FragmentFinalPriceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerFinalPrice,
      @NonNull CalendarViewDaily calendarFinalPriceDaily,
      @NonNull ConstraintLayout clContainerCalendarFinalPrice,
      @NonNull ConstraintLayout clTerritory, @NonNull EmptyStateBinding emptyState,
      @NonNull LineChart finalPriceChart, @NonNull ToolbarDefaultBinding finalPriceToolbar,
      @NonNull ImageView ivSelectorTerritoryFinalPrice, @NonNull RecyclerView rvFilterFinalPrice,
      @NonNull TextView tvMeasureFinalPriceChart,
      @NonNull TextView tvSelectorTerritoryFinalPriceColon,
      @NonNull TextView tvSelectorTerritoryFinalPriceTotalSuffix,
      @NonNull TextView tvSelectorTerritoryFinalPriceTotalValue,
      @NonNull TextView tvSelectorTerritoryFinalPriceValue) {
    this.rootView = rootView;
    this.btnDatePickerFinalPrice = btnDatePickerFinalPrice;
    this.calendarFinalPriceDaily = calendarFinalPriceDaily;
    this.clContainerCalendarFinalPrice = clContainerCalendarFinalPrice;
    this.clTerritory = clTerritory;
    this.emptyState = emptyState;
    this.finalPriceChart = finalPriceChart;
    this.finalPriceToolbar = finalPriceToolbar;
    this.ivSelectorTerritoryFinalPrice = ivSelectorTerritoryFinalPrice;
    this.rvFilterFinalPrice = rvFilterFinalPrice;
    this.tvMeasureFinalPriceChart = tvMeasureFinalPriceChart;
    this.tvSelectorTerritoryFinalPriceColon = tvSelectorTerritoryFinalPriceColon;
    this.tvSelectorTerritoryFinalPriceTotalSuffix = tvSelectorTerritoryFinalPriceTotalSuffix;
    this.tvSelectorTerritoryFinalPriceTotalValue = tvSelectorTerritoryFinalPriceTotalValue;
    this.tvSelectorTerritoryFinalPriceValue = tvSelectorTerritoryFinalPriceValue;
  }

  /**
   * Returns the root passed to bind. The override narrows ViewBinding's View return type to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. The root's layout attributes are therefore not applied
   * against a container, and the caller places the root itself.
   */
  @NonNull
  public static FragmentFinalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than the parent, which
    // is what bind needs. The parent is still passed so the root gets matching layout params, and
    // it is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_final_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block. With clTerritory and
      // finalPriceChart both missing, the message names clTerritory.
      id = R.id.btnDatePickerFinalPrice;
      View btnDatePickerFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerFinalPrice == null) {
        break missingId;
      }
      // Binding the include here ties its inner views to this binding's nestedfield. A lookup that
      // finds the include's root hands it straight to the nested bind.
      CalendarviewDatepickerBinding binding_btnDatePickerFinalPrice = CalendarviewDatepickerBinding.bind(btnDatePickerFinalPrice);

      id = R.id.calendarFinalPriceDaily;
      // findChildViewById is generic, so the result is cast to CalendarViewDaily on assignment. A
      // view of another class under this id throws ClassCastException rather than taking the
      // break.
      CalendarViewDaily calendarFinalPriceDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarFinalPriceDaily == null) {
        break missingId;
      }

      id = R.id.clContainerCalendarFinalPrice;
      ConstraintLayout clContainerCalendarFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarFinalPrice == null) {
        break missingId;
      }

      id = R.id.clTerritory;
      ConstraintLayout clTerritory = ViewBindings.findChildViewById(rootView, id);
      if (clTerritory == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.finalPriceChart;
      LineChart finalPriceChart = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceChart == null) {
        break missingId;
      }

      id = R.id.finalPriceToolbar;
      View finalPriceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceToolbar == null) {
        break missingId;
      }
      // The toolbar is also an include, so it is wrapped in its own binding instead of being
      // stored as a view.
      ToolbarDefaultBinding binding_finalPriceToolbar = ToolbarDefaultBinding.bind(finalPriceToolbar);

      id = R.id.ivSelectorTerritoryFinalPrice;
      ImageView ivSelectorTerritoryFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryFinalPrice == null) {
        break missingId;
      }

      id = R.id.rvFilterFinalPrice;
      RecyclerView rvFilterFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvMeasureFinalPriceChart;
      TextView tvMeasureFinalPriceChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureFinalPriceChart == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryFinalPriceColon;
      TextView tvSelectorTerritoryFinalPriceColon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryFinalPriceColon == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryFinalPriceTotalSuffix;
      TextView tvSelectorTerritoryFinalPriceTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryFinalPriceTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryFinalPriceTotalValue;
      TextView tvSelectorTerritoryFinalPriceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryFinalPriceTotalValue == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fourteen ids were found.
      id = R.id.tvSelectorTerritoryFinalPriceValue;
      TextView tvSelectorTerritoryFinalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryFinalPriceValue == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every lookup passed, and it throws
      // ClassCastException if the layout's root has another class.
      return new FragmentFinalPriceBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerFinalPrice, calendarFinalPriceDaily, clContainerCalendarFinalPrice,
          clTerritory, binding_emptyState, finalPriceChart, binding_finalPriceToolbar,
          ivSelectorTerritoryFinalPrice, rvFilterFinalPrice, tvMeasureFinalPriceChart,
          tvSelectorTerritoryFinalPriceColon, tvSelectorTerritoryFinalPriceTotalSuffix,
          tvSelectorTerritoryFinalPriceTotalValue, tvSelectorTerritoryFinalPriceValue);
    }
    // Reached only by a break, with id still set to the missing view. getResourceName turns it
    // into a full name such as com.cyletia.appos:id/clTerritory for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
