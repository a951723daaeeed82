/*
 * Holds typed references to the views of the adapter_home_max_min layout, whose root is a
 * CardView. inflate builds the tree from R.layout.adapter_home_max_min and passes its root to
 * bind. bind looks up each required child in a fixed order and constructs an instance only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * included empty-state block is exposed as an EmptyStateWithoutDataHomeBinding, and the rest are
 * ConstraintLayout, LinearLayout, AppCompatImageView, ProgressBar and TextView references.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private. The public
 * fields are final and non-null once an instance is returned.
 */
public final class AdapterHomeMaxMinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyMaxMin;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderMaxMin;

  @NonNull
  public final LinearLayout containerMaxMinTech;

  @NonNull
  public final ConstraintLayout headerMaxMin;

  /**
   * Binding for the included empty-state layout, created in bind from the View at
   * R.id.itemEmptyWithoutDataMaxMin, so that block's children are reached through this object
   * instead of a plain View.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataMaxMin;

  @NonNull
  public final AppCompatImageView ivMaxMinTechIcon;

  @NonNull
  public final AppCompatImageView ivRetryWithDataMaxMin;

  @NonNull
  public final ProgressBar progressLoadingBigMaxMin;

  @NonNull
  public final ProgressBar progressLoadingSmallMaxMin;

  @NonNull
  public final ProgressBar progressMaxMin;

  @NonNull
  public final TextView tvHistoricAmount;

  @NonNull
  public final TextView tvHistoricAmountSuffix;

  @NonNull
  public final TextView tvHistoricTitle;

  @NonNull
  public final TextView tvMaxMinProgressPercent;

  @NonNull
  public final TextView tvMaxMinProgressPercentSymbol;

  @NonNull
  public final TextView tvMaxMinTech;

  @NonNull
  public final TextView tvMaxMinTechAmount;

  @NonNull
  public final TextView tvMaxMinTechSuffix;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitleMaxMin;

  @NonNull
  public final TextView tvUpdateMaxMin;

  private AdapterHomeMaxMinBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyMaxMin,
      @NonNull ConstraintLayout cloudAndProgressHeaderMaxMin,
      @NonNull LinearLayout containerMaxMinTech, @NonNull ConstraintLayout headerMaxMin,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataMaxMin,
      @NonNull AppCompatImageView ivMaxMinTechIcon,
      @NonNull AppCompatImageView ivRetryWithDataMaxMin,
      @NonNull ProgressBar progressLoadingBigMaxMin,
      @NonNull ProgressBar progressLoadingSmallMaxMin, @NonNull ProgressBar progressMaxMin,
      @NonNull TextView tvHistoricAmount, @NonNull TextView tvHistoricAmountSuffix,
      @NonNull TextView tvHistoricTitle, @NonNull TextView tvMaxMinProgressPercent,
      @NonNull TextView tvMaxMinProgressPercentSymbol, @NonNull TextView tvMaxMinTech,
      @NonNull TextView tvMaxMinTechAmount, @NonNull TextView tvMaxMinTechSuffix,
      @NonNull TextView tvRecord, @NonNull TextView tvTitleMaxMin,
      @NonNull TextView tvUpdateMaxMin) {
    this.rootView = rootView;
    this.bodyMaxMin = bodyMaxMin;
    this.cloudAndProgressHeaderMaxMin = cloudAndProgressHeaderMaxMin;
    this.containerMaxMinTech = containerMaxMinTech;
    this.headerMaxMin = headerMaxMin;
    this.itemEmptyWithoutDataMaxMin = itemEmptyWithoutDataMaxMin;
    this.ivMaxMinTechIcon = ivMaxMinTechIcon;
    this.ivRetryWithDataMaxMin = ivRetryWithDataMaxMin;
    this.progressLoadingBigMaxMin = progressLoadingBigMaxMin;
    this.progressLoadingSmallMaxMin = progressLoadingSmallMaxMin;
    this.progressMaxMin = progressMaxMin;
    this.tvHistoricAmount = tvHistoricAmount;
    this.tvHistoricAmountSuffix = tvHistoricAmountSuffix;
    this.tvHistoricTitle = tvHistoricTitle;
    this.tvMaxMinProgressPercent = tvMaxMinProgressPercent;
    this.tvMaxMinProgressPercentSymbol = tvMaxMinProgressPercentSymbol;
    this.tvMaxMinTech = tvMaxMinTech;
    this.tvMaxMinTechAmount = tvMaxMinTechAmount;
    this.tvMaxMinTechSuffix = tvMaxMinTechSuffix;
    this.tvRecord = tvRecord;
    this.tvTitleMaxMin = tvTitleMaxMin;
    this.tvUpdateMaxMin = tvUpdateMaxMin;
  }

  /**
   * Returns the CardView that bind received, the outermost view of this layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML do not become LayoutParams, and the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static AdapterHomeMaxMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. A
   * parent with false only supplies LayoutParams and leaves the root detached.
   */
  @NonNull
  public static AdapterHomeMaxMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the inflated CardView and not the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_home_max_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root, or the final cast throws ClassCastException.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields null
   * when no child has the id.
   */
  @NonNull
  public static AdapterHomeMaxMinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so leaving the block keeps the id of the first view not found.
    // If bodyMaxMin and cloudAndProgressHeaderMaxMin are found but containerMaxMinTech is not, id
    // ends as R.id.containerMaxMinTech, and headerMaxMin and later views are never searched.
    missingId: {
      id = R.id.bodyMaxMin;
      ConstraintLayout bodyMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (bodyMaxMin == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderMaxMin;
      ConstraintLayout cloudAndProgressHeaderMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderMaxMin == null) {
        break missingId;
      }

      id = R.id.containerMaxMinTech;
      LinearLayout containerMaxMinTech = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinTech == null) {
        break missingId;
      }

      id = R.id.headerMaxMin;
      ConstraintLayout headerMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (headerMaxMin == null) {
        break missingId;
      }

      // The include root is located as a plain View and null-checked before it is wrapped.
      id = R.id.itemEmptyWithoutDataMaxMin;
      View itemEmptyWithoutDataMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataMaxMin == null) {
        break missingId;
      }
      // The wrapper binding, not the raw include View, is what the constructor stores.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataMaxMin = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataMaxMin);

      id = R.id.ivMaxMinTechIcon;
      AppCompatImageView ivMaxMinTechIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxMinTechIcon == null) {
        break missingId;
      }

      id = R.id.ivRetryWithDataMaxMin;
      AppCompatImageView ivRetryWithDataMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataMaxMin == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigMaxMin;
      ProgressBar progressLoadingBigMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigMaxMin == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallMaxMin;
      ProgressBar progressLoadingSmallMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallMaxMin == null) {
        break missingId;
      }

      id = R.id.progressMaxMin;
      ProgressBar progressMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (progressMaxMin == null) {
        break missingId;
      }

      id = R.id.tvHistoricAmount;
      TextView tvHistoricAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricAmount == null) {
        break missingId;
      }

      id = R.id.tvHistoricAmountSuffix;
      TextView tvHistoricAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvHistoricTitle;
      TextView tvHistoricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxMinProgressPercent;
      TextView tvMaxMinProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvMaxMinProgressPercentSymbol;
      TextView tvMaxMinProgressPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinProgressPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTech;
      TextView tvMaxMinTech = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTech == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTechAmount;
      TextView tvMaxMinTechAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTechAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTechSuffix;
      TextView tvMaxMinTechSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTechSuffix == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTitleMaxMin;
      TextView tvTitleMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMaxMin == null) {
        break missingId;
      }

      id = R.id.tvUpdateMaxMin;
      TextView tvUpdateMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMaxMin == null) {
        break missingId;
      }

      // Reached only after all required views were found; the CardView cast relies on rootView
      // being the layout's root.
      return new AdapterHomeMaxMinBinding((CardView) rootView, bodyMaxMin,
          cloudAndProgressHeaderMaxMin, containerMaxMinTech, headerMaxMin,
          binding_itemEmptyWithoutDataMaxMin, ivMaxMinTechIcon, ivRetryWithDataMaxMin,
          progressLoadingBigMaxMin, progressLoadingSmallMaxMin, progressMaxMin, tvHistoricAmount,
          tvHistoricAmountSuffix, tvHistoricTitle, tvMaxMinProgressPercent,
          tvMaxMinProgressPercentSymbol, tvMaxMinTech, tvMaxMinTechAmount, tvMaxMinTechSuffix,
          tvRecord, tvTitleMaxMin, tvUpdateMaxMin);
    }
    // Converts the failing integer id into its package:type/entry resource name so the error
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids fails here at binding time, before any field could be used
    // while null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
