/*
 * Binds the calendarview_monthly_yearly layout, a ConstraintLayout containing five
 * AppCompatRadioButtons numbered 0 to 4, to final fields. Only the five buttons are looked up; no
 * group view is bound. The view comes either from inflate, which inflates the layout and passes it
 * on, or from a caller's own view given to bind. bind searches the buttons in index order and
 * creates the binding only when each one is present.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class CalendarviewMonthlyYearlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button field is assigned once in the constructor, from the lookup with the matching id in
   * bind.
   */
  @NonNull
  public final AppCompatRadioButton calendarviewMonthYear0;

  @NonNull
  public final AppCompatRadioButton calendarviewMonthYear1;

  @NonNull
  public final AppCompatRadioButton calendarviewMonthYear2;

  @NonNull
  public final AppCompatRadioButton calendarviewMonthYear3;

  @NonNull
  public final AppCompatRadioButton calendarviewMonthYear4;

  private CalendarviewMonthlyYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton calendarviewMonthYear0,
      @NonNull AppCompatRadioButton calendarviewMonthYear1,
      @NonNull AppCompatRadioButton calendarviewMonthYear2,
      @NonNull AppCompatRadioButton calendarviewMonthYear3,
      @NonNull AppCompatRadioButton calendarviewMonthYear4) {
    this.rootView = rootView;
    this.calendarviewMonthYear0 = calendarviewMonthYear0;
    this.calendarviewMonthYear1 = calendarviewMonthYear1;
    this.calendarviewMonthYear2 = calendarviewMonthYear2;
    this.calendarviewMonthYear3 = calendarviewMonthYear3;
    this.calendarviewMonthYear4 = calendarviewMonthYear4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarviewMonthlyYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarviewMonthlyYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment depends only on attachToParent. When that is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.calendarview_monthly_yearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarviewMonthlyYearlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before searching, and a null result breaks out with that id kept.
    // If calendarviewMonthYear2 is absent, buttons 0 and 1 are found and the break happens at 2.
    // Buttons 3 and 4 are then never searched.
    missingId: {
      id = R.id.calendarviewMonthYear0;
      AppCompatRadioButton calendarviewMonthYear0 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewMonthYear0 == null) {
        break missingId;
      }

      id = R.id.calendarviewMonthYear1;
      AppCompatRadioButton calendarviewMonthYear1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewMonthYear1 == null) {
        break missingId;
      }

      id = R.id.calendarviewMonthYear2;
      AppCompatRadioButton calendarviewMonthYear2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewMonthYear2 == null) {
        break missingId;
      }

      id = R.id.calendarviewMonthYear3;
      AppCompatRadioButton calendarviewMonthYear3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewMonthYear3 == null) {
        break missingId;
      }

      id = R.id.calendarviewMonthYear4;
      AppCompatRadioButton calendarviewMonthYear4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewMonthYear4 == null) {
        break missingId;
      }

      return new CalendarviewMonthlyYearlyBinding((ConstraintLayout) rootView, calendarviewMonthYear0,
          calendarviewMonthYear1, calendarviewMonthYear2, calendarviewMonthYear3,
          calendarviewMonthYear4);
    }
    // getResourceName gives the full package, type and entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
