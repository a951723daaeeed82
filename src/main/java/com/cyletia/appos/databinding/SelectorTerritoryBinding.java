/*
 * Binds the selector_territory layout, a root ConstraintLayout holding two AppCompatImageViews and
 * a TextView. Both inflate overloads end in bind, which looks the three children up in a fixed
 * order and returns a holder only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the same root view that bind received.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class SelectorTerritoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectorTerritoryChevron;

  @NonNull
  public final AppCompatImageView ivSelectorTerritoryPin;

  @NonNull
  public final TextView tvSelectorTerritoryValue;

  private SelectorTerritoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectorTerritoryChevron,
      @NonNull AppCompatImageView ivSelectorTerritoryPin,
      @NonNull TextView tvSelectorTerritoryValue) {
    this.rootView = rootView;
    this.ivSelectorTerritoryChevron = ivSelectorTerritoryChevron;
    this.ivSelectorTerritoryPin = ivSelectorTerritoryPin;
    this.tvSelectorTerritoryValue = tvSelectorTerritoryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added after inflation only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.selector_territory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorTerritoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id keeps the last id tried, so after a break it is the missing one; with the chevron present
    // but the pin absent, the message carries the pin's resource name.
    missingId: {
      id = R.id.ivSelectorTerritoryChevron;
      AppCompatImageView ivSelectorTerritoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryChevron == null) {
        break missingId;
      }

      id = R.id.ivSelectorTerritoryPin;
      AppCompatImageView ivSelectorTerritoryPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTerritoryPin == null) {
        break missingId;
      }

      id = R.id.tvSelectorTerritoryValue;
      TextView tvSelectorTerritoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTerritoryValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SelectorTerritoryBinding((ConstraintLayout) rootView, ivSelectorTerritoryChevron,
          ivSelectorTerritoryPin, tvSelectorTerritoryValue);
    }
    // getResourceName gives the qualified package:id/entry form rather than the bare integer,
    // making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
