/*
 * Binds the comparison bottom sheet layout to typed final fields: five nested bindings of included
 * layouts, two text views and the root. inflate loads the layout and delegates to bind. bind looks
 * up each required child by id in field order and throws naming the first missing id. clWholesaler
 * is the root view itself, so it and getRoot share one object.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class BottomsheetComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonComparison and buttonComparisonon are separate bindings of two different included layout
   * types, ButtonsComparisonBinding and ButtonsAlertBinding.
   */
  @NonNull
  public final ButtonsComparisonBinding buttonComparison;

  @NonNull
  public final ButtonsAlertBinding buttonComparisonon;

  /**
   * Refers to the root, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWholesaler;

  /**
   * dateFecha1 and dateFecha2 share one binding type but are each bound to their own child view,
   * so their inner fields point at different widgets.
   */
  @NonNull
  public final CalendarviewDatepickerBinding dateFecha1;

  @NonNull
  public final CalendarviewDatepickerBinding dateFecha2;

  @NonNull
  public final BottomsheetIndicatorTopBinding indicatorTop;

  @NonNull
  public final TextView tvFecha1;

  @NonNull
  public final TextView tvFecha2;

  private BottomsheetComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsComparisonBinding buttonComparison,
      @NonNull ButtonsAlertBinding buttonComparisonon, @NonNull ConstraintLayout clWholesaler,
      @NonNull CalendarviewDatepickerBinding dateFecha1,
      @NonNull CalendarviewDatepickerBinding dateFecha2,
      @NonNull BottomsheetIndicatorTopBinding indicatorTop, @NonNull TextView tvFecha1,
      @NonNull TextView tvFecha2) {
    this.rootView = rootView;
    this.buttonComparison = buttonComparison;
    this.buttonComparisonon = buttonComparisonon;
    this.clWholesaler = clWholesaler;
    this.dateFecha1 = dateFecha1;
    this.dateFecha2 = dateFecha2;
    this.indicatorTop = indicatorTop;
    this.tvFecha1 = tvFecha1;
    this.tvFecha2 = tvFecha2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root carries no parent layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetComparisonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonComparison;
      // Lookups run in a fixed order, so when several children are missing the message names only
      // the first, here buttonComparison before the rest.
      View buttonComparison = ViewBindings.findChildViewById(rootView, id);
      if (buttonComparison == null) {
        break missingId;
      }
      ButtonsComparisonBinding binding_buttonComparison = ButtonsComparisonBinding.bind(buttonComparison);

      id = R.id.buttonComparisonon;
      View buttonComparisonon = ViewBindings.findChildViewById(rootView, id);
      if (buttonComparisonon == null) {
        break missingId;
      }
      ButtonsAlertBinding binding_buttonComparisonon = ButtonsAlertBinding.bind(buttonComparisonon);

      // Taken from the root by cast, because the child search does not match the root's own id.
      ConstraintLayout clWholesaler = (ConstraintLayout) rootView;

      id = R.id.dateFecha1;
      View dateFecha1 = ViewBindings.findChildViewById(rootView, id);
      if (dateFecha1 == null) {
        break missingId;
      }
      // The same type is bound twice from two ids; swapping the ids would swap which field holds
      // which set of widgets.
      CalendarviewDatepickerBinding binding_dateFecha1 = CalendarviewDatepickerBinding.bind(dateFecha1);

      id = R.id.dateFecha2;
      View dateFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (dateFecha2 == null) {
        break missingId;
      }
      CalendarviewDatepickerBinding binding_dateFecha2 = CalendarviewDatepickerBinding.bind(dateFecha2);

      id = R.id.indicatorTop;
      View indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }
      BottomsheetIndicatorTopBinding binding_indicatorTop = BottomsheetIndicatorTopBinding.bind(indicatorTop);

      id = R.id.tvFecha1;
      TextView tvFecha1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha1 == null) {
        break missingId;
      }

      id = R.id.tvFecha2;
      TextView tvFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha2 == null) {
        break missingId;
      }

      return new BottomsheetComparisonBinding((ConstraintLayout) rootView,
          binding_buttonComparison, binding_buttonComparisonon, clWholesaler, binding_dateFecha1,
          binding_dateFecha2, binding_indicatorTop, tvFecha1, tvFecha2);
    }
    // id names the first missing view, e.g. "com.cyletia.appos:id/tvFecha1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
