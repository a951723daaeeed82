/*
 * Holds typed references to the banner_version layout: a CardView root, a Button, an
 * AppCompatImageView and an AppCompatTextView. inflate builds the tree and bind fills the fields,
 * throwing on the first missing child. cardView is the root itself, so cardView and getRoot refer
 * to the same CardView.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class BannerVersionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBannerUpdate;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBannerUpdate;

  @NonNull
  public final AppCompatTextView tvBannerUpdate;

  private BannerVersionBinding(@NonNull CardView rootView, @NonNull Button btnBannerUpdate,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBannerUpdate,
      @NonNull AppCompatTextView tvBannerUpdate) {
    this.rootView = rootView;
    this.btnBannerUpdate = btnBannerUpdate;
    this.cardView = cardView;
    this.ivBannerUpdate = ivBannerUpdate;
    this.tvBannerUpdate = tvBannerUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.banner_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVersionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked before the root cast. A layout missing it therefore reports
      // btnBannerUpdate, even if the root type is also wrong.
      id = R.id.btnBannerUpdate;
      Button btnBannerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerUpdate == null) {
        break missingId;
      }

      // A cast, because findChildViewById searches only below the root. It throws
      // ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.ivBannerUpdate;
      AppCompatImageView ivBannerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerUpdate == null) {
        break missingId;
      }

      id = R.id.tvBannerUpdate;
      AppCompatTextView tvBannerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerUpdate == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cardView.
      return new BannerVersionBinding((CardView) rootView, btnBannerUpdate, cardView, ivBannerUpdate,
          tvBannerUpdate);
    }
    // id holds the last value assigned, for example R.id.tvBannerUpdate when only the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
