/*
 * Gives callers typed final fields for every view in an inflated demand card, so no ID lookups are
 * needed after setup. Both inflate overloads pass the new root to bind. bind looks up every
 * required view under that root in a fixed order and hands them all to the private constructor at
 * once. Nothing is stored until every lookup succeeds, so a returned instance never has a null
 * field; if a view is absent, bind throws instead of returning a partial result. The empty-state
 * area is held as its own nested binding rather than as a bare view.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the views of the demand card on the home list (adapter_home_demand): header with
 * title, update text and small loader, the body with the chart and one row per demand line,
 * the big loader and the empty state shown when there is no data.
 */
public final class AdapterHomeDemandBinding implements ViewBinding {
  /**
   * Private and final, and reached only through getRoot; it is the same object bind received, cast
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyDemand;

  @NonNull
  public final ConstraintLayout ccAutoContainer;

  @NonNull
  public final ConstraintLayout ccEmissionsContainer;

  @NonNull
  public final ConstraintLayout ccRenewableContainer;

  @NonNull
  public final ConstraintLayout cloudAndProgressHeaderDemand;

  @NonNull
  public final LineChart demandHomechart;

  @NonNull
  public final ConstraintLayout headerDemand;

  /**
   * Holds a nested binding built by EmptyStateWithoutDataHomeBinding.bind from the view found
   * under this ID, so the views inside that area are reached through this field's own members.
   */
  @NonNull
  public final EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataDemand;

  @NonNull
  public final AppCompatImageView ivRetryWithDataDemand;

  @NonNull
  public final ProgressBar progressLoadingBigDemand;

  @NonNull
  public final ProgressBar progressLoadingSmallDemand;

  @NonNull
  public final TextView tvAutoData;

  @NonNull
  public final TextView tvAutoDataSuffix;

  @NonNull
  public final TextView tvAutoTitle;

  @NonNull
  public final TextView tvEmissionsData;

  @NonNull
  public final TextView tvEmissionsDataSuffix;

  @NonNull
  public final TextView tvEmissionsTitle;

  @NonNull
  public final TextView tvPrevistaData;

  @NonNull
  public final TextView tvPrevistaDataSuffix;

  @NonNull
  public final TextView tvPrevistaTitle;

  @NonNull
  public final TextView tvProgramadaData;

  @NonNull
  public final TextView tvProgramadaDataSuffix;

  @NonNull
  public final TextView tvProgramadaTitle;

  @NonNull
  public final TextView tvRealData;

  @NonNull
  public final TextView tvRealDataSuffix;

  @NonNull
  public final TextView tvRealTitle;

  @NonNull
  public final TextView tvRenewableData;

  @NonNull
  public final TextView tvRenewableDataSuffix;

  @NonNull
  public final TextView tvRenewableTitle;

  @NonNull
  public final TextView tvTitleDemand;

  @NonNull
  public final TextView tvUpdateDemand;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is why no field is
   * checked here. Each argument is stored as the same reference, so anything done through a field
   * acts on the live view in the layout.
   */
  private AdapterHomeDemandBinding(@NonNull CardView rootView, @NonNull ConstraintLayout bodyDemand,
      @NonNull ConstraintLayout ccAutoContainer, @NonNull ConstraintLayout ccEmissionsContainer,
      @NonNull ConstraintLayout ccRenewableContainer,
      @NonNull ConstraintLayout cloudAndProgressHeaderDemand, @NonNull LineChart demandHomechart,
      @NonNull ConstraintLayout headerDemand,
      @NonNull EmptyStateWithoutDataHomeBinding itemEmptyWithoutDataDemand,
      @NonNull AppCompatImageView ivRetryWithDataDemand,
      @NonNull ProgressBar progressLoadingBigDemand,
      @NonNull ProgressBar progressLoadingSmallDemand, @NonNull TextView tvAutoData,
      @NonNull TextView tvAutoDataSuffix, @NonNull TextView tvAutoTitle,
      @NonNull TextView tvEmissionsData, @NonNull TextView tvEmissionsDataSuffix,
      @NonNull TextView tvEmissionsTitle, @NonNull TextView tvPrevistaData,
      @NonNull TextView tvPrevistaDataSuffix, @NonNull TextView tvPrevistaTitle,
      @NonNull TextView tvProgramadaData, @NonNull TextView tvProgramadaDataSuffix,
      @NonNull TextView tvProgramadaTitle, @NonNull TextView tvRealData,
      @NonNull TextView tvRealDataSuffix, @NonNull TextView tvRealTitle,
      @NonNull TextView tvRenewableData, @NonNull TextView tvRenewableDataSuffix,
      @NonNull TextView tvRenewableTitle, @NonNull TextView tvTitleDemand,
      @NonNull TextView tvUpdateDemand) {
    this.rootView = rootView;
    this.bodyDemand = bodyDemand;
    this.ccAutoContainer = ccAutoContainer;
    this.ccEmissionsContainer = ccEmissionsContainer;
    this.ccRenewableContainer = ccRenewableContainer;
    this.cloudAndProgressHeaderDemand = cloudAndProgressHeaderDemand;
    this.demandHomechart = demandHomechart;
    this.headerDemand = headerDemand;
    this.itemEmptyWithoutDataDemand = itemEmptyWithoutDataDemand;
    this.ivRetryWithDataDemand = ivRetryWithDataDemand;
    this.progressLoadingBigDemand = progressLoadingBigDemand;
    this.progressLoadingSmallDemand = progressLoadingSmallDemand;
    this.tvAutoData = tvAutoData;
    this.tvAutoDataSuffix = tvAutoDataSuffix;
    this.tvAutoTitle = tvAutoTitle;
    this.tvEmissionsData = tvEmissionsData;
    this.tvEmissionsDataSuffix = tvEmissionsDataSuffix;
    this.tvEmissionsTitle = tvEmissionsTitle;
    this.tvPrevistaData = tvPrevistaData;
    this.tvPrevistaDataSuffix = tvPrevistaDataSuffix;
    this.tvPrevistaTitle = tvPrevistaTitle;
    this.tvProgramadaData = tvProgramadaData;
    this.tvProgramadaDataSuffix = tvProgramadaDataSuffix;
    this.tvProgramadaTitle = tvProgramadaTitle;
    this.tvRealData = tvRealData;
    this.tvRealDataSuffix = tvRealDataSuffix;
    this.tvRealTitle = tvRealTitle;
    this.tvRenewableData = tvRenewableData;
    this.tvRenewableDataSuffix = tvRenewableDataSuffix;
    this.tvRenewableTitle = tvRenewableTitle;
    this.tvTitleDemand = tvTitleDemand;
    this.tvUpdateDemand = tvUpdateDemand;
  }

  /**
   * Returns the CardView that bind was given; after an inflate call this is the newly inflated
   * layout root, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater ignores the layout
   * parameters written on the XML root, so the container that later receives the view decides its
   * size.
   */
  @NonNull
  public static AdapterHomeDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used directly in addView, so it must be non-null in
   * that case.
   */
  @NonNull
  public static AdapterHomeDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off even when it is asked for: passing parent still lets the inflater build
    // layout parameters for that parent, while attach false makes inflate return the new root
    // instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.adapter_home_demand, parent, false);
    // Attaches only after inflation, so the view is added with the parent's layout parameters
    // already set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding holding every required child of rootView, or throws NullPointerException
   * naming the first ID not found. rootView must be a CardView, as it is cast just before
   * construction.
   */
  @NonNull
  public static AdapterHomeDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this labeled block with one break to the shared error path below
    // it; the success path returns from inside, so the lines after the block run only after a
    // break.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Checks run in the order written and stop at the first null: if only tvRealTitle is
      // absent, the block breaks with id equal to R.id.tvRealTitle and the lookups from
      // tvRenewableData onward never run.
      id = R.id.bodyDemand;
      ConstraintLayout bodyDemand = ViewBindings.findChildViewById(rootView, id);
      if (bodyDemand == null) {
        break missingId;
      }

      id = R.id.ccAutoContainer;
      ConstraintLayout ccAutoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccAutoContainer == null) {
        break missingId;
      }

      id = R.id.ccEmissionsContainer;
      ConstraintLayout ccEmissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccEmissionsContainer == null) {
        break missingId;
      }

      id = R.id.ccRenewableContainer;
      ConstraintLayout ccRenewableContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccRenewableContainer == null) {
        break missingId;
      }

      id = R.id.cloudAndProgressHeaderDemand;
      ConstraintLayout cloudAndProgressHeaderDemand = ViewBindings.findChildViewById(rootView, id);
      if (cloudAndProgressHeaderDemand == null) {
        break missingId;
      }

      id = R.id.demandHomechart;
      LineChart demandHomechart = ViewBindings.findChildViewById(rootView, id);
      if (demandHomechart == null) {
        break missingId;
      }

      id = R.id.headerDemand;
      ConstraintLayout headerDemand = ViewBindings.findChildViewById(rootView, id);
      if (headerDemand == null) {
        break missingId;
      }

      id = R.id.itemEmptyWithoutDataDemand;
      // Looked up as a plain View, because only its presence is checked here; the views inside it
      // are resolved by the nested bind below.
      View itemEmptyWithoutDataDemand = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyWithoutDataDemand == null) {
        break missingId;
      }
      // An exception from this nested bind is not caught here, so it leaves this method unchanged
      // and the remaining lookups do not run.
      EmptyStateWithoutDataHomeBinding binding_itemEmptyWithoutDataDemand = EmptyStateWithoutDataHomeBinding.bind(itemEmptyWithoutDataDemand);

      id = R.id.ivRetryWithDataDemand;
      AppCompatImageView ivRetryWithDataDemand = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryWithDataDemand == null) {
        break missingId;
      }

      id = R.id.progressLoadingBigDemand;
      ProgressBar progressLoadingBigDemand = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBigDemand == null) {
        break missingId;
      }

      id = R.id.progressLoadingSmallDemand;
      ProgressBar progressLoadingSmallDemand = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSmallDemand == null) {
        break missingId;
      }

      id = R.id.tvAutoData;
      TextView tvAutoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoData == null) {
        break missingId;
      }

      id = R.id.tvAutoDataSuffix;
      TextView tvAutoDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvAutoTitle;
      TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitle == null) {
        break missingId;
      }

      id = R.id.tvEmissionsData;
      TextView tvEmissionsData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmissionsData == null) {
        break missingId;
      }

      id = R.id.tvEmissionsDataSuffix;
      TextView tvEmissionsDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvEmissionsDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvEmissionsTitle;
      TextView tvEmissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmissionsTitle == null) {
        break missingId;
      }

      id = R.id.tvPrevistaData;
      TextView tvPrevistaData = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevistaData == null) {
        break missingId;
      }

      id = R.id.tvPrevistaDataSuffix;
      TextView tvPrevistaDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevistaDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvPrevistaTitle;
      TextView tvPrevistaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevistaTitle == null) {
        break missingId;
      }

      id = R.id.tvProgramadaData;
      TextView tvProgramadaData = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramadaData == null) {
        break missingId;
      }

      id = R.id.tvProgramadaDataSuffix;
      TextView tvProgramadaDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramadaDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvProgramadaTitle;
      TextView tvProgramadaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramadaTitle == null) {
        break missingId;
      }

      id = R.id.tvRealData;
      TextView tvRealData = ViewBindings.findChildViewById(rootView, id);
      if (tvRealData == null) {
        break missingId;
      }

      id = R.id.tvRealDataSuffix;
      TextView tvRealDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvRealTitle;
      TextView tvRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTitle == null) {
        break missingId;
      }

      id = R.id.tvRenewableData;
      TextView tvRenewableData = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewableData == null) {
        break missingId;
      }

      id = R.id.tvRenewableDataSuffix;
      TextView tvRenewableDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewableDataSuffix == null) {
        break missingId;
      }

      id = R.id.tvRenewableTitle;
      TextView tvRenewableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewableTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDemand;
      TextView tvTitleDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDemand == null) {
        break missingId;
      }

      id = R.id.tvUpdateDemand;
      TextView tvUpdateDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDemand == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; the arguments follow the constructor's parameter
      // order, and the empty-state slot takes the nested binding, not the raw view.
      return new AdapterHomeDemandBinding((CardView) rootView, bodyDemand, ccAutoContainer,
          ccEmissionsContainer, ccRenewableContainer, cloudAndProgressHeaderDemand, demandHomechart,
          headerDemand, binding_itemEmptyWithoutDataDemand, ivRetryWithDataDemand,
          progressLoadingBigDemand, progressLoadingSmallDemand, tvAutoData, tvAutoDataSuffix,
          tvAutoTitle, tvEmissionsData, tvEmissionsDataSuffix, tvEmissionsTitle, tvPrevistaData,
          tvPrevistaDataSuffix, tvPrevistaTitle, tvProgramadaData, tvProgramadaDataSuffix,
          tvProgramadaTitle, tvRealData, tvRealDataSuffix, tvRealTitle, tvRenewableData,
          tvRenewableDataSuffix, tvRenewableTitle, tvTitleDemand, tvUpdateDemand);
    }
    // Turns the numeric ID left by the break into its resource name, of the form package:id/name.
    // For example, an absent tvUpdateDemand gives a message ending in id/tvUpdateDemand.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is reported at binding time rather
    // than later, when a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
