/*
 * Binds the seekbar_default layout, whose root ConstraintLayout holds an AppCompatSeekBar and a
 * TextView; inflate builds the tree and hands it to bind, which looks both children up and fails
 * if either is absent. SeekbarviewBinding.bind also builds this holder around a nested view, so
 * that view must contain both children.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class SeekbarDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvSeekbarProgress;

  private SeekbarDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvSeekbarProgress) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvSeekbarProgress = tvSeekbarProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply; the view is attached separately, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.seekbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarDefaultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only once seekBar is found; id is reassigned before each lookup so the error path
      // names whichever child was missing first, e.g. a layout lacking both reports seekBar.
      id = R.id.tvSeekbarProgress;
      TextView tvSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarProgress == null) {
        break missingId;
      }

      return new SeekbarDefaultBinding((ConstraintLayout) rootView, seekBar, tvSeekbarProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
