/*
 * Binds the views of the fragment_potency_energy layout to typed, final fields, so a screen can
 * reach its calendars, pie chart, list, switches and total texts without repeated lookups.
 * Instances come only from bind. It is called either directly on an existing view or through the
 * two inflate overloads, which inflate the layout and then hand its root to bind. bind resolves
 * every ID under that root in a fixed order and wraps each included layout in its own binding
 * type. It then either builds the object from all of them or throws, naming the first ID it could
 * not find. The object holds no other state, and getRoot returns the root that bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewMonthly;
import com.cyletia.appos.ui.customviews.CalendarViewYearly;

/**
 * Every field is final and set once by the private constructor from lookups under one root, so a
 * binding stays tied to a single inflation; after inflating again, create a new instance through
 * bind or inflate.
 */
public final class FragmentPotencyEnergyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the public view fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of an included date-picker layout rather than a bare view, so that layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerPotencyEnergyMonth;

  /**
   * Same included type as the month picker, but a separate instance bound from a different
   * sub-root.
   */
  @NonNull
  public final CalendarviewDatepickerBinding btnDatePickerPotencyEnergyYear;

  @NonNull
  public final LinearLayout btnFilterPotencyEnergy;

  /**
   * Binding of an included legend layout, built by ButtonMapLegendBinding.bind on the view found
   * under this ID.
   */
  @NonNull
  public final ButtonMapLegendBinding btnLegendEnergy;

  /**
   * Two of the three calendar fields share the CalendarViewMonthly class but come from different
   * IDs; all three must exist under the root for bind to succeed.
   */
  @NonNull
  public final CalendarViewMonthly calendarInstalledPotencyMounthly;

  @NonNull
  public final CalendarViewMonthly calendarMixEnergyMounthly;

  @NonNull
  public final CalendarViewYearly calendarMixEnergyYearly;

  @NonNull
  public final CardView cardTotalPotencyEnergy;

  @NonNull
  public final ConstraintLayout clContainerCalendarPotencyEnergy;

  @NonNull
  public final LinearLayout containerPotencyEnergySelectorAndSwitchSelfconsumption;

  @NonNull
  public final LinearLayout containerPotencyEnergySwitchSelfconsumption;

  @NonNull
  public final LinearLayout containerPotencyEnergyTotalTitle;

  @NonNull
  public final CardView cvContainerRvPotencyEnergy;

  /**
   * Binding of an included layout, created from the view found under R.id.emptyState.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final PieChart energyChart;

  @NonNull
  public final ImageView imageView;

  /**
   * Binding of an included ShadowTopBinding layout, named after its ID as it stands.
   */
  @NonNull
  public final ShadowTopBinding include2;

  @NonNull
  public final ImageView ivSelectorPotencyEnergy;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Toolbar access goes through this nested binding, not through a view field.
   */
  @NonNull
  public final ToolbarDefaultBinding potencyToolbar;

  @NonNull
  public final RecyclerView rvPotencyEnergy;

  /**
   * Both switch fields of type SwitchDobleBinding are separate instances, each bound from the view
   * under its own ID, so setting one does not touch the other.
   */
  @NonNull
  public final SwitchDobleBinding switchPotencyEnergyMounthYear;

  @NonNull
  public final SwitchDobleBinding switchPotencyEnergyTechnologyCCAA;

  /**
   * A plain SwitchCompat looked up directly, unlike the two SwitchDobleBinding fields above.
   */
  @NonNull
  public final SwitchCompat switchSelfconsumption;

  @NonNull
  public final TextView tvPotencyEnergyTotalAmount;

  @NonNull
  public final TextView tvPotencyEnergyTotalFilter;

  @NonNull
  public final TextView tvPotencyEnergyTotalSuffix;

  @NonNull
  public final TextView tvPotencyEnergyTotalTitle;

  @NonNull
  public final AppCompatTextView tvSelectorPotencyEnergyTechnologyTitle;

  @NonNull
  public final AppCompatTextView tvSelectorPotencyEnergyValue;

  @NonNull
  public final TextView tvSwitchSelfconsumptionTitle;

  private FragmentPotencyEnergyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CalendarviewDatepickerBinding btnDatePickerPotencyEnergyMonth,
      @NonNull CalendarviewDatepickerBinding btnDatePickerPotencyEnergyYear,
      @NonNull LinearLayout btnFilterPotencyEnergy, @NonNull ButtonMapLegendBinding btnLegendEnergy,
      @NonNull CalendarViewMonthly calendarInstalledPotencyMounthly,
      @NonNull CalendarViewMonthly calendarMixEnergyMounthly,
      @NonNull CalendarViewYearly calendarMixEnergyYearly, @NonNull CardView cardTotalPotencyEnergy,
      @NonNull ConstraintLayout clContainerCalendarPotencyEnergy,
      @NonNull LinearLayout containerPotencyEnergySelectorAndSwitchSelfconsumption,
      @NonNull LinearLayout containerPotencyEnergySwitchSelfconsumption,
      @NonNull LinearLayout containerPotencyEnergyTotalTitle,
      @NonNull CardView cvContainerRvPotencyEnergy, @NonNull EmptyStateBinding emptyState,
      @NonNull PieChart energyChart, @NonNull ImageView imageView, @NonNull ShadowTopBinding include2,
      @NonNull ImageView ivSelectorPotencyEnergy, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ToolbarDefaultBinding potencyToolbar,
      @NonNull RecyclerView rvPotencyEnergy,
      @NonNull SwitchDobleBinding switchPotencyEnergyMounthYear,
      @NonNull SwitchDobleBinding switchPotencyEnergyTechnologyCCAA,
      @NonNull SwitchCompat switchSelfconsumption, @NonNull TextView tvPotencyEnergyTotalAmount,
      @NonNull TextView tvPotencyEnergyTotalFilter, @NonNull TextView tvPotencyEnergyTotalSuffix,
      @NonNull TextView tvPotencyEnergyTotalTitle,
      @NonNull AppCompatTextView tvSelectorPotencyEnergyTechnologyTitle,
      @NonNull AppCompatTextView tvSelectorPotencyEnergyValue,
      @NonNull TextView tvSwitchSelfconsumptionTitle) {
    this.rootView = rootView;
    this.btnDatePickerPotencyEnergyMonth = btnDatePickerPotencyEnergyMonth;
    this.btnDatePickerPotencyEnergyYear = btnDatePickerPotencyEnergyYear;
    this.btnFilterPotencyEnergy = btnFilterPotencyEnergy;
    this.btnLegendEnergy = btnLegendEnergy;
    this.calendarInstalledPotencyMounthly = calendarInstalledPotencyMounthly;
    this.calendarMixEnergyMounthly = calendarMixEnergyMounthly;
    this.calendarMixEnergyYearly = calendarMixEnergyYearly;
    this.cardTotalPotencyEnergy = cardTotalPotencyEnergy;
    this.clContainerCalendarPotencyEnergy = clContainerCalendarPotencyEnergy;
    this.containerPotencyEnergySelectorAndSwitchSelfconsumption = containerPotencyEnergySelectorAndSwitchSelfconsumption;
    this.containerPotencyEnergySwitchSelfconsumption = containerPotencyEnergySwitchSelfconsumption;
    this.containerPotencyEnergyTotalTitle = containerPotencyEnergyTotalTitle;
    this.cvContainerRvPotencyEnergy = cvContainerRvPotencyEnergy;
    this.emptyState = emptyState;
    this.energyChart = energyChart;
    this.imageView = imageView;
    this.include2 = include2;
    this.ivSelectorPotencyEnergy = ivSelectorPotencyEnergy;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.potencyToolbar = potencyToolbar;
    this.rvPotencyEnergy = rvPotencyEnergy;
    this.switchPotencyEnergyMounthYear = switchPotencyEnergyMounthYear;
    this.switchPotencyEnergyTechnologyCCAA = switchPotencyEnergyTechnologyCCAA;
    this.switchSelfconsumption = switchSelfconsumption;
    this.tvPotencyEnergyTotalAmount = tvPotencyEnergyTotalAmount;
    this.tvPotencyEnergyTotalFilter = tvPotencyEnergyTotalFilter;
    this.tvPotencyEnergyTotalSuffix = tvPotencyEnergyTotalSuffix;
    this.tvPotencyEnergyTotalTitle = tvPotencyEnergyTotalTitle;
    this.tvSelectorPotencyEnergyTechnologyTitle = tvSelectorPotencyEnergyTechnologyTitle;
    this.tvSelectorPotencyEnergyValue = tvSelectorPotencyEnergyValue;
    this.tvSwitchSelfconsumptionTitle = tvSwitchSelfconsumptionTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the concrete
   * class without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater makes no layout params
   * for the root from a parent, and attaching the view is left to the caller.
   */
  @NonNull
  public static FragmentPotencyEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPotencyEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always false here, so the inflater returns the layout's own root, not the parent, and
    // bind looks IDs up under the right view.
    View root = inflater.inflate(R.layout.fragment_potency_energy, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated view whose subtree holds every listed ID, not only on views produced by
   * the inflate overloads.
   */
  @NonNull
  public static FragmentPotencyEnergyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the throw below; a full pass returns from inside the block and never reaches that
    // throw.
    missingId: {
      id = R.id.btnDatePickerPotencyEnergyMonth;
      // findChildViewById returns null when the ID is absent under rootView. Its generic return
      // type lets the typed lookups below assign without a written cast, so a view of another
      // class under a matching ID fails with ClassCastException instead of reaching the null
      // check.
      View btnDatePickerPotencyEnergyMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerPotencyEnergyMonth == null) {
        break missingId;
      }
      // An included layout is wrapped by its own binding's bind, which checks that layout's inner
      // views. Whatever that call throws is not caught here, so it leaves this method without
      // going through the missingId path.
      CalendarviewDatepickerBinding binding_btnDatePickerPotencyEnergyMonth = CalendarviewDatepickerBinding.bind(btnDatePickerPotencyEnergyMonth);

      id = R.id.btnDatePickerPotencyEnergyYear;
      View btnDatePickerPotencyEnergyYear = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePickerPotencyEnergyYear == null) {
        break missingId;
      }
      CalendarviewDatepickerBinding binding_btnDatePickerPotencyEnergyYear = CalendarviewDatepickerBinding.bind(btnDatePickerPotencyEnergyYear);

      id = R.id.btnFilterPotencyEnergy;
      // Plain views need no wrapping; the null check alone decides whether binding continues.
      LinearLayout btnFilterPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.btnLegendEnergy;
      View btnLegendEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnLegendEnergy == null) {
        break missingId;
      }
      ButtonMapLegendBinding binding_btnLegendEnergy = ButtonMapLegendBinding.bind(btnLegendEnergy);

      id = R.id.calendarInstalledPotencyMounthly;
      CalendarViewMonthly calendarInstalledPotencyMounthly = ViewBindings.findChildViewById(rootView, id);
      if (calendarInstalledPotencyMounthly == null) {
        break missingId;
      }

      id = R.id.calendarMixEnergyMounthly;
      CalendarViewMonthly calendarMixEnergyMounthly = ViewBindings.findChildViewById(rootView, id);
      if (calendarMixEnergyMounthly == null) {
        break missingId;
      }

      id = R.id.calendarMixEnergyYearly;
      CalendarViewYearly calendarMixEnergyYearly = ViewBindings.findChildViewById(rootView, id);
      if (calendarMixEnergyYearly == null) {
        break missingId;
      }

      id = R.id.cardTotalPotencyEnergy;
      CardView cardTotalPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.clContainerCalendarPotencyEnergy;
      ConstraintLayout clContainerCalendarPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (clContainerCalendarPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.containerPotencyEnergySelectorAndSwitchSelfconsumption;
      LinearLayout containerPotencyEnergySelectorAndSwitchSelfconsumption = ViewBindings.findChildViewById(rootView, id);
      if (containerPotencyEnergySelectorAndSwitchSelfconsumption == null) {
        break missingId;
      }

      id = R.id.containerPotencyEnergySwitchSelfconsumption;
      LinearLayout containerPotencyEnergySwitchSelfconsumption = ViewBindings.findChildViewById(rootView, id);
      if (containerPotencyEnergySwitchSelfconsumption == null) {
        break missingId;
      }

      id = R.id.containerPotencyEnergyTotalTitle;
      LinearLayout containerPotencyEnergyTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerPotencyEnergyTotalTitle == null) {
        break missingId;
      }

      id = R.id.cvContainerRvPotencyEnergy;
      CardView cvContainerRvPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (cvContainerRvPotencyEnergy == null) {
        break missingId;
      }

      // Example: if both emptyState and energyChart were absent, id would still hold
      // R.id.emptyState when the break fires, because lookups run in this order. The message then
      // names only emptyState, and energyChart is never searched.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.energyChart;
      PieChart energyChart = ViewBindings.findChildViewById(rootView, id);
      if (energyChart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ShadowTopBinding binding_include2 = ShadowTopBinding.bind(include2);

      id = R.id.ivSelectorPotencyEnergy;
      ImageView ivSelectorPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.potencyToolbar;
      View potencyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (potencyToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_potencyToolbar = ToolbarDefaultBinding.bind(potencyToolbar);

      id = R.id.rvPotencyEnergy;
      RecyclerView rvPotencyEnergy = ViewBindings.findChildViewById(rootView, id);
      if (rvPotencyEnergy == null) {
        break missingId;
      }

      id = R.id.switchPotencyEnergyMounthYear;
      View switchPotencyEnergyMounthYear = ViewBindings.findChildViewById(rootView, id);
      if (switchPotencyEnergyMounthYear == null) {
        break missingId;
      }
      SwitchDobleBinding binding_switchPotencyEnergyMounthYear = SwitchDobleBinding.bind(switchPotencyEnergyMounthYear);

      id = R.id.switchPotencyEnergyTechnologyCCAA;
      View switchPotencyEnergyTechnologyCCAA = ViewBindings.findChildViewById(rootView, id);
      if (switchPotencyEnergyTechnologyCCAA == null) {
        break missingId;
      }
      SwitchDobleBinding binding_switchPotencyEnergyTechnologyCCAA = SwitchDobleBinding.bind(switchPotencyEnergyTechnologyCCAA);

      id = R.id.switchSelfconsumption;
      SwitchCompat switchSelfconsumption = ViewBindings.findChildViewById(rootView, id);
      if (switchSelfconsumption == null) {
        break missingId;
      }

      id = R.id.tvPotencyEnergyTotalAmount;
      TextView tvPotencyEnergyTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPotencyEnergyTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvPotencyEnergyTotalFilter;
      TextView tvPotencyEnergyTotalFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPotencyEnergyTotalFilter == null) {
        break missingId;
      }

      id = R.id.tvPotencyEnergyTotalSuffix;
      TextView tvPotencyEnergyTotalSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPotencyEnergyTotalSuffix == null) {
        break missingId;
      }

      id = R.id.tvPotencyEnergyTotalTitle;
      TextView tvPotencyEnergyTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPotencyEnergyTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectorPotencyEnergyTechnologyTitle;
      AppCompatTextView tvSelectorPotencyEnergyTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorPotencyEnergyTechnologyTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectorPotencyEnergyValue;
      AppCompatTextView tvSelectorPotencyEnergyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorPotencyEnergyValue == null) {
        break missingId;
      }

      id = R.id.tvSwitchSelfconsumptionTitle;
      TextView tvSwitchSelfconsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSelfconsumptionTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast to CoordinatorLayout comes
      // last, so a root of another class throws ClassCastException only after every ID has been
      // found.
      return new FragmentPotencyEnergyBinding((CoordinatorLayout) rootView,
          binding_btnDatePickerPotencyEnergyMonth, binding_btnDatePickerPotencyEnergyYear,
          btnFilterPotencyEnergy, binding_btnLegendEnergy, calendarInstalledPotencyMounthly,
          calendarMixEnergyMounthly, calendarMixEnergyYearly, cardTotalPotencyEnergy,
          clContainerCalendarPotencyEnergy,
          containerPotencyEnergySelectorAndSwitchSelfconsumption,
          containerPotencyEnergySwitchSelfconsumption, containerPotencyEnergyTotalTitle,
          cvContainerRvPotencyEnergy, binding_emptyState, energyChart, imageView, binding_include2,
          ivSelectorPotencyEnergy, linearLayout, linearLayout2, binding_potencyToolbar,
          rvPotencyEnergy, binding_switchPotencyEnergyMounthYear,
          binding_switchPotencyEnergyTechnologyCCAA, switchSelfconsumption,
          tvPotencyEnergyTotalAmount, tvPotencyEnergyTotalFilter, tvPotencyEnergyTotalSuffix,
          tvPotencyEnergyTotalTitle, tvSelectorPotencyEnergyTechnologyTitle,
          tvSelectorPotencyEnergyValue, tvSwitchSelfconsumptionTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry, so the message says which view is missing; this is resolved only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException, so bind and both inflate
    // overloads declare no checked exception, and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
