/*
 * Binds the fragment_daily_market layout: a coordinator root with a line chart, a Lottie
 * animation, a floating action button, a filter list, the app's own calendar and hourly seek bar
 * views, and five included layouts. Each include is found as a plain View and wrapped in its own
 * binding, while the other views are stored directly. Creation goes through inflate into bind,
 * which runs thirteen lookups in a fixed order and either builds the object or throws for the
 * first missing id. The binding holds only these references and the root returned by getRoot.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;
import com.cyletia.appos.ui.customviews.SeekBarViewHourly;

@SuppressWarnings("CheckResult")
public final class FragmentDailyMarketBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the included date picker layout, not the view itself. Use its getRoot for
   * the view.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerDailyMarket;

  @NonNull
  public final FloatingActionButton btnFloatingChart;

  /**
   * Nested binding over the included map button layout.
   */
  @NonNull
  public final ButtonMapBinding btnMap;

  /**
   * The app's own calendar view class. findChildViewById is generic, so a view with this id but
   * another class fails with ClassCastException at the assignment, not with the missing-id error.
   */
  @NonNull
  public final CalendarViewDaily calendarDailyMarketDaily;

  /**
   * Nested binding over the included range-colors card.
   */
  @NonNull
  public final CardviewRangeColorsMapBinding cardRangeColorsMap;

  @NonNull
  public final ConstraintLayout clContainerCalendarDailyMarket;

  /**
   * An MPAndroidChart LineChart. It is bound like any other view, and chart setup is left to the
   * caller.
   */
  @NonNull
  public final LineChart dailyMarketChart;

  @NonNull
  public final ToolbarDefaultBinding dailyMarketToolbar;

  /**
   * Nested binding over the included empty-state layout. Its visibility is left to the caller.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LottieAnimationView lottieDailyMarket;

  @NonNull
  public final RecyclerView rvFilterDailyMarket;

  /**
   * The app's own hourly seek bar view; the same cast rule as the calendar applies.
   */
  @NonNull
  public final SeekBarViewHourly seekbarDailyMarketHourly;

  @NonNull
  public final TextView tvMeasureDailyMarket;

  /**
   * Reached only from bind, after all thirteen references have been found. Five of these
   * parameters take nested bindings, not raw views.
   */
  private FragmentDailyMarketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerDailyMarket,
      @NonNull FloatingActionButton btnFloatingChart, @NonNull ButtonMapBinding btnMap,
      @NonNull CalendarViewDaily calendarDailyMarketDaily,
      @NonNull CardviewRangeColorsMapBinding cardRangeColorsMap,
      @NonNull ConstraintLayout clContainerCalendarDailyMarket,
      @NonNull LineChart dailyMarketChart, @NonNull ToolbarDefaultBinding dailyMarketToolbar,
      @NonNull EmptyStateBinding emptyState, @NonNull LottieAnimationView lottieDailyMarket,
      @NonNull RecyclerView rvFilterDailyMarket,
      @NonNull SeekBarViewHourly seekbarDailyMarketHourly,
      @NonNull TextView tvMeasureDailyMarket) {
    this.rootView = rootView;
    this.btnDatePickerDailyMarket = btnDatePickerDailyMarket;
    this.btnFloatingChart = btnFloatingChart;
    this.btnMap = btnMap;
    this.calendarDailyMarketDaily = calendarDailyMarketDaily;
    this.cardRangeColorsMap = cardRangeColorsMap;
    this.clContainerCalendarDailyMarket = clContainerCalendarDailyMarket;
    this.dailyMarketChart = dailyMarketChart;
    this.dailyMarketToolbar = dailyMarketToolbar;
    this.emptyState = emptyState;
    this.lottieDailyMarket = lottieDailyMarket;
    this.rvFilterDailyMarket = rvFilterDailyMarket;
    this.seekbarDailyMarketHourly = seekbarDailyMarketHourly;
    this.tvMeasureDailyMarket = tvMeasureDailyMarket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is deferred so the call
    // returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_daily_market, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in this order, and each one sets id first. The includes
    // btnDatePickerDailyMarket, btnMap, cardRangeColorsMap, dailyMarketToolbar and emptyState are
    // found as plain Views and wrapped right after their null check.
    missingId: {
      id = R.id.btnDatePickerDailyMarket;
      View btnDatePickerDailyMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerDailyMarket == null) {
        break missingId;
      }
      // Built immediately, so the date picker binding exists before btnFloatingChart is searched.
      CalendarviewDatepickerBinding binding_btnDatePickerDailyMarket = CalendarviewDatepickerBinding.bind(btnDatePickerDailyMarket);

      id = R.id.btnFloatingChart;
      FloatingActionButton btnFloatingChart = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingChart == null) {
        break missingId;
      }

      id = R.id.btnMap;
      View btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }
      // Wraps the map button include in its own binding.
      ButtonMapBinding binding_btnMap = ButtonMapBinding.bind(btnMap);

      id = R.id.calendarDailyMarketDaily;
      CalendarViewDaily calendarDailyMarketDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarDailyMarketDaily == null) {
        break missingId;
      }

      id = R.id.cardRangeColorsMap;
      View cardRangeColorsMap = ViewBindings.findChildViewById(rootView, id);
      if (cardRangeColorsMap == null) {
        break missingId;
      }
      // Wraps the range-colors card include; only its root was checked above.
      CardviewRangeColorsMapBinding binding_cardRangeColorsMap = CardviewRangeColorsMapBinding.bind(cardRangeColorsMap);

      id = R.id.clContainerCalendarDailyMarket;
      ConstraintLayout clContainerCalendarDailyMarket = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarDailyMarket == null) {
        break missingId;
      }

      id = R.id.dailyMarketChart;
      // The generic lookup returns this typed as LineChart. If a view with this id is not a
      // LineChart, the assignment throws ClassCastException.
      LineChart dailyMarketChart = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarketChart == null) {
        break missingId;
      }

      id = R.id.dailyMarketToolbar;
      View dailyMarketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarketToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar include in the shared ToolbarDefaultBinding type.
      ToolbarDefaultBinding binding_dailyMarketToolbar = ToolbarDefaultBinding.bind(dailyMarketToolbar);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Wraps the empty-state include before the Lottie view is searched.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.lottieDailyMarket;
      LottieAnimationView lottieDailyMarket = ViewBindings.findChildViewById(rootView, id);
      if (lottieDailyMarket == null) {
        break missingId;
      }

      id = R.id.rvFilterDailyMarket;
      RecyclerView rvFilterDailyMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDailyMarket == null) {
        break missingId;
      }

      id = R.id.seekbarDailyMarketHourly;
      SeekBarViewHourly seekbarDailyMarketHourly = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDailyMarketHourly == null) {
        break missingId;
      }

      id = R.id.tvMeasureDailyMarket;
      TextView tvMeasureDailyMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDailyMarket == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five wrapped bindings go in
      // place of their raw views.
      return new FragmentDailyMarketBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerDailyMarket, btnFloatingChart, binding_btnMap,
          calendarDailyMarketDaily, binding_cardRangeColorsMap, clContainerCalendarDailyMarket,
          dailyMarketChart, binding_dailyMarketToolbar, binding_emptyState, lottieDailyMarket,
          rvFilterDailyMarket, seekbarDailyMarketHourly, tvMeasureDailyMarket);
    }
    // Example: if emptyState is absent, the first eight lookups succeed, id holds R.id.emptyState
    // at the break, and lottieDailyMarket and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
