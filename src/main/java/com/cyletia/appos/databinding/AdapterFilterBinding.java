/*
 * Maps the adapter_filter layout to public final fields: a CardView root with fourteen required
 * children, namely four LinearLayouts, one ImageView and nine TextViews. Five of these views have
 * a twin with a Compare suffix, and each twin is a separate lookup, so either half can be the one
 * reported missing. inflate only builds the tree and forwards it to bind. bind searches the
 * children in constructor order, stops at the first absent one and throws a NullPointerException
 * with its resource name. A returned binding therefore holds fifteen non-null references, root
 * included.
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

public final class AdapterFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final LinearLayout containerFilterCompare;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linearLayoutFilterSubtitle;

  @NonNull
  public final LinearLayout linearLayoutFilterSubtitleCompare;

  @NonNull
  public final TextView tvFilterAmount;

  @NonNull
  public final TextView tvFilterAmountCompare;

  @NonNull
  public final TextView tvFilterAmountPercentValue;

  @NonNull
  public final TextView tvFilterAmountPercentValueCompare;

  @NonNull
  public final TextView tvFilterAmountSuffix;

  @NonNull
  public final TextView tvFilterAmountSuffixCompare;

  @NonNull
  public final TextView tvFilterTimeOneSubTitle;

  @NonNull
  public final TextView tvFilterTimeTwoSubTitle;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Private; bind is its only caller and reaches it only when all fourteen lookups returned
   * non-null.
   */
  private AdapterFilterBinding(@NonNull CardView rootView, @NonNull LinearLayout containerFilter,
      @NonNull LinearLayout containerFilterCompare, @NonNull ImageView ivFilter,
      @NonNull LinearLayout linearLayoutFilterSubtitle,
      @NonNull LinearLayout linearLayoutFilterSubtitleCompare,
      @NonNull TextView tvFilterAmount, @NonNull TextView tvFilterAmountCompare,
      @NonNull TextView tvFilterAmountPercentValue,
      @NonNull TextView tvFilterAmountPercentValueCompare,
      @NonNull TextView tvFilterAmountSuffix, @NonNull TextView tvFilterAmountSuffixCompare,
      @NonNull TextView tvFilterTimeOneSubTitle, @NonNull TextView tvFilterTimeTwoSubTitle,
      @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.containerFilter = containerFilter;
    this.containerFilterCompare = containerFilterCompare;
    this.ivFilter = ivFilter;
    this.linearLayoutFilterSubtitle = linearLayoutFilterSubtitle;
    this.linearLayoutFilterSubtitleCompare = linearLayoutFilterSubtitleCompare;
    this.tvFilterAmount = tvFilterAmount;
    this.tvFilterAmountCompare = tvFilterAmountCompare;
    this.tvFilterAmountPercentValue = tvFilterAmountPercentValue;
    this.tvFilterAmountPercentValueCompare = tvFilterAmountPercentValueCompare;
    this.tvFilterAmountSuffix = tvFilterAmountSuffix;
    this.tvFilterAmountSuffixCompare = tvFilterAmountSuffixCompare;
    this.tvFilterTimeOneSubTitle = tvFilterTimeOneSubTitle;
    this.tvFilterTimeTwoSubTitle = tvFilterTimeTwoSubTitle;
    this.tvFilterTitle = tvFilterTitle;
  }

  /**
   * Returns the root as a CardView, as cast in bind, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no parent layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. A non-null parent still shapes the root's layout
    // params, and the addView below attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a break, where it identifies the
    // failed one.
    int id;
    missingId: {
      id = R.id.containerFilter;
      LinearLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      // Each Compare twin is looked up on its own. With containerFilter present and
      // containerFilterCompare absent, the break happens on this second lookup and the twelve
      // later lookups never run.
      id = R.id.containerFilterCompare;
      LinearLayout containerFilterCompare = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterCompare == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.linearLayoutFilterSubtitle;
      LinearLayout linearLayoutFilterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilterSubtitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutFilterSubtitleCompare;
      // If a view with this id exists but is not a LinearLayout, the implicit cast on assignment
      // throws ClassCastException instead of reaching the missing-view exception.
      LinearLayout linearLayoutFilterSubtitleCompare = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilterSubtitleCompare == null) {
        break missingId;
      }

      id = R.id.tvFilterAmount;
      TextView tvFilterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmount == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountCompare;
      TextView tvFilterAmountCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountCompare == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountPercentValue;
      TextView tvFilterAmountPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountPercentValue == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountPercentValueCompare;
      TextView tvFilterAmountPercentValueCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountPercentValueCompare == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountSuffix;
      TextView tvFilterAmountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountSuffix == null) {
        break missingId;
      }

      id = R.id.tvFilterAmountSuffixCompare;
      TextView tvFilterAmountSuffixCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAmountSuffixCompare == null) {
        break missingId;
      }

      id = R.id.tvFilterTimeOneSubTitle;
      TextView tvFilterTimeOneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTimeOneSubTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterTimeTwoSubTitle;
      TextView tvFilterTimeTwoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTimeTwoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a root of the wrong type fails
      // here with ClassCastException and never with the missing-view message.
      return new AdapterFilterBinding((CardView) rootView, containerFilter, containerFilterCompare,
          ivFilter, linearLayoutFilterSubtitle, linearLayoutFilterSubtitleCompare, tvFilterAmount,
          tvFilterAmountCompare, tvFilterAmountPercentValue, tvFilterAmountPercentValueCompare,
          tvFilterAmountSuffix, tvFilterAmountSuffixCompare, tvFilterTimeOneSubTitle,
          tvFilterTimeTwoSubTitle, tvFilterTitle);
    }
    // Example: "Missing required view with ID: com.cyletia.appos:id/tvFilterTitle" when only the final
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
