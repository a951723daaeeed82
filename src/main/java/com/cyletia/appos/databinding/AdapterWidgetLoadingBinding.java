/*
 * Wraps the adapter_widget_loading layout, which has no child views with fields here, so the
 * binding exposes only its RelativeLayout root. inflate builds the tree and bind casts it, with no
 * id lookups.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyletia.appos.R;

public final class AdapterWidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdapterWidgetLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWidgetLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new AdapterWidgetLoadingBinding((RelativeLayout) rootView);
  }
}
