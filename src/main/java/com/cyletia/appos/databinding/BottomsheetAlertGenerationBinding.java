/*
 * Gives typed, final references to every view of the generation-alert bottom sheet layout, so
 * screen code can read and change them without its own id lookups. The two inflate methods build
 * the view tree from R.layout.bottomsheet_alert_generation and hand its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind checks each required id in
 * alphabetical order of the field names, wraps the three included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. Callers therefore get either a fully
 * populated instance or a NullPointerException naming the first id that was not found.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Instances are immutable after construction: each field is final and set exactly once, and only
 * bind reaches the private constructor.
 */
public final class BottomsheetAlertGenerationBinding implements ViewBinding {
    /**
     * The sheet's top-level layout, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding of an included layout rather than a raw view. bind creates it from the included
     * root, so its inner views are resolved at the same time as this class's.
     */
    @NonNull
    public final ButtonsAlertBinding buttonSDAlertGeneration;

    @NonNull
    public final ConstraintLayout containerAlertGenerationGeographicScope;

    @NonNull
    public final ConstraintLayout containerAlertGenerationPercent;

    @NonNull
    public final ConstraintLayout containerAlertGenerationTechnology;

    @NonNull
    public final AppCompatEditText etAlertGenerationPercent;

    @NonNull
    public final BottomsheetIndicatorTopBinding indicatorTop;

    @NonNull
    public final AppCompatImageView ivAlertGenerationTechnologyArrow;

    @NonNull
    public final AppCompatImageView ivAlertRetailPriceGeographicScopeArrow;

    /**
     * Binding over the included layout with id switchAlertGeneration, of type SwitchDobleBinding.
     * Like the other two nested bindings, it is created during bind and only stored here.
     */
    @NonNull
    public final SwitchDobleBinding switchAlertGeneration;

    @NonNull
    public final SwitchCompat switchAlertGenerationPercent;

    @NonNull
    public final TextView tvAlertGenerationPercentMeasure;

    @NonNull
    public final TextView tvAlertGenerationTechnologyTitle;

    @NonNull
    public final TextView tvAlertGenerationTechnologyValue;

    @NonNull
    public final TextView tvAlertGenerationTitle;

    @NonNull
    public final TextView tvAlertGenerationTotalTitle;

    @NonNull
    public final TextView tvGeographicScopeTitle;

    @NonNull
    public final TextView tvGeographicScopeValue;

    @NonNull
    public final View vSeparatorGeographicScope;

    @NonNull
    public final View vSeparatorTechnology;

    private BottomsheetAlertGenerationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonsAlertBinding buttonSDAlertGeneration,
            @NonNull ConstraintLayout containerAlertGenerationGeographicScope,
            @NonNull ConstraintLayout containerAlertGenerationPercent,
            @NonNull ConstraintLayout containerAlertGenerationTechnology,
            @NonNull AppCompatEditText etAlertGenerationPercent,
            @NonNull BottomsheetIndicatorTopBinding indicatorTop,
            @NonNull AppCompatImageView ivAlertGenerationTechnologyArrow,
            @NonNull AppCompatImageView ivAlertRetailPriceGeographicScopeArrow,
            @NonNull SwitchDobleBinding switchAlertGeneration,
            @NonNull SwitchCompat switchAlertGenerationPercent,
            @NonNull TextView tvAlertGenerationPercentMeasure,
            @NonNull TextView tvAlertGenerationTechnologyTitle,
            @NonNull TextView tvAlertGenerationTechnologyValue,
            @NonNull TextView tvAlertGenerationTitle,
            @NonNull TextView tvAlertGenerationTotalTitle,
            @NonNull TextView tvGeographicScopeTitle, @NonNull TextView tvGeographicScopeValue,
            @NonNull View vSeparatorGeographicScope, @NonNull View vSeparatorTechnology) {
        this.rootView = rootView;
        this.buttonSDAlertGeneration = buttonSDAlertGeneration;
        this.containerAlertGenerationGeographicScope = containerAlertGenerationGeographicScope;
        this.containerAlertGenerationPercent = containerAlertGenerationPercent;
        this.containerAlertGenerationTechnology = containerAlertGenerationTechnology;
        this.etAlertGenerationPercent = etAlertGenerationPercent;
        this.indicatorTop = indicatorTop;
        this.ivAlertGenerationTechnologyArrow = ivAlertGenerationTechnologyArrow;
        this.ivAlertRetailPriceGeographicScopeArrow = ivAlertRetailPriceGeographicScopeArrow;
        this.switchAlertGeneration = switchAlertGeneration;
        this.switchAlertGenerationPercent = switchAlertGenerationPercent;
        this.tvAlertGenerationPercentMeasure = tvAlertGenerationPercentMeasure;
        this.tvAlertGenerationTechnologyTitle = tvAlertGenerationTechnologyTitle;
        this.tvAlertGenerationTechnologyValue = tvAlertGenerationTechnologyValue;
        this.tvAlertGenerationTitle = tvAlertGenerationTitle;
        this.tvAlertGenerationTotalTitle = tvAlertGenerationTotalTitle;
        this.tvGeographicScopeTitle = tvGeographicScopeTitle;
        this.tvGeographicScopeValue = tvGeographicScopeValue;
        this.vSeparatorGeographicScope = vSeparatorGeographicScope;
        this.vSeparatorTechnology = vSeparatorTechnology;
    }

    /**
     * Returns the same object that was passed to bind, cast to ConstraintLayout. When inflating
     * with attachment, this is the inflated sheet, not the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must place it. Layout parameters on the root element are not applied, because
     * LayoutInflater needs a parent to create them.
     */
    @NonNull
    public static BottomsheetAlertGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException. When a parent is given, it is still used to build the root's layout
     * parameters.
     */
    @NonNull
    public static BottomsheetAlertGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent instead of the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.bottomsheet_alert_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout holding all nineteen required ids.
     * It does not inflate anything, so it can be used on a view inflated elsewhere.
     */
    @NonNull
    public static BottomsheetAlertGenerationBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Every missing plain view leaves this labelled block with break, skipping the return. The
        // only normal exit is the constructor call near the end, so reaching the code after the
        // block always means a lookup failed.
        missingId: {
            id = R.id.buttonSDAlertGeneration;
            View buttonSDAlertGeneration = ViewBindings.findChildViewById(rootView, id);
            // Included layouts use a positive test with nesting instead of break. A null here
            // skips the rest of the nested code and falls out of the block with id still set to
            // this include's id, ending at the same throw.
            if (buttonSDAlertGeneration != null) {
                // The nested binding is created before any later lookup, so a failure while
                // binding the included layout surfaces here, ahead of checks on the views that
                // follow.
                ButtonsAlertBinding binding_buttonSDAlertGeneration = ButtonsAlertBinding.bind(buttonSDAlertGeneration);
                id = R.id.containerAlertGenerationGeographicScope;
                ConstraintLayout containerAlertGenerationGeographicScope = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertGenerationGeographicScope == null) {
                    break missingId;
                }

                id = R.id.containerAlertGenerationPercent;
                ConstraintLayout containerAlertGenerationPercent = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertGenerationPercent == null) {
                    break missingId;
                }

                id = R.id.containerAlertGenerationTechnology;
                ConstraintLayout containerAlertGenerationTechnology = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertGenerationTechnology == null) {
                    break missingId;
                }

                id = R.id.etAlertGenerationPercent;
                AppCompatEditText etAlertGenerationPercent = ViewBindings.findChildViewById(rootView, id);
                if (etAlertGenerationPercent == null) {
                    break missingId;
                }

                id = R.id.indicatorTop;
                View indicatorTop = ViewBindings.findChildViewById(rootView, id);
                // Same nesting pattern as the button include: the lookups for the two arrow images
                // and the switch include happen only inside this branch.
                if (indicatorTop != null) {
                    BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);
                    id = R.id.ivAlertGenerationTechnologyArrow;
                    AppCompatImageView ivAlertGenerationTechnologyArrow = ViewBindings.findChildViewById(rootView, id);
                    if (ivAlertGenerationTechnologyArrow == null) {
                        break missingId;
                    }

                    id = R.id.ivAlertRetailPriceGeographicScopeArrow;
                    AppCompatImageView ivAlertRetailPriceGeographicScopeArrow = ViewBindings.findChildViewById(rootView, id);
                    if (ivAlertRetailPriceGeographicScopeArrow == null) {
                        break missingId;
                    }

                    id = R.id.switchAlertGeneration;
                    View switchAlertGeneration = ViewBindings.findChildViewById(rootView, id);
                    // Innermost branch. Every remaining lookup and the final construction sit
                    // inside it, so all three included layouts must be present before any text
                    // view is checked.
                    if (switchAlertGeneration != null) {
                        SwitchDobleBinding binding_switchAlertGeneration = SwitchDobleBinding.bind(switchAlertGeneration);
                        id = R.id.switchAlertGenerationPercent;
                        SwitchCompat switchAlertGenerationPercent = ViewBindings.findChildViewById(rootView, id);
                        if (switchAlertGenerationPercent == null) {
                            break missingId;
                        }

                        id = R.id.tvAlertGenerationPercentMeasure;
                        TextView tvAlertGenerationPercentMeasure = ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertGenerationPercentMeasure == null) {
                            break missingId;
                        }

                        id = R.id.tvAlertGenerationTechnologyTitle;
                        TextView tvAlertGenerationTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertGenerationTechnologyTitle == null) {
                            break missingId;
                        }

                        id = R.id.tvAlertGenerationTechnologyValue;
                        TextView tvAlertGenerationTechnologyValue = ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertGenerationTechnologyValue == null) {
                            break missingId;
                        }

                        id = R.id.tvAlertGenerationTitle;
                        TextView tvAlertGenerationTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertGenerationTitle == null) {
                            break missingId;
                        }

                        id = R.id.tvAlertGenerationTotalTitle;
                        TextView tvAlertGenerationTotalTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertGenerationTotalTitle == null) {
                            break missingId;
                        }

                        id = R.id.tvGeographicScopeTitle;
                        TextView tvGeographicScopeTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvGeographicScopeTitle == null) {
                            break missingId;
                        }

                        id = R.id.tvGeographicScopeValue;
                        TextView tvGeographicScopeValue = ViewBindings.findChildViewById(rootView, id);
                        if (tvGeographicScopeValue == null) {
                            break missingId;
                        }

                        id = R.id.vSeparatorGeographicScope;
                        View vSeparatorGeographicScope = ViewBindings.findChildViewById(rootView, id);
                        if (vSeparatorGeographicScope == null) {
                            break missingId;
                        }

                        id = R.id.vSeparatorTechnology;
                        View vSeparatorTechnology = ViewBindings.findChildViewById(rootView, id);
                        if (vSeparatorTechnology == null) {
                            break missingId;
                        }

                        // The cast assumes the root is a ConstraintLayout. A root of another type
                        // that still contains every id passes all lookups and fails here with
                        // ClassCastException.
                        return new BottomsheetAlertGenerationBinding((ConstraintLayout) rootView,
                                binding_buttonSDAlertGeneration, containerAlertGenerationGeographicScope,
                                containerAlertGenerationPercent, containerAlertGenerationTechnology,
                                etAlertGenerationPercent, binding_indicatorTop, ivAlertGenerationTechnologyArrow,
                                ivAlertRetailPriceGeographicScopeArrow, binding_switchAlertGeneration,
                                switchAlertGenerationPercent, tvAlertGenerationPercentMeasure,
                                tvAlertGenerationTechnologyTitle, tvAlertGenerationTechnologyValue,
                                tvAlertGenerationTitle, tvAlertGenerationTotalTitle, tvGeographicScopeTitle,
                                tvGeographicScopeValue, vSeparatorGeographicScope, vSeparatorTechnology);
                    }
                }
            }
        }
        // Turns the numeric id of the first missing view into its full resource name for the
        // message. For instance, if containerAlertGenerationPercent is absent, id still equals
        // R.id.containerAlertGenerationPercent and that resource's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate methods, which return its result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
