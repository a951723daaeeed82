/*
 * Holds typed references to the adapter_notification_alert layout: a ConstraintLayout root holding
 * an image, a title, a description and a separator View. inflate creates the tree and passes it to
 * bind. bind finds the four children by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterNotificationAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotificationAlert;

  @NonNull
  public final TextView tvNotificationAlertDescription;

  @NonNull
  public final TextView tvNotificationAlertTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Called only from bind, once all four views have been found.
   */
  private AdapterNotificationAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotificationAlert, @NonNull TextView tvNotificationAlertDescription,
      @NonNull TextView tvNotificationAlertTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivNotificationAlert = ivNotificationAlert;
    this.tvNotificationAlertDescription = tvNotificationAlertDescription;
    this.tvNotificationAlertTitle = tvNotificationAlertTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. If attachToParent is true, parent must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static AdapterNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_notification_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported when several are missing. ivNotificationAlert is
   * checked first, so it is reported even if vSeparator is also absent.
   */
  @NonNull
  public static AdapterNotificationAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the lines below, with id left on the failed lookup.
    missingId: {
      id = R.id.ivNotificationAlert;
      ImageView ivNotificationAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationAlert == null) {
        break missingId;
      }

      id = R.id.tvNotificationAlertDescription;
      TextView tvNotificationAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAlertDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationAlertTitle;
      TextView tvNotificationAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAlertTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException.
      return new AdapterNotificationAlertBinding((ConstraintLayout) rootView, ivNotificationAlert,
          tvNotificationAlertDescription, tvNotificationAlertTitle, vSeparator);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
