/*
 * Wraps the shadow_top layout, whose root ConstraintLayout has no child views that the holder
 * exposes, so bind only checks and casts the root.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyletia.appos.R;

public final class ShadowTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShadowTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowTopBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is reported by this explicit
    // NullPointerException, and a non-ConstraintLayout root fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShadowTopBinding((ConstraintLayout) rootView);
  }
}
