/*
 * Binds the adapter_create_alert layout, whose CardView root holds two TextViews, to final fields.
 * inflate creates the view tree and passes it to bind, which looks up each child in declaration
 * order. bind throws on the first missing child, so every field of a returned binding is set.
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

public final class AdapterCreateAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCreateAlert;

  @NonNull
  public final TextView tvNotificationAlertTitle;

  private AdapterCreateAlertBinding(@NonNull CardView rootView, @NonNull TextView tvCreateAlert,
      @NonNull TextView tvNotificationAlertTitle) {
    this.rootView = rootView;
    this.tvCreateAlert = tvCreateAlert;
    this.tvNotificationAlertTitle = tvNotificationAlertTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCreateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCreateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives the root parent's layout params
    // without letting the inflater attach it; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.adapter_create_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCreateAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_create_alert;
      TextView tvCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAlert == null) {
        break missingId;
      }

      // If tv_create_alert was found but this lookup fails, id now holds
      // R.id.tvNotificationAlertTitle and the exception names that view.
      id = R.id.tvNotificationAlertTitle;
      TextView tvNotificationAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAlertTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new AdapterCreateAlertBinding((CardView) rootView, tvCreateAlert,
          tvNotificationAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
