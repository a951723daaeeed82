/*
 * Gives typed, non-null access to the views of the fragment_generation layout. A caller can
 * inflate the layout with one of the two inflate methods, both of which end in bind, or can pass
 * an already inflated root straight to bind. bind looks up each required id below the root in a
 * fixed order. Views that are included layouts are wrapped in their own binding classes. It then
 * either builds the instance or throws, naming the first id it could not find, and every field is
 * set once in the private constructor and never changes afterwards.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cyletia.appos.R;
import com.cyletia.appos.ui.customviews.CalendarViewDaily;
import com.cyletia.appos.ui.customviews.SeekBarViewTenMinutesly;

/**
 * Holds one reference per required view plus the root. The only way to get an instance is bind, so
 * a constructed object always has all fourteen view references set.
 */
public final class FragmentGenerationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A binding for an included layout rather than a raw view: it comes from
     * CalendarviewDatepickerBinding.bind on the view found under this id, so callers reach that
     * layout through this object, not through the bare view.
     */
    @NonNull
    public final CalendarviewDatepickerBinding btnDatePickerGeneration;

    @NonNull
    public final SelectorTerritoryBinding btnFilterTerritoriesGeneration;

    @NonNull
    public final ButtonMapBinding btnMap;

    @NonNull
    public final ZoomViewBinding btnSelector;

    @NonNull
    public final CalendarViewDaily calendarGenerationDaily;

    @NonNull
    public final CardView cardRvGeneration;

    @NonNull
    public final ConstraintLayout clContainerCalendarGeneration;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final LineChart generationChart;

    @NonNull
    public final ToolbarDefaultBinding generationToolbar;

    @NonNull
    public final RecyclerView rvFilterGeneration;

    @NonNull
    public final RecyclerView rvListGeneration;

    @NonNull
    public final SeekBarViewTenMinutesly seekbarGenerationTenMinustesly;

    @NonNull
    public final TextView tvMeasureGenerationChart;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private FragmentGenerationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CalendarviewDatepickerBinding btnDatePickerGeneration,
            @NonNull SelectorTerritoryBinding btnFilterTerritoriesGeneration,
            @NonNull ButtonMapBinding btnMap, @NonNull ZoomViewBinding btnSelector,
            @NonNull CalendarViewDaily calendarGenerationDaily, @NonNull CardView cardRvGeneration,
            @NonNull ConstraintLayout clContainerCalendarGeneration,
            @NonNull EmptyStateBinding emptyState, @NonNull LineChart generationChart,
            @NonNull ToolbarDefaultBinding generationToolbar,
            @NonNull RecyclerView rvFilterGeneration, @NonNull RecyclerView rvListGeneration,
            @NonNull SeekBarViewTenMinutesly seekbarGenerationTenMinustesly,
            @NonNull TextView tvMeasureGenerationChart) {
        this.rootView = rootView;
        this.btnDatePickerGeneration = btnDatePickerGeneration;
        this.btnFilterTerritoriesGeneration = btnFilterTerritoriesGeneration;
        this.btnMap = btnMap;
        this.btnSelector = btnSelector;
        this.calendarGenerationDaily = calendarGenerationDaily;
        this.cardRvGeneration = cardRvGeneration;
        this.clContainerCalendarGeneration = clContainerCalendarGeneration;
        this.emptyState = emptyState;
        this.generationChart = generationChart;
        this.generationToolbar = generationToolbar;
        this.rvFilterGeneration = rvFilterGeneration;
        this.rvListGeneration = rvListGeneration;
        this.seekbarGenerationTenMinustesly = seekbarGenerationTenMinustesly;
        this.tvMeasureGenerationChart = tvMeasureGenerationChart;
    }

    /**
     * Returns the root typed as CoordinatorLayout, which narrows the View return type declared by
     * ViewBinding; this is the top view of the inflated layout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to build params from
     * and nothing is attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so it never attaches. parent only supplies the
        // root's layout params, and attaching happens below, so bind runs on the same root either
        // way.
        View root = inflater.inflate(R.layout.fragment_generation, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as its root is a CoordinatorLayout and
     * every required id is present beneath it.
     */
    @NonNull
    public static FragmentGenerationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so whichever lookup fails, id still holds that
            // lookup's id when the block is left. Keep this assign-then-look-up order when adding
            // views, or the error will name the wrong id.
            id = R.id.btnDatePickerGeneration;
            View btnDatePickerGeneration = ViewBindings.findChildViewById(rootView, id);
            if (btnDatePickerGeneration == null) {
                break missingId;
            }
            // Only reached once the view exists, so the nested bind never receives null.
            CalendarviewDatepickerBinding btnDatePickerGenerationBinding = CalendarviewDatepickerBinding.bind(btnDatePickerGeneration);

            id = R.id.btnFilterTerritoriesGeneration;
            View btnFilterTerritoriesGeneration = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterTerritoriesGeneration == null) {
                break missingId;
            }
            SelectorTerritoryBinding btnFilterTerritoriesGenerationBinding = SelectorTerritoryBinding.bind(btnFilterTerritoriesGeneration);

            id = R.id.btnMap;
            View btnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }
            ButtonMapBinding btnMapBinding = ButtonMapBinding.bind(btnMap);

            id = R.id.btnSelector;
            View btnSelector = ViewBindings.findChildViewById(rootView, id);
            if (btnSelector == null) {
                break missingId;
            }
            ZoomViewBinding btnSelectorBinding = ZoomViewBinding.bind(btnSelector);

            id = R.id.calendarGenerationDaily;
            // The generic lookup returns the requested type with no written cast. If a view of
            // another class sits under this id, the assignment fails with ClassCastException
            // rather than returning null.
            CalendarViewDaily calendarGenerationDaily = ViewBindings.findChildViewById(rootView, id);
            if (calendarGenerationDaily == null) {
                break missingId;
            }

            id = R.id.cardRvGeneration;
            CardView cardRvGeneration = ViewBindings.findChildViewById(rootView, id);
            if (cardRvGeneration == null) {
                break missingId;
            }

            id = R.id.clContainerCalendarGeneration;
            ConstraintLayout clContainerCalendarGeneration = ViewBindings.findChildViewById(rootView, id);
            if (clContainerCalendarGeneration == null) {
                break missingId;
            }

            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyState);

            id = R.id.generationChart;
            LineChart generationChart = ViewBindings.findChildViewById(rootView, id);
            if (generationChart == null) {
                break missingId;
            }

            id = R.id.generationToolbar;
            View generationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (generationToolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding generationToolbarBinding = ToolbarDefaultBinding.bind(generationToolbar);

            id = R.id.rvFilterGeneration;
            RecyclerView rvFilterGeneration = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterGeneration == null) {
                break missingId;
            }

            id = R.id.rvListGeneration;
            RecyclerView rvListGeneration = ViewBindings.findChildViewById(rootView, id);
            if (rvListGeneration == null) {
                break missingId;
            }

            id = R.id.seekbarGenerationTenMinustesly;
            SeekBarViewTenMinutesly seekbarGenerationTenMinustesly = ViewBindings.findChildViewById(rootView, id);
            if (seekbarGenerationTenMinustesly == null) {
                break missingId;
            }

            id = R.id.tvMeasureGenerationChart;
            TextView tvMeasureGenerationChart = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureGenerationChart == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a CoordinatorLayout; any other root
            // type throws ClassCastException here even when every id was found.
            return new FragmentGenerationBinding((CoordinatorLayout) rootView,
                    btnDatePickerGenerationBinding, btnFilterTerritoriesGenerationBinding,
                    btnMapBinding, btnSelectorBinding, calendarGenerationDaily, cardRvGeneration,
                    clContainerCalendarGeneration, emptyStateBinding, generationChart,
                    generationToolbarBinding, rvFilterGeneration, rvListGeneration,
                    seekbarGenerationTenMinustesly, tvMeasureGenerationChart);
        }
        // getResourceName gives the full package:type/entry form. For example, with btnMap absent,
        // id still equals R.id.btnMap and the message ends in the package name followed by
        // :id/btnMap.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as an exception while binding, rather than as a null field
        // that would fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
