/*
 * Holds typed references to the views of the adapter_technology layout: a RelativeLayout root with
 * one ImageView, one ProgressBar and five TextViews. Both inflate overloads build the view tree
 * and hand it to bind. bind looks each child up by id in a fixed order and constructs an instance
 * only when all seven are found. The fields are final and set once, so callers reach the views
 * through them instead of repeating id lookups.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterTechnologyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdapterTechnology;

  @NonNull
  public final ProgressBar progressAdapterTechnology;

  @NonNull
  public final TextView tvAdapterTechnologyPercentSuffix;

  @NonNull
  public final TextView tvAdapterTechnologyPercentValue;

  @NonNull
  public final TextView tvAdapterTechnologySuffix;

  @NonNull
  public final TextView tvAdapterTechnologyTitle;

  @NonNull
  public final TextView tvAdapterTechnologyValue;

  /**
   * Private, so every instance comes from bind after all its lookups have passed.
   */
  private AdapterTechnologyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdapterTechnology, @NonNull ProgressBar progressAdapterTechnology,
      @NonNull TextView tvAdapterTechnologyPercentSuffix,
      @NonNull TextView tvAdapterTechnologyPercentValue,
      @NonNull TextView tvAdapterTechnologySuffix, @NonNull TextView tvAdapterTechnologyTitle,
      @NonNull TextView tvAdapterTechnologyValue) {
    this.rootView = rootView;
    this.ivAdapterTechnology = ivAdapterTechnology;
    this.progressAdapterTechnology = progressAdapterTechnology;
    this.tvAdapterTechnologyPercentSuffix = tvAdapterTechnologyPercentSuffix;
    this.tvAdapterTechnologyPercentValue = tvAdapterTechnologyPercentValue;
    this.tvAdapterTechnologySuffix = tvAdapterTechnologySuffix;
    this.tvAdapterTechnologyTitle = tvAdapterTechnologyTitle;
    this.tvAdapterTechnologyValue = tvAdapterTechnologyValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static AdapterTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // Attaching is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_technology, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTechnologyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the code after this labeled block, with id still holding the
    // failing resource. The label and the String missingId below live in separate namespaces.
    missingId: {
      // findChildViewById searches below the root, so a view with this id at any depth satisfies
      // the lookup.
      id = R.id.ivAdapterTechnology;
      ImageView ivAdapterTechnology = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterTechnology == null) {
        break missingId;
      }

      id = R.id.progressAdapterTechnology;
      ProgressBar progressAdapterTechnology = ViewBindings.findChildViewById(rootView, id);
      if (progressAdapterTechnology == null) {
        break missingId;
      }

      id = R.id.tvAdapterTechnologyPercentSuffix;
      TextView tvAdapterTechnologyPercentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTechnologyPercentSuffix == null) {
        break missingId;
      }

      id = R.id.tvAdapterTechnologyPercentValue;
      TextView tvAdapterTechnologyPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTechnologyPercentValue == null) {
        break missingId;
      }

      id = R.id.tvAdapterTechnologySuffix;
      TextView tvAdapterTechnologySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTechnologySuffix == null) {
        break missingId;
      }

      id = R.id.tvAdapterTechnologyTitle;
      TextView tvAdapterTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTechnologyTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterTechnologyValue;
      TextView tvAdapterTechnologyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTechnologyValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new AdapterTechnologyBinding((RelativeLayout) rootView, ivAdapterTechnology,
          progressAdapterTechnology, tvAdapterTechnologyPercentSuffix,
          tvAdapterTechnologyPercentValue, tvAdapterTechnologySuffix, tvAdapterTechnologyTitle,
          tvAdapterTechnologyValue);
    }
    // getResourceName turns the int id into its full package:id/name form. If the first lookup
    // failed, the message ends in id/ivAdapterTechnology.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
