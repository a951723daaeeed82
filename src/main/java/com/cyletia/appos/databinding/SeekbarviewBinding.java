/*
 * Binds the seekbarview layout: a root ConstraintLayout with two AppCompatTextViews and a nested
 * view that is itself wrapped by SeekbarDefaultBinding. inflate creates the tree and calls bind,
 * which finds each child in order, delegates the nested one to SeekbarDefaultBinding.bind, and
 * builds the holder only if every lookup succeeds.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class SeekbarviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekbarDefaultBinding seekbarview;

  @NonNull
  public final AppCompatTextView tvSeekbarHourMax;

  @NonNull
  public final AppCompatTextView tvSeekbarHourMin;

  private SeekbarviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekbarDefaultBinding seekbarview, @NonNull AppCompatTextView tvSeekbarHourMax,
      @NonNull AppCompatTextView tvSeekbarHourMin) {
    this.rootView = rootView;
    this.seekbarview = seekbarview;
    this.tvSeekbarHourMax = tvSeekbarHourMax;
    this.tvSeekbarHourMin = tvSeekbarHourMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes layout params; when true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.seekbarview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.seekbarview;
      View seekbarview = ViewBindings.findChildViewById(rootView, id);
      if (seekbarview == null) {
        break missingId;
      }
      // Runs before the two text views are checked, so a nested view lacking seekBar or
      // tvSeekbarProgress throws from SeekbarDefaultBinding.bind with that inner id, even when
      // this layout's own text views are also missing.
      SeekbarDefaultBinding binding_seekbarview = SeekbarDefaultBinding.bind(seekbarview);

      id = R.id.tvSeekbarHourMax;
      AppCompatTextView tvSeekbarHourMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarHourMax == null) {
        break missingId;
      }

      id = R.id.tvSeekbarHourMin;
      AppCompatTextView tvSeekbarHourMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarHourMin == null) {
        break missingId;
      }

      return new SeekbarviewBinding((ConstraintLayout) rootView, binding_seekbarview,
          tvSeekbarHourMax, tvSeekbarHourMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
