/*
 * Gives typed access to every child of the fragment_tertiary layout, so callers never look views
 * up by id themselves. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves all twenty-eight children in a fixed order and wraps the seven included
 * sub-layouts in their own binding classes. It then hands everything to the private constructor. A
 * binding exists only when every lookup succeeded; otherwise bind throws, and the caller gets no
 * half-filled object. All fields are final, so each keeps pointing at the same view for the life
 * of the binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;

/**
 * Final, with a private constructor, so instances come only from the static inflate and bind
 * factories, which perform the null checks.
 */
public final class FragmentTertiaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the CoordinatorLayout type that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included date picker sub-layout; its inner views are reached through this nested
   * binding, which bind built with CalendarviewDatepickerBinding.bind. The other six fields of a
   * Binding type work the same way.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerTertiary;

  @NonNull
  public final CalendarViewDaily calendarTertiaryDaily;

  @NonNull
  public final CardviewDeviationEnergyBinding cardDeviationEnergy;

  @NonNull
  public final CardviewUpDownBinding cardUpDown;

  @NonNull
  public final ConstraintLayout clContainerCalendarTertiary;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final ConstraintLayout constraintChart;

  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final ConstraintLayout constraintHeadSwitch;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout containerBreakdownTertiary;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout filterCard;

  @NonNull
  public final ShadowTopBinding include;

  @NonNull
  public final ImageView ivSelectorTerritoryTertiaryPin;

  @NonNull
  public final RecyclerView rvFilterTertiary;

  @NonNull
  public final SwitchCompat switchBreakdown;

  @NonNull
  public final SwitchDobleBinding switchTertiaryPriceEnergy;

  /**
   * Like the other two CombinedChart fields, this MPAndroidChart chart is only stored here; this
   * class sets no data or styling on it.
   */
  @NonNull
  public final CombinedChart tertiaryDeviationChart;

  @NonNull
  public final CombinedChart tertiaryEnergyChart;

  @NonNull
  public final CombinedChart tertiaryPriceChart;

  @NonNull
  public final ToolbarDefaultBinding tertiaryToolbar;

  @NonNull
  public final TextView tvMeasureDeviationEnergyChart;

  @NonNull
  public final TextView tvMeasureDeviationPercentage;

  @NonNull
  public final TextView tvMeasureEnergyChart;

  @NonNull
  public final TextView tvMeasurePriceChart;

  @NonNull
  public final TextView tvSelectorTerritoryTertiaryCountry;

  @NonNull
  public final TextView tvSwitchBreakdownTitle;

  private FragmentTertiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerTertiary,
      @NonNull CalendarViewDaily calendarTertiaryDaily,
      @NonNull CardviewDeviationEnergyBinding cardDeviationEnergy,
      @NonNull CardviewUpDownBinding cardUpDown,
      @NonNull ConstraintLayout clContainerCalendarTertiary,
      @NonNull ConstraintLayout constraintCard, @NonNull ConstraintLayout constraintChart,
      @NonNull ConstraintLayout constraintHead, @NonNull ConstraintLayout constraintHeadSwitch,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull LinearLayout containerBreakdownTertiary, @NonNull EmptyStateBinding emptyState,
      @NonNull ConstraintLayout filterCard, @NonNull ShadowTopBinding include,
      @NonNull ImageView ivSelectorTerritoryTertiaryPin, @NonNull RecyclerView rvFilterTertiary,
      @NonNull SwitchCompat switchBreakdown,
      @NonNull SwitchDobleBinding switchTertiaryPriceEnergy,
      @NonNull CombinedChart tertiaryDeviationChart, @NonNull CombinedChart tertiaryEnergyChart,
      @NonNull CombinedChart tertiaryPriceChart,
      @NonNull ToolbarDefaultBinding tertiaryToolbar,
      @NonNull TextView tvMeasureDeviationEnergyChart,
      @NonNull TextView tvMeasureDeviationPercentage, @NonNull TextView tvMeasureEnergyChart,
      @NonNull TextView tvMeasurePriceChart, @NonNull TextView tvSelectorTerritoryTertiaryCountry,
      @NonNull TextView tvSwitchBreakdownTitle) {
    this.rootView = rootView;
    this.btnDatePickerTertiary = btnDatePickerTertiary;
    this.calendarTertiaryDaily = calendarTertiaryDaily;
    this.cardDeviationEnergy = cardDeviationEnergy;
    this.cardUpDown = cardUpDown;
    this.clContainerCalendarTertiary = clContainerCalendarTertiary;
    this.constraintCard = constraintCard;
    this.constraintChart = constraintChart;
    this.constraintHead = constraintHead;
    this.constraintHeadSwitch = constraintHeadSwitch;
    this.constraintLayout4 = constraintLayout4;
    this.containerBreakdownTertiary = containerBreakdownTertiary;
    this.emptyState = emptyState;
    this.filterCard = filterCard;
    this.include = include;
    this.ivSelectorTerritoryTertiaryPin = ivSelectorTerritoryTertiaryPin;
    this.rvFilterTertiary = rvFilterTertiary;
    this.switchBreakdown = switchBreakdown;
    this.switchTertiaryPriceEnergy = switchTertiaryPriceEnergy;
    this.tertiaryDeviationChart = tertiaryDeviationChart;
    this.tertiaryEnergyChart = tertiaryEnergyChart;
    this.tertiaryPriceChart = tertiaryPriceChart;
    this.tertiaryToolbar = tertiaryToolbar;
    this.tvMeasureDeviationEnergyChart = tvMeasureDeviationEnergyChart;
    this.tvMeasureDeviationPercentage = tvMeasureDeviationPercentage;
    this.tvMeasureEnergyChart = tvMeasureEnergyChart;
    this.tvMeasurePriceChart = tvMeasurePriceChart;
    this.tvSelectorTerritoryTertiaryCountry = tvSelectorTerritoryTertiaryCountry;
    this.tvSwitchBreakdownTitle = tvSwitchBreakdownTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so coordinator-specific
   * calls need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentTertiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTertiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach, so it returns the inflated root rather than the
    // parent, and bind receives the right view. The parent, when given, is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tertiary, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated; nested bindings are created right after each lookup,
   * before the next id is checked.
   */
  @NonNull
  public static FragmentTertiaryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The label and the String missingId declared after the block live in different Java
    // namespaces, so the shared name causes no clash.
    missingId: {
      id = R.id.btnDatePickerTertiary;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself. Included roots are fetched as plain View because only their binding class needs
      // the concrete type.
      View btnDatePickerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerTertiary == null) {
        break missingId;
      }
      // Example: if btnDatePickerTertiary is found but calendarTertiaryDaily is not, this nested
      // binding is built and then dropped when the next check breaks to the throw. That throw
      // names calendarTertiaryDaily.
      CalendarviewDatepickerBinding binding_btnDatePickerTertiary = CalendarviewDatepickerBinding.bind(btnDatePickerTertiary);

      id = R.id.calendarTertiaryDaily;
      // The generic lookup is cast to CalendarViewDaily by this assignment, so a view with this id
      // but another class fails here with ClassCastException, not with the missing-id error.
      CalendarViewDaily calendarTertiaryDaily = ViewBindings.findChildViewById(rootView, id);
      if (calendarTertiaryDaily == null) {
        break missingId;
      }

      id = R.id.cardDeviationEnergy;
      View cardDeviationEnergy = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviationEnergy == null) {
        break missingId;
      }
      CardviewDeviationEnergyBinding binding_cardDeviationEnergy = CardviewDeviationEnergyBinding.bind(cardDeviationEnergy);

      // Only the first missing child in this order is reported. With both cardUpDown and
      // tvSwitchBreakdownTitle absent, the message names cardUpDown, and fixing it then exposes
      // the next one.
      id = R.id.cardUpDown;
      View cardUpDown = ViewBindings.findChildViewById(rootView, id);
      if (cardUpDown == null) {
        break missingId;
      }
      CardviewUpDownBinding binding_cardUpDown = CardviewUpDownBinding.bind(cardUpDown);

      id = R.id.clContainerCalendarTertiary;
      ConstraintLayout clContainerCalendarTertiary = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarTertiary == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.constraintChart;
      ConstraintLayout constraintChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintChart == null) {
        break missingId;
      }

      id = R.id.constraintHead;
      ConstraintLayout constraintHead = ViewBindings.findChildViewById(rootView, id);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.constraintHeadSwitch;
      ConstraintLayout constraintHeadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeadSwitch == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.containerBreakdownTertiary;
      LinearLayout containerBreakdownTertiary = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakdownTertiary == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.filterCard;
      ConstraintLayout filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ShadowTopBinding binding_include = ShadowTopBinding.bind(include);

      id = R.id.ivSelectorTerritoryTertiaryPin;
      ImageView ivSelectorTerritoryTertiaryPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryTertiaryPin == null) {
        break missingId;
      }

      id = R.id.rvFilterTertiary;
      RecyclerView rvFilterTertiary = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTertiary == null) {
        break missingId;
      }

      id = R.id.switchBreakdown;
      SwitchCompat switchBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (switchBreakdown == null) {
        break missingId;
      }

      // Fetched as plain View and typed only through SwitchDobleBinding, like every included
      // layout here.
      id = R.id.switchTertiaryPriceEnergy;
      View switchTertiaryPriceEnergy = ViewBindings.findChildViewById(rootView, id);
      if (switchTertiaryPriceEnergy == null) {
        break missingId;
      }
      SwitchDobleBinding binding_switchTertiaryPriceEnergy = SwitchDobleBinding.bind(switchTertiaryPriceEnergy);

      id = R.id.tertiaryDeviationChart;
      CombinedChart tertiaryDeviationChart = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryDeviationChart == null) {
        break missingId;
      }

      id = R.id.tertiaryEnergyChart;
      CombinedChart tertiaryEnergyChart = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryEnergyChart == null) {
        break missingId;
      }

      id = R.id.tertiaryPriceChart;
      CombinedChart tertiaryPriceChart = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryPriceChart == null) {
        break missingId;
      }

      id = R.id.tertiaryToolbar;
      View tertiaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_tertiaryToolbar = ToolbarDefaultBinding.bind(tertiaryToolbar);

      id = R.id.tvMeasureDeviationEnergyChart;
      TextView tvMeasureDeviationEnergyChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDeviationEnergyChart == null) {
        break missingId;
      }

      id = R.id.tvMeasureDeviationPercentage;
      TextView tvMeasureDeviationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDeviationPercentage == null) {
        break missingId;
      }

      id = R.id.tvMeasureEnergyChart;
      TextView tvMeasureEnergyChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEnergyChart == null) {
        break missingId;
      }

      id = R.id.tvMeasurePriceChart;
      TextView tvMeasurePriceChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurePriceChart == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryTertiaryCountry;
      TextView tvSelectorTerritoryTertiaryCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryTertiaryCountry == null) {
        break missingId;
      }

      id = R.id.tvSwitchBreakdownTitle;
      TextView tvSwitchBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBreakdownTitle == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a non-CoordinatorLayout root throws
      // ClassCastException at this point. Arguments must follow the constructor's parameter order
      // exactly. With seven ConstraintLayouts, six TextViews and three CombinedCharts among them,
      // a swap of same-typed neighbours would compile and silently bind the wrong view.
      return new FragmentTertiaryBinding((CoordinatorLayout) rootView, binding_btnDatePickerTertiary,
          calendarTertiaryDaily, binding_cardDeviationEnergy, binding_cardUpDown,
          clContainerCalendarTertiary, constraintCard, constraintChart, constraintHead,
          constraintHeadSwitch, constraintLayout4, containerBreakdownTertiary,
          binding_emptyState, filterCard, binding_include, ivSelectorTerritoryTertiaryPin,
          rvFilterTertiary, switchBreakdown, binding_switchTertiaryPriceEnergy,
          tertiaryDeviationChart, tertiaryEnergyChart, tertiaryPriceChart, binding_tertiaryToolbar,
          tvMeasureDeviationEnergyChart, tvMeasureDeviationPercentage, tvMeasureEnergyChart,
          tvMeasurePriceChart, tvSelectorTerritoryTertiaryCountry, tvSwitchBreakdownTitle);
    }
    // Reached only through a break. getResourceName turns the int id left by the last attempted
    // lookup into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the inflate and bind signatures need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
