/*
 * Gives typed, non-null access to the views of the fragment_aboutof layout so callers don't need
 * their own id lookups. Each inflate overload inflates the layout and passes its root to bind, and
 * bind can also be called on a root that is already inflated. bind finds each required child by id
 * in a fixed order and either builds the object or throws, naming the first id it could not find.
 * Apart from these view references there is no state; getRoot returns the scroll view at the top
 * of the layout.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

@SuppressWarnings("CheckResult")
public final class FragmentAboutofBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts whatever root it receives to
   * NestedScrollView, so a root of any other type fails with ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvAboutofContainerRv;

  @NonNull
  public final CardView cvAboutofContainerVersion;

  @NonNull
  public final AppCompatImageView ivAboutof;

  @NonNull
  public final RecyclerView rvAboutOf;

  @NonNull
  public final TextView tvAboutofScreenInfo;

  @NonNull
  public final TextView tvAboutofScreenTitle;

  @NonNull
  public final TextView tvAboutofVersionDate;

  @NonNull
  public final TextView tvAboutofVersionTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument before passing it here.
   */
  private FragmentAboutofBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvAboutofContainerRv, @NonNull CardView cvAboutofContainerVersion,
      @NonNull AppCompatImageView ivAboutof, @NonNull RecyclerView rvAboutOf,
      @NonNull TextView tvAboutofScreenInfo, @NonNull TextView tvAboutofScreenTitle,
      @NonNull TextView tvAboutofVersionDate, @NonNull TextView tvAboutofVersionTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.cvAboutofContainerRv = cvAboutofContainerRv;
    this.cvAboutofContainerVersion = cvAboutofContainerVersion;
    this.ivAboutof = ivAboutof;
    this.rvAboutOf = rvAboutOf;
    this.tvAboutofScreenInfo = tvAboutofScreenInfo;
    this.tvAboutofScreenTitle = tvAboutofScreenTitle;
    this.tvAboutofVersionDate = tvAboutofVersionDate;
    this.tvAboutofVersionTitle = tvAboutofVersionTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutofBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and never attaches, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps the return value the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_aboutof, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break exits the block, id still holds
    // the id of the view that was not found. Example: if ivAboutof is absent, both card views are
    // found, id equals R.id.ivAboutof at the break, and the remaining six lookups never run.
    missingId: {
      id = R.id.cvAboutofContainerRv;
      CardView cvAboutofContainerRv = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutofContainerRv == null) {
        break missingId;
      }

      id = R.id.cvAboutofContainerVersion;
      CardView cvAboutofContainerVersion = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutofContainerVersion == null) {
        break missingId;
      }

      id = R.id.ivAboutof;
      AppCompatImageView ivAboutof = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutof == null) {
        break missingId;
      }

      id = R.id.rvAboutOf;
      RecyclerView rvAboutOf = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutOf == null) {
        break missingId;
      }

      id = R.id.tvAboutofScreenInfo;
      TextView tvAboutofScreenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutofScreenInfo == null) {
        break missingId;
      }

      id = R.id.tvAboutofScreenTitle;
      TextView tvAboutofScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutofScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutofVersionDate;
      TextView tvAboutofVersionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutofVersionDate == null) {
        break missingId;
      }

      id = R.id.tvAboutofVersionTitle;
      TextView tvAboutofVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutofVersionTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentAboutofBinding((NestedScrollView) rootView, cvAboutofContainerRv,
          cvAboutofContainerVersion, ivAboutof, rvAboutOf, tvAboutofScreenInfo,
          tvAboutofScreenTitle, tvAboutofVersionDate, tvAboutofVersionTitle, vSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/ivAboutof rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
