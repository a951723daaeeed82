/*
 * Wraps the button_legend layout: a ConstraintLayout root holding an image and a text label.
 * inflate builds the tree and passes the root to bind, which uses the root itself as
 * containerBtnMap and finds the two children by ID. The binding is returned only when both
 * children exist; otherwise bind throws with the missing ID's name.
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

public final class ButtonLegendBinding implements ViewBinding
{
    /**
     * Same object as containerBtnMap.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not looked up by ID; bind assigns it the root view.
     */
    @NonNull
    public final ConstraintLayout containerBtnMap;
    @NonNull
    public final ImageView ivLegend;
    @NonNull
    public final TextView tvLegend;

    /**
     * Private so that only bind, after its checks, creates instances.
     */
    private ButtonLegendBinding(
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
    public static ButtonLegendBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates detached with no parent; root layout params from the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot false keeps the returned view as the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.button_legend, parent, false);
        // A null parent with attachToParent true throws here.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ButtonLegendBinding bind(@NonNull View rootView)
    {
        // Always assigned before any break, so it identifies the lookup that failed.
        int id;
        missingId: {
            // Cast happens first, so a root of another type throws ClassCastException before the
            // child lookups run.
            ConstraintLayout containerBtnMap = (ConstraintLayout) rootView;
            id = R.id.ivLegend;
            // Searches only beneath this root, so the same ID used in another layout does not
            // interfere.
            ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
            if(ivLegend == null) break missingId;

            id = R.id.tvLegend;
            TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
            if(tvLegend == null) break missingId;

            return new ButtonLegendBinding( (ConstraintLayout)rootView,
                    containerBtnMap,
                    ivLegend,
                    tvLegend
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name, such as "com.cyletia.appos:id/tvLegend".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
