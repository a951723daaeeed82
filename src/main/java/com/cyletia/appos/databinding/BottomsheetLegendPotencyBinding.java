/*
 * Gives typed access to the views of R.layout.bottomsheet_legend_potency, whose root is a
 * ConstraintLayout. It holds three TextViews plus an included layout that is wrapped in its own
 * BottomsheetIndicatorTopBinding. Both inflate overloads end in bind, which resolves the ids in
 * order, builds the nested binding from the include's view, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * A simple class that abstracts all view manipulation in
 * {@code R.layout.bottomsheet_legend_potency}.
 */
public final class BottomsheetLegendPotencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object for the included layout rather than a View, so callers reach the
     * include's contents through it.
     */
    @NonNull
    public final BottomsheetIndicatorTopBinding include4;

    @NonNull
    public final TextView tvAutoDark;

    @NonNull
    public final TextView tvAutoLight;

    @NonNull
    public final TextView tvPotencyLegendTitle;

    private BottomsheetLegendPotencyBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomsheetIndicatorTopBinding include4, @NonNull TextView tvAutoDark,
            @NonNull TextView tvAutoLight, @NonNull TextView tvPotencyLegendTitle) {
        this.rootView = rootView;
        this.include4 = include4;
        this.tvAutoDark = tvAutoDark;
        this.tvAutoLight = tvAutoLight;
        this.tvPotencyLegendTitle = tvPotencyLegendTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetLegendPotencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetLegendPotencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attachToRoot is always false, so bind receives this layout's
        // root and not parent; attaching is done by hand only when asked.
        View root = inflater.inflate(R.layout.bottomsheet_legend_potency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetLegendPotencyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.include4;
            View include4 = ViewBindings.findChildViewById(rootView, id);
            if (include4 == null) {
                break missingId;
            }
            // The nested bind runs on the found view before the remaining lookups. An exception it
            // throws leaves this method directly, outside the missing-id path, and the TextViews
            // below are then never checked.
            BottomsheetIndicatorTopBinding binding_include4 = BottomsheetIndicatorTopBinding.bind(include4);

            id = R.id.tvAutoDark;
            TextView tvAutoDark = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDark == null) {
                break missingId;
            }

            id = R.id.tvAutoLight;
            TextView tvAutoLight = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoLight == null) {
                break missingId;
            }

            id = R.id.tvPotencyLegendTitle;
            TextView tvPotencyLegendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPotencyLegendTitle == null) {
                break missingId;
            }

            // Reached only when the include and all three TextViews were found; the
            // ConstraintLayout cast on the root is the last check.
            return new BottomsheetLegendPotencyBinding((ConstraintLayout) rootView, binding_include4,
                    tvAutoDark, tvAutoLight, tvPotencyLegendTitle);
        }
        // Reports only the first missing id in lookup order, as the break left it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
