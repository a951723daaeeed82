/*
 * Holds typed references to the views of the adapter_home_generation layout, whose root is a
 * CardView. Both inflate methods build the view tree from R.layout.adapter_home_generation and
 * pass its root to bind. bind looks up each required child by id in a fixed order, and only when
 * all of them are found does it call the private constructor to store them. The first id that
 * cannot be found stops binding with a NullPointerException naming that id, so a returned instance
 * has every field filled. The nested empty-state block is exposed as its own
 * EmptyStateWithoutDataHomeBinding rather than as a raw View.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is final, so the view references never change after binding.
 */
public final class AdapterHomeGenerationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to CardView.
   * bind casts the given root to CardView before it is stored here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyGeneration;

  @NonNull
  public final ConstraintLayout clFreeEmissions;

  @NonNull
  public final ConstraintLayout clRenewable;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderGeneration;

  @NonNull
  public final ConstraintLayout headerGeneration;

  /**
   * Holds a binding for the included empty-state layout, built in bind from the View found at
   * R.id.itemEmptyWithoutDataGeneration, so that block's children are reached through this object.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataGeneration;

  @NonNull
  public final ImageView ivFreeEmissions;

  @NonNull
  public final ImageView ivRenewable;

  @NonNull
  public final AppCompatImageView ivRetryWithDataGeneration;

  @NonNull
  public final ProgressBar progressFreeEmissions;

  @NonNull
  public final ProgressBar progressLoadingBigGeneration;

  @NonNull
  public final ProgressBar progressLoadingSmallGeneration;

  @NonNull
  public final ProgressBar progressRenewable;

  @NonNull
  public final RecyclerView rvHomeGeneration;

  @NonNull
  public final TextView tvFreeEmissionsPercent;

  @NonNull
  public final TextView tvFreeEmissionsPercentSuffix;

  @NonNull
  public final TextView tvFreeEmissionsTitle;

  @NonNull
  public final TextView tvPercentGenerationTitle;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final TextView tvRenewablePercent;

  @NonNull
  public final TextView tvRenewablePercentSuffix;

  @NonNull
  public final TextView tvRenewableTitle;

  @NonNull
  public final TextView tvTitleGeneration;

  @NonNull
  public final TextView tvUpdateGeneration;

  private AdapterHomeGenerationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyGeneration, @NonNull ConstraintLayout clFreeEmissions,
      @NonNull ConstraintLayout clRenewable,
      @NonNull ConstraintLayout cloudAndProgressHeaderGeneration,
      @NonNull ConstraintLayout headerGeneration,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataGeneration,
      @NonNull ImageView ivFreeEmissions, @NonNull ImageView ivRenewable,
      @NonNull AppCompatImageView ivRetryWithDataGeneration,
      @NonNull ProgressBar progressFreeEmissions,
      @NonNull ProgressBar progressLoadingBigGeneration,
      @NonNull ProgressBar progressLoadingSmallGeneration,
      @NonNull ProgressBar progressRenewable, @NonNull RecyclerView rvHomeGeneration,
      @NonNull TextView tvFreeEmissionsPercent, @NonNull TextView tvFreeEmissionsPercentSuffix,
      @NonNull TextView tvFreeEmissionsTitle, @NonNull TextView tvPercentGenerationTitle,
      @NonNull TextView tvRankingTitle, @NonNull TextView tvRenewablePercent,
      @NonNull TextView tvRenewablePercentSuffix, @NonNull TextView tvRenewableTitle,
      @NonNull TextView tvTitleGeneration, @NonNull TextView tvUpdateGeneration) {
    this.rootView = rootView;
    this.bodyGeneration = bodyGeneration;
    this.clFreeEmissions = clFreeEmissions;
    this.clRenewable = clRenewable;
    this.cloudAndProgressHeaderGeneration = cloudAndProgressHeaderGeneration;
    this.headerGeneration = headerGeneration;
    this.itemEmptyWithoutDataGeneration = itemEmptyWithoutDataGeneration;
    this.ivFreeEmissions = ivFreeEmissions;
    this.ivRenewable = ivRenewable;
    this.ivRetryWithDataGeneration = ivRetryWithDataGeneration;
    this.progressFreeEmissions = progressFreeEmissions;
    this.progressLoadingBigGeneration = progressLoadingBigGeneration;
    this.progressLoadingSmallGeneration = progressLoadingSmallGeneration;
    this.progressRenewable = progressRenewable;
    this.rvHomeGeneration = rvHomeGeneration;
    this.tvFreeEmissionsPercent = tvFreeEmissionsPercent;
    this.tvFreeEmissionsPercentSuffix = tvFreeEmissionsPercentSuffix;
    this.tvFreeEmissionsTitle = tvFreeEmissionsTitle;
    this.tvPercentGenerationTitle = tvPercentGenerationTitle;
    this.tvRankingTitle = tvRankingTitle;
    this.tvRenewablePercent = tvRenewablePercent;
    this.tvRenewablePercentSuffix = tvRenewablePercentSuffix;
    this.tvRenewableTitle = tvRenewableTitle;
    this.tvTitleGeneration = tvTitleGeneration;
    this.tvUpdateGeneration = tvUpdateGeneration;
  }

  /**
   * Returns the same CardView that bind received, the outermost view of this layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not turned into LayoutParams; the caller must add the root to a container itself.
   */
  @NonNull
  public static AdapterHomeGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent.addView is called
   * on it. With a parent and false, the root gets LayoutParams suited to that parent but stays
   * detached.
   */
  @NonNull
  public static AdapterHomeGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. The parent only lets the
    // inflater build matching LayoutParams, and attaching is done below, so the View returned here
    // is the layout's own CardView rather than the parent.
    View root = inflater.inflate(R.layout.adapter_home_generation, parent, false);
    // Attaching after inflation adds the CardView as the last child of parent; binding then runs
    // on the inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout, or the cast at the end fails with
   * ClassCastException. Lookups use ViewBindings.findChildViewById, which searches the descendants
   * of rootView but not rootView itself, and yields null when nothing matches.
   */
  @NonNull
  public static AdapterHomeGenerationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup, so a break leaves id on the view just found
    // missing. For example, if bodyGeneration is found but clFreeEmissions is not, the block is
    // left with id equal to R.id.clFreeEmissions, and no later view is looked up.
    missingId: {
      id = R.id.bodyGeneration;
      ConstraintLayout bodyGeneration = ViewBindings.findChildViewById(rootView, id);
      if (bodyGeneration == null) {
        break missingId;
      }

      id = R.id.clFreeEmissions;
      ConstraintLayout clFreeEmissions = ViewBindings.findChildViewById(rootView, id);
      if (clFreeEmissions == null) {
        break missingId;
      }

      id = R.id.clRenewable;
      ConstraintLayout clRenewable = ViewBindings.findChildViewById(rootView, id);
      if (clRenewable == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderGeneration;
      ConstraintLayout cloudAndProgressHeaderGeneration = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderGeneration == null) {
        break missingId;
      }

      id = R.id.headerGeneration;
      ConstraintLayout headerGeneration = ViewBindings.findChildViewById(rootView, id);
      if (headerGeneration == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View and checked for null before it is wrapped.
      id = R.id.itemEmptyWithoutDataGeneration;
      View itemEmptyWithoutDataGeneration = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataGeneration == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding; the field stores this binding, not the
      // raw View.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataGeneration = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataGeneration);

      id = R.id.ivFreeEmissions;
      ImageView ivFreeEmissions = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeEmissions == null) {
        break missingId;
      }

      id = R.id.ivRenewable;
      ImageView ivRenewable = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewable == null) {
        break missingId;
      }

      id = R.id.ivRetryWithDataGeneration;
      AppCompatImageView ivRetryWithDataGeneration = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataGeneration == null) {
        break missingId;
      }

      id = R.id.progressFreeEmissions;
      ProgressBar progressFreeEmissions = ViewBindings.findChildViewById(rootView, id);
      if (progressFreeEmissions == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigGeneration;
      ProgressBar progressLoadingBigGeneration = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigGeneration == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallGeneration;
      ProgressBar progressLoadingSmallGeneration = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallGeneration == null) {
        break missingId;
      }

      id = R.id.progressRenewable;
      ProgressBar progressRenewable = ViewBindings.findChildViewById(rootView, id);
      if (progressRenewable == null) {
        break missingId;
      }

      id = R.id.rvHomeGeneration;
      RecyclerView rvHomeGeneration = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGeneration == null) {
        break missingId;
      }

      id = R.id.tvFreeEmissionsPercent;
      TextView tvFreeEmissionsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeEmissionsPercent == null) {
        break missingId;
      }

      id = R.id.tvFreeEmissionsPercentSuffix;
      TextView tvFreeEmissionsPercentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeEmissionsPercentSuffix == null) {
        break missingId;
      }

      id = R.id.tvFreeEmissionsTitle;
      TextView tvFreeEmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeEmissionsTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentGenerationTitle;
      TextView tvPercentGenerationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentGenerationTitle == null) {
        break missingId;
      }

      id = R.id.tvRankingTitle;
      TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTitle == null) {
        break missingId;
      }

      id = R.id.tvRenewablePercent;
      TextView tvRenewablePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewablePercent == null) {
        break missingId;
      }

      id = R.id.tvRenewablePercentSuffix;
      TextView tvRenewablePercentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewablePercentSuffix == null) {
        break missingId;
      }

      id = R.id.tvRenewableTitle;
      TextView tvRenewableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewableTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGeneration;
      TextView tvTitleGeneration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGeneration == null) {
        break missingId;
      }

      id = R.id.tvUpdateGeneration;
      TextView tvUpdateGeneration = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGeneration == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the caller passed the layout's
      // root, not an inner view.
      return new AdapterHomeGenerationBinding((CardView) rootView, bodyGeneration, clFreeEmissions,
          clRenewable, cloudAndProgressHeaderGeneration, headerGeneration,
          binding_itemEmptyWithoutDataGeneration, ivFreeEmissions, ivRenewable,
          ivRetryWithDataGeneration, progressFreeEmissions, progressLoadingBigGeneration,
          progressLoadingSmallGeneration, progressRenewable, rvHomeGeneration,
          tvFreeEmissionsPercent, tvFreeEmissionsPercentSuffix, tvFreeEmissionsTitle,
          tvPercentGenerationTitle, tvRankingTitle, tvRenewablePercent, tvRenewablePercentSuffix,
          tvRenewableTitle, tvTitleGeneration, tvUpdateGeneration);
    }
    // Turns the integer id left by the failed step into its resource name in package:type/entry
    // form, so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails here, at binding time, rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
