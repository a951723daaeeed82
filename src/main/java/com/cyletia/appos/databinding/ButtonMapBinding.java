/*
 * Wraps the button_map layout: a ConstraintLayout root that is also exposed as containerBtnMap,
 * with an image and a text label inside it. inflate builds the tree and passes the root to bind,
 * which finds the two children by ID and either returns a binding with no null fields or throws
 * naming the first missing ID.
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

public final class ButtonMapBinding implements ViewBinding
{
    /**
     * Same reference as containerBtnMap; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Assigned the root in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout containerBtnMap;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final TextView tvMap;

    /**
     * Private; only bind constructs this, after confirming both children exist.
     */
    private ButtonMapBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerBtnMap,
            @NonNull ImageView ivMap,
            @NonNull TextView tvMap
    )
    {
        this.rootView = rootView;
        this.containerBtnMap = containerBtnMap;
        this.ivMap = ivMap;
        this.tvMap = tvMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ButtonMapBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates without a parent, so the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated detached so the inflater returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.button_map, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ButtonMapBinding bind(@NonNull View rootView)
    {
        // Tracks the ID most recently searched so the failure message can name it.
        int id;
        missingId: {
            // Cast runs before the lookups; a root that is not a ConstraintLayout throws
            // ClassCastException before any missing view is reported.
            ConstraintLayout containerBtnMap = (ConstraintLayout) rootView;
            id = R.id.ivMap;
            ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            // Missing image means the text lookup is skipped and bind goes to the error path.
            if(ivMap == null) break missingId;

            id = R.id.tvMap;
            TextView tvMap = ViewBindings.findChildViewById(rootView, id);
            if(tvMap == null) break missingId;

            return new ButtonMapBinding( (ConstraintLayout)rootView,
                    containerBtnMap,
                    ivMap,
                    tvMap
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Message names the absent view, e.g. "com.cyletia.appos:id/ivMap", rather than a raw
        // integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
