/*
 * Holds typed references to the banner_maintenance layout: a CardView root with an
 * AppCompatImageView and an AppCompatTextView. inflate builds the tree and passes it to bind,
 * which looks up both children in order and throws naming the first absent one. The root has no
 * separate public field; it is reachable only through getRoot.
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

public final class BannerMaintenanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBannerMaintenance;

  @NonNull
  public final AppCompatTextView tvBannerMaintenanceMessage;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private BannerMaintenanceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBannerMaintenance,
      @NonNull AppCompatTextView tvBannerMaintenanceMessage) {
    this.rootView = rootView;
    this.ivBannerMaintenance = ivBannerMaintenance;
    this.tvBannerMaintenanceMessage = tvBannerMaintenanceMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both children are missing, only ivBannerMaintenance is reported, because the image is
      // checked first.
      id = R.id.ivBannerMaintenance;
      AppCompatImageView ivBannerMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMaintenance == null) {
        break missingId;
      }

      id = R.id.tvBannerMaintenanceMessage;
      AppCompatTextView tvBannerMaintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMaintenanceMessage == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException for a root that is not a CardView.
      return new BannerMaintenanceBinding((CardView) rootView, ivBannerMaintenance,
          tvBannerMaintenanceMessage);
    }
    // getResourceName expands the numeric id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
