/*
 * Binds the fragment_splash layout into typed fields under a ConstraintLayout root: a Button, an
 * image, a NestedScrollView, a RadioGroup with two RadioButtons, and three TextViews. Callers get
 * an instance either through an inflate method, which inflates unattached, attaches on request and
 * then calls bind, or by calling bind on an already inflated root. bind looks up the nine children
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so an
 * instance always holds non-null references.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProfileContinue;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final NestedScrollView scrollViewProfile;

  /**
   * The RadioGroup and each RadioButton are looked up separately from rootView rather than through
   * the group, so each one must carry its own ID somewhere beneath the root.
   */
  @NonNull
  public final RadioGroup toggleProfile;

  @NonNull
  public final RadioButton toggleProfileBasic;

  @NonNull
  public final RadioButton toggleProfileExpert;

  @NonNull
  public final TextView tvProfileSubtitle;

  @NonNull
  public final TextView tvProfileSubtitle2;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * The constructor is private; bind is the only path to it, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProfileContinue, @NonNull AppCompatImageView ivLogo,
      @NonNull NestedScrollView scrollViewProfile, @NonNull RadioGroup toggleProfile,
      @NonNull RadioButton toggleProfileBasic, @NonNull RadioButton toggleProfileExpert,
      @NonNull TextView tvProfileSubtitle, @NonNull TextView tvProfileSubtitle2,
      @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.btnProfileContinue = btnProfileContinue;
    this.ivLogo = ivLogo;
    this.scrollViewProfile = scrollViewProfile;
    this.toggleProfile = toggleProfile;
    this.toggleProfileBasic = toggleProfileBasic;
    this.toggleProfileExpert = toggleProfileExpert;
    this.tvProfileSubtitle = tvProfileSubtitle;
    this.tvProfileSubtitle2 = tvProfileSubtitle2;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that attachment is controlled by the addView call
    // below, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so a missing view fails the same
    // way on both paths.
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks run from btnProfileContinue to tvProfileTitle. The first null ends the block and
    // skips the remaining lookups, so with ivLogo and tvProfileTitle both missing, only ivLogo is
    // named.
    missingId: {
      id = R.id.btnProfileContinue;
      Button btnProfileContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileContinue == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scrollViewProfile;
      NestedScrollView scrollViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewProfile == null) {
        break missingId;
      }

      id = R.id.toggleProfile;
      RadioGroup toggleProfile = ViewBindings.findChildViewById(rootView, id);
      if (toggleProfile == null) {
        break missingId;
      }

      id = R.id.toggleProfileBasic;
      RadioButton toggleProfileBasic = ViewBindings.findChildViewById(rootView, id);
      if (toggleProfileBasic == null) {
        break missingId;
      }

      id = R.id.toggleProfileExpert;
      RadioButton toggleProfileExpert = ViewBindings.findChildViewById(rootView, id);
      if (toggleProfileExpert == null) {
        break missingId;
      }

      id = R.id.tvProfileSubtitle;
      TextView tvProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.tvProfileSubtitle2;
      TextView tvProfileSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose outer element is of another type
      // throws a ClassCastException here, after all the children were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnProfileContinue, ivLogo,
          scrollViewProfile, toggleProfile, toggleProfileBasic, toggleProfileExpert, tvProfileSubtitle,
          tvProfileSubtitle2, tvProfileTitle);
    }
    // getResourceName turns the numeric id into package:type/entry text. The message then reads
    // "Missing required view with ID:" followed by the package and an entry such as
    // id/tvProfileTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
