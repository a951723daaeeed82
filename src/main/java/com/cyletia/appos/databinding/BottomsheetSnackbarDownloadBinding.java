/*
 * Wraps the bottomsheet_snackbar_download layout, whose root is an AppBarLayout containing a
 * toolbar area with a back button, title, tab strip and a share logo. inflate builds the tree and
 * passes its root to bind, which takes the AppBarLayout field directly from the root and finds the
 * other six views by ID beneath it. bind either returns a binding whose fields are all non-null or
 * throws, naming the first missing ID. getRoot and appBarToolBarDownload return the same object.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyletia.appos.R;

public final class BottomsheetSnackbarDownloadBinding implements ViewBinding
{
    /**
     * Same object as appBarToolBarDownload; kept separately to satisfy getRoot.
     */
    @NonNull
    private final AppBarLayout rootView;
    /**
     * Not looked up by ID: bind sets it to the root itself.
     */
    @NonNull
    public final AppBarLayout appBarToolBarDownload;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final AppCompatImageButton ivToolbarBack;
    /**
     * Lower-case "l" in the name follows the view ID in the layout, since bind looks it up as
     * R.id.ivlogoShare.
     */
    @NonNull
    public final ImageView ivlogoShare;
    @NonNull
    public final LinearLayout llLogoShare;
    @NonNull
    public final TabLayout tabLayoutToolbar;
    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    /**
     * Private, so every instance has passed the checks in bind.
     */
    private BottomsheetSnackbarDownloadBinding(
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBarToolBarDownload,
            @NonNull ConstraintLayout clToolbar,
            @NonNull AppCompatImageButton ivToolbarBack,
            @NonNull ImageView ivlogoShare,
            @NonNull LinearLayout llLogoShare,
            @NonNull TabLayout tabLayoutToolbar,
            @NonNull AppCompatTextView tvToolbarTitle
    )
    {
        this.rootView = rootView;
        this.appBarToolBarDownload = appBarToolBarDownload;
        this.clToolbar = clToolbar;
        this.ivToolbarBack = ivToolbarBack;
        this.ivlogoShare = ivlogoShare;
        this.llLogoShare = llLogoShare;
        this.tabLayoutToolbar = tabLayoutToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static BottomsheetSnackbarDownloadBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates detached; with no parent, root-level layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetSnackbarDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false so the inflater returns the AppBarLayout itself; passing true
        // would return the parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.bottomsheet_snackbar_download, parent, false);
        // parent is dereferenced when attachToParent is true, so it must be non-null then.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetSnackbarDownloadBinding bind(@NonNull View rootView)
    {
        // Always assigned before any break, so it names the view whose lookup just failed.
        int id;
        missingId: {
            // The cast runs before any ID lookup, so a root that is not an AppBarLayout throws
            // ClassCastException before missing views are checked.
            AppBarLayout appBarToolBarDownload = (AppBarLayout) rootView;
            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if(clToolbar == null) break missingId;

            id = R.id.ivToolbarBack;
            AppCompatImageButton ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if(ivToolbarBack == null) break missingId;

            id = R.id.ivlogoShare;
            ImageView ivlogoShare = ViewBindings.findChildViewById(rootView, id);
            if(ivlogoShare == null) break missingId;

            id = R.id.llLogoShare;
            LinearLayout llLogoShare = ViewBindings.findChildViewById(rootView, id);
            if(llLogoShare == null) break missingId;

            id = R.id.tabLayoutToolbar;
            TabLayout tabLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if(tabLayoutToolbar == null) break missingId;

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if(tvToolbarTitle == null) break missingId;

            // Root and appBarToolBarDownload receive the same reference, once from the earlier
            // cast and once from this cast.
            return new BottomsheetSnackbarDownloadBinding( (AppBarLayout)rootView,
                    appBarToolBarDownload,
                    clToolbar,
                    ivToolbarBack,
                    ivlogoShare,
                    llLogoShare,
                    tabLayoutToolbar,
                    tvToolbarTitle
            );
        }
        // Resolves the failing ID to a name such as "com.cyletia.appos:id/tabLayoutToolbar" for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
