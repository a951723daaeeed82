/*
 * Binds the tab_custom layout, whose root is a RelativeLayout rather than a ConstraintLayout,
 * exposing two View separators and a TextView. inflate builds the tree and calls bind, which
 * requires all three children and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class TabCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabSeparatorLeft;

  @NonNull
  public final View tabSeparatorRight;

  @NonNull
  public final TextView tabTitle;

  private TabCustomBinding(@NonNull RelativeLayout rootView, @NonNull View tabSeparatorLeft,
      @NonNull View tabSeparatorRight, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabSeparatorLeft = tabSeparatorLeft;
    this.tabSeparatorRight = tabSeparatorRight;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation; added afterwards only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both separators missing, the
      // message names tabSeparatorLeft.
      id = R.id.tabSeparatorLeft;
      View tabSeparatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparatorLeft == null) {
        break missingId;
      }

      id = R.id.tabSeparatorRight;
      View tabSeparatorRight = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparatorRight == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so a root of another type throws ClassCastException.
      return new TabCustomBinding((RelativeLayout) rootView, tabSeparatorLeft, tabSeparatorRight,
          tabTitle);
    }
    // Turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
