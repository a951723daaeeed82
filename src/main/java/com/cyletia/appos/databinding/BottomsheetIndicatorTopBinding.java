/*
 * Wraps a layout that has no bound children, so the binding holds only its ConstraintLayout root;
 * the sheets above call bind on their indicatorTop child to get this wrapper.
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

public final class BottomsheetIndicatorTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomsheetIndicatorTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIndicatorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetIndicatorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params; attaching goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_indicator_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetIndicatorTopBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. The null
    // test throws with the message rootView; the cast throws ClassCastException for a root that is
    // not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomsheetIndicatorTopBinding((ConstraintLayout) rootView);
  }
}
