/*
 * Holds typed references to the views of the toggle_triple layout: a radio group with left, center
 * and right buttons and two separator views, all under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all six are found; otherwise it throws, naming the first absent id. The fields are
 * final and set once in the private constructor, so callers get instances only through inflate or
 * bind.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class ToggleTripleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it is given to ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup toggleTriple;

  @NonNull
  public final RadioButton toggleTripleCenter;

  @NonNull
  public final RadioButton toggleTripleLeft;

  @NonNull
  public final RadioButton toggleTripleRight;

  /**
   * Both separators are typed as plain View, so a view of any class with these ids satisfies bind.
   */
  @NonNull
  public final View toggleTripleSeparatorLeft;

  @NonNull
  public final View toggleTripleSeparatorRight;

  private ToggleTripleBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup toggleTriple,
      @NonNull RadioButton toggleTripleCenter, @NonNull RadioButton toggleTripleLeft,
      @NonNull RadioButton toggleTripleRight, @NonNull View toggleTripleSeparatorLeft,
      @NonNull View toggleTripleSeparatorRight) {
    this.rootView = rootView;
    this.toggleTriple = toggleTriple;
    this.toggleTripleCenter = toggleTripleCenter;
    this.toggleTripleLeft = toggleTripleLeft;
    this.toggleTripleRight = toggleTripleRight;
    this.toggleTripleSeparatorLeft = toggleTripleSeparatorLeft;
    this.toggleTripleSeparatorRight = toggleTripleSeparatorRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must add it to
   * a hierarchy.
   */
  @NonNull
  public static ToggleTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and the view is added explicitly below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleTripleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in this order, so if both the center and right buttons are absent the error
    // names only the center id, the one checked first.
    missingId: {
      id = R.id.toggleTriple;
      RadioGroup toggleTriple = ViewBindings.findChildViewById(rootView, id);
      if (toggleTriple == null) {
        break missingId;
      }

      id = R.id.toggleTripleCenter;
      RadioButton toggleTripleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toggleTripleCenter == null) {
        break missingId;
      }

      id = R.id.toggleTripleLeft;
      RadioButton toggleTripleLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleTripleLeft == null) {
        break missingId;
      }

      id = R.id.toggleTripleRight;
      RadioButton toggleTripleRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleTripleRight == null) {
        break missingId;
      }

      id = R.id.toggleTripleSeparatorLeft;
      View toggleTripleSeparatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleTripleSeparatorLeft == null) {
        break missingId;
      }

      id = R.id.toggleTripleSeparatorRight;
      View toggleTripleSeparatorRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleTripleSeparatorRight == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root that is not a
      // ConstraintLayout gives a ClassCastException rather than the missing-view error.
      return new ToggleTripleBinding((ConstraintLayout) rootView, toggleTriple, toggleTripleCenter,
          toggleTripleLeft, toggleTripleRight, toggleTripleSeparatorLeft,
          toggleTripleSeparatorRight);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
