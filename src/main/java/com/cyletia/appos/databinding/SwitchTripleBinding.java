/*
 * Binds the switch_triple layout: a root ConstraintLayout holding a TabLayout, a TextView and two
 * plain View separators. inflate creates the tree and calls bind, which finds the four children in
 * order and builds the holder once all are present. A missing child ends bind with a
 * NullPointerException carrying that child's resource name, and no holder is made.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cyletia.appos.R;

public final class SwitchTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout switchTriple;

  @NonNull
  public final TextView switchTripleFakeCenter;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View tabSeparatorLeft;

  @NonNull
  public final View tabSeparatorRight;

  private SwitchTripleBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout switchTriple,
      @NonNull TextView switchTripleFakeCenter, @NonNull View tabSeparatorLeft,
      @NonNull View tabSeparatorRight) {
    this.rootView = rootView;
    this.switchTriple = switchTriple;
    this.switchTripleFakeCenter = switchTripleFakeCenter;
    this.tabSeparatorLeft = tabSeparatorLeft;
    this.tabSeparatorRight = tabSeparatorRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise parent may be null and only
    // affects layout params when present.
    View root = inflater.inflate(R.layout.switch_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTripleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.switchTriple;
      TabLayout switchTriple = ViewBindings.findChildViewById(rootView, id);
      if (switchTriple == null) {
        break missingId;
      }

      id = R.id.switchTripleFakeCenter;
      TextView switchTripleFakeCenter = ViewBindings.findChildViewById(rootView, id);
      if (switchTripleFakeCenter == null) {
        break missingId;
      }

      // The separators are looked up with the same required-view rule as the widgets, so a layout
      // lacking tabSeparatorLeft fails even though the TabLayout and TextView were found.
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

      // Cast of the root to ConstraintLayout; any other root type throws ClassCastException.
      return new SwitchTripleBinding((ConstraintLayout) rootView, switchTriple,
          switchTripleFakeCenter, tabSeparatorLeft, tabSeparatorRight);
    }
    // Only reached through a break, when id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
