/*
 * Binds the small fragment_minimum_version layout: a ConstraintLayout root with one button and two
 * text views. inflate creates the tree and hands it to bind, which checks the three ids in order
 * and either builds the instance or throws with the first missing id's name.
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

/**
 * It holds no included layouts, so every field is a plain view taken directly from the lookup.
 */
public final class FragmentMinimumVersionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnMinimumVersionUpdate;

    @NonNull
    public final TextView tvMinimumVersionDescription;

    @NonNull
    public final TextView tvMinimumVersionTitle;

    /**
     * Private, so instances only come from bind after all three views were found.
     */
    private FragmentMinimumVersionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnMinimumVersionUpdate,
            @NonNull TextView tvMinimumVersionDescription,
            @NonNull TextView tvMinimumVersionTitle) {
        this.rootView = rootView;
        this.btnMinimumVersionUpdate = btnMinimumVersionUpdate;
        this.tvMinimumVersionDescription = tvMinimumVersionDescription;
        this.tvMinimumVersionTitle = tvMinimumVersionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMinimumVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMinimumVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, parent must be non-null
        // because addView is then called on it directly.
        View root = inflater.inflate(R.layout.fragment_minimum_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMinimumVersionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Assigning id before the lookup leaves it holding the failing id after a break; for
            // example, a missing title leaves id equal to R.id.tvMinimumVersionTitle.
            id = R.id.btnMinimumVersionUpdate;
            Button btnMinimumVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnMinimumVersionUpdate == null) {
                break missingId;
            }

            id = R.id.tvMinimumVersionDescription;
            TextView tvMinimumVersionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumVersionDescription == null) {
                break missingId;
            }

            id = R.id.tvMinimumVersionTitle;
            TextView tvMinimumVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumVersionTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new FragmentMinimumVersionBinding((ConstraintLayout) rootView,
                    btnMinimumVersionUpdate, tvMinimumVersionDescription, tvMinimumVersionTitle);
        }
        // Builds the exception message from the id's full resource name, so the missing view is
        // reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
