/*
 * Binds the loader_layout layout: a ConstraintLayout root holding a Lottie animation view. inflate
 * creates the tree and hands the root to bind. bind treats the root itself as loaderCl and looks
 * up only the animation by id. A missing animation view makes bind throw with its resource name.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyletia.appos.R;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout loaderCl;

  @NonNull
  public final LottieAnimationView loaderLottie;

  private LoaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loaderCl, @NonNull LottieAnimationView loaderLottie) {
    this.rootView = rootView;
    this.loaderCl = loaderCl;
    this.loaderLottie = loaderLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachment is left to the flag below. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails here with
    // ClassCastException. findChildViewById only searches below the root, which is why the root is
    // not looked up by its own id.
    ConstraintLayout loaderCl = (ConstraintLayout) rootView;

    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loader_lottie;
      // The assignment casts the result to LottieAnimationView; another class under this id throws
      // ClassCastException here.
      LottieAnimationView loaderLottie = ViewBindings.findChildViewById(rootView, id);
      if (loaderLottie == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as loaderCl, so both fields hold one
      // view.
      return new LoaderLayoutBinding((ConstraintLayout) rootView, loaderCl, loaderLottie);
    }
    // Reached only when the animation view is missing, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
