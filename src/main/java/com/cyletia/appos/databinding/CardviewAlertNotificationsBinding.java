/*
 * Binds the cardview_alert_notifications layout, a CardView holding a Switch and two TextViews, to
 * final fields. inflate inflates the layout and passes it to bind. bind takes the root as the card
 * itself, then looks up the switch, the subtitle and the title by id, and builds the binding only
 * when all three are present. The root therefore appears twice in every instance, once as rootView
 * and once as cardViewAlert.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class CardviewAlertNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind fills both from the one root view rather than
   * searching for a child.
   */
  @NonNull
  public final CardView cardViewAlert;

  @NonNull
  public final Switch switchAutomaticNotificationsAlert;

  @NonNull
  public final TextView tvAutomaticNotificationsAlertSubtitle;

  @NonNull
  public final TextView tvAutomatictNotificationsAlertTitle;

  private CardviewAlertNotificationsBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewAlert, @NonNull Switch switchAutomaticNotificationsAlert,
      @NonNull TextView tvAutomaticNotificationsAlertSubtitle,
      @NonNull TextView tvAutomatictNotificationsAlertTitle) {
    this.rootView = rootView;
    this.cardViewAlert = cardViewAlert;
    this.switchAutomaticNotificationsAlert = switchAutomaticNotificationsAlert;
    this.tvAutomaticNotificationsAlertSubtitle = tvAutomaticNotificationsAlertSubtitle;
    this.tvAutomatictNotificationsAlertTitle = tvAutomatictNotificationsAlertTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAlertNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAlertNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. The view is added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_alert_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAlertNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup or null check here; the root is cast directly. A root that is not a
      // CardView fails with a ClassCastException before any child is searched.
      CardView cardViewAlert = (CardView) rootView;

      // The switch is looked up first, then the subtitle, then the title. The first absent one
      // ends the search and is named in the exception.
      id = R.id.switchAutomaticNotificationsAlert;
      Switch switchAutomaticNotificationsAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAutomaticNotificationsAlert == null) {
        break missingId;
      }

      id = R.id.tvAutomaticNotificationsAlertSubtitle;
      TextView tvAutomaticNotificationsAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticNotificationsAlertSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAutomatictNotificationsAlertTitle;
      TextView tvAutomatictNotificationsAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomatictNotificationsAlertTitle == null) {
        break missingId;
      }

      // Casts the same root object again, so rootView and cardViewAlert end up referring to one
      // card.
      return new CardviewAlertNotificationsBinding((CardView) rootView, cardViewAlert,
          switchAutomaticNotificationsAlert, tvAutomaticNotificationsAlertSubtitle,
          tvAutomatictNotificationsAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
