/*
 * Builds a holder for the cardview_rate_month_selected layout. inflate loads the layout and always
 * ends in bind, which looks up one ImageView and five TextViews below the root in a fixed order.
 * It keeps them, with the root CardView, in final fields. No view is created or changed here;
 * callers fill the views through the public fields. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of the selected month card (cardview_rate_month_selected): the month, its
 * price and the percent change with its arrow.
 */
public final class CardviewRateMonthSelectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRateMonthSelected;

  @NonNull
  public final TextView tvRateMonthSelectedDate;

  @NonNull
  public final TextView tvRateMonthSelectedMeasure;

  @NonNull
  public final TextView tvRateMonthSelectedPercentMeasure;

  @NonNull
  public final TextView tvRateMonthSelectedPercentValue;

  @NonNull
  public final TextView tvRateMonthSelectedValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private CardviewRateMonthSelectedBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRateMonthSelected, @NonNull TextView tvRateMonthSelectedDate,
      @NonNull TextView tvRateMonthSelectedMeasure,
      @NonNull TextView tvRateMonthSelectedPercentMeasure,
      @NonNull TextView tvRateMonthSelectedPercentValue,
      @NonNull TextView tvRateMonthSelectedValue) {
    this.rootView = rootView;
    this.ivRateMonthSelected = ivRateMonthSelected;
    this.tvRateMonthSelectedDate = tvRateMonthSelectedDate;
    this.tvRateMonthSelectedMeasure = tvRateMonthSelectedMeasure;
    this.tvRateMonthSelectedPercentMeasure = tvRateMonthSelectedPercentMeasure;
    this.tvRateMonthSelectedPercentValue = tvRateMonthSelectedPercentValue;
    this.tvRateMonthSelectedValue = tvRateMonthSelectedValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRateMonthSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent skips the root's layout_* attributes. If the card is added to a
    // parent later, it gets that parent's default layout params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRateMonthSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params, and attaching is done by hand
    // below. Inflating with attach set to true would return the parent, but bind must receive the
    // card root.
    View root = inflater.inflate(R.layout.cardview_rate_month_selected, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRateMonthSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out leaves id on the first view not
    // found. Example: the image, date and measure views are present but
    // tvRateMonthSelectedPercentMeasure is absent. The lookups then stop at the fourth step, and
    // the message names that id.
    missingId: {
      id = R.id.ivRateMonthSelected;
      // findChildViewById searches below rootView, not rootView itself, and casts the match to the
      // declared type. A view of another class with this id throws ClassCastException here.
      ImageView ivRateMonthSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRateMonthSelected == null) {
        break missingId;
      }

      id = R.id.tvRateMonthSelectedDate;
      TextView tvRateMonthSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMonthSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvRateMonthSelectedMeasure;
      TextView tvRateMonthSelectedMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMonthSelectedMeasure == null) {
        break missingId;
      }

      id = R.id.tvRateMonthSelectedPercentMeasure;
      TextView tvRateMonthSelectedPercentMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMonthSelectedPercentMeasure == null) {
        break missingId;
      }

      id = R.id.tvRateMonthSelectedPercentValue;
      TextView tvRateMonthSelectedPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMonthSelectedPercentValue == null) {
        break missingId;
      }

      id = R.id.tvRateMonthSelectedValue;
      TextView tvRateMonthSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMonthSelectedValue == null) {
        break missingId;
      }

      return new CardviewRateMonthSelectedBinding((CardView) rootView, ivRateMonthSelected,
          tvRateMonthSelectedDate, tvRateMonthSelectedMeasure, tvRateMonthSelectedPercentMeasure,
          tvRateMonthSelectedPercentValue, tvRateMonthSelectedValue);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
