/*
 * Holds typed references to the views of the fragment_exchanges layout, so callers reach them
 * without their own id lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind finds each required view by id, wraps the views that are included layouts in their
 * own binding classes, and passes everything to the private constructor. A missing view stops bind
 * with a NullPointerException naming the first absent id, so a returned binding has every field
 * set. getRoot returns the CoordinatorLayout that bind received.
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
import com.cyletia.appos.ui.customviews.SeekBarViewTenMinutesly;

public final class FragmentExchangesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed CoordinatorLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view found under btnDatePickerExchanges, not a plain view, so
   * the views inside that included layout are reached through its fields.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerExchanges;

  @NonNull
  public final FloatingActionButton btnFloatingChart;

  /**
   * Like btnSelector, cardTotalBalance, emptyState and exchangesToolbar, this holds a nested
   * binding wrapped around the included layout's root, not the view itself.
   */
  @NonNull
  public final ButtonMapBinding btnMap;

  @NonNull
  public final ZoomViewBinding btnSelector;

  @NonNull
  public final CalendarViewDaily calendarExchangesDaily;

  @NonNull
  public final CardviewExchangesTotalBalanceBinding cardTotalBalance;

  @NonNull
  public final ConstraintLayout clContainerCalendarExchanges;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LineChart exchangesChart;

  @NonNull
  public final ToolbarDefaultBinding exchangesToolbar;

  @NonNull
  public final LottieAnimationView lottieInternational;

  @NonNull
  public final LottieAnimationView lottieNational;

  @NonNull
  public final RecyclerView rvCapacityExchanges;

  @NonNull
  public final RecyclerView rvFilterExchanges;

  /**
   * The two seek bars use different custom classes, so each id in the layout must carry the
   * matching class.
   */
  @NonNull
  public final SeekBarViewHourly seekbarInternationalHourly;

  @NonNull
  public final SeekBarViewTenMinutesly seekbarNationalTenMinutesly;

  @NonNull
  public final TextView tvExchangesMeasureChart;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentExchangesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerExchanges,
      @NonNull FloatingActionButton btnFloatingChart, @NonNull ButtonMapBinding btnMap,
      @NonNull ZoomViewBinding btnSelector, @NonNull CalendarViewDaily calendarExchangesDaily,
      @NonNull CardviewExchangesTotalBalanceBinding cardTotalBalance,
      @NonNull ConstraintLayout clContainerCalendarExchanges, @NonNull EmptyStateBinding emptyState,
      @NonNull LineChart exchangesChart, @NonNull ToolbarDefaultBinding exchangesToolbar,
      @NonNull LottieAnimationView lottieInternational,
      @NonNull LottieAnimationView lottieNational, @NonNull RecyclerView rvCapacityExchanges,
      @NonNull RecyclerView rvFilterExchanges,
      @NonNull SeekBarViewHourly seekbarInternationalHourly,
      @NonNull SeekBarViewTenMinutesly seekbarNationalTenMinutesly,
      @NonNull TextView tvExchangesMeasureChart) {
    this.rootView = rootView;
    this.btnDatePickerExchanges = btnDatePickerExchanges;
    this.btnFloatingChart = btnFloatingChart;
    this.btnMap = btnMap;
    this.btnSelector = btnSelector;
    this.calendarExchangesDaily = calendarExchangesDaily;
    this.cardTotalBalance = cardTotalBalance;
    this.clContainerCalendarExchanges = clContainerCalendarExchanges;
    this.emptyState = emptyState;
    this.exchangesChart = exchangesChart;
    this.exchangesToolbar = exchangesToolbar;
    this.lottieInternational = lottieInternational;
    this.lottieNational = lottieNational;
    this.rvCapacityExchanges = rvCapacityExchanges;
    this.rvFilterExchanges = rvFilterExchanges;
    this.seekbarInternationalHourly = seekbarInternationalHourly;
    this.seekbarNationalTenMinutesly = seekbarNationalTenMinutesly;
    this.tvExchangesMeasureChart = tvExchangesMeasureChart;
  }

  /**
   * Returns the same root for the binding's whole life. The override narrows ViewBinding's View
   * return type to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the layout's own root, and bind needs that root. The parent is still passed so
    // the root gets layout params made for it. Attaching is done by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_exchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the search. If btnMap and
      // emptyState were both missing, the error would name btnMap only.
      id = R.id.btnDatePickerExchanges;
      View btnDatePickerExchanges = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerExchanges == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding's bind, which looks up that layout's
      // own children.
      CalendarviewDatepickerBinding binding_btnDatePickerExchanges = CalendarviewDatepickerBinding.bind(btnDatePickerExchanges);

      id = R.id.btnFloatingChart;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      FloatingActionButton btnFloatingChart = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingChart == null) {
        break missingId;
      }

      id = R.id.btnMap;
      View btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }
      ButtonMapBinding binding_btnMap = ButtonMapBinding.bind(btnMap);

      id = R.id.btnSelector;
      View btnSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnSelector == null) {
        break missingId;
      }
      ZoomViewBinding binding_btnSelector = ZoomViewBinding.bind(btnSelector);

      id = R.id.calendarExchangesDaily;
      CalendarViewDaily calendarExchangesDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarExchangesDaily == null) {
        break missingId;
      }

      id = R.id.cardTotalBalance;
      View cardTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBalance == null) {
        break missingId;
      }
      CardviewExchangesTotalBalanceBinding binding_cardTotalBalance = CardviewExchangesTotalBalanceBinding.bind(cardTotalBalance);

      id = R.id.clContainerCalendarExchanges;
      ConstraintLayout clContainerCalendarExchanges = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarExchanges == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.exchangesChart;
      LineChart exchangesChart = ViewBindings.findChildViewById(rootView, id);
      if (exchangesChart == null) {
        break missingId;
      }

      id = R.id.exchangesToolbar;
      View exchangesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exchangesToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_exchangesToolbar = ToolbarDefaultBinding.bind(exchangesToolbar);

      id = R.id.lottieInternational;
      LottieAnimationView lottieInternational = ViewBindings.findChildViewById(rootView, id);
      if (lottieInternational == null) {
        break missingId;
      }

      id = R.id.lottieNational;
      LottieAnimationView lottieNational = ViewBindings.findChildViewById(rootView, id);
      if (lottieNational == null) {
        break missingId;
      }

      id = R.id.rvCapacityExchanges;
      RecyclerView rvCapacityExchanges = ViewBindings.findChildViewById(rootView, id);
      if (rvCapacityExchanges == null) {
        break missingId;
      }

      id = R.id.rvFilterExchanges;
      RecyclerView rvFilterExchanges = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterExchanges == null) {
        break missingId;
      }

      id = R.id.seekbarInternationalHourly;
      SeekBarViewHourly seekbarInternationalHourly = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInternationalHourly == null) {
        break missingId;
      }

      id = R.id.seekbarNationalTenMinutesly;
      SeekBarViewTenMinutesly seekbarNationalTenMinutesly = ViewBindings.findChildViewById(rootView, id);
      if (seekbarNationalTenMinutesly == null) {
        break missingId;
      }

      id = R.id.tvExchangesMeasureChart;
      TextView tvExchangesMeasureChart = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangesMeasureChart == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, and it throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentExchangesBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerExchanges, btnFloatingChart, binding_btnMap, binding_btnSelector,
          calendarExchangesDaily, binding_cardTotalBalance, clContainerCalendarExchanges,
          binding_emptyState, exchangesChart, binding_exchangesToolbar, lottieInternational,
          lottieNational, rvCapacityExchanges, rvFilterExchanges, seekbarInternationalHourly,
          seekbarNationalTenMinutesly, tvExchangesMeasureChart);
    }
    // Reached only through a break, with id still holding the absent view's id. getResourceName
    // gives the full resource name of the form package:id/name, for example
    // com.cyletia.appos:id/btnMap, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
