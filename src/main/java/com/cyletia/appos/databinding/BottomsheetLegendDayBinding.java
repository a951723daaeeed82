/*
 * Wraps the view tree inflated from R.layout.bottomsheet_legend_day, whose root is a ScrollView,
 * in an object that holds direct, typed references to its 29 named descendant views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id under that root in
 * a fixed order and builds the object only when every lookup succeeds. Callers then read the
 * public final fields instead of calling findViewById again, and use getRoot to place the
 * ScrollView on screen. The first id that cannot be found stops binding with a
 * NullPointerException that names that id.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * A simple class that abstracts all view manipulation in
 * {@code R.layout.bottomsheet_legend_day}.
 */
public final class BottomsheetLegendDayBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot; bind fills it by
     * casting the very view it was given, so it is the object the caller passed in, not a copy.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * First of three ConstraintLayout containers. Like every public field here it is assigned once
     * in the constructor. Because bind never constructs the object after a lookup returns null, it
     * is never null afterwards.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutPeriods;

    @NonNull
    public final ConstraintLayout constraintLayoutPrices;

    @NonNull
    public final ConstraintLayout constraintMonth;

    /**
     * Declared as plain View, so bind accepts whatever view class carries this id, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * First of three LinearLayout fields; bind checks each against LinearLayout when it assigns
     * the lookup result, so a view of another class under one of these ids fails binding.
     */
    @NonNull
    public final LinearLayout llRPIcons;

    @NonNull
    public final LinearLayout llRetailPriceIcons2TD;

    @NonNull
    public final LinearLayout llRetailPriceIconsSelf;

    /**
     * The remaining 22 fields are all TextViews, named after their layout ids and filled in the
     * same way.
     */
    @NonNull
    public final TextView tvRetailAveragePriceSubtitle;

    @NonNull
    public final TextView tvRetailAveragePriceTitle;

    @NonNull
    public final TextView tvRetailAveragePriceTitleSelf;

    @NonNull
    public final TextView tvRetailPriceHighSubtitle;

    @NonNull
    public final TextView tvRetailPriceIcon2TD;

    @NonNull
    public final TextView tvRetailPriceIconSelf;

    @NonNull
    public final TextView tvRetailPriceLowSubtitle;

    @NonNull
    public final TextView tvRetailPriceMediumSubtitle;

    @NonNull
    public final TextView tvRetailPriceP1PeakTitle;

    @NonNull
    public final TextView tvRetailPriceP1Subtitle;

    @NonNull
    public final TextView tvRetailPriceP1ValleyCircle;

    @NonNull
    public final TextView tvRetailPriceP2FlatCircle;

    @NonNull
    public final TextView tvRetailPriceP2FlatSubtitle;

    @NonNull
    public final TextView tvRetailPriceP2FlatTitle;

    @NonNull
    public final TextView tvRetailPriceP3ValleyCircle;

    @NonNull
    public final TextView tvRetailPriceP3ValleySubtitle;

    @NonNull
    public final TextView tvRetailPriceP3ValleyTitle;

    @NonNull
    public final TextView tvRetailPricePeriodsTitle;

    @NonNull
    public final TextView tvRetailPriceRectangleHigh;

    @NonNull
    public final TextView tvRetailPriceRectangleLow;

    @NonNull
    public final TextView tvRetailPriceRectangleMedium;

    @NonNull
    public final TextView tvRetailPriceTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in bind's single return statement,
     * because all but the root share a type group and a swap would compile silently.
     */
    private BottomsheetLegendDayBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout constraintLayoutPeriods,
            @NonNull ConstraintLayout constraintLayoutPrices,
            @NonNull ConstraintLayout constraintMonth, @NonNull View divider,
            @NonNull LinearLayout llRPIcons, @NonNull LinearLayout llRetailPriceIcons2TD,
            @NonNull LinearLayout llRetailPriceIconsSelf,
            @NonNull TextView tvRetailAveragePriceSubtitle,
            @NonNull TextView tvRetailAveragePriceTitle,
            @NonNull TextView tvRetailAveragePriceTitleSelf,
            @NonNull TextView tvRetailPriceHighSubtitle, @NonNull TextView tvRetailPriceIcon2TD,
            @NonNull TextView tvRetailPriceIconSelf, @NonNull TextView tvRetailPriceLowSubtitle,
            @NonNull TextView tvRetailPriceMediumSubtitle,
            @NonNull TextView tvRetailPriceP1PeakTitle,
            @NonNull TextView tvRetailPriceP1Subtitle,
            @NonNull TextView tvRetailPriceP1ValleyCircle,
            @NonNull TextView tvRetailPriceP2FlatCircle,
            @NonNull TextView tvRetailPriceP2FlatSubtitle,
            @NonNull TextView tvRetailPriceP2FlatTitle,
            @NonNull TextView tvRetailPriceP3ValleyCircle,
            @NonNull TextView tvRetailPriceP3ValleySubtitle,
            @NonNull TextView tvRetailPriceP3ValleyTitle,
            @NonNull TextView tvRetailPricePeriodsTitle,
            @NonNull TextView tvRetailPriceRectangleHigh,
            @NonNull TextView tvRetailPriceRectangleLow,
            @NonNull TextView tvRetailPriceRectangleMedium,
            @NonNull TextView tvRetailPriceTitle) {
        this.rootView = rootView;
        this.constraintLayoutPeriods = constraintLayoutPeriods;
        this.constraintLayoutPrices = constraintLayoutPrices;
        this.constraintMonth = constraintMonth;
        this.divider = divider;
        this.llRPIcons = llRPIcons;
        this.llRetailPriceIcons2TD = llRetailPriceIcons2TD;
        this.llRetailPriceIconsSelf = llRetailPriceIconsSelf;
        this.tvRetailAveragePriceSubtitle = tvRetailAveragePriceSubtitle;
        this.tvRetailAveragePriceTitle = tvRetailAveragePriceTitle;
        this.tvRetailAveragePriceTitleSelf = tvRetailAveragePriceTitleSelf;
        this.tvRetailPriceHighSubtitle = tvRetailPriceHighSubtitle;
        this.tvRetailPriceIcon2TD = tvRetailPriceIcon2TD;
        this.tvRetailPriceIconSelf = tvRetailPriceIconSelf;
        this.tvRetailPriceLowSubtitle = tvRetailPriceLowSubtitle;
        this.tvRetailPriceMediumSubtitle = tvRetailPriceMediumSubtitle;
        this.tvRetailPriceP1PeakTitle = tvRetailPriceP1PeakTitle;
        this.tvRetailPriceP1Subtitle = tvRetailPriceP1Subtitle;
        this.tvRetailPriceP1ValleyCircle = tvRetailPriceP1ValleyCircle;
        this.tvRetailPriceP2FlatCircle = tvRetailPriceP2FlatCircle;
        this.tvRetailPriceP2FlatSubtitle = tvRetailPriceP2FlatSubtitle;
        this.tvRetailPriceP2FlatTitle = tvRetailPriceP2FlatTitle;
        this.tvRetailPriceP3ValleyCircle = tvRetailPriceP3ValleyCircle;
        this.tvRetailPriceP3ValleySubtitle = tvRetailPriceP3ValleySubtitle;
        this.tvRetailPriceP3ValleyTitle = tvRetailPriceP3ValleyTitle;
        this.tvRetailPricePeriodsTitle = tvRetailPricePeriodsTitle;
        this.tvRetailPriceRectangleHigh = tvRetailPriceRectangleHigh;
        this.tvRetailPriceRectangleLow = tvRetailPriceRectangleLow;
        this.tvRetailPriceRectangleMedium = tvRetailPriceRectangleMedium;
        this.tvRetailPriceTitle = tvRetailPriceTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind received, typed more narrowly than ViewBinding's
        // View return, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static BottomsheetLegendDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater has no container from which to build layout
        // params for the root, and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetLegendDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which is what bind expects. Passing parent still lets LayoutInflater build the
        // root's layout params from it; adding the view is then done by hand below.
        View root = inflater.inflate(R.layout.bottomsheet_legend_day, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the view was added, so if a lookup fails the exception is thrown
        // while the view is already in parent.
        return bind(root);
    }

    @NonNull
    public static BottomsheetLegendDayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and reaches
        // the throw below with id still holding the id that failed. Only the first missing view in
        // this order is reported, even when several are absent.
        missingId: {
            id = R.id.constraintLayoutPeriods;
            // findChildViewById returns null when nothing under the root carries the id. Its
            // generic result is assigned to the declared type, so a view of a different class
            // under this id throws ClassCastException here instead of producing the missing-id
            // message.
            ConstraintLayout constraintLayoutPeriods = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutPeriods == null) {
                break missingId;
            }

            id = R.id.constraintLayoutPrices;
            ConstraintLayout constraintLayoutPrices = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutPrices == null) {
                break missingId;
            }

            id = R.id.constraintMonth;
            ConstraintLayout constraintMonth = ViewBindings.findChildViewById(rootView, id);
            if (constraintMonth == null) {
                break missingId;
            }

            id = R.id.divider;
            // No class check applies here, since the target type is View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.llRPIcons;
            LinearLayout llRPIcons = ViewBindings.findChildViewById(rootView, id);
            if (llRPIcons == null) {
                break missingId;
            }

            id = R.id.llRetailPriceIcons2TD;
            LinearLayout llRetailPriceIcons2TD = ViewBindings.findChildViewById(rootView, id);
            if (llRetailPriceIcons2TD == null) {
                break missingId;
            }

            id = R.id.llRetailPriceIconsSelf;
            LinearLayout llRetailPriceIconsSelf = ViewBindings.findChildViewById(rootView, id);
            if (llRetailPriceIconsSelf == null) {
                break missingId;
            }

            id = R.id.tvRetailAveragePriceSubtitle;
            // From here every lookup targets a TextView and follows the same find, null-check,
            // break pattern.
            TextView tvRetailAveragePriceSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailAveragePriceSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailAveragePriceTitle;
            TextView tvRetailAveragePriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailAveragePriceTitle == null) {
                break missingId;
            }

            id = R.id.tvRetailAveragePriceTitleSelf;
            TextView tvRetailAveragePriceTitleSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailAveragePriceTitleSelf == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceHighSubtitle;
            TextView tvRetailPriceHighSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceHighSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceIcon2TD;
            TextView tvRetailPriceIcon2TD = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceIcon2TD == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceIconSelf;
            TextView tvRetailPriceIconSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceIconSelf == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceLowSubtitle;
            TextView tvRetailPriceLowSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceLowSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceMediumSubtitle;
            TextView tvRetailPriceMediumSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceMediumSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP1PeakTitle;
            TextView tvRetailPriceP1PeakTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP1PeakTitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP1Subtitle;
            TextView tvRetailPriceP1Subtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP1Subtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP1ValleyCircle;
            TextView tvRetailPriceP1ValleyCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP1ValleyCircle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP2FlatCircle;
            TextView tvRetailPriceP2FlatCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP2FlatCircle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP2FlatSubtitle;
            TextView tvRetailPriceP2FlatSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP2FlatSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP2FlatTitle;
            TextView tvRetailPriceP2FlatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP2FlatTitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP3ValleyCircle;
            TextView tvRetailPriceP3ValleyCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP3ValleyCircle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP3ValleySubtitle;
            TextView tvRetailPriceP3ValleySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP3ValleySubtitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceP3ValleyTitle;
            TextView tvRetailPriceP3ValleyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceP3ValleyTitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPricePeriodsTitle;
            TextView tvRetailPricePeriodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPricePeriodsTitle == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceRectangleHigh;
            TextView tvRetailPriceRectangleHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceRectangleHigh == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceRectangleLow;
            TextView tvRetailPriceRectangleLow = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceRectangleLow == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceRectangleMedium;
            TextView tvRetailPriceRectangleMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceRectangleMedium == null) {
                break missingId;
            }

            id = R.id.tvRetailPriceTitle;
            TextView tvRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPriceTitle == null) {
                break missingId;
            }

            // Reached only after all 29 lookups succeeded. The cast to ScrollView comes last, so a
            // root of another type throws ClassCastException only after the children have been
            // found.
            return new BottomsheetLegendDayBinding((ScrollView) rootView,
                    constraintLayoutPeriods, constraintLayoutPrices, constraintMonth, divider,
                    llRPIcons, llRetailPriceIcons2TD, llRetailPriceIconsSelf,
                    tvRetailAveragePriceSubtitle, tvRetailAveragePriceTitle,
                    tvRetailAveragePriceTitleSelf, tvRetailPriceHighSubtitle,
                    tvRetailPriceIcon2TD, tvRetailPriceIconSelf, tvRetailPriceLowSubtitle,
                    tvRetailPriceMediumSubtitle, tvRetailPriceP1PeakTitle,
                    tvRetailPriceP1Subtitle, tvRetailPriceP1ValleyCircle,
                    tvRetailPriceP2FlatCircle, tvRetailPriceP2FlatSubtitle,
                    tvRetailPriceP2FlatTitle, tvRetailPriceP3ValleyCircle,
                    tvRetailPriceP3ValleySubtitle, tvRetailPriceP3ValleyTitle,
                    tvRetailPricePeriodsTitle, tvRetailPriceRectangleHigh,
                    tvRetailPriceRectangleLow, tvRetailPriceRectangleMedium, tvRetailPriceTitle);
        }
        // id still holds the failed resource; getResourceName turns it into package:type/entry
        // form, so a missing divider yields a message ending in id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return promise: bind either returns a fully filled binding
        // or fails, never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
