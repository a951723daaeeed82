/*
 * Gives typed access to the views of the fragment_emissions layout, following the same
 * inflate-then-bind path: the inflate variants build the tree, and bind resolves twenty-three
 * required children beneath the CoordinatorLayout root. Included sub-layouts become nested binding
 * objects. Plain views are stored as found. The territory selector here is a plain
 * ConstraintLayout whose pin, chevron and text views are bound as separate fields. Apart from
 * these references the binding keeps no state. If any child is absent, bind throws and no instance
 * is created.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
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

/**
 * Every public field is final and filled only after its lookup succeeded, so each stays non-null
 * for the life of the binding.
 */
public final class FragmentEmissionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerEmissions;

  /**
   * A plain ConstraintLayout rather than a nested binding, so its click handling and content are
   * reached through this view and the separate selector fields below.
   */
  @NonNull
  public final ConstraintLayout btnFilterTerritoriesEmissions;

  @NonNull
  public final ZoomViewBinding btnSelector;

  @NonNull
  public final CalendarViewDaily calendarEmissionsDaily;

  /**
   * Nested binding for the included max/min card; its own children are read through this object's
   * fields, not through this class.
   */
  @NonNull
  public final CardviewMaxMinEmissionsBinding cardMaxMinEmissions;

  @NonNull
  public final ConstraintLayout clCalendarEmissions;

  @NonNull
  public final ConstraintLayout containerEmissionSwitchFactorEmission;

  @NonNull
  public final LineChart emissionsChart;

  @NonNull
  public final ToolbarDefaultBinding emissionsToolbar;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Like the other selector image and text fields, this is looked up from the fragment root by its
   * own id, not through the btnFilterTerritoriesEmissions container.
   */
  @NonNull
  public final ImageView ivSelectorTerritoryEmissionsChevron;

  @NonNull
  public final ImageView ivSelectorTerritoryEmissionsPin;

  @NonNull
  public final RecyclerView rvFilterEmissions;

  /**
   * The platform Switch widget, so the view under this id must be android.widget.Switch or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final Switch switchFactorEmission;

  @NonNull
  public final TextView tvMeasureEmissionChart;

  @NonNull
  public final TextView tvMeasureFactorEmission;

  @NonNull
  public final TextView tvSelectorTerritoryEmissionsColor;

  @NonNull
  public final TextView tvSelectorTerritoryEmissionsTotalSuffix;

  @NonNull
  public final TextView tvSelectorTerritoryEmissionsTotalValue;

  @NonNull
  public final TextView tvSelectorTerritoryEmissionsValue;

  @NonNull
  public final TextView tvSwitchFactorEmissionAmount;

  @NonNull
  public final TextView tvSwitchFactorEmissionAmountSuffix;

  @NonNull
  public final TextView tvSwitchFactorEmissionTitle;

  /**
   * Private so that instances come only from bind; arguments arrive in field order and are stored
   * without further checks.
   */
  private FragmentEmissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerEmissions,
      @NonNull ConstraintLayout btnFilterTerritoriesEmissions, @NonNull ZoomViewBinding btnSelector,
      @NonNull CalendarViewDaily calendarEmissionsDaily,
      @NonNull CardviewMaxMinEmissionsBinding cardMaxMinEmissions,
      @NonNull ConstraintLayout clCalendarEmissions,
      @NonNull ConstraintLayout containerEmissionSwitchFactorEmission,
      @NonNull LineChart emissionsChart, @NonNull ToolbarDefaultBinding emissionsToolbar,
      @NonNull EmptyStateBinding emptyState, @NonNull ImageView ivSelectorTerritoryEmissionsChevron,
      @NonNull ImageView ivSelectorTerritoryEmissionsPin, @NonNull RecyclerView rvFilterEmissions,
      @NonNull Switch switchFactorEmission, @NonNull TextView tvMeasureEmissionChart,
      @NonNull TextView tvMeasureFactorEmission,
      @NonNull TextView tvSelectorTerritoryEmissionsColor,
      @NonNull TextView tvSelectorTerritoryEmissionsTotalSuffix,
      @NonNull TextView tvSelectorTerritoryEmissionsTotalValue,
      @NonNull TextView tvSelectorTerritoryEmissionsValue,
      @NonNull TextView tvSwitchFactorEmissionAmount,
      @NonNull TextView tvSwitchFactorEmissionAmountSuffix,
      @NonNull TextView tvSwitchFactorEmissionTitle) {
    this.rootView = rootView;
    this.btnDatePickerEmissions = btnDatePickerEmissions;
    this.btnFilterTerritoriesEmissions = btnFilterTerritoriesEmissions;
    this.btnSelector = btnSelector;
    this.calendarEmissionsDaily = calendarEmissionsDaily;
    this.cardMaxMinEmissions = cardMaxMinEmissions;
    this.clCalendarEmissions = clCalendarEmissions;
    this.containerEmissionSwitchFactorEmission = containerEmissionSwitchFactorEmission;
    this.emissionsChart = emissionsChart;
    this.emissionsToolbar = emissionsToolbar;
    this.emptyState = emptyState;
    this.ivSelectorTerritoryEmissionsChevron = ivSelectorTerritoryEmissionsChevron;
    this.ivSelectorTerritoryEmissionsPin = ivSelectorTerritoryEmissionsPin;
    this.rvFilterEmissions = rvFilterEmissions;
    this.switchFactorEmission = switchFactorEmission;
    this.tvMeasureEmissionChart = tvMeasureEmissionChart;
    this.tvMeasureFactorEmission = tvMeasureFactorEmission;
    this.tvSelectorTerritoryEmissionsColor = tvSelectorTerritoryEmissionsColor;
    this.tvSelectorTerritoryEmissionsTotalSuffix = tvSelectorTerritoryEmissionsTotalSuffix;
    this.tvSelectorTerritoryEmissionsTotalValue = tvSelectorTerritoryEmissionsTotalValue;
    this.tvSelectorTerritoryEmissionsValue = tvSelectorTerritoryEmissionsValue;
    this.tvSwitchFactorEmissionAmount = tvSwitchFactorEmissionAmount;
    this.tvSwitchFactorEmissionAmountSuffix = tvSwitchFactorEmissionAmountSuffix;
    this.tvSwitchFactorEmissionTitle = tvSwitchFactorEmissionTitle;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, the view callers attach or
   * return as the screen's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new root for bind; the parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_emissions, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of fragment_emissions; children are searched among
   * its descendants, and the cast when building the result fails for any other root type.
   */
  @NonNull
  public static FragmentEmissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single exit for failure: id is updated before each lookup, so a
    // break leaves it naming the first view found missing, in field order, even when later ones
    // are missing too.
    missingId: {
      id = R.id.btnDatePickerEmissions;
      // For an include, the view found is the included layout's root, which is then passed
      // straight to that layout's binding.
      View btnDatePickerEmissions = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerEmissions == null) {
        break missingId;
      }
      CalendarviewDatepickerBinding binding_btnDatePickerEmissions = CalendarviewDatepickerBinding.bind(btnDatePickerEmissions);

      id = R.id.btnFilterTerritoriesEmissions;
      // The generic lookup casts to the declared type on assignment, so a wrongly typed element
      // under this id fails with ClassCastException here, before any later lookup runs.
      ConstraintLayout btnFilterTerritoriesEmissions = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTerritoriesEmissions == null) {
        break missingId;
      }

      id = R.id.btnSelector;
      View btnSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnSelector == null) {
        break missingId;
      }
      ZoomViewBinding binding_btnSelector = ZoomViewBinding.bind(btnSelector);

      id = R.id.calendarEmissionsDaily;
      CalendarViewDaily calendarEmissionsDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmissionsDaily == null) {
        break missingId;
      }

      id = R.id.cardMaxMinEmissions;
      View cardMaxMinEmissions = ViewBindings.findChildViewById(rootView, id);
      if (cardMaxMinEmissions == null) {
        break missingId;
      }
      // Wrapped right after its own lookup, so the card's binding exists before the next id is
      // tried.
      CardviewMaxMinEmissionsBinding binding_cardMaxMinEmissions = CardviewMaxMinEmissionsBinding.bind(cardMaxMinEmissions);

      id = R.id.clCalendarEmissions;
      ConstraintLayout clCalendarEmissions = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarEmissions == null) {
        break missingId;
      }

      id = R.id.containerEmissionSwitchFactorEmission;
      ConstraintLayout containerEmissionSwitchFactorEmission = ViewBindings.findChildViewById(rootView, id);
      if (containerEmissionSwitchFactorEmission == null) {
        break missingId;
      }

      id = R.id.emissionsChart;
      LineChart emissionsChart = ViewBindings.findChildViewById(rootView, id);
      if (emissionsChart == null) {
        break missingId;
      }

      id = R.id.emissionsToolbar;
      View emissionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (emissionsToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_emissionsToolbar = ToolbarDefaultBinding.bind(emissionsToolbar);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.ivSelectorTerritoryEmissionsChevron;
      ImageView ivSelectorTerritoryEmissionsChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryEmissionsChevron == null) {
        break missingId;
      }

      id = R.id.ivSelectorTerritoryEmissionsPin;
      ImageView ivSelectorTerritoryEmissionsPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryEmissionsPin == null) {
        break missingId;
      }

      id = R.id.rvFilterEmissions;
      RecyclerView rvFilterEmissions = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterEmissions == null) {
        break missingId;
      }

      id = R.id.switchFactorEmission;
      // If a view with this id is not a Switch, the ClassCastException on assignment replaces the
      // missing-view error.
      Switch switchFactorEmission = ViewBindings.findChildViewById(rootView, id);
      if (switchFactorEmission == null) {
        break missingId;
      }

      id = R.id.tvMeasureEmissionChart;
      TextView tvMeasureEmissionChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEmissionChart == null) {
        break missingId;
      }

      id = R.id.tvMeasureFactorEmission;
      TextView tvMeasureFactorEmission = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureFactorEmission == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryEmissionsColor;
      TextView tvSelectorTerritoryEmissionsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryEmissionsColor == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryEmissionsTotalSuffix;
      TextView tvSelectorTerritoryEmissionsTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryEmissionsTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryEmissionsTotalValue;
      TextView tvSelectorTerritoryEmissionsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryEmissionsTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryEmissionsValue;
      TextView tvSelectorTerritoryEmissionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryEmissionsValue == null) {
        break missingId;
      }

      id = R.id.tvSwitchFactorEmissionAmount;
      TextView tvSwitchFactorEmissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFactorEmissionAmount == null) {
        break missingId;
      }

      id = R.id.tvSwitchFactorEmissionAmountSuffix;
      TextView tvSwitchFactorEmissionAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFactorEmissionAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvSwitchFactorEmissionTitle;
      TextView tvSwitchFactorEmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFactorEmissionTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the arguments must stay in the
      // constructor's parameter order, since several neighbors share a type and a swap would still
      // compile.
      return new FragmentEmissionsBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerEmissions, btnFilterTerritoriesEmissions, binding_btnSelector,
          calendarEmissionsDaily, binding_cardMaxMinEmissions, clCalendarEmissions,
          containerEmissionSwitchFactorEmission, emissionsChart, binding_emissionsToolbar,
          binding_emptyState, ivSelectorTerritoryEmissionsChevron, ivSelectorTerritoryEmissionsPin,
          rvFilterEmissions, switchFactorEmission, tvMeasureEmissionChart, tvMeasureFactorEmission,
          tvSelectorTerritoryEmissionsColor, tvSelectorTerritoryEmissionsTotalSuffix,
          tvSelectorTerritoryEmissionsTotalValue, tvSelectorTerritoryEmissionsValue,
          tvSwitchFactorEmissionAmount, tvSwitchFactorEmissionAmountSuffix,
          tvSwitchFactorEmissionTitle);
    }
    // Only a break gets here; getResourceName maps the stored id to a package:id/name string, so a
    // missing switchFactorEmission yields a message ending in ":id/switchFactorEmission".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing on the first missing view means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
