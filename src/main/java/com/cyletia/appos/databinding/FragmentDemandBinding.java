/*
 * Gives typed access to the views of the fragment_demand layout, so screen code needs no
 * findViewById calls of its own. Both inflate variants build the view tree and hand its root to
 * bind. bind looks up each required child by id, wraps each included sub-layout in its own binding
 * object, and passes everything to the private constructor. Callers can also call bind directly on
 * a tree inflated elsewhere. The object keeps no state beyond these references, and a missing
 * child makes bind throw rather than return a binding with a null field.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;

/**
 * Every public field is final and set once by the constructor, which only bind calls after each
 * lookup has succeeded, so callers can read the fields without null checks.
 */
public final class FragmentDemandBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Included sub-layouts like this one are held as their own binding objects, not as views; use
   * getRoot() on that binding for the included root and its fields for its children.
   */
  @NonNull
  public final ButtonCompareBinding btnCompareDemand;

  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerDemand;

  @NonNull
  public final SelectorTerritoryBinding btnFilterTerritoriesDemand;

  @NonNull
  public final ZoomViewBinding btnSelector;

  /**
   * Typed as the app's own daily calendar class, so the element with this id in the layout must be
   * that class for bind to succeed.
   */
  @NonNull
  public final CalendarViewDaily calendarDemandDaily;

  @NonNull
  public final ConstraintLayout clContainerCalendarDemand;

  @NonNull
  public final ConstraintLayout clterritoryButtons;

  @NonNull
  public final LineChart demandChart;

  @NonNull
  public final ToolbarDefaultBinding demandToolbar;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ShadowTopBinding include5;

  @NonNull
  public final AppCompatImageView ivEmissionsFree;

  @NonNull
  public final AppCompatImageView ivRenovable;

  @NonNull
  public final LinearLayout llgeneemissions;

  @NonNull
  public final RecyclerView rvFilterDemand;

  @NonNull
  public final TextView tvMeasureDemandChart;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor just stores them.
   */
  private FragmentDemandBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonCompareBinding btnCompareDemand,
      @NonNull CalendarviewDatepickerBinding btnDatePickerDemand,
      @NonNull SelectorTerritoryBinding btnFilterTerritoriesDemand,
      @NonNull ZoomViewBinding btnSelector, @NonNull CalendarViewDaily calendarDemandDaily,
      @NonNull ConstraintLayout clContainerCalendarDemand,
      @NonNull ConstraintLayout clterritoryButtons, @NonNull LineChart demandChart,
      @NonNull ToolbarDefaultBinding demandToolbar, @NonNull EmptyStateBinding emptyState,
      @NonNull ShadowTopBinding include5, @NonNull AppCompatImageView ivEmissionsFree,
      @NonNull AppCompatImageView ivRenovable, @NonNull LinearLayout llgeneemissions,
      @NonNull RecyclerView rvFilterDemand, @NonNull TextView tvMeasureDemandChart) {
    this.rootView = rootView;
    this.btnCompareDemand = btnCompareDemand;
    this.btnDatePickerDemand = btnDatePickerDemand;
    this.btnFilterTerritoriesDemand = btnFilterTerritoriesDemand;
    this.btnSelector = btnSelector;
    this.calendarDemandDaily = calendarDemandDaily;
    this.clContainerCalendarDemand = clContainerCalendarDemand;
    this.clterritoryButtons = clterritoryButtons;
    this.demandChart = demandChart;
    this.demandToolbar = demandToolbar;
    this.emptyState = emptyState;
    this.include5 = include5;
    this.ivEmissionsFree = ivEmissionsFree;
    this.ivRenovable = ivRenovable;
    this.llgeneemissions = llgeneemissions;
    this.rvFilterDemand = rvFilterDemand;
    this.tvMeasureDemandChart = tvMeasureDemandChart;
  }

  /**
   * Returns the same CoordinatorLayout that bind received and cast, with the return type narrowed
   * from View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind needs, while the parent,
    // when given, is still used to build the root's layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_demand, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top CoordinatorLayout of fragment_demand: the children are searched
   * beneath it, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves
    // the block with id still naming that view. The lookups run in field order and stop at the
    // first missing one, so only that id is reported even if several are absent.
    missingId: {
      id = R.id.btnCompareDemand;
      // The search covers the descendants of rootView, not rootView itself; for an include, the
      // view found is the included layout's root, which is then wrapped by its own binding.
      View btnCompareDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareDemand == null) {
        break missingId;
      }
      ButtonCompareBinding binding_btnCompareDemand = ButtonCompareBinding.bind(btnCompareDemand);

      id = R.id.btnDatePickerDemand;
      View btnDatePickerDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerDemand == null) {
        break missingId;
      }
      CalendarviewDatepickerBinding binding_btnDatePickerDemand = CalendarviewDatepickerBinding.bind(btnDatePickerDemand);

      id = R.id.btnFilterTerritoriesDemand;
      View btnFilterTerritoriesDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTerritoriesDemand == null) {
        break missingId;
      }
      SelectorTerritoryBinding binding_btnFilterTerritoriesDemand = SelectorTerritoryBinding.bind(btnFilterTerritoriesDemand);

      id = R.id.btnSelector;
      View btnSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnSelector == null) {
        break missingId;
      }
      ZoomViewBinding binding_btnSelector = ZoomViewBinding.bind(btnSelector);

      id = R.id.calendarDemandDaily;
      // The lookup returns its generic type, so the found view is cast to CalendarViewDaily on
      // assignment; a view of another class under this id fails with ClassCastException here, not
      // with the missing-view error below.
      CalendarViewDaily calendarDemandDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarDemandDaily == null) {
        break missingId;
      }

      id = R.id.clContainerCalendarDemand;
      ConstraintLayout clContainerCalendarDemand = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarDemand == null) {
        break missingId;
      }

      id = R.id.clterritoryButtons;
      ConstraintLayout clterritoryButtons = ViewBindings.findChildViewById(rootView, id);
      if (clterritoryButtons == null) {
        break missingId;
      }

      id = R.id.demandChart;
      LineChart demandChart = ViewBindings.findChildViewById(rootView, id);
      if (demandChart == null) {
        break missingId;
      }

      id = R.id.demandToolbar;
      View demandToolbar = ViewBindings.findChildViewById(rootView, id);
      if (demandToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_demandToolbar = ToolbarDefaultBinding.bind(demandToolbar);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ShadowTopBinding binding_include5 = ShadowTopBinding.bind(include5);

      id = R.id.ivEmissionsFree;
      AppCompatImageView ivEmissionsFree = ViewBindings.findChildViewById(rootView, id);
      if (ivEmissionsFree == null) {
        break missingId;
      }

      id = R.id.ivRenovable;
      AppCompatImageView ivRenovable = ViewBindings.findChildViewById(rootView, id);
      if (ivRenovable == null) {
        break missingId;
      }

      id = R.id.llgeneemissions;
      LinearLayout llgeneemissions = ViewBindings.findChildViewById(rootView, id);
      if (llgeneemissions == null) {
        break missingId;
      }

      id = R.id.rvFilterDemand;
      RecyclerView rvFilterDemand = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDemand == null) {
        break missingId;
      }

      id = R.id.tvMeasureDemandChart;
      TextView tvMeasureDemandChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDemandChart == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentDemandBinding((CoordinatorLayout) rootView, binding_btnCompareDemand,
          binding_btnDatePickerDemand, binding_btnFilterTerritoriesDemand, binding_btnSelector,
          calendarDemandDaily, clContainerCalendarDemand, clterritoryButtons, demandChart,
          binding_demandToolbar, binding_emptyState, binding_include5, ivEmissionsFree, ivRenovable,
          llgeneemissions, rvFilterDemand, tvMeasureDemandChart);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a package:id/name string, so a missing demandChart gives a message ending in
    // ":id/demandChart".
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails on one missing view, so no partly filled binding is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
