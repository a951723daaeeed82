/*
 * Wraps the adapter_bottomsheet_simple layout, a LinearLayout root holding one TextView, in typed,
 * non-null references. Both inflate overloads hand the new tree to bind. bind resolves the text
 * view and throws a NullPointerException naming the missing id instead of returning a partial
 * binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterBottomsheetSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdapterBottomsheetSimple;

  @NonNull
  public final TextView tvAdapterBottomsheetSimple;

  private AdapterBottomsheetSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdapterBottomsheetSimple,
      @NonNull TextView tvAdapterBottomsheetSimple) {
    this.rootView = rootView;
    this.llAdapterBottomsheetSimple = llAdapterBottomsheetSimple;
    this.tvAdapterBottomsheetSimple = tvAdapterBottomsheetSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomsheetSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBottomsheetSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and addView does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bottomsheet_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomsheetSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast and stored as llAdapterBottomsheetSimple, so this field and
      // getRoot() return the same object; a non-LinearLayout root throws ClassCastException here,
      // before any lookup.
      LinearLayout llAdapterBottomsheetSimple = (LinearLayout) rootView;

      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.tv_adapter_bottomsheet_simple;
      TextView tvAdapterBottomsheetSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterBottomsheetSimple == null) {
        break missingId;
      }

      return new AdapterBottomsheetSimpleBinding((LinearLayout) rootView,
          llAdapterBottomsheetSimple, tvAdapterBottomsheetSimple);
    }
    // id still holds the failed lookup, e.g. "com.cyletia.appos:id/tv_adapter_bottomsheet_simple".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
