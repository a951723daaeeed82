/*
 * Binds the item_notification layout: two TextViews and a separator view under a ConstraintLayout
 * root. inflate creates the tree, and bind looks up the three children in order, then passes them
 * to the private constructor. The first child not found makes bind throw with that id's resource
 * name.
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

import com.cyletia.appos.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Typed as plain View because only its presence and layout matter to the binding, not any
   * subclass behaviour.
   */
  @NonNull
  public final View vSeparator;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotificationDescription, @NonNull TextView tvNotificationTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching gives the root correct LayoutParams while
    // leaving attachment to the caller, as containers such as RecyclerView require.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The XML ids are snake_case while the fields are camelCase, so searching the code for the
      // field name will not find the id.
      id = R.id.tv_notification_description;
      TextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The description is checked first, then the title, then the separator. With several
      // missing, the error names the earliest in that order.
      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three children are found; any other root
      // type throws ClassCastException here.
      return new ItemNotificationBinding((ConstraintLayout) rootView, tvNotificationDescription,
          tvNotificationTitle, vSeparator);
    }
    // id still holds the value of the failed lookup, so the message names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
