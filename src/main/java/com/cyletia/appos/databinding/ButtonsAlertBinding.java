/*
 * Binds the buttons_alert layout, a ConstraintLayout holding a delete button and a save button, to
 * typed fields. Callers either go through inflate, which creates the view and hands it to bind, or
 * pass a view they already inflated straight to bind. Either way bind looks up both buttons and
 * builds the only instance through the private constructor.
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

public final class ButtonsAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAlert;

  @NonNull
  public final Button btnSaveAlert;

  private ButtonsAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDeleteAlert,
      @NonNull Button btnSaveAlert) {
    this.rootView = rootView;
    this.btnDeleteAlert = btnDeleteAlert;
    this.btnSaveAlert = btnSaveAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand just below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.buttons_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first button that
    // was not found. The delete button is checked before the save button.
    missingId: {
      id = R.id.btnDeleteAlert;
      Button btnDeleteAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAlert == null) {
        break missingId;
      }

      id = R.id.btnSaveAlert;
      Button btnSaveAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAlert == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound view is not a ConstraintLayout.
      return new ButtonsAlertBinding((ConstraintLayout) rootView, btnDeleteAlert, btnSaveAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
