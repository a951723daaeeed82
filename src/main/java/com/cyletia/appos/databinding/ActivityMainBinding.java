/*
 * Holds typed references to the views of the main activity layout, so callers avoid repeated
 * lookups. Callers get an instance from inflate, which inflates the layout and hands the root to
 * bind, or they call bind directly on a tree that is already inflated. bind looks up each required
 * child by ID and fails on the first one that is absent, so a returned binding always has every
 * field non-null.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyletia.appos.R;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clContainerNavView;
    /**
     * This is the same object as rootView; the layout root is exposed under this name as well.
     */
    public final ConstraintLayout container;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView navView;

    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout clContainerNavView, ConstraintLayout container, FragmentContainerView navHostFragment, BottomNavigationView navView) {
        this.rootView = rootView;
        this.clContainerNavView = clContainerNavView;
        this.container = container;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached view tree, so the caller must attach getRoot() itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the returned view is the layout root and not the
        // parent; attaching is done separately below, and bind always receives the root.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order clContainerNavView, navHostFragment, navView, so when several are
     * absent the exception names only the first.
     */
    public static ActivityMainBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clContainerNavView);
        if (constraintLayout != null) {
            // The root is cast only after clContainerNavView is found, and the cast is unchecked;
            // a root that is not a ConstraintLayout raises ClassCastException.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment);
            if (fragmentContainerView != null) {
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.navView);
                if (bottomNavigationView != null) {
                    // The root is passed twice, filling both rootView and container.
                    return new ActivityMainBinding(constraintLayout2, constraintLayout, constraintLayout2, fragmentContainerView, bottomNavigationView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navHostFragment)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clContainerNavView)));
    }
}
