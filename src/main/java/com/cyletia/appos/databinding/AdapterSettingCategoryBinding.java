/*
 * Holds typed references to the adapter_setting_category layout: a ConstraintLayout root with a
 * separator View, a category TextView and an ImageView. bind resolves the three children from the
 * snake_case ids im_separator, tv_category and tv_setting_select_check, and throws if any is
 * absent.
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

public final class AdapterSettingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imSeparator;

  @NonNull
  public final TextView tvCategory;

  /**
   * Although its name starts with tv, this field holds an ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView tvSettingSelectCheck;

  private AdapterSettingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imSeparator, @NonNull TextView tvCategory,
      @NonNull ImageView tvSettingSelectCheck) {
    this.rootView = rootView;
    this.imSeparator = imSeparator;
    this.tvCategory = tvCategory;
    this.tvSettingSelectCheck = tvSettingSelectCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static AdapterSettingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_setting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, and the
    // code below reports it.
    missingId: {
      id = R.id.im_separator;
      View imSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imSeparator == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_setting_select_check;
      ImageView tvSettingSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSelectCheck == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded. The root must be a ConstraintLayout
      // for this cast to hold.
      return new AdapterSettingCategoryBinding((ConstraintLayout) rootView, imSeparator,
          tvCategory, tvSettingSelectCheck);
    }
    // getResourceName produces the full resource name, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
