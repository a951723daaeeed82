/*
 * Holds typed references to the views of the adapter_max_min layout: a CardView root with head and
 * body LinearLayouts, an image, a title and two included copies of one progress layout. inflate
 * produces the tree and passes its root to bind, which finds each id in order. bind wraps both
 * included roots with AdapterMaxMinProgressBinding.bind. itemMax and itemMin are separate bindings
 * of the same class, so each copy's inner views are reached through its own field.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterMaxMinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout head;

  /**
   * itemMax and itemMin share a binding class; only their include ids tell the two copies apart in
   * this tree.
   */
  @NonNull
  public final AdapterMaxMinProgressBinding itemMax;

  @NonNull
  public final AdapterMaxMinProgressBinding itemMin;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView tvItemMaxMinTitle;

  private AdapterMaxMinBinding(@NonNull CardView rootView, @NonNull LinearLayout body,
      @NonNull LinearLayout head, @NonNull AdapterMaxMinProgressBinding itemMax,
      @NonNull AdapterMaxMinProgressBinding itemMin, @NonNull ImageView mainImage,
      @NonNull TextView tvItemMaxMinTitle) {
    this.rootView = rootView;
    this.body = body;
    this.head = head;
    this.itemMax = itemMax;
    this.itemMin = itemMin;
    this.mainImage = mainImage;
    this.tvItemMaxMinTitle = tvItemMaxMinTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaxMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaxMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_max_min, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaxMinBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.itemMax;
      // Found as a plain View and passed to AdapterMaxMinProgressBinding.bind, which builds the
      // nested binding from it; the same happens for itemMin below.
      View itemMax = ViewBindings.findChildViewById(rootView, id);
      if (itemMax == null) {
        break missingId;
      }
      AdapterMaxMinProgressBinding binditemMax = AdapterMaxMinProgressBinding.bind(itemMax);

      id = R.id.itemMin;
      View itemMin = ViewBindings.findChildViewById(rootView, id);
      if (itemMin == null) {
        break missingId;
      }
      AdapterMaxMinProgressBinding binditemMin = AdapterMaxMinProgressBinding.bind(itemMin);

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.tvItemMaxMinTitle;
      TextView tvItemMaxMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaxMinTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView, so another root type fails here after all lookups
      // pass.
      return new AdapterMaxMinBinding((CardView) rootView, body, head, binditemMax, binditemMin,
          mainImage, tvItemMaxMinTitle);
    }
    // For example, if body, head and both items exist but mainImage does not, id holds
    // R.id.mainImage, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
