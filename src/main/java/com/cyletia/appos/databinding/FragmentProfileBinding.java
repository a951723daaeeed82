/*
 * Binds the six views of the fragment_profile layout to final fields under a NestedScrollView
 * root: a title, a subtitle, a radio group with two buttons and a continue button. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks the IDs up in order and
 * either builds the object or throws, naming the first one that is missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnProfileContinue;

  /**
   * The group and its two buttons are bound separately, and bind looks each button up under the
   * root, so it only checks that they exist there, not that they sit inside this group.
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
  public final TextView tvProfileTitle;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnProfileContinue, @NonNull RadioGroup toggleProfile,
      @NonNull RadioButton toggleProfileBasic, @NonNull RadioButton toggleProfileExpert,
      @NonNull TextView tvProfileSubtitle, @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.btnProfileContinue = btnProfileContinue;
    this.toggleProfile = toggleProfile;
    this.toggleProfileBasic = toggleProfileBasic;
    this.toggleProfileExpert = toggleProfileExpert;
    this.tvProfileSubtitle = tvProfileSubtitle;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to addView below, so bind
    // receives the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // Example: if toggleProfileBasic is missing, id holds R.id.toggleProfileBasic at the break,
    // toggleProfileExpert and later IDs are never looked up, and the exception names
    // toggleProfileBasic.
    missingId: {
      id = R.id.btnProfileContinue;
      Button btnProfileContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileContinue == null) {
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

      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; a root of another class throws
      // ClassCastException here, after all six IDs have been found.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnProfileContinue,
          toggleProfile, toggleProfileBasic, toggleProfileExpert, tvProfileSubtitle,
          tvProfileTitle);
    }
    // The ID is turned into its resource name only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
