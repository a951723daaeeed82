/*
 * Binds the cardview_breakdown_percents layout, rooted in a CardView, to five AppCompatTextViews
 * and one plain View. inflate creates the view hierarchy and passes it to bind, which looks up the
 * six children by id in a fixed order. bind returns a binding only if every child is found;
 * otherwise it throws a NullPointerException naming the first missing id. Callers then reach the
 * children through the public final fields and the card through getRoot.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class CardviewBreakdownPercentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvPercentPrice;

  @NonNull
  public final AppCompatTextView tvPercentPriceMeasure;

  @NonNull
  public final AppCompatTextView tvPercentTitle;

  @NonNull
  public final AppCompatTextView tvPercentValue;

  @NonNull
  public final AppCompatTextView tvPercentValueMeasure;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPercentColor;

  /**
   * Called only from bind once all six lookups returned non-null views, so no field of a new
   * instance is null.
   */
  private CardviewBreakdownPercentsBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvPercentPrice, @NonNull AppCompatTextView tvPercentPriceMeasure,
      @NonNull AppCompatTextView tvPercentTitle, @NonNull AppCompatTextView tvPercentValue,
      @NonNull AppCompatTextView tvPercentValueMeasure, @NonNull View vPercentColor) {
    this.rootView = rootView;
    this.tvPercentPrice = tvPercentPrice;
    this.tvPercentPriceMeasure = tvPercentPriceMeasure;
    this.tvPercentTitle = tvPercentTitle;
    this.tvPercentValue = tvPercentValue;
    this.tvPercentValueMeasure = tvPercentValueMeasure;
    this.vPercentColor = vPercentColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBreakdownPercentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBreakdownPercentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters during inflation. The view is attached
    // afterwards, and only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_breakdown_percents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBreakdownPercentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is price, price measure, title, value, value measure, then the colour view, and
    // id is updated before each search. If tvPercentTitle is missing, both price views are found
    // and the break happens at the title. The exception then names tvPercentTitle, and the last
    // three views are never looked up.
    missingId: {
      id = R.id.tvPercentPrice;
      AppCompatTextView tvPercentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPrice == null) {
        break missingId;
      }

      id = R.id.tvPercentPriceMeasure;
      AppCompatTextView tvPercentPriceMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPriceMeasure == null) {
        break missingId;
      }

      id = R.id.tvPercentTitle;
      AppCompatTextView tvPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentValue;
      AppCompatTextView tvPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentValue == null) {
        break missingId;
      }

      id = R.id.tvPercentValueMeasure;
      AppCompatTextView tvPercentValueMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentValueMeasure == null) {
        break missingId;
      }

      id = R.id.vPercentColor;
      View vPercentColor = ViewBindings.findChildViewById(rootView, id);
      if (vPercentColor == null) {
        break missingId;
      }

      return new CardviewBreakdownPercentsBinding((CardView) rootView, tvPercentPrice,
          tvPercentPriceMeasure, tvPercentTitle, tvPercentValue, tvPercentValueMeasure,
          vPercentColor);
    }
    // Reached only after a break, so the message always names a view that was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
