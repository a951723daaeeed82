/*
 * Wraps the button_map_legend layout: a ConstraintLayout root, also exposed as containerBtnMap,
 * holding an image and a text label. inflate builds the tree and passes the root to bind, which
 * looks up the two children by ID beneath that root and returns a binding only if both are
 * present. The ID names match those in ButtonLegendBinding, but each lookup is confined to its own
 * view tree, so the two bindings do not pick up each other's views.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class ButtonMapLegendBinding implements ViewBinding
{
    /**
     * Refers to the same object as containerBtnMap.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The root itself, set by a cast in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout containerBtnMap;
    @NonNull
    public final ImageView ivLegend;
    @NonNull
    public final TextView tvLegend;

    /**
     * Private so that instances exist only after bind's lookups succeed.
     */
    private ButtonMapLegendBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerBtnMap,
            @NonNull ImageView ivLegend,
            @NonNull TextView tvLegend
    )
    {
        this.rootView = rootView;
        this.containerBtnMap = containerBtnMap;
        this.ivLegend = ivLegend;
        this.tvLegend = tvLegend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ButtonMapLegendBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Detached inflate with no parent; layout params from the root tag are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonMapLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot false makes the inflater return the layout root, which bind needs; true
        // would return the parent.
        View root = inflater.inflate(R.layout.button_map_legend, parent, false);
        // Throws if attachToParent is true and parent is null.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ButtonMapLegendBinding bind(@NonNull View rootView)
    {
        // Assigned before each lookup, so after a break it holds the ID that could not be found.
        int id;
        missingId: {
            // Cast comes before the lookups, so a root of another type fails with
            // ClassCastException before any missing-ID check.
            ConstraintLayout containerBtnMap = (ConstraintLayout) rootView;
            id = R.id.ivLegend;
            ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
            // A null here skips the text lookup and leads to the exception below.
            if(ivLegend == null) break missingId;

            id = R.id.tvLegend;
            TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
            if(tvLegend == null) break missingId;

            return new ButtonMapLegendBinding( (ConstraintLayout)rootView,
                    containerBtnMap,
                    ivLegend,
                    tvLegend
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a name such as "com.cyletia.appos:id/ivLegend" rather than returning a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
