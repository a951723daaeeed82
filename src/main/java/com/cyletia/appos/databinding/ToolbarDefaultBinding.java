/*
 * Holds typed references to the views of the toolbar_default layout: an AppBarLayout root holding
 * back, add-alert and more buttons, reload and cloud images, a share logo and its LinearLayout, a
 * tab layout, and title and subtitle text views. inflate always ends in bind. bind treats the root
 * itself as the app bar and looks up ten children by id, building the binding only when every
 * lookup succeeds. A missing child ends binding with a NullPointerException naming the first
 * absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyletia.appos.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  /**
   * Same object as appBarToolBar, since bind passes the cast root for both.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Not found by a child lookup: this is the root view itself, exposed under its own field name.
   */
  @NonNull
  public final AppBarLayout appBarToolBar;

  @NonNull
  public final AppCompatImageButton ivToolbarAddAlert;

  @NonNull
  public final AppCompatImageButton ivToolbarBack;

  @NonNull
  public final AppCompatImageButton ivToolbarMore;

  @NonNull
  public final AppCompatImageView ivToolbarReload;

  @NonNull
  public final ImageView ivlogoShare;

  @NonNull
  public final LinearLayout llLogoShare;

  @NonNull
  public final TabLayout tabLayoutToolbar;

  /**
   * Typed as an image view despite the tv prefix; bind requires an AppCompatImageView at this id.
   */
  @NonNull
  public final AppCompatImageView tvToolbarCloud;

  @NonNull
  public final AppCompatTextView tvToolbarSubtitle;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarDefaultBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarToolBar, @NonNull AppCompatImageButton ivToolbarAddAlert,
      @NonNull AppCompatImageButton ivToolbarBack, @NonNull AppCompatImageButton ivToolbarMore,
      @NonNull AppCompatImageView ivToolbarReload, @NonNull ImageView ivlogoShare,
      @NonNull LinearLayout llLogoShare, @NonNull TabLayout tabLayoutToolbar,
      @NonNull AppCompatImageView tvToolbarCloud, @NonNull AppCompatTextView tvToolbarSubtitle,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarToolBar = appBarToolBar;
    this.ivToolbarAddAlert = ivToolbarAddAlert;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMore = ivToolbarMore;
    this.ivToolbarReload = ivToolbarReload;
    this.ivlogoShare = ivlogoShare;
    this.llLogoShare = llLogoShare;
    this.tabLayoutToolbar = tabLayoutToolbar;
    this.tvToolbarCloud = tvToolbarCloud;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and the view is added explicitly below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout fails with a
      // ClassCastException before any child is checked.
      AppBarLayout appBarToolBar = (AppBarLayout) rootView;

      // Children are checked in this fixed order: if both ivToolbarMore and tvToolbarTitle are
      // absent, the error names ivToolbarMore because it is checked first.
      id = R.id.ivToolbarAddAlert;
      AppCompatImageButton ivToolbarAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAddAlert == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageButton ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivToolbarMore;
      AppCompatImageButton ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.ivToolbarReload;
      AppCompatImageView ivToolbarReload = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarReload == null) {
        break missingId;
      }

      // The share logo and its LinearLayout are each required, each found by its own id.
      id = R.id.ivlogoShare;
      ImageView ivlogoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivlogoShare == null) {
        break missingId;
      }

      id = R.id.llLogoShare;
      LinearLayout llLogoShare = ViewBindings.findChildViewById(rootView, id);
      if (llLogoShare == null) {
        break missingId;
      }

      id = R.id.tabLayoutToolbar;
      TabLayout tabLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarCloud;
      AppCompatImageView tvToolbarCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarCloud == null) {
        break missingId;
      }

      id = R.id.tvToolbarSubtitle;
      AppCompatTextView tvToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root goes in twice, as rootView for getRoot and as appBarToolBar for callers.
      return new ToolbarDefaultBinding((AppBarLayout) rootView, appBarToolBar, ivToolbarAddAlert,
          ivToolbarBack, ivToolbarMore, ivToolbarReload, ivlogoShare, llLogoShare, tabLayoutToolbar,
          tvToolbarCloud, tvToolbarSubtitle, tvToolbarTitle);
    }
    // Reached only through a break, so id is the one whose lookup returned null, since each break
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
