/*
 * Binds the views of the fragment_retailer_table layout into one object, so callers reach them
 * through typed final fields instead of repeated ID lookups. A caller either goes through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required child in a fixed order and wraps the emptyState view in its
 * own EmptyStateBinding. It throws a NullPointerException naming the first ID it cannot find, so a
 * built instance always holds non-null references that never change.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentRetailerTableBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, reachable only through getRoot. bind casts whatever
   * root it is given to ConstraintLayout, so a root of another type fails with a
   * ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout containerVariation;

  /**
   * This is a nested binding rather than a plain view, so the views inside that section are
   * reached through its own fields.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ImageView ivInfoTable;

  @NonNull
  public final RecyclerView rvFilterRetailTable;

  @NonNull
  public final RecyclerView rvItemTable;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVariation;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private FragmentRetailerTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecyclerView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout containerVariation, @NonNull EmptyStateBinding emptyState,
      @NonNull ImageView ivInfoTable, @NonNull RecyclerView rvFilterRetailTable,
      @NonNull RecyclerView rvItemTable, @NonNull TextView tvHour, @NonNull TextView tvPeriod,
      @NonNull TextView tvPrice, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.clRecyclerView = clRecyclerView;
    this.constraintLayout2 = constraintLayout2;
    this.containerVariation = containerVariation;
    this.emptyState = emptyState;
    this.ivInfoTable = ivInfoTable;
    this.rvFilterRetailTable = rvFilterRetailTable;
    this.rvItemTable = rvItemTable;
    this.tvHour = tvHour;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailerTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent is passed only so the root gets layout
    // params suited to it, and attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.fragment_retailer_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true a missing view is reported only
    // after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRetailerTableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks run in declaration order, so when several views are missing the earliest one is
    // reported. For example, with tvHour and tvPrice both absent, the error names tvHour.
    missingId: {
      id = R.id.clRecyclerView;
      ConstraintLayout clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.containerVariation;
      LinearLayout containerVariation = ViewBindings.findChildViewById(rootView, id);
      if (containerVariation == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // This is created only after the null check, so EmptyStateBinding.bind always receives a
      // found view, and any failure inside it comes from that call rather than from this block's
      // message.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.ivInfoTable;
      ImageView ivInfoTable = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTable == null) {
        break missingId;
      }

      id = R.id.rvFilterRetailTable;
      RecyclerView rvFilterRetailTable = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterRetailTable == null) {
        break missingId;
      }

      id = R.id.rvItemTable;
      RecyclerView rvItemTable = ViewBindings.findChildViewById(rootView, id);
      if (rvItemTable == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned views.
      return new FragmentRetailerTableBinding((ConstraintLayout) rootView, clRecyclerView,
          constraintLayout2, containerVariation, binding_emptyState, ivInfoTable,
          rvFilterRetailTable, rvItemTable, tvHour, tvPeriod, tvPrice, tvVariation);
    }
    // id still holds the ID that was just tried, which is the missing one. getResourceName turns
    // it into package:type/entry text, ending for example in id/tvHour, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
