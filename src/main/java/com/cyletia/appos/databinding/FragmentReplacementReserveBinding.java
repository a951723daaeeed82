/*
 * Wraps the inflated replacement reserve fragment layout, whose root is a CoordinatorLayout, and
 * exposes each required child as a typed final field. Callers can use one of the inflate
 * overloads, which inflate the layout and pass its root to bind. They can also call bind directly
 * on a view they already hold. bind looks up every required id in a fixed order, wraps included
 * layouts in their own binding classes, and calls the private constructor only once all of them
 * are found. A missing id ends the lookup with a NullPointerException naming that id, so no
 * half-filled binding is returned.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;
import com.cyletia.appos.ui.customviews.SeekBarViewFifteenMinutesly;

public final class FragmentReplacementReserveBinding implements ViewBinding {
  /**
   * This is the view passed to bind. The cast there means the layout's root must be a
   * CoordinatorLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a nested binding rather than a View because bind wraps the found view with
   * CalendarviewDatepickerBinding.bind. The other fields typed as some Binding class work the same
   * way.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerReplacementReserve;

  @NonNull
  public final FloatingActionButton btnFloatingChart;

  @NonNull
  public final ButtonMapBinding buttonMap;

  @NonNull
  public final CalendarViewDaily calendarReplacementReserveDaily;

  @NonNull
  public final CardviewRangeColorsMapBinding cardRangeColorsMap;

  @NonNull
  public final CardviewUpDownBinding cardUpDown;

  @NonNull
  public final ConstraintLayout clContainerCalendarReplacementReserve;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LottieAnimationView lottieReplacementReserve;

  @NonNull
  public final CombinedChart replacementReserveEnergyChart;

  @NonNull
  public final LineChart replacementReservePriceChart;

  @NonNull
  public final ToolbarDefaultBinding replacementReserveToolbar;

  @NonNull
  public final RecyclerView rvFilterReplacementReserve;

  @NonNull
  public final SeekBarViewFifteenMinutesly seekbarReplacementReserveFifteenMinutesly;

  @NonNull
  public final SwitchDobleBinding switchReplacementReservePriceEnergy;

  @NonNull
  public final TextView tvMeasureEnergyChart;

  @NonNull
  public final TextView tvMeasurePriceChart;

  /**
   * Private, so instances come only from bind, after every required view has been found. Each
   * argument goes into the final field of the same name, and none can be replaced afterwards.
   */
  private FragmentReplacementReserveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerReplacementReserve,
      @NonNull FloatingActionButton btnFloatingChart, @NonNull ButtonMapBinding buttonMap,
      @NonNull CalendarViewDaily calendarReplacementReserveDaily,
      @NonNull CardviewRangeColorsMapBinding cardRangeColorsMap,
      @NonNull CardviewUpDownBinding cardUpDown,
      @NonNull ConstraintLayout clContainerCalendarReplacementReserve,
      @NonNull EmptyStateBinding emptyState, @NonNull LottieAnimationView lottieReplacementReserve,
      @NonNull CombinedChart replacementReserveEnergyChart,
      @NonNull LineChart replacementReservePriceChart,
      @NonNull ToolbarDefaultBinding replacementReserveToolbar,
      @NonNull RecyclerView rvFilterReplacementReserve,
      @NonNull SeekBarViewFifteenMinutesly seekbarReplacementReserveFifteenMinutesly,
      @NonNull SwitchDobleBinding switchReplacementReservePriceEnergy,
      @NonNull TextView tvMeasureEnergyChart, @NonNull TextView tvMeasurePriceChart) {
    this.rootView = rootView;
    this.btnDatePickerReplacementReserve = btnDatePickerReplacementReserve;
    this.btnFloatingChart = btnFloatingChart;
    this.buttonMap = buttonMap;
    this.calendarReplacementReserveDaily = calendarReplacementReserveDaily;
    this.cardRangeColorsMap = cardRangeColorsMap;
    this.cardUpDown = cardUpDown;
    this.clContainerCalendarReplacementReserve = clContainerCalendarReplacementReserve;
    this.emptyState = emptyState;
    this.lottieReplacementReserve = lottieReplacementReserve;
    this.replacementReserveEnergyChart = replacementReserveEnergyChart;
    this.replacementReservePriceChart = replacementReservePriceChart;
    this.replacementReserveToolbar = replacementReserveToolbar;
    this.rvFilterReplacementReserve = rvFilterReplacementReserve;
    this.seekbarReplacementReserveFifteenMinutesly = seekbarReplacementReserveFifteenMinutesly;
    this.switchReplacementReservePriceEnergy = switchReplacementReservePriceEnergy;
    this.tvMeasureEnergyChart = tvMeasureEnergyChart;
    this.tvMeasurePriceChart = tvMeasurePriceChart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentReplacementReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplacementReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets that root take layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_replacement_reserve, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes the addView call
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReplacementReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup. For example, if calendarReplacementReserveDaily is
    // absent, the three earlier finds succeed and id is left at
    // R.id.calendarReplacementReserveDaily when the break happens.
    missingId: {
      id = R.id.btnDatePickerReplacementReserve;
      // findChildViewById searches below rootView and returns null when no view there carries this
      // id.
      View btnDatePickerReplacementReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerReplacementReserve == null) {
        break missingId;
      }
      // The included layout's root goes to its own binding class, and that object, not the raw
      // view, is what gets stored.
      CalendarviewDatepickerBinding binding_btnDatePickerReplacementReserve = CalendarviewDatepickerBinding.bind(btnDatePickerReplacementReserve);

      id = R.id.btnFloatingChart;
      // The generic result is cast to FloatingActionButton at this assignment. A view of another
      // class with this id therefore throws ClassCastException instead of taking the break.
      FloatingActionButton btnFloatingChart = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingChart == null) {
        break missingId;
      }

      id = R.id.buttonMap;
      // Held as a plain View because only the ButtonMapBinding built from it is passed on.
      View buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }
      ButtonMapBinding binding_buttonMap = ButtonMapBinding.bind(buttonMap);

      id = R.id.calendarReplacementReserveDaily;
      CalendarViewDaily calendarReplacementReserveDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarReplacementReserveDaily == null) {
        break missingId;
      }

      id = R.id.cardRangeColorsMap;
      View cardRangeColorsMap = ViewBindings.findChildViewById(rootView, id);
      if (cardRangeColorsMap == null) {
        break missingId;
      }
      CardviewRangeColorsMapBinding binding_cardRangeColorsMap = CardviewRangeColorsMapBinding.bind(cardRangeColorsMap);

      id = R.id.cardUpDown;
      View cardUpDown = ViewBindings.findChildViewById(rootView, id);
      if (cardUpDown == null) {
        break missingId;
      }
      CardviewUpDownBinding binding_cardUpDown = CardviewUpDownBinding.bind(cardUpDown);

      id = R.id.clContainerCalendarReplacementReserve;
      // Only the container is required here; its children are not looked up by this class.
      ConstraintLayout clContainerCalendarReplacementReserve = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarReplacementReserve == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.lottieReplacementReserve;
      LottieAnimationView lottieReplacementReserve = ViewBindings.findChildViewById(rootView, id);
      if (lottieReplacementReserve == null) {
        break missingId;
      }

      id = R.id.replacementReserveEnergyChart;
      CombinedChart replacementReserveEnergyChart = ViewBindings.findChildViewById(rootView, id);
      if (replacementReserveEnergyChart == null) {
        break missingId;
      }

      id = R.id.replacementReservePriceChart;
      LineChart replacementReservePriceChart = ViewBindings.findChildViewById(rootView, id);
      if (replacementReservePriceChart == null) {
        break missingId;
      }

      id = R.id.replacementReserveToolbar;
      View replacementReserveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (replacementReserveToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_replacementReserveToolbar = ToolbarDefaultBinding.bind(replacementReserveToolbar);

      id = R.id.rvFilterReplacementReserve;
      RecyclerView rvFilterReplacementReserve = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterReplacementReserve == null) {
        break missingId;
      }

      id = R.id.seekbarReplacementReserveFifteenMinutesly;
      SeekBarViewFifteenMinutesly seekbarReplacementReserveFifteenMinutesly = ViewBindings.findChildViewById(rootView, id);
      if (seekbarReplacementReserveFifteenMinutesly == null) {
        break missingId;
      }

      id = R.id.switchReplacementReservePriceEnergy;
      View switchReplacementReservePriceEnergy = ViewBindings.findChildViewById(rootView, id);
      if (switchReplacementReservePriceEnergy == null) {
        break missingId;
      }
      // This is the last nested binding. Any one made earlier is discarded if a later lookup
      // fails.
      SwitchDobleBinding binding_switchReplacementReservePriceEnergy = SwitchDobleBinding.bind(switchReplacementReservePriceEnergy);

      id = R.id.tvMeasureEnergyChart;
      TextView tvMeasureEnergyChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEnergyChart == null) {
        break missingId;
      }

      // This is the last required view. Passing its null check means all seventeen children were
      // found.
      id = R.id.tvMeasurePriceChart;
      TextView tvMeasurePriceChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurePriceChart == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a CoordinatorLayout. Nested bindings created above go
      // in place of their raw views.
      return new FragmentReplacementReserveBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerReplacementReserve, btnFloatingChart, binding_buttonMap,
          calendarReplacementReserveDaily, binding_cardRangeColorsMap, binding_cardUpDown,
          clContainerCalendarReplacementReserve, binding_emptyState, lottieReplacementReserve,
          replacementReserveEnergyChart, replacementReservePriceChart,
          binding_replacementReserveToolbar, rvFilterReplacementReserve,
          seekbarReplacementReserveFifteenMinutesly, binding_switchReplacementReservePriceEnergy,
          tvMeasureEnergyChart, tvMeasurePriceChart);
    }
    // Reached only through break, so id holds the missing view's id. getResourceName gives the
    // package:type/name form, e.g. com.cyletia.appos:id/buttonMap.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
