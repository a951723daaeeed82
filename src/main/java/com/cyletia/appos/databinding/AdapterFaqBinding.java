/*
 * Binds the adapter_faq layout, a ConstraintLayout root holding an arrow ImageView, a title
 * TextView and a separator held as a plain View. The inflate overloads only create the tree and
 * pass it to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first absent id.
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

public final class AdapterFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFaqArrow;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final View vFaqSeparator;

  private AdapterFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFaqArrow,
      @NonNull TextView tvFaqTitle, @NonNull View vFaqSeparator) {
    this.rootView = rootView;
    this.ivFaqArrow = ivFaqArrow;
    this.tvFaqTitle = tvFaqTitle;
    this.vFaqSeparator = vFaqSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing false lets a non-null parent supply layout
    // params, and the addView below does the attaching, which needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFaqArrow;
      ImageView ivFaqArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqArrow == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.vFaqSeparator;
      // Typed as View, so any widget with this id satisfies the lookup; only its absence breaks
      // out.
      View vFaqSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vFaqSeparator == null) {
        break missingId;
      }

      return new AdapterFaqBinding((ConstraintLayout) rootView, ivFaqArrow, tvFaqTitle,
          vFaqSeparator);
    }
    // After a break, id holds the failed lookup. For example, it is R.id.vFaqSeparator when only
    // the separator is absent, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
