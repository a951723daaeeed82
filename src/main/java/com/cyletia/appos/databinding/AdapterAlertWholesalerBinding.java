/*
 * Wraps the adapter_alert_wholesaler layout, whose root must be a CardView, in an object with
 * typed, non-null references to ten of its child views. These are header and body containers, a
 * switch, and seven text views including create and edit ones. Either inflate overload builds the
 * view tree and hands its root to bind, which alone calls the private constructor. bind resolves
 * the children in a fixed sequence and returns only when every one is found; otherwise it throws,
 * naming the first ID that was absent.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterAlertWholesalerBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public final fields are filled once from bind's checked lookups and keep pointing at that same
   * view tree.
   */
  @NonNull
  public final ConstraintLayout bodyAdapterAlertWholesaler;

  @NonNull
  public final TextView btnAdapterAlertWholesalerCreate;

  @NonNull
  public final TextView btnAdapterAlertWholesalerEdit;

  @NonNull
  public final ConstraintLayout headerAdapterAlertWholesaler;

  @NonNull
  public final SwitchCompat switchAdapterAlertWholesaler;

  @NonNull
  public final TextView tvAdapterAlertWholesalerComparator;

  @NonNull
  public final TextView tvAdapterAlertWholesalerMeasure;

  @NonNull
  public final TextView tvAdapterAlertWholesalerTitle;

  @NonNull
  public final TextView tvAdapterAlertWholesalerTypePrice;

  @NonNull
  public final TextView tvAdapterAlertWholesalerValue;

  /**
   * Private so that only bind, after its null checks, can build an instance; arguments are taken
   * in bind's lookup order and stored unchanged.
   */
  private AdapterAlertWholesalerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyAdapterAlertWholesaler,
      @NonNull TextView btnAdapterAlertWholesalerCreate,
      @NonNull TextView btnAdapterAlertWholesalerEdit,
      @NonNull ConstraintLayout headerAdapterAlertWholesaler,
      @NonNull SwitchCompat switchAdapterAlertWholesaler,
      @NonNull TextView tvAdapterAlertWholesalerComparator,
      @NonNull TextView tvAdapterAlertWholesalerMeasure, @NonNull TextView tvAdapterAlertWholesalerTitle,
      @NonNull TextView tvAdapterAlertWholesalerTypePrice,
      @NonNull TextView tvAdapterAlertWholesalerValue) {
    this.rootView = rootView;
    this.bodyAdapterAlertWholesaler = bodyAdapterAlertWholesaler;
    this.btnAdapterAlertWholesalerCreate = btnAdapterAlertWholesalerCreate;
    this.btnAdapterAlertWholesalerEdit = btnAdapterAlertWholesalerEdit;
    this.headerAdapterAlertWholesaler = headerAdapterAlertWholesaler;
    this.switchAdapterAlertWholesaler = switchAdapterAlertWholesaler;
    this.tvAdapterAlertWholesalerComparator = tvAdapterAlertWholesalerComparator;
    this.tvAdapterAlertWholesalerMeasure = tvAdapterAlertWholesalerMeasure;
    this.tvAdapterAlertWholesalerTitle = tvAdapterAlertWholesalerTitle;
    this.tvAdapterAlertWholesalerTypePrice = tvAdapterAlertWholesalerTypePrice;
    this.tvAdapterAlertWholesalerValue = tvAdapterAlertWholesalerValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertWholesalerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertWholesalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root instead of the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.adapter_alert_wholesaler, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertWholesalerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and lands on the error code, with id set to
    // the ID whose lookup just came back null.
    missingId: {
      // Checks run in this order; if, say, the title text view is missing while all views before
      // it exist, id holds R.id.tvAdapterAlertWholesalerTitle and the two later lookups never run.
      id = R.id.bodyAdapterAlertWholesaler;
      ConstraintLayout bodyAdapterAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (bodyAdapterAlertWholesaler == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertWholesalerCreate;
      TextView btnAdapterAlertWholesalerCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertWholesalerCreate == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertWholesalerEdit;
      TextView btnAdapterAlertWholesalerEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertWholesalerEdit == null) {
        break missingId;
      }

      id = R.id.headerAdapterAlertWholesaler;
      ConstraintLayout headerAdapterAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (headerAdapterAlertWholesaler == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertWholesaler;
      SwitchCompat switchAdapterAlertWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertWholesaler == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertWholesalerComparator;
      TextView tvAdapterAlertWholesalerComparator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerComparator == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertWholesalerMeasure;
      TextView tvAdapterAlertWholesalerMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertWholesalerTitle;
      TextView tvAdapterAlertWholesalerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertWholesalerTypePrice;
      TextView tvAdapterAlertWholesalerTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerTypePrice == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertWholesalerValue;
      TextView tvAdapterAlertWholesalerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertWholesalerValue == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the CardView cast throws ClassCastException for
      // any other root type.
      return new AdapterAlertWholesalerBinding((CardView) rootView, bodyAdapterAlertWholesaler,
          btnAdapterAlertWholesalerCreate, btnAdapterAlertWholesalerEdit,
          headerAdapterAlertWholesaler, switchAdapterAlertWholesaler,
          tvAdapterAlertWholesalerComparator, tvAdapterAlertWholesalerMeasure,
          tvAdapterAlertWholesalerTitle, tvAdapterAlertWholesalerTypePrice,
          tvAdapterAlertWholesalerValue);
    }
    // Builds a readable package:type/entry name from the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
