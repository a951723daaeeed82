/*
 * Binds the fragment_alert_configuration layout: a coordinator root with an included toolbar and a
 * list of alerts. The toolbar view is wrapped in its own ToolbarDefaultBinding and stored in that
 * form. Otherwise the file follows the same path as the other bindings: inflate, then bind, then
 * either the object or a missing-id exception.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

@SuppressWarnings("CheckResult")
public final class FragmentAlertConfigurationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the included toolbar's root view, not a view itself. The toolbar
   * view is reached through this binding's getRoot.
   */
  @NonNull
  public final ToolbarDefaultBinding alertConfigurationToolbar;

  @NonNull
  public final RecyclerView rvAlerts;

  private FragmentAlertConfigurationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarDefaultBinding alertConfigurationToolbar, @NonNull RecyclerView rvAlerts) {
    this.rootView = rootView;
    this.alertConfigurationToolbar = alertConfigurationToolbar;
    this.rvAlerts = rvAlerts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_alert_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alertConfigurationToolbar;
      View alertConfigurationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alertConfigurationToolbar == null) {
        break missingId;
      }
      // Only the include's root is null-checked at this level; the toolbar binding is then built
      // from that root before rvAlerts is searched.
      ToolbarDefaultBinding binding_alertConfigurationToolbar = ToolbarDefaultBinding.bind(alertConfigurationToolbar);

      id = R.id.rvAlerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      return new FragmentAlertConfigurationBinding((CoordinatorLayout) rootView,
          binding_alertConfigurationToolbar, rvAlerts);
    }
    // Example: if rvAlerts is absent, id still holds R.id.rvAlerts from the step above, and its
    // resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
