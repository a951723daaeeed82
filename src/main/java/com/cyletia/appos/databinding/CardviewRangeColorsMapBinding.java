/*
 * Turns the cardview_range_colors_map layout into a typed holder. Both inflate overloads load the
 * layout and pass its root to bind. bind finds the two TextViews below that root and keeps them,
 * with the root CardView, in final fields. Code that already has the inflated view can call bind
 * directly and gets the same checks.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the two range labels of the map colour legend (cardview_range_colors_map).
 */
public final class CardviewRangeColorsMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBottomNumber;

  @NonNull
  public final TextView tvTopNumber;

  private CardviewRangeColorsMapBinding(@NonNull CardView rootView,
      @NonNull TextView tvBottomNumber, @NonNull TextView tvTopNumber) {
    this.rootView = rootView;
    this.tvBottomNumber = tvBottomNumber;
    this.tvTopNumber = tvTopNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRangeColorsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, and the card is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRangeColorsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself rather than the parent, and bind needs
    // the card.
    View root = inflater.inflate(R.layout.cardview_range_colors_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRangeColorsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. With
    // tvTopNumber absent, the exception names tvTopNumber.
    missingId: {
      id = R.id.tvBottomNumber;
      TextView tvBottomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNumber == null) {
        break missingId;
      }

      id = R.id.tvTopNumber;
      TextView tvTopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNumber == null) {
        break missingId;
      }

      return new CardviewRangeColorsMapBinding((CardView) rootView, tvBottomNumber, tvTopNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
