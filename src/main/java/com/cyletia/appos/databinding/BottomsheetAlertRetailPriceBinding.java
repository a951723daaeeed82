/*
 * Collects typed references to the views of the retail-price alert bottom sheet, so callers reach
 * each view through a field instead of an id lookup. inflate builds the tree from
 * R.layout.bottomsheet_alert_retail_price and hands its root to bind, which can also be given a
 * tree inflated elsewhere. bind resolves twenty-two ids in alphabetical order of the field names,
 * wraps four of them as nested bindings of included layouts, and passes the results to the private
 * constructor. Either every field is filled or a NullPointerException names the first id that
 * could not be found.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Each field is final and assigned once in the private constructor, which only bind calls, so an
 * instance never changes which views it points to.
 */
public final class BottomsheetAlertRetailPriceBinding implements ViewBinding {
    /**
     * Root ConstraintLayout of the sheet, reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper found by id like the visible views. It is looked up first, through
     * a plain break, because its field name sorts before all the others.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Nested binding of the included button layout. bind creates it as soon as the include is
     * found, before the remaining lookups.
     */
    @NonNull
    public final ButtonsAlertBinding buttonSDAlertRetailPrice;

    @NonNull
    public final ConstraintLayout containerAlertRetailPriceGeographicScope;

    @NonNull
    public final ConstraintLayout containerAlertRetailPriceMax;

    @NonNull
    public final ConstraintLayout containerAlertRetailPriceMin;

    @NonNull
    public final AppCompatEditText etAlertRetailPriceMax;

    /**
     * Declared as a plain EditText, unlike the AppCompatEditText used for etAlertRetailPriceMax,
     * so only EditText members are available without a cast.
     */
    @NonNull
    public final EditText etAlertRetailPriceMin;

    @NonNull
    public final BottomsheetIndicatorTopBinding indicatorTop;

    @NonNull
    public final AppCompatImageView ivAlertRetailPriceGeographicScopeArrow;

    /**
     * switchAlertRetailPriceMax and switchAlertRetailPriceMin are plain SwitchCompat views found
     * directly, unlike the two switch fields below, which are nested bindings.
     */
    @NonNull
    public final SwitchCompat switchAlertRetailPriceMax;

    @NonNull
    public final SwitchCompat switchAlertRetailPriceMin;

    /**
     * The two nested switch bindings have different types: switchAlertRetailPricePostCut is a
     * SwitchDobleBinding and switchAlertRetailPricePreCut a SwitchTripleBinding, each bound from
     * its own included layout.
     */
    @NonNull
    public final SwitchDobleBinding switchAlertRetailPricePostCut;

    @NonNull
    public final SwitchTripleBinding switchAlertRetailPricePreCut;

    @NonNull
    public final TextView tvAlertRetailPriceGeographicScopeTitle;

    @NonNull
    public final TextView tvAlertRetailPriceGeographicScopeValue;

    @NonNull
    public final TextView tvAlertRetailPriceMaxMeasure;

    @NonNull
    public final TextView tvAlertRetailPriceMaxTitle;

    @NonNull
    public final TextView tvAlertRetailPriceMinMeasure;

    @NonNull
    public final TextView tvAlertRetailPriceMinTitle;

    @NonNull
    public final TextView tvAlertRetailPriceSelectRateTitle;

    @NonNull
    public final TextView tvAlertRetailPriceTitle;

    @NonNull
    public final View vAlertRetailPriceSeparator;

    private BottomsheetAlertRetailPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ButtonsAlertBinding buttonSDAlertRetailPrice,
            @NonNull ConstraintLayout containerAlertRetailPriceGeographicScope,
            @NonNull ConstraintLayout containerAlertRetailPriceMax,
            @NonNull ConstraintLayout containerAlertRetailPriceMin,
            @NonNull AppCompatEditText etAlertRetailPriceMax,
            @NonNull EditText etAlertRetailPriceMin,
            @NonNull BottomsheetIndicatorTopBinding indicatorTop,
            @NonNull AppCompatImageView ivAlertRetailPriceGeographicScopeArrow,
            @NonNull SwitchCompat switchAlertRetailPriceMax,
            @NonNull SwitchCompat switchAlertRetailPriceMin,
            @NonNull SwitchDobleBinding switchAlertRetailPricePostCut,
            @NonNull SwitchTripleBinding switchAlertRetailPricePreCut,
            @NonNull TextView tvAlertRetailPriceGeographicScopeTitle,
            @NonNull TextView tvAlertRetailPriceGeographicScopeValue,
            @NonNull TextView tvAlertRetailPriceMaxMeasure,
            @NonNull TextView tvAlertRetailPriceMaxTitle,
            @NonNull TextView tvAlertRetailPriceMinMeasure,
            @NonNull TextView tvAlertRetailPriceMinTitle,
            @NonNull TextView tvAlertRetailPriceSelectRateTitle,
            @NonNull TextView tvAlertRetailPriceTitle, @NonNull View vAlertRetailPriceSeparator) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.buttonSDAlertRetailPrice = buttonSDAlertRetailPrice;
        this.containerAlertRetailPriceGeographicScope = containerAlertRetailPriceGeographicScope;
        this.containerAlertRetailPriceMax = containerAlertRetailPriceMax;
        this.containerAlertRetailPriceMin = containerAlertRetailPriceMin;
        this.etAlertRetailPriceMax = etAlertRetailPriceMax;
        this.etAlertRetailPriceMin = etAlertRetailPriceMin;
        this.indicatorTop = indicatorTop;
        this.ivAlertRetailPriceGeographicScopeArrow = ivAlertRetailPriceGeographicScopeArrow;
        this.switchAlertRetailPriceMax = switchAlertRetailPriceMax;
        this.switchAlertRetailPriceMin = switchAlertRetailPriceMin;
        this.switchAlertRetailPricePostCut = switchAlertRetailPricePostCut;
        this.switchAlertRetailPricePreCut = switchAlertRetailPricePreCut;
        this.tvAlertRetailPriceGeographicScopeTitle = tvAlertRetailPriceGeographicScopeTitle;
        this.tvAlertRetailPriceGeographicScopeValue = tvAlertRetailPriceGeographicScopeValue;
        this.tvAlertRetailPriceMaxMeasure = tvAlertRetailPriceMaxMeasure;
        this.tvAlertRetailPriceMaxTitle = tvAlertRetailPriceMaxTitle;
        this.tvAlertRetailPriceMinMeasure = tvAlertRetailPriceMinMeasure;
        this.tvAlertRetailPriceMinTitle = tvAlertRetailPriceMinTitle;
        this.tvAlertRetailPriceSelectRateTitle = tvAlertRetailPriceSelectRateTitle;
        this.tvAlertRetailPriceTitle = tvAlertRetailPriceTitle;
        this.vAlertRetailPriceSeparator = vAlertRetailPriceSeparator;
    }

    /**
     * Returns the view passed to bind after the cast to ConstraintLayout. This is the inflated
     * sheet itself, even when it was added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and does not attach, so the sheet's root is created without layout
     * parameters from a parent and is returned detached.
     */
    @NonNull
    public static BottomsheetAlertRetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because addView is called on it
     * directly. With a non-null parent and false, the parent only shapes the root's layout
     * parameters.
     */
    @NonNull
    public static BottomsheetAlertRetailPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below. Inflating with attachToRoot true would
        // return the parent, and bind would then search under the parent and fail the
        // ConstraintLayout cast.
        View root = inflater.inflate(R.layout.bottomsheet_alert_retail_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a ConstraintLayout under which all twenty-two ids exist. Views are
     * only found, never created, so this also binds trees that were not inflated through inflate.
     */
    @NonNull
    public static BottomsheetAlertRetailPriceBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Plain-view failures break out of this labelled block straight to the throw after it. A
        // successful pass leaves the block only by the return.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.buttonSDAlertRetailPrice;
            View buttonSDAlertRetailPrice = ViewBindings.findChildViewById(rootView, id);
            // Included layouts are checked with a positive condition and nesting rather than
            // break. When one is null, the nested branches are skipped and control falls to the
            // throw with id naming that include.
            if (buttonSDAlertRetailPrice != null) {
                // ButtonsAlertBinding.bind runs right away, so any failure inside it is raised
                // from there before this method checks its own remaining ids.
                ButtonsAlertBinding binding_buttonSDAlertRetailPrice = ButtonsAlertBinding.bind(buttonSDAlertRetailPrice);
                id = R.id.containerAlertRetailPriceGeographicScope;
                ConstraintLayout containerAlertRetailPriceGeographicScope = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertRetailPriceGeographicScope == null) {
                    break missingId;
                }

                id = R.id.containerAlertRetailPriceMax;
                ConstraintLayout containerAlertRetailPriceMax = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertRetailPriceMax == null) {
                    break missingId;
                }

                id = R.id.containerAlertRetailPriceMin;
                ConstraintLayout containerAlertRetailPriceMin = ViewBindings.findChildViewById(rootView, id);
                if (containerAlertRetailPriceMin == null) {
                    break missingId;
                }

                id = R.id.etAlertRetailPriceMax;
                AppCompatEditText etAlertRetailPriceMax = ViewBindings.findChildViewById(rootView, id);
                if (etAlertRetailPriceMax == null) {
                    break missingId;
                }

                id = R.id.etAlertRetailPriceMin;
                EditText etAlertRetailPriceMin = ViewBindings.findChildViewById(rootView, id);
                if (etAlertRetailPriceMin == null) {
                    break missingId;
                }

                id = R.id.indicatorTop;
                View indicatorTop = ViewBindings.findChildViewById(rootView, id);
                // Second nesting level: everything from the arrow image onward is reached only
                // when indicatorTop exists.
                if (indicatorTop != null) {
                    // Bound as soon as it is found, mirroring the button include above.
                    BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);
                    id = R.id.ivAlertRetailPriceGeographicScopeArrow;
                    AppCompatImageView ivAlertRetailPriceGeographicScopeArrow = ViewBindings.findChildViewById(rootView, id);
                    if (ivAlertRetailPriceGeographicScopeArrow == null) {
                        break missingId;
                    }

                    id = R.id.switchAlertRetailPriceMax;
                    SwitchCompat switchAlertRetailPriceMax = ViewBindings.findChildViewById(rootView, id);
                    if (switchAlertRetailPriceMax == null) {
                        break missingId;
                    }

                    id = R.id.switchAlertRetailPriceMin;
                    SwitchCompat switchAlertRetailPriceMin = ViewBindings.findChildViewById(rootView, id);
                    if (switchAlertRetailPriceMin == null) {
                        break missingId;
                    }

                    id = R.id.switchAlertRetailPricePostCut;
                    View switchAlertRetailPricePostCut = ViewBindings.findChildViewById(rootView, id);
                    // Third level, for switchAlertRetailPricePostCut. This include is bound before
                    // switchAlertRetailPricePreCut is even looked up, so if both are missing the
                    // error names switchAlertRetailPricePostCut.
                    if (switchAlertRetailPricePostCut != null) {
                        SwitchDobleBinding binding_switchAlertRetailPricePostCut = SwitchDobleBinding.bind(switchAlertRetailPricePostCut);
                        id = R.id.switchAlertRetailPricePreCut;
                        View switchAlertRetailPricePreCut = ViewBindings.findChildViewById(rootView, id);
                        // Deepest level: the eight text views and the separator are checked only
                        // after all four includes have been found and bound.
                        if (switchAlertRetailPricePreCut != null) {
                            SwitchTripleBinding binding_switchAlertRetailPricePreCut = SwitchTripleBinding.bind(switchAlertRetailPricePreCut);
                            id = R.id.tvAlertRetailPriceGeographicScopeTitle;
                            TextView tvAlertRetailPriceGeographicScopeTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceGeographicScopeTitle == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceGeographicScopeValue;
                            TextView tvAlertRetailPriceGeographicScopeValue = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceGeographicScopeValue == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceMaxMeasure;
                            TextView tvAlertRetailPriceMaxMeasure = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceMaxMeasure == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceMaxTitle;
                            TextView tvAlertRetailPriceMaxTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceMaxTitle == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceMinMeasure;
                            TextView tvAlertRetailPriceMinMeasure = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceMinMeasure == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceMinTitle;
                            TextView tvAlertRetailPriceMinTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceMinTitle == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceSelectRateTitle;
                            TextView tvAlertRetailPriceSelectRateTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceSelectRateTitle == null) {
                                break missingId;
                            }

                            id = R.id.tvAlertRetailPriceTitle;
                            TextView tvAlertRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvAlertRetailPriceTitle == null) {
                                break missingId;
                            }

                            id = R.id.vAlertRetailPriceSeparator;
                            View vAlertRetailPriceSeparator = ViewBindings.findChildViewById(rootView, id);
                            if (vAlertRetailPriceSeparator == null) {
                                break missingId;
                            }

                            // The cast is the last check. A root that is not a ConstraintLayout
                            // but holds every id gets through all lookups and fails here with
                            // ClassCastException instead of the missing-view error.
                            return new BottomsheetAlertRetailPriceBinding((ConstraintLayout) rootView,
                                    barrier, binding_buttonSDAlertRetailPrice,
                                    containerAlertRetailPriceGeographicScope, containerAlertRetailPriceMax,
                                    containerAlertRetailPriceMin, etAlertRetailPriceMax, etAlertRetailPriceMin,
                                    binding_indicatorTop, ivAlertRetailPriceGeographicScopeArrow,
                                    switchAlertRetailPriceMax, switchAlertRetailPriceMin,
                                    binding_switchAlertRetailPricePostCut, binding_switchAlertRetailPricePreCut,
                                    tvAlertRetailPriceGeographicScopeTitle,
                                    tvAlertRetailPriceGeographicScopeValue, tvAlertRetailPriceMaxMeasure,
                                    tvAlertRetailPriceMaxTitle, tvAlertRetailPriceMinMeasure,
                                    tvAlertRetailPriceMinTitle, tvAlertRetailPriceSelectRateTitle,
                                    tvAlertRetailPriceTitle, vAlertRetailPriceSeparator);
                        }
                    }
                }
            }
        }
        // id is whatever was assigned last before leaving the block, which is the first missing
        // id. For example, a tree lacking only etAlertRetailPriceMin leaves id equal to
        // R.id.etAlertRetailPriceMin, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null result keeps bind and both inflate methods
        // true to their @NonNull return annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
