/*
 * Binds the views of R.layout.bottomsheet_options, whose root is a ConstraintLayout, into typed
 * fields: an included layout wrapped in BottomsheetIndicatorTopBinding and two TextViews. The root
 * is exposed twice, privately for getRoot and publicly as rootBottomSheetMenu. bind fills both
 * from the same view and builds the object only after every id lookup has succeeded.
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
 * {@code R.layout.bottomsheet_options}.
 */
public final class BottomsheetOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomsheetIndicatorTopBinding indicatorTop;

    /**
     * The same object as rootView: bind assigns both from the view it was given, so this public
     * field gives callers the root under its layout id name.
     */
    @NonNull
    public final ConstraintLayout rootBottomSheetMenu;

    @NonNull
    public final TextView tvBottomSheetOptionsInfo;

    @NonNull
    public final TextView tvBottomSheetOptionsShare;

    private BottomsheetOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomsheetIndicatorTopBinding indicatorTop,
            @NonNull ConstraintLayout rootBottomSheetMenu,
            @NonNull TextView tvBottomSheetOptionsInfo,
            @NonNull TextView tvBottomSheetOptionsShare) {
        this.rootView = rootView;
        this.indicatorTop = indicatorTop;
        this.rootBottomSheetMenu = rootBottomSheetMenu;
        this.tvBottomSheetOptionsInfo = tvBottomSheetOptionsInfo;
        this.tvBottomSheetOptionsShare = tvBottomSheetOptionsShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetOptionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.indicatorTop;
            View indicatorTop = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTop == null) {
                break missingId;
            }
            // The nested bind runs before the TextView lookups; any exception it throws propagates
            // unchanged rather than through the missing-id message.
            BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);

            // No lookup and no null check here: this field names the root itself, so it is taken
            // by casting rootView. A root that is not a ConstraintLayout throws ClassCastException
            // at this line.
            ConstraintLayout rootBottomSheetMenu = (ConstraintLayout) rootView;

            id = R.id.tvBottomSheetOptionsInfo;
            TextView tvBottomSheetOptionsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetOptionsInfo == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetOptionsShare;
            TextView tvBottomSheetOptionsShare = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetOptionsShare == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as rootBottomSheetMenu,
            // so both fields end up pointing to one view.
            return new BottomsheetOptionsBinding((ConstraintLayout) rootView,
                    binding_indicatorTop, rootBottomSheetMenu, tvBottomSheetOptionsInfo,
                    tvBottomSheetOptionsShare);
        }
        // Only ids from the lookups above can reach this point; the root cast at
        // rootBottomSheetMenu never breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
