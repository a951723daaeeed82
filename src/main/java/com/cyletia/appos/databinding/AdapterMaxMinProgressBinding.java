/*
 * Holds typed references to the views of the adapter_max_min_progress layout. The layout has a
 * ConstraintLayout root with five LinearLayout containers, an arrow image, a ProgressBar, ten
 * TextViews and one plain marker View. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up every required child by id and hands them all to the private constructor,
 * so any instance a caller gets has every field set. A layout that lacks any of the ids makes bind
 * throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterMaxMinProgressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMaxMinAmount;

  @NonNull
  public final LinearLayout containerMaxMinHistorical;

  @NonNull
  public final LinearLayout containerMaxMinInfoProgress;

  @NonNull
  public final LinearLayout containerMaxMinPercent;

  @NonNull
  public final LinearLayout containerMaxMinTitle;

  @NonNull
  public final AppCompatImageView ivMaxMinArrow;

  @NonNull
  public final ProgressBar progressMaxMin;

  @NonNull
  public final TextView tvMaxMinDate;

  @NonNull
  public final TextView tvMaxMinHistoricalAmount;

  @NonNull
  public final TextView tvMaxMinHistoricalAmountSuffix;

  @NonNull
  public final TextView tvMaxMinHistoricalDate;

  @NonNull
  public final TextView tvMaxMinHistoricalTitle;

  @NonNull
  public final TextView tvMaxMinPercent;

  @NonNull
  public final TextView tvMaxMinPercentSuffix;

  @NonNull
  public final TextView tvMaxMinTechAmount;

  @NonNull
  public final TextView tvMaxMinTechAmountSuffix;

  @NonNull
  public final TextView tvMaxMinTitle;

  @NonNull
  public final View vMaxMinHistoricalReached;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each argument is a
   * real view from the same tree.
   */
  private AdapterMaxMinProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMaxMinAmount, @NonNull LinearLayout containerMaxMinHistorical,
      @NonNull LinearLayout containerMaxMinInfoProgress,
      @NonNull LinearLayout containerMaxMinPercent, @NonNull LinearLayout containerMaxMinTitle,
      @NonNull AppCompatImageView ivMaxMinArrow, @NonNull ProgressBar progressMaxMin,
      @NonNull TextView tvMaxMinDate, @NonNull TextView tvMaxMinHistoricalAmount,
      @NonNull TextView tvMaxMinHistoricalAmountSuffix, @NonNull TextView tvMaxMinHistoricalDate,
      @NonNull TextView tvMaxMinHistoricalTitle, @NonNull TextView tvMaxMinPercent,
      @NonNull TextView tvMaxMinPercentSuffix, @NonNull TextView tvMaxMinTechAmount,
      @NonNull TextView tvMaxMinTechAmountSuffix, @NonNull TextView tvMaxMinTitle,
      @NonNull View vMaxMinHistoricalReached) {
    this.rootView = rootView;
    this.containerMaxMinAmount = containerMaxMinAmount;
    this.containerMaxMinHistorical = containerMaxMinHistorical;
    this.containerMaxMinInfoProgress = containerMaxMinInfoProgress;
    this.containerMaxMinPercent = containerMaxMinPercent;
    this.containerMaxMinTitle = containerMaxMinTitle;
    this.ivMaxMinArrow = ivMaxMinArrow;
    this.progressMaxMin = progressMaxMin;
    this.tvMaxMinDate = tvMaxMinDate;
    this.tvMaxMinHistoricalAmount = tvMaxMinHistoricalAmount;
    this.tvMaxMinHistoricalAmountSuffix = tvMaxMinHistoricalAmountSuffix;
    this.tvMaxMinHistoricalDate = tvMaxMinHistoricalDate;
    this.tvMaxMinHistoricalTitle = tvMaxMinHistoricalTitle;
    this.tvMaxMinPercent = tvMaxMinPercent;
    this.tvMaxMinPercentSuffix = tvMaxMinPercentSuffix;
    this.tvMaxMinTechAmount = tvMaxMinTechAmount;
    this.tvMaxMinTechAmountSuffix = tvMaxMinTechAmountSuffix;
    this.tvMaxMinTitle = tvMaxMinTitle;
    this.vMaxMinHistoricalReached = vMaxMinHistoricalReached;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, narrowed to ConstraintLayout by the cast
    // made there.
    return rootView;
  }

  @NonNull
  public static AdapterMaxMinProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdapterMaxMinProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout params
    // for the root. Any attaching is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.adapter_max_min_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind confirms that the freshly inflated tree contains every required id before a binding is
    // built.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is absent. The
   * root must be a ConstraintLayout, because it is cast to one when the binding is created.
   */
  @NonNull
  public static AdapterMaxMinProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break leaves this block with id still holding the lookup that failed, skips the
    // return, and falls through to the exception. For example, if ivMaxMinArrow is absent, the
    // five container lookups succeed, id becomes R.id.ivMaxMinArrow, and the thrown message names
    // that resource.
    missingId: {
      id = R.id.containerMaxMinAmount;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null when no view carries the id.
      LinearLayout containerMaxMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinAmount == null) {
        break missingId;
      }

      id = R.id.containerMaxMinHistorical;
      LinearLayout containerMaxMinHistorical = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinHistorical == null) {
        break missingId;
      }

      id = R.id.containerMaxMinInfoProgress;
      LinearLayout containerMaxMinInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinInfoProgress == null) {
        break missingId;
      }

      id = R.id.containerMaxMinPercent;
      LinearLayout containerMaxMinPercent = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinPercent == null) {
        break missingId;
      }

      id = R.id.containerMaxMinTitle;
      LinearLayout containerMaxMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxMinTitle == null) {
        break missingId;
      }

      id = R.id.ivMaxMinArrow;
      AppCompatImageView ivMaxMinArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxMinArrow == null) {
        break missingId;
      }

      id = R.id.progressMaxMin;
      ProgressBar progressMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (progressMaxMin == null) {
        break missingId;
      }

      id = R.id.tvMaxMinDate;
      TextView tvMaxMinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinDate == null) {
        break missingId;
      }

      id = R.id.tvMaxMinHistoricalAmount;
      TextView tvMaxMinHistoricalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinHistoricalAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxMinHistoricalAmountSuffix;
      TextView tvMaxMinHistoricalAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinHistoricalAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvMaxMinHistoricalDate;
      TextView tvMaxMinHistoricalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinHistoricalDate == null) {
        break missingId;
      }

      id = R.id.tvMaxMinHistoricalTitle;
      TextView tvMaxMinHistoricalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinHistoricalTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxMinPercent;
      TextView tvMaxMinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinPercent == null) {
        break missingId;
      }

      id = R.id.tvMaxMinPercentSuffix;
      TextView tvMaxMinPercentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinPercentSuffix == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTechAmount;
      TextView tvMaxMinTechAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTechAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTechAmountSuffix;
      TextView tvMaxMinTechAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTechAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvMaxMinTitle;
      TextView tvMaxMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTitle == null) {
        break missingId;
      }

      id = R.id.vMaxMinHistoricalReached;
      View vMaxMinHistoricalReached = ViewBindings.findChildViewById(rootView, id);
      if (vMaxMinHistoricalReached == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned non-null views.
      return new AdapterMaxMinProgressBinding((ConstraintLayout) rootView, containerMaxMinAmount,
          containerMaxMinHistorical, containerMaxMinInfoProgress, containerMaxMinPercent,
          containerMaxMinTitle, ivMaxMinArrow, progressMaxMin, tvMaxMinDate,
          tvMaxMinHistoricalAmount, tvMaxMinHistoricalAmountSuffix, tvMaxMinHistoricalDate,
          tvMaxMinHistoricalTitle, tvMaxMinPercent, tvMaxMinPercentSuffix, tvMaxMinTechAmount,
          tvMaxMinTechAmountSuffix, tvMaxMinTitle, vMaxMinHistoricalReached);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception goes straight back to whoever called bind or inflate, because
    // nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
