/*
 * Wraps the bottomsheet_simple_selected layout: a title row holding a back image and title text, a
 * separator view and a RecyclerView for the list. inflate builds the tree and passes its root to
 * bind, which finds the five children by ID, in declaration order, beneath that root. A binding is
 * returned only when all five exist, so callers can use its fields without null checks. getRoot
 * hands back the outer ConstraintLayout for use as the sheet's content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class BottomsheetSimpleSelectedBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested ConstraintLayout found by ID, distinct from the root, so its layout can be changed
     * without touching the outer container.
     */
    @NonNull
    public final ConstraintLayout containerBottomSheetSimpleSelectedTitle;
    @NonNull
    public final ImageView ivBottomSheetSimpleSelectedBack;
    /**
     * The list view; adapter and layout manager are not set here and are left to whoever uses the
     * binding.
     */
    @NonNull
    public final RecyclerView rvBottomSheetSimpleSelected;
    @NonNull
    public final TextView tvBottomSheetSimpleSelectedTitle;
    /**
     * Typed as plain View since only its presence and position in the layout are needed.
     */
    @NonNull
    public final View vBottomSheetSimpleSelectedSeparator;

    /**
     * Reached only from bind, which guarantees every argument is non-null.
     */
    private BottomsheetSimpleSelectedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerBottomSheetSimpleSelectedTitle,
            @NonNull ImageView ivBottomSheetSimpleSelectedBack,
            @NonNull RecyclerView rvBottomSheetSimpleSelected,
            @NonNull TextView tvBottomSheetSimpleSelectedTitle,
            @NonNull View vBottomSheetSimpleSelectedSeparator
    )
    {
        this.rootView = rootView;
        this.containerBottomSheetSimpleSelectedTitle = containerBottomSheetSimpleSelectedTitle;
        this.ivBottomSheetSimpleSelectedBack = ivBottomSheetSimpleSelectedBack;
        this.rvBottomSheetSimpleSelected = rvBottomSheetSimpleSelected;
        this.tvBottomSheetSimpleSelectedTitle = tvBottomSheetSimpleSelectedTitle;
        this.vBottomSheetSimpleSelectedSeparator = vBottomSheetSimpleSelectedSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static BottomsheetSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes a null parent, so the root's layout params from the XML are dropped until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attachToRoot false keeps the return value as the new root rather than the
        // parent, which bind depends on.
        View root = inflater.inflate(R.layout.bottomsheet_simple_selected, parent, false);
        // Throws if attachToParent is true but parent is null.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetSimpleSelectedBinding bind(@NonNull View rootView)
    {
        // Updated before each lookup so the error path below can report which view was missing.
        int id;
        missingId: {
            id = R.id.containerBottomSheetSimpleSelectedTitle;
            ConstraintLayout containerBottomSheetSimpleSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            // A null lookup skips the remaining lookups and jumps straight to the error path.
            if(containerBottomSheetSimpleSelectedTitle == null) break missingId;

            id = R.id.ivBottomSheetSimpleSelectedBack;
            ImageView ivBottomSheetSimpleSelectedBack = ViewBindings.findChildViewById(rootView, id);
            if(ivBottomSheetSimpleSelectedBack == null) break missingId;

            id = R.id.rvBottomSheetSimpleSelected;
            RecyclerView rvBottomSheetSimpleSelected = ViewBindings.findChildViewById(rootView, id);
            if(rvBottomSheetSimpleSelected == null) break missingId;

            id = R.id.tvBottomSheetSimpleSelectedTitle;
            TextView tvBottomSheetSimpleSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvBottomSheetSimpleSelectedTitle == null) break missingId;

            id = R.id.vBottomSheetSimpleSelectedSeparator;
            View vBottomSheetSimpleSelectedSeparator = ViewBindings.findChildViewById(rootView, id);
            if(vBottomSheetSimpleSelectedSeparator == null) break missingId;

            // ClassCastException here if the layout's root is not a ConstraintLayout.
            return new BottomsheetSimpleSelectedBinding( (ConstraintLayout)rootView,
                    containerBottomSheetSimpleSelectedTitle,
                    ivBottomSheetSimpleSelectedBack,
                    rvBottomSheetSimpleSelected,
                    tvBottomSheetSimpleSelectedTitle,
                    vBottomSheetSimpleSelectedSeparator
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views fail fast with the resource name, for example
        // "com.cyletia.appos:id/rvBottomSheetSimpleSelected", instead of producing a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
