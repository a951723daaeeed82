/*
 * Binds the adapter_simple layout, whose root is itself the single TextView, so there is nothing
 * to look up and no missing-view path.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyletia.appos.R;

public final class AdapterSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAdapterSimple;

  /**
   * Both arguments are the same TextView instance.
   */
  private AdapterSimpleBinding(@NonNull TextView rootView, @NonNull TextView tvAdapterSimple) {
    this.rootView = rootView;
    this.tvAdapterSimple = tvAdapterSimple;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSimpleBinding bind(@NonNull View rootView) {
    // bind makes an explicit null check, because it has no child lookup that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvAdapterSimple = (TextView) rootView;

    // rootView and tvAdapterSimple end up pointing at the same view, so changes made through
    // either field show on the other.
    return new AdapterSimpleBinding((TextView) rootView, tvAdapterSimple);
  }
}
