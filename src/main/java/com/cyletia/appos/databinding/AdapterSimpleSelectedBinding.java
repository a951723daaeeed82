/*
 * Holds typed references to the adapter_simple_selected layout: a ConstraintLayout root with a
 * check ImageView, a title TextView and a separator View. inflate builds the tree and hands it to
 * bind. bind resolves all three children or throws an exception naming the first id it could not
 * find. Every instance therefore has all three fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterSimpleSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdapterSimpleSelectedCheck;

  @NonNull
  public final TextView tvAdapterSimpleSelectedTitle;

  @NonNull
  public final View vAdapterSimpleSelectedSeparator;

  /**
   * Only bind calls this, once all three views have been found.
   */
  private AdapterSimpleSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdapterSimpleSelectedCheck,
      @NonNull TextView tvAdapterSimpleSelectedTitle, @NonNull View vAdapterSimpleSelectedSeparator) {
    this.rootView = rootView;
    this.ivAdapterSimpleSelectedCheck = ivAdapterSimpleSelectedCheck;
    this.tvAdapterSimpleSelectedTitle = tvAdapterSimpleSelectedTitle;
    this.vAdapterSimpleSelectedSeparator = vAdapterSimpleSelectedSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, not by the inflater. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static AdapterSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_simple_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order: check, then title, then separator. The first one that is absent decides
   * which id is reported.
   */
  @NonNull
  public static AdapterSimpleSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break skips the return, and id still identifies the failed lookup for
    // the message below.
    missingId: {
      id = R.id.ivAdapterSimpleSelectedCheck;
      ImageView ivAdapterSimpleSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterSimpleSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tvAdapterSimpleSelectedTitle;
      TextView tvAdapterSimpleSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterSimpleSelectedTitle == null) {
        break missingId;
      }

      id = R.id.vAdapterSimpleSelectedSeparator;
      View vAdapterSimpleSelectedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vAdapterSimpleSelectedSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element fails this cast.
      return new AdapterSimpleSelectedBinding((ConstraintLayout) rootView,
          ivAdapterSimpleSelectedCheck, tvAdapterSimpleSelectedTitle,
          vAdapterSimpleSelectedSeparator);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
