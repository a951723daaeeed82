/*
 * Wraps the buttons_comparison layout, whose root is a ConstraintLayout with accept and cancel
 * buttons, in an object that exposes those buttons as final fields. inflate creates the view tree
 * and forwards it to bind, and bind can also be called directly on a view inflated elsewhere. A
 * missing button stops construction with an exception.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class ButtonsComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceptComparison;

  @NonNull
  public final Button btnCancelComparison;

  /**
   * Reached only from bind after both lookups succeeded, so neither field is ever null.
   */
  private ButtonsComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptComparison, @NonNull Button btnCancelComparison) {
    this.rootView = rootView;
    this.btnAcceptComparison = btnAcceptComparison;
    this.btnCancelComparison = btnCancelComparison;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buttons_comparison, parent, false);
    // When attachToParent is true, the view is added as the last child of parent; a null parent in
    // that case throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsComparisonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAcceptComparison;
      Button btnAcceptComparison = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptComparison == null) {
        break missingId;
      }

      id = R.id.btnCancelComparison;
      Button btnCancelComparison = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelComparison == null) {
        break missingId;
      }

      return new ButtonsComparisonBinding((ConstraintLayout) rootView, btnAcceptComparison,
          btnCancelComparison);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, the
    // accept button's id becomes a name ending in id/btnAcceptComparison, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
