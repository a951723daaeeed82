/*
 * Wraps the bottomsheet_periods layout so callers reach its seven text views through typed final
 * fields instead of repeated view lookups. An instance comes from inflate, which builds the view
 * tree and hands its root to bind, or from bind alone on a tree that already exists. bind looks up
 * each required child by ID in a fixed order and either returns a fully filled binding or throws,
 * so a returned instance never holds a null field. getRoot returns the ConstraintLayout that all
 * the other views sit under.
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

public final class BottomsheetPeriodsBinding implements ViewBinding
{
    /**
     * Root of the tree; private and reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvRetailPriceP1PeakCircle;
    @NonNull
    public final TextView tvRetailPriceP1PeakTitle;
    @NonNull
    public final TextView tvRetailPriceP2FlatCircle;
    @NonNull
    public final TextView tvRetailPriceP2FlatTitle;
    @NonNull
    public final TextView tvRetailPriceP3ValleyCircle;
    @NonNull
    public final TextView tvRetailPriceP3ValleyTitle;
    @NonNull
    public final TextView tvRetailPriceTitle;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private BottomsheetPeriodsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvRetailPriceP1PeakCircle,
            @NonNull TextView tvRetailPriceP1PeakTitle,
            @NonNull TextView tvRetailPriceP2FlatCircle,
            @NonNull TextView tvRetailPriceP2FlatTitle,
            @NonNull TextView tvRetailPriceP3ValleyCircle,
            @NonNull TextView tvRetailPriceP3ValleyTitle,
            @NonNull TextView tvRetailPriceTitle
    )
    {
        this.rootView = rootView;
        this.tvRetailPriceP1PeakCircle = tvRetailPriceP1PeakCircle;
        this.tvRetailPriceP1PeakTitle = tvRetailPriceP1PeakTitle;
        this.tvRetailPriceP2FlatCircle = tvRetailPriceP2FlatCircle;
        this.tvRetailPriceP2FlatTitle = tvRetailPriceP2FlatTitle;
        this.tvRetailPriceP3ValleyCircle = tvRetailPriceP3ValleyCircle;
        this.tvRetailPriceP3ValleyTitle = tvRetailPriceP3ValleyTitle;
        this.tvRetailPriceTitle = tvRetailPriceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the root tag are not applied; the
     * caller attaches the root itself.
     */
    @NonNull
    public static BottomsheetPeriodsBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetPeriodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // the parent instead of the new root and bind would receive the wrong view; parent is
        // still passed so the root's layout params are built for it.
        View root = inflater.inflate(R.layout.bottomsheet_periods, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetPeriodsBinding bind(@NonNull View rootView)
    {
        // Holds the ID looked up most recently, so after a break it names the first view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; reaching the
        // return means all seven views were found.
        missingId: {
            id = R.id.tvRetailPriceP1PeakCircle;
            TextView tvRetailPriceP1PeakCircle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP1PeakCircle == null) break missingId;

            id = R.id.tvRetailPriceP1PeakTitle;
            TextView tvRetailPriceP1PeakTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP1PeakTitle == null) break missingId;

            id = R.id.tvRetailPriceP2FlatCircle;
            TextView tvRetailPriceP2FlatCircle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP2FlatCircle == null) break missingId;

            id = R.id.tvRetailPriceP2FlatTitle;
            TextView tvRetailPriceP2FlatTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP2FlatTitle == null) break missingId;

            id = R.id.tvRetailPriceP3ValleyCircle;
            TextView tvRetailPriceP3ValleyCircle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP3ValleyCircle == null) break missingId;

            id = R.id.tvRetailPriceP3ValleyTitle;
            TextView tvRetailPriceP3ValleyTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceP3ValleyTitle == null) break missingId;

            id = R.id.tvRetailPriceTitle;
            TextView tvRetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvRetailPriceTitle == null) break missingId;

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new BottomsheetPeriodsBinding( (ConstraintLayout)rootView,
                    tvRetailPriceP1PeakCircle,
                    tvRetailPriceP1PeakTitle,
                    tvRetailPriceP2FlatCircle,
                    tvRetailPriceP2FlatTitle,
                    tvRetailPriceP3ValleyCircle,
                    tvRetailPriceP3ValleyTitle,
                    tvRetailPriceTitle
            );
        }
        // Turns the numeric ID into its "package:type/entry" resource name, so the message reads
        // like "com.cyletia.appos:id/tvRetailPriceTitle" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
