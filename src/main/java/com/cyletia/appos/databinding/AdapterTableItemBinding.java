/*
 * Holds typed references to the adapter_table_item layout: a ConstraintLayout root, two inner
 * ConstraintLayouts, three LinearLayout groups and seven TextViews. inflate creates the tree and
 * passes the root to bind. bind finds twelve children by id, reuses the root itself as itemLayout,
 * and then builds the binding. If any lookup fails, bind throws with the name of the first missing
 * id.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemSelected;

  @NonNull
  public final ConstraintLayout constraintLayoutBackground;

  /**
   * This is the root view itself, so itemLayout and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llHour;

  @NonNull
  public final LinearLayout llVariation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateSubfix;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourSubfix;

  @NonNull
  public final TextView tvRetailItemPeriod;

  @NonNull
  public final TextView tvVariation;

  @NonNull
  public final TextView tvVariationSubfix;

  /**
   * Called only from bind. The rootView and itemLayout arguments are always the same instance.
   */
  private AdapterTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemSelected,
      @NonNull ConstraintLayout constraintLayoutBackground, @NonNull ConstraintLayout itemLayout,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llHour, @NonNull LinearLayout llVariation,
      @NonNull TextView tvDate, @NonNull TextView tvDateSubfix, @NonNull TextView tvHour,
      @NonNull TextView tvHourSubfix, @NonNull TextView tvRetailItemPeriod,
      @NonNull TextView tvVariation, @NonNull TextView tvVariationSubfix) {
    this.rootView = rootView;
    this.constraintItemSelected = constraintItemSelected;
    this.constraintLayoutBackground = constraintLayoutBackground;
    this.itemLayout = itemLayout;
    this.llDate = llDate;
    this.llHour = llHour;
    this.llVariation = llVariation;
    this.tvDate = tvDate;
    this.tvDateSubfix = tvDateSubfix;
    this.tvHour = tvHour;
    this.tvHourSubfix = tvHourSubfix;
    this.tvRetailItemPeriod = tvRetailItemPeriod;
    this.tvVariation = tvVariation;
    this.tvVariationSubfix = tvVariationSubfix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, it must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static AdapterTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve children are looked up in order, and the root is cast to ConstraintLayout twice: once
   * for itemLayout and once for the constructor. A root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public static AdapterTableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and lands on the exception below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.constraintItemSelected;
      // findChildViewById looks only below the root, never at the root itself. This is why
      // itemLayout is not found this way.
      ConstraintLayout constraintItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemSelected == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBackground;
      ConstraintLayout constraintLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBackground == null) {
        break missingId;
      }

      // This line does not change id. A ClassCastException here is reported as itself, not through
      // the missing-id message.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // From here on, a failure reports its own id. For example, if tvHour is missing, id is
      // R.id.tvHour when the block breaks, and that name appears in the message.
      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llHour;
      LinearLayout llHour = ViewBindings.findChildViewById(rootView, id);
      if (llHour == null) {
        break missingId;
      }

      id = R.id.llVariation;
      LinearLayout llVariation = ViewBindings.findChildViewById(rootView, id);
      if (llVariation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateSubfix;
      TextView tvDateSubfix = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubfix == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourSubfix;
      TextView tvHourSubfix = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSubfix == null) {
        break missingId;
      }

      id = R.id.tvRetailItemPeriod;
      TextView tvRetailItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailItemPeriod == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      id = R.id.tvVariationSubfix;
      TextView tvVariationSubfix = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationSubfix == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned views. itemLayout and the first
      // argument are the same root object.
      return new AdapterTableItemBinding((ConstraintLayout) rootView, constraintItemSelected,
          constraintLayoutBackground, itemLayout, llDate, llHour, llVariation, tvDate, tvDateSubfix,
          tvHour, tvHourSubfix, tvRetailItemPeriod, tvVariation, tvVariationSubfix);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception goes back to the caller of bind or inflate; nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
