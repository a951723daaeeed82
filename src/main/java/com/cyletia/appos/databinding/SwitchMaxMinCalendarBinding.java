/*
 * Binds the switch_max_min_calendar layout, exposing three TextViews under a root
 * ConstraintLayout. inflate produces the view tree and calls bind, which looks up dayOption,
 * monthOption and yearOption in that order; all three must exist, else a NullPointerException
 * names the first one not found. getRoot hands back the root passed to bind.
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

public final class SwitchMaxMinCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOption;

  @NonNull
  public final TextView monthOption;

  @NonNull
  public final TextView yearOption;

  private SwitchMaxMinCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayOption, @NonNull TextView monthOption, @NonNull TextView yearOption) {
    this.rootView = rootView;
    this.dayOption = dayOption;
    this.monthOption = monthOption;
    this.yearOption = yearOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchMaxMinCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchMaxMinCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment happens afterwards and
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_max_min_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchMaxMinCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups stop at the first gap: if monthOption and yearOption are both absent, id ends as
    // monthOption and yearOption is never searched.
    missingId: {
      id = R.id.dayOption;
      TextView dayOption = ViewBindings.findChildViewById(rootView, id);
      if (dayOption == null) {
        break missingId;
      }

      id = R.id.monthOption;
      TextView monthOption = ViewBindings.findChildViewById(rootView, id);
      if (monthOption == null) {
        break missingId;
      }

      id = R.id.yearOption;
      TextView yearOption = ViewBindings.findChildViewById(rootView, id);
      if (yearOption == null) {
        break missingId;
      }

      // The root is cast rather than checked, so another root type throws ClassCastException.
      return new SwitchMaxMinCalendarBinding((ConstraintLayout) rootView, dayOption, monthOption,
          yearOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
