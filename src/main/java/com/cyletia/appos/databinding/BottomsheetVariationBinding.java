/*
 * Wraps the bottomsheet_variation layout, a ConstraintLayout holding a title text, a body text and
 * an accept button. inflate builds the tree and hands its root to bind, which checks the three
 * children by ID in a fixed order and returns a binding only when all are present. Click handling
 * and text content are left to the code that holds the binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class BottomsheetVariationBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final TextView tvVariation;
    @NonNull
    public final TextView tvtitleVariation;

    /**
     * Private; only bind creates instances, once all three views are found.
     */
    private BottomsheetVariationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnAccept,
            @NonNull TextView tvVariation,
            @NonNull TextView tvtitleVariation
    )
    {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.tvVariation = tvVariation;
        this.tvtitleVariation = tvtitleVariation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static BottomsheetVariationBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent, so root layout params from the XML are ignored until the root
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated detached so that the return value is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.bottomsheet_variation, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetVariationBinding bind(@NonNull View rootView)
    {
        // Tracks the ID being looked up so that a failed lookup can report it by name.
        int id;
        // A break from this block means one of the three views is absent; falling through to the
        // return means all were found.
        missingId: {
            id = R.id.btnAccept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if(btnAccept == null) break missingId;

            id = R.id.tvVariation;
            TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
            if(tvVariation == null) break missingId;

            id = R.id.tvtitleVariation;
            TextView tvtitleVariation = ViewBindings.findChildViewById(rootView, id);
            if(tvtitleVariation == null) break missingId;

            // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
            return new BottomsheetVariationBinding( (ConstraintLayout)rootView,
                    btnAccept,
                    tvVariation,
                    tvtitleVariation
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with the missing view's resource name rather than returning a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
