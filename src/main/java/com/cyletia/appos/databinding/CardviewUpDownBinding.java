/*
 * Binds the cardview_up_down layout. inflate loads it and passes the root to bind, which finds two
 * ImageViews and six TextViews below the root and stores them with the root CardView. The up and
 * down groups are looked up independently; nothing links an icon to its texts beyond their names.
 * Binding stops at the first absent view with a NullPointerException.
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
 * Holds the views of the up and down card (cardview_up_down): a title, value and measure for
 * each direction, each with its tinted icon.
 */
public final class CardviewUpDownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvDownMeasure;

  @NonNull
  public final TextView tvDownValue;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpMeasure;

  @NonNull
  public final TextView tvUpValue;

  /**
   * ivDown and ivUp share a type, as do the six TextViews. Arguments swapped in bind's call would
   * still compile and bind the wrong views, so keep both orders matching the field list.
   */
  private CardviewUpDownBinding(@NonNull CardView rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp, @NonNull TextView tvDown, @NonNull TextView tvDownMeasure,
      @NonNull TextView tvDownValue, @NonNull TextView tvUp, @NonNull TextView tvUpMeasure,
      @NonNull TextView tvUpValue) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.tvDown = tvDown;
    this.tvDownMeasure = tvDownMeasure;
    this.tvDownValue = tvDownValue;
    this.tvUp = tvUp;
    this.tvUpMeasure = tvUpMeasure;
    this.tvUpValue = tvUpValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied and the card stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below so that inflate returns
    // the card root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.cardview_up_down, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUpDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each first stores its id, so the message names the earliest
    // missing view. With ivDown and ivUp present and tvDown missing, id holds R.id.tvDown at the
    // break.
    missingId: {
      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvDownMeasure;
      TextView tvDownMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMeasure == null) {
        break missingId;
      }

      id = R.id.tvDownValue;
      TextView tvDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownValue == null) {
        break missingId;
      }

      id = R.id.tvUp;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tvUpMeasure;
      TextView tvUpMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMeasure == null) {
        break missingId;
      }

      id = R.id.tvUpValue;
      TextView tvUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a CardView.
      return new CardviewUpDownBinding((CardView) rootView, ivDown, ivUp, tvDown, tvDownMeasure,
          tvDownValue, tvUp, tvUpMeasure, tvUpValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
