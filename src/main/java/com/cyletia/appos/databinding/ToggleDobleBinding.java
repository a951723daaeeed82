/*
 * Binds the toggle_doble layout, exposing a RadioGroup and two RadioButtons under a root
 * ConstraintLayout. inflate creates the views and calls bind, which looks up the group, then the
 * left button, then the right, and builds the holder only when all three are found; the first
 * missing one is named in a NullPointerException.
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

public final class ToggleDobleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup toggleDoble;

  @NonNull
  public final RadioButton toggleDobleLeft;

  @NonNull
  public final RadioButton toggleDobleRight;

  private ToggleDobleBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup toggleDoble,
      @NonNull RadioButton toggleDobleLeft, @NonNull RadioButton toggleDobleRight) {
    this.rootView = rootView;
    this.toggleDoble = toggleDoble;
    this.toggleDobleLeft = toggleDobleLeft;
    this.toggleDobleRight = toggleDobleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleDobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleDobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_doble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleDobleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.toggleDoble;
      RadioGroup toggleDoble = ViewBindings.findChildViewById(rootView, id);
      if (toggleDoble == null) {
        break missingId;
      }

      // Each button is searched from the root, not from the RadioGroup, so the lookup does not
      // depend on the buttons being inside the group.
      id = R.id.toggleDobleLeft;
      RadioButton toggleDobleLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleDobleLeft == null) {
        break missingId;
      }

      id = R.id.toggleDobleRight;
      RadioButton toggleDobleRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleDobleRight == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a ConstraintLayout throws ClassCastException.
      return new ToggleDobleBinding((ConstraintLayout) rootView, toggleDoble, toggleDobleLeft,
          toggleDobleRight);
    }
    // id holds the first id that was not found when the block is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
