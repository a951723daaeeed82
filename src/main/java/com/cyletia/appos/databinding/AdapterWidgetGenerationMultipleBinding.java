/*
 * Holds typed references to the adapter_widget_generation_multiple layout. Its LinearLayout root
 * is itself exposed as contentWidgetGenerationTechnology, alongside a nested LinearLayout, two
 * ImageViews, a ProgressBar and three TextViews. inflate builds the tree and hands it to bind.
 * bind casts the root, then looks up the other seven views in a fixed order and throws on the
 * first missing one. rootView and contentWidgetGenerationTechnology reference the same object.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterWidgetGenerationMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout contentWidgetGenerationTechnology;

  /**
   * Found by id below the root, so it is a separate LinearLayout nested inside it.
   */
  @NonNull
  public final LinearLayout contentWidgetGenerationTechnologyData;

  @NonNull
  public final ImageView ivWidgetGenerationProgressTechnology;

  @NonNull
  public final ImageView ivWidgetGenerationTechnologyIcon;

  @NonNull
  public final ProgressBar progressWidgetGenerationTechnology;

  @NonNull
  public final TextView tvWidgetGenerationTechnology;

  @NonNull
  public final TextView tvWidgetGenerationTechnologyAmount;

  @NonNull
  public final TextView tvWidgetGenerationTechnologySuffix;

  private AdapterWidgetGenerationMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWidgetGenerationTechnology,
      @NonNull LinearLayout contentWidgetGenerationTechnologyData,
      @NonNull ImageView ivWidgetGenerationProgressTechnology,
      @NonNull ImageView ivWidgetGenerationTechnologyIcon,
      @NonNull ProgressBar progressWidgetGenerationTechnology,
      @NonNull TextView tvWidgetGenerationTechnology,
      @NonNull TextView tvWidgetGenerationTechnologyAmount,
      @NonNull TextView tvWidgetGenerationTechnologySuffix) {
    this.rootView = rootView;
    this.contentWidgetGenerationTechnology = contentWidgetGenerationTechnology;
    this.contentWidgetGenerationTechnologyData = contentWidgetGenerationTechnologyData;
    this.ivWidgetGenerationProgressTechnology = ivWidgetGenerationProgressTechnology;
    this.ivWidgetGenerationTechnologyIcon = ivWidgetGenerationTechnologyIcon;
    this.progressWidgetGenerationTechnology = progressWidgetGenerationTechnology;
    this.tvWidgetGenerationTechnology = tvWidgetGenerationTechnology;
    this.tvWidgetGenerationTechnologyAmount = tvWidgetGenerationTechnologyAmount;
    this.tvWidgetGenerationTechnologySuffix = tvWidgetGenerationTechnologySuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the root is returned without a parent or container layout params.
   */
  @NonNull
  public static AdapterWidgetGenerationMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWidgetGenerationMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it.
    View root = inflater.inflate(R.layout.adapter_widget_generation_multiple, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWidgetGenerationMultipleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by a direct cast, because findChildViewById searches only below the root. A root
      // that is not a LinearLayout throws ClassCastException here, before any id lookup.
      LinearLayout contentWidgetGenerationTechnology = (LinearLayout) rootView;

      // From here on, each lookup sets id first so that a failure can report it.
      id = R.id.contentWidgetGenerationTechnologyData;
      LinearLayout contentWidgetGenerationTechnologyData = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationTechnologyData == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationProgressTechnology;
      ImageView ivWidgetGenerationProgressTechnology = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationProgressTechnology == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationTechnologyIcon;
      ImageView ivWidgetGenerationTechnologyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationTechnologyIcon == null) {
        break missingId;
      }

      id = R.id.progressWidgetGenerationTechnology;
      ProgressBar progressWidgetGenerationTechnology = ViewBindings.findChildViewById(rootView, id);
      if (progressWidgetGenerationTechnology == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationTechnology;
      TextView tvWidgetGenerationTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationTechnology == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationTechnologyAmount;
      TextView tvWidgetGenerationTechnologyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationTechnologyAmount == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationTechnologySuffix;
      TextView tvWidgetGenerationTechnologySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationTechnologySuffix == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as
      // contentWidgetGenerationTechnology.
      return new AdapterWidgetGenerationMultipleBinding((LinearLayout) rootView,
          contentWidgetGenerationTechnology, contentWidgetGenerationTechnologyData,
          ivWidgetGenerationProgressTechnology, ivWidgetGenerationTechnologyIcon,
          progressWidgetGenerationTechnology, tvWidgetGenerationTechnology,
          tvWidgetGenerationTechnologyAmount, tvWidgetGenerationTechnologySuffix);
    }
    // Example: if the data container and the progress image are present but the icon ImageView is
    // missing, id was last set to R.id.ivWidgetGenerationTechnologyIcon. That name then appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
