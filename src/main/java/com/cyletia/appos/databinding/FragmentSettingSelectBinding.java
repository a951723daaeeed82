/*
 * Binds the fragment_setting_select layout, a CoordinatorLayout root holding a RecyclerView, a
 * TextView and an included section, into typed fields. Both inflate methods create the tree
 * unattached, attach it only on request, and then pass it to bind. bind finds the three required
 * children in order, wraps the section view in a ToolbarDefaultBinding, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentSettingSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvSettingSelect;

  /**
   * This is a nested binding over the included view, so its inner views are reached through that
   * object's fields.
   */
  @NonNull
  public final ToolbarDefaultBinding settingSelectToolbar;

  @NonNull
  public final TextView tvSettingMessage;

  private FragmentSettingSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvSettingSelect, @NonNull ToolbarDefaultBinding settingSelectToolbar,
      @NonNull TextView tvSettingMessage) {
    this.rootView = rootView;
    this.rvSettingSelect = rvSettingSelect;
    this.settingSelectToolbar = settingSelectToolbar;
    this.tvSettingMessage = tvSettingMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so that addView below attaches the root only when
    // asked, and bind works on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rvSettingSelect;
      RecyclerView rvSettingSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingSelect == null) {
        break missingId;
      }

      id = R.id.settingSelectToolbar;
      View settingSelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectToolbar == null) {
        break missingId;
      }
      // This is created only after the null check passes, so ToolbarDefaultBinding.bind never
      // receives null.
      ToolbarDefaultBinding binding_settingSelectToolbar = ToolbarDefaultBinding.bind(settingSelectToolbar);

      id = R.id.tvSettingMessage;
      TextView tvSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException at this point.
      return new FragmentSettingSelectBinding((CoordinatorLayout) rootView, rvSettingSelect,
          binding_settingSelectToolbar, tvSettingMessage);
    }
    // id holds the ID whose lookup just failed, so the message names the view that stopped the
    // chain of checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
