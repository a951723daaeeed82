/*
 * Binds the fragment_alerts layout, whose root is a coordinator holding an included toolbar, an
 * included notifications card, a settings row and two recycler views. Both includes are found as
 * plain views and then wrapped in their own binding classes. The root coordinator is exposed
 * twice: through getRoot and through clFragmentAlert. Creation follows the usual inflate-then-bind
 * path, and a missing view produces an exception naming its id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

@SuppressWarnings("CheckResult")
public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included toolbar; read its children through it.
   */
  @NonNull
  public final ToolbarDefaultBinding alertToolbar;

  /**
   * Nested binding wrapping the included notifications card view.
   */
  @NonNull
  public final CardviewAlertNotificationsBinding cardNotifications;

  /**
   * The same object that getRoot returns. bind takes it from the root itself and never searches
   * for it.
   */
  @NonNull
  public final CoordinatorLayout clFragmentAlert;

  @NonNull
  public final ConstraintLayout containerConfiguration;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvAlerts;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvSettings;

  /**
   * Parameter order must match the argument order in bind, because many parameters share a type.
   * rvAlerts and rvNotifications are both RecyclerView, so swapping them would still compile.
   */
  private FragmentAlertsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarDefaultBinding alertToolbar,
      @NonNull CardviewAlertNotificationsBinding cardNotifications,
      @NonNull CoordinatorLayout clFragmentAlert,
      @NonNull ConstraintLayout containerConfiguration, @NonNull ImageView ivSettings,
      @NonNull RecyclerView rvAlerts, @NonNull RecyclerView rvNotifications,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.alertToolbar = alertToolbar;
    this.cardNotifications = cardNotifications;
    this.clFragmentAlert = clFragmentAlert;
    this.containerConfiguration = containerConfiguration;
    this.ivSettings = ivSettings;
    this.rvAlerts = rvAlerts;
    this.rvNotifications = rvNotifications;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, so the return
    // value is always the new root.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alertToolbar;
      View alertToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alertToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar include before the next id is tried, so a missing cardNotifications is
      // reported only after the toolbar is bound.
      ToolbarDefaultBinding binding_alertToolbar = ToolbarDefaultBinding.bind(alertToolbar);

      id = R.id.cardNotifications;
      View cardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardNotifications == null) {
        break missingId;
      }
      CardviewAlertNotificationsBinding binding_cardNotifications = CardviewAlertNotificationsBinding.bind(cardNotifications);

      // Cast from the root, not looked up, so this step can never take the missing-id path. A root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout clFragmentAlert = (CoordinatorLayout) rootView;

      id = R.id.containerConfiguration;
      ConstraintLayout containerConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (containerConfiguration == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The two RecyclerViews are checked in this order. If both are absent, only rvAlerts is
      // named in the exception.
      id = R.id.rvAlerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new FragmentAlertsBinding((CoordinatorLayout) rootView, binding_alertToolbar,
          binding_cardNotifications, clFragmentAlert, containerConfiguration, ivSettings, rvAlerts,
          rvNotifications, tvSettings);
    }
    // id holds whichever lookup broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
