/*
 * Holds direct references to the views of the retailer main layout, so callers reach them without
 * repeated id lookups: fourteen public fields plus the root. Both inflate methods end in bind, and
 * bind can also be given an existing root. bind looks up every required id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Seven of the views are
 * included sub-layouts, each wrapped in its own binding object; the other seven are stored as
 * plain views. All references are final and are set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;

public final class FragmentRetailerMainBinding implements ViewBinding {
  /**
   * Root of the tree that bind received. It must be a CoordinatorLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for an included layout. Its own bind ran against the view found under this id,
   * so the included layout's inner views are reached through this object.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerRetailer;

  @NonNull
  public final SelectorTimemodeBinding btnFilterRetailerDayMonthYear;

  @NonNull
  public final SelectorTerritoryBinding btnFilterTerritoriesRetailer;

  /**
   * The declared type must match the class of the view under this id in the layout, or be a
   * supertype of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarViewDaily calendarDailyRetailer;

  @NonNull
  public final ConstraintLayout clContainerCalendarRetailer;

  @NonNull
  public final ConstraintLayout constraintLayoutTerritoryAndSwitch;

  @NonNull
  public final ConstraintLayout containerRetailer;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * The id is used as it stands; bind only requires that a view with it exists under the root.
   */
  @NonNull
  public final ShadowTopBinding include4;

  @NonNull
  public final ToolbarDefaultBinding retailMainToolbar;

  @NonNull
  public final SwitchDobleBinding switchRetailLineBar;

  @NonNull
  public final TextView tvCurrentMonthRetailer;

  @NonNull
  public final TextView tvCurrentYearRetailer;

  @NonNull
  public final ViewPager2 viewPagerRetailer;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentRetailerMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerRetailer,
      @NonNull SelectorTimemodeBinding btnFilterRetailerDayMonthYear,
      @NonNull SelectorTerritoryBinding btnFilterTerritoriesRetailer,
      @NonNull CalendarViewDaily calendarDailyRetailer,
      @NonNull ConstraintLayout clContainerCalendarRetailer,
      @NonNull ConstraintLayout constraintLayoutTerritoryAndSwitch,
      @NonNull ConstraintLayout containerRetailer, @NonNull EmptyStateBinding emptyState,
      @NonNull ShadowTopBinding include4, @NonNull ToolbarDefaultBinding retailMainToolbar,
      @NonNull SwitchDobleBinding switchRetailLineBar, @NonNull TextView tvCurrentMonthRetailer,
      @NonNull TextView tvCurrentYearRetailer, @NonNull ViewPager2 viewPagerRetailer) {
    this.rootView = rootView;
    this.btnDatePickerRetailer = btnDatePickerRetailer;
    this.btnFilterRetailerDayMonthYear = btnFilterRetailerDayMonthYear;
    this.btnFilterTerritoriesRetailer = btnFilterTerritoriesRetailer;
    this.calendarDailyRetailer = calendarDailyRetailer;
    this.clContainerCalendarRetailer = clContainerCalendarRetailer;
    this.constraintLayoutTerritoryAndSwitch = constraintLayoutTerritoryAndSwitch;
    this.containerRetailer = containerRetailer;
    this.emptyState = emptyState;
    this.include4 = include4;
    this.retailMainToolbar = retailMainToolbar;
    this.switchRetailLineBar = switchRetailLineBar;
    this.tvCurrentMonthRetailer = tvCurrentMonthRetailer;
    this.tvCurrentYearRetailer = tvCurrentYearRetailer;
    this.viewPagerRetailer = viewPagerRetailer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The layout params on the layout's root element are
   * therefore ignored until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentRetailerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent; bind needs that root. A non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_retailer_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailerMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // Any break leaves this labeled block and skips the constructor. The code after the block
    // therefore runs only on failure.
    missingId: {
      id = R.id.btnDatePickerRetailer;
      View btnDatePickerRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerRetailer == null) {
        break missingId;
      }
      // The included layout is bound only after the null check, so a nested binding is never built
      // on a missing view.
      CalendarviewDatepickerBinding binding_btnDatePickerRetailer = CalendarviewDatepickerBinding.bind(btnDatePickerRetailer);

      id = R.id.btnFilterRetailerDayMonthYear;
      View btnFilterRetailerDayMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterRetailerDayMonthYear == null) {
        break missingId;
      }
      SelectorTimemodeBinding binding_btnFilterRetailerDayMonthYear = SelectorTimemodeBinding.bind(btnFilterRetailerDayMonthYear);

      id = R.id.btnFilterTerritoriesRetailer;
      View btnFilterTerritoriesRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTerritoriesRetailer == null) {
        break missingId;
      }
      SelectorTerritoryBinding binding_btnFilterTerritoriesRetailer = SelectorTerritoryBinding.bind(btnFilterTerritoriesRetailer);

      id = R.id.calendarDailyRetailer;
      // The generic lookup result is cast to CalendarViewDaily on assignment. A view of another
      // class under this id throws here instead of returning null.
      CalendarViewDaily calendarDailyRetailer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDailyRetailer == null) {
        break missingId;
      }

      id = R.id.clContainerCalendarRetailer;
      ConstraintLayout clContainerCalendarRetailer = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarRetailer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTerritoryAndSwitch;
      ConstraintLayout constraintLayoutTerritoryAndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTerritoryAndSwitch == null) {
        break missingId;
      }

      id = R.id.containerRetailer;
      ConstraintLayout containerRetailer = ViewBindings.findChildViewById(rootView, id);
      if (containerRetailer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ShadowTopBinding binding_include4 = ShadowTopBinding.bind(include4);

      id = R.id.retailMainToolbar;
      View retailMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (retailMainToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_retailMainToolbar = ToolbarDefaultBinding.bind(retailMainToolbar);

      id = R.id.switchRetailLineBar;
      View switchRetailLineBar = ViewBindings.findChildViewById(rootView, id);
      if (switchRetailLineBar == null) {
        break missingId;
      }
      SwitchDobleBinding binding_switchRetailLineBar = SwitchDobleBinding.bind(switchRetailLineBar);

      id = R.id.tvCurrentMonthRetailer;
      TextView tvCurrentMonthRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthRetailer == null) {
        break missingId;
      }

      id = R.id.tvCurrentYearRetailer;
      TextView tvCurrentYearRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentYearRetailer == null) {
        break missingId;
      }

      id = R.id.viewPagerRetailer;
      ViewPager2 viewPagerRetailer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRetailer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view whose root is not a
      // CoordinatorLayout, for example a view from another layout.
      return new FragmentRetailerMainBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerRetailer, binding_btnFilterRetailerDayMonthYear,
          binding_btnFilterTerritoriesRetailer, calendarDailyRetailer, clContainerCalendarRetailer,
          constraintLayoutTerritoryAndSwitch, containerRetailer, binding_emptyState,
          binding_include4, binding_retailMainToolbar, binding_switchRetailLineBar,
          tvCurrentMonthRetailer, tvCurrentYearRetailer, viewPagerRetailer);
    }
    // Turns the numeric id into its resource name, so the error names the view. For example, a
    // missing emptyState gives a message ending in a name of the form package:id/emptyState. Only
    // the first missing id in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
