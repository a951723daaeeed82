/*
 * Binds the selector_timemode layout, holding the root ConstraintLayout plus an AppCompatImageView
 * and a TextView found below it. inflate builds the tree and calls bind; bind requires both
 * children and otherwise throws a NullPointerException with the missing id's resource name.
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

public final class SelectorTimemodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind fills it from the root view, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clSelector;

  @NonNull
  public final AppCompatImageView ivSelectorTimeModeChevron;

  @NonNull
  public final TextView tvSelectorTimeModeValue;

  private SelectorTimemodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelector,
      @NonNull AppCompatImageView ivSelectorTimeModeChevron,
      @NonNull TextView tvSelectorTimeModeValue) {
    this.rootView = rootView;
    this.clSelector = clSelector;
    this.ivSelectorTimeModeChevron = ivSelectorTimeModeChevron;
    this.tvSelectorTimeModeValue = tvSelectorTimeModeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorTimemodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorTimemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by hand after inflation
    // with attachToRoot false.
    View root = inflater.inflate(R.layout.selector_timemode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorTimemodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Taken straight from the root rather than searched for, so no id is set for it and it can
      // never trigger the missing-view branch; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout clSelector = (ConstraintLayout) rootView;

      id = R.id.ivSelectorTimeModeChevron;
      AppCompatImageView ivSelectorTimeModeChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorTimeModeChevron == null) {
        break missingId;
      }

      id = R.id.tvSelectorTimeModeValue;
      TextView tvSelectorTimeModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorTimeModeValue == null) {
        break missingId;
      }

      return new SelectorTimemodeBinding((ConstraintLayout) rootView, clSelector,
          ivSelectorTimeModeChevron, tvSelectorTimeModeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
