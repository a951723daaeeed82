/*
 * Holds typed references to the banner layout: a CardView root with an image and a message text.
 * inflate builds the tree and bind fills the fields. cardBanner is the root itself, so it and
 * getRoot return the same CardView.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatTextView tvBannerMessage;

  private BannerBinding(@NonNull CardView rootView, @NonNull CardView cardBanner,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatTextView tvBannerMessage) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.ivBanner = ivBanner;
    this.tvBannerMessage = tvBannerMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; adding is left to the flag check.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by casting the root, since child lookups never match the root. A root that is not a
      // CardView throws ClassCastException before any lookup.
      CardView cardBanner = (CardView) rootView;

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvBannerMessage;
      AppCompatTextView tvBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMessage == null) {
        break missingId;
      }

      // Reached only with both children present.
      return new BannerBinding((CardView) rootView, cardBanner, ivBanner, tvBannerMessage);
    }
    // Example: without tvBannerMessage, id holds R.id.tvBannerMessage and the message ends in
    // id/tvBannerMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
