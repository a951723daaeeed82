/*
 * Binds the fragment_max_min layout, whose root is a CoordinatorLayout, into twelve typed fields.
 * Five of these are bindings for included layouts and seven are views used directly. inflate
 * creates the tree and always ends in bind. bind walks the ids in a fixed order and stops at the
 * first one it cannot find, throwing with that id's name. An instance exists only when every
 * lookup succeeded, and its fields are set once in the private constructor.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;
import com.cyletia.appos.ui.customviews.CalendarViewMonthly;
import com.cyletia.appos.ui.customviews.CalendarViewYearly;

/**
 * Only bind creates instances, so every field of a constructed object refers to a view that was
 * present under its id.
 */
public final class FragmentMaxMinBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * btnDatePickerMaxMinDay, btnDatePickerMaxMinMonth and btnDatePickerMaxMinYear share the
     * CalendarviewDatepickerBinding type but come from three separate ids. Each is a distinct
     * binding built on its own view, so changing one does not touch the others.
     */
    @NonNull
    public final CalendarviewDatepickerBinding btnDatePickerMaxMinDay;

    @NonNull
    public final CalendarviewDatepickerBinding btnDatePickerMaxMinMonth;

    @NonNull
    public final CalendarviewDatepickerBinding btnDatePickerMaxMinYear;

    @NonNull
    public final SelectorTerritoryBinding btnFilterTerritoriesMaxMin;

    /**
     * The daily, monthly and yearly calendars are three different custom view classes, each found
     * under its own id and typed by the lookup without a written cast.
     */
    @NonNull
    public final CalendarViewDaily calendarMaxMinDaily;

    @NonNull
    public final CalendarViewMonthly calendarMaxMinMonth;

    @NonNull
    public final CalendarViewYearly calendarMaxMinYearly;

    @NonNull
    public final ConstraintLayout clContainerCalendarMaxMin;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ToolbarDefaultBinding maxMinToolbar;

    @NonNull
    public final RecyclerView rvMaxMin;

    /**
     * Built by SwitchTripleBinding.bind on the view found under switchMaxMinDayMonthYear, so that
     * included layout is used through this binding object.
     */
    @NonNull
    public final SwitchTripleBinding switchMaxMinDayMonthYear;

    /**
     * Private constructor that only stores its arguments; bind has already null-checked each one.
     */
    private FragmentMaxMinBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CalendarviewDatepickerBinding btnDatePickerMaxMinDay,
            @NonNull CalendarviewDatepickerBinding btnDatePickerMaxMinMonth,
            @NonNull CalendarviewDatepickerBinding btnDatePickerMaxMinYear,
            @NonNull SelectorTerritoryBinding btnFilterTerritoriesMaxMin,
            @NonNull CalendarViewDaily calendarMaxMinDaily,
            @NonNull CalendarViewMonthly calendarMaxMinMonth,
            @NonNull CalendarViewYearly calendarMaxMinYearly,
            @NonNull ConstraintLayout clContainerCalendarMaxMin,
            @NonNull EmptyStateBinding emptyState, @NonNull ToolbarDefaultBinding maxMinToolbar,
            @NonNull RecyclerView rvMaxMin,
            @NonNull SwitchTripleBinding switchMaxMinDayMonthYear) {
        this.rootView = rootView;
        this.btnDatePickerMaxMinDay = btnDatePickerMaxMinDay;
        this.btnDatePickerMaxMinMonth = btnDatePickerMaxMinMonth;
        this.btnDatePickerMaxMinYear = btnDatePickerMaxMinYear;
        this.btnFilterTerritoriesMaxMin = btnFilterTerritoriesMaxMin;
        this.calendarMaxMinDaily = calendarMaxMinDaily;
        this.calendarMaxMinMonth = calendarMaxMinMonth;
        this.calendarMaxMinYearly = calendarMaxMinYearly;
        this.clContainerCalendarMaxMin = clContainerCalendarMaxMin;
        this.emptyState = emptyState;
        this.maxMinToolbar = maxMinToolbar;
        this.rvMaxMin = rvMaxMin;
        this.switchMaxMinDayMonthYear = switchMaxMinDayMonthYear;
    }

    /**
     * Returns the root as a CoordinatorLayout, narrowing the View return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaxMinBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root receives no layout params from a container and is not
        // attached; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaxMinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, and parent only supplies layout params. bind
        // therefore always runs on the freshly inflated root, whether or not it is attached
        // afterwards.
        View root = inflater.inflate(R.layout.fragment_max_min, parent, false);
        // attachToParent true with a null parent would fail at addView, so callers passing true
        // must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaxMinBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it still names the failing view;
            // for example, a missing calendarMaxMinMonth leaves id equal to
            // R.id.calendarMaxMinMonth.
            id = R.id.btnDatePickerMaxMinDay;
            View btnDatePickerMaxMinDay = ViewBindings.findChildViewById(rootView, id);
            if (btnDatePickerMaxMinDay == null) {
                break missingId;
            }
            // Reached only after the null check, so the nested bind is never handed null.
            CalendarviewDatepickerBinding btnDatePickerMaxMinDayBinding = CalendarviewDatepickerBinding.bind(btnDatePickerMaxMinDay);

            id = R.id.btnDatePickerMaxMinMonth;
            View btnDatePickerMaxMinMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnDatePickerMaxMinMonth == null) {
                break missingId;
            }
            CalendarviewDatepickerBinding btnDatePickerMaxMinMonthBinding = CalendarviewDatepickerBinding.bind(btnDatePickerMaxMinMonth);

            id = R.id.btnDatePickerMaxMinYear;
            View btnDatePickerMaxMinYear = ViewBindings.findChildViewById(rootView, id);
            if (btnDatePickerMaxMinYear == null) {
                break missingId;
            }
            CalendarviewDatepickerBinding btnDatePickerMaxMinYearBinding = CalendarviewDatepickerBinding.bind(btnDatePickerMaxMinYear);

            id = R.id.btnFilterTerritoriesMaxMin;
            View btnFilterTerritoriesMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterTerritoriesMaxMin == null) {
                break missingId;
            }
            SelectorTerritoryBinding btnFilterTerritoriesMaxMinBinding = SelectorTerritoryBinding.bind(btnFilterTerritoriesMaxMin);

            id = R.id.calendarMaxMinDaily;
            // If a view of another class sits under this id, the assignment fails with
            // ClassCastException rather than returning null.
            CalendarViewDaily calendarMaxMinDaily = ViewBindings.findChildViewById(rootView, id);
            if (calendarMaxMinDaily == null) {
                break missingId;
            }

            id = R.id.calendarMaxMinMonth;
            CalendarViewMonthly calendarMaxMinMonth = ViewBindings.findChildViewById(rootView, id);
            if (calendarMaxMinMonth == null) {
                break missingId;
            }

            id = R.id.calendarMaxMinYearly;
            CalendarViewYearly calendarMaxMinYearly = ViewBindings.findChildViewById(rootView, id);
            if (calendarMaxMinYearly == null) {
                break missingId;
            }

            id = R.id.clContainerCalendarMaxMin;
            ConstraintLayout clContainerCalendarMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (clContainerCalendarMaxMin == null) {
                break missingId;
            }

            // R.id.emptyState is the same constant used by the other layouts bound in this
            // package, so each lookup is limited to views below this binding's own root.
            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyState);

            id = R.id.maxMinToolbar;
            View maxMinToolbar = ViewBindings.findChildViewById(rootView, id);
            if (maxMinToolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding maxMinToolbarBinding = ToolbarDefaultBinding.bind(maxMinToolbar);

            id = R.id.rvMaxMin;
            RecyclerView rvMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (rvMaxMin == null) {
                break missingId;
            }

            id = R.id.switchMaxMinDayMonthYear;
            // Found as a plain View because it is an included layout; its typed binding is created
            // on the next step once it is known to exist.
            View switchMaxMinDayMonthYear = ViewBindings.findChildViewById(rootView, id);
            if (switchMaxMinDayMonthYear == null) {
                break missingId;
            }
            SwitchTripleBinding switchMaxMinDayMonthYearBinding = SwitchTripleBinding.bind(switchMaxMinDayMonthYear);

            // The cast requires the layout's root to be a CoordinatorLayout; a different root type
            // throws ClassCastException even after all twelve lookups succeed.
            return new FragmentMaxMinBinding((CoordinatorLayout) rootView,
                    btnDatePickerMaxMinDayBinding, btnDatePickerMaxMinMonthBinding,
                    btnDatePickerMaxMinYearBinding, btnFilterTerritoriesMaxMinBinding,
                    calendarMaxMinDaily, calendarMaxMinMonth, calendarMaxMinYearly,
                    clContainerCalendarMaxMin, emptyStateBinding, maxMinToolbarBinding, rvMaxMin,
                    switchMaxMinDayMonthYearBinding);
        }
        // Converts the failing id into its package:type/entry name for the message, so the error
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
