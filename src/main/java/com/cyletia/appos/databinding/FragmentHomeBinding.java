/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, into seven typed fields.
 * inflate creates the view tree and hands it to bind. bind checks the ids one at a time and turns
 * the two banner includes into their own binding objects. It constructs the instance only when all
 * seven views are present; otherwise it throws with the name of the first missing id.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyletia.appos.R;

/**
 * Every public field is final and non-null, so code holding an instance can use any of them
 * without checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by BannerMaintenanceBinding.bind on the view found under this id, so the included
     * banner is reached through this binding rather than as a bare view.
     */
    @NonNull
    public final BannerMaintenanceBinding bannerMaintenance;

    @NonNull
    public final BannerVersionBinding bannerVersionRecommended;

    @NonNull
    public final FloatingActionButton btnFloatingSettings;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView rvHome;

    @NonNull
    public final SwipeRefreshLayout swipeHome;

    /**
     * Despite its name, this field is an ImageView looked up under R.id.view, not a generic View.
     */
    @NonNull
    public final ImageView view;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerMaintenanceBinding bannerMaintenance,
            @NonNull BannerVersionBinding bannerVersionRecommended,
            @NonNull FloatingActionButton btnFloatingSettings, @NonNull ImageView logo,
            @NonNull RecyclerView rvHome, @NonNull SwipeRefreshLayout swipeHome,
            @NonNull ImageView view) {
        this.rootView = rootView;
        this.bannerMaintenance = bannerMaintenance;
        this.bannerVersionRecommended = bannerVersionRecommended;
        this.btnFloatingSettings = btnFloatingSettings;
        this.logo = logo;
        this.rvHome = rvHome;
        this.swipeHome = swipeHome;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the inflater never attaches. Attaching, when asked for, happens in the
        // next step, and it needs a non-null parent because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Assigning id first keeps the failing id available after the break; for example, if
            // swipeHome is missing, id equals R.id.swipeHome when the exception is built.
            id = R.id.bannerMaintenance;
            View bannerMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (bannerMaintenance == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives an existing view.
            BannerMaintenanceBinding bannerMaintenanceBinding = BannerMaintenanceBinding.bind(bannerMaintenance);

            id = R.id.bannerVersionRecommended;
            View bannerVersionRecommended = ViewBindings.findChildViewById(rootView, id);
            if (bannerVersionRecommended == null) {
                break missingId;
            }
            BannerVersionBinding bannerVersionRecommendedBinding = BannerVersionBinding.bind(bannerVersionRecommended);

            id = R.id.btnFloatingSettings;
            // The generic lookup returns FloatingActionButton without a written cast; a different
            // view class under this id would fail with ClassCastException at this assignment.
            FloatingActionButton btnFloatingSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnFloatingSettings == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.rvHome;
            RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
            if (rvHome == null) {
                break missingId;
            }

            id = R.id.swipeHome;
            SwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeHome == null) {
                break missingId;
            }

            id = R.id.view;
            ImageView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException even when all seven views were found.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bannerMaintenanceBinding,
                    bannerVersionRecommendedBinding, btnFloatingSettings, logo, rvHome, swipeHome,
                    view);
        }
        // Converts the numeric id into its package:type/entry name so the exception message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
