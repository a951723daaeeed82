/*
 * Binds the calendarview_daily layout, a ConstraintLayout containing a RadioGroup and seven
 * AppCompatRadioButtons numbered 0 to 6, to final fields. inflate produces the view hierarchy and
 * passes it to bind. bind resolves the eight children one after another in a fixed order and
 * builds the binding only once all of them are found, so every field of an instance is non-null.
 * Each button and the group are found by their own ids; this class does not tie the buttons to the
 * group.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class CalendarviewDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton calendarviewDay0;

  @NonNull
  public final AppCompatRadioButton calendarviewDay1;

  @NonNull
  public final AppCompatRadioButton calendarviewDay2;

  @NonNull
  public final AppCompatRadioButton calendarviewDay3;

  @NonNull
  public final AppCompatRadioButton calendarviewDay4;

  @NonNull
  public final AppCompatRadioButton calendarviewDay5;

  @NonNull
  public final AppCompatRadioButton calendarviewDay6;

  /**
   * The group is searched after all seven buttons, so it is reported missing only when every
   * button is present.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only bind calls this, and only with views it has already checked for null. The root must be a
   * ConstraintLayout, since bind casts it before the call.
   */
  private CalendarviewDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton calendarviewDay0,
      @NonNull AppCompatRadioButton calendarviewDay1,
      @NonNull AppCompatRadioButton calendarviewDay2,
      @NonNull AppCompatRadioButton calendarviewDay3,
      @NonNull AppCompatRadioButton calendarviewDay4,
      @NonNull AppCompatRadioButton calendarviewDay5,
      @NonNull AppCompatRadioButton calendarviewDay6, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.calendarviewDay0 = calendarviewDay0;
    this.calendarviewDay1 = calendarviewDay1;
    this.calendarviewDay2 = calendarviewDay2;
    this.calendarviewDay3 = calendarviewDay3;
    this.calendarviewDay4 = calendarviewDay4;
    this.calendarviewDay5 = calendarviewDay5;
    this.calendarviewDay6 = calendarviewDay6;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarviewDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarviewDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater does not attach the view itself. parent only
    // supplies layout parameters, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.calendarview_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarviewDailyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from calendarviewDay0 to calendarviewDay6, then radioGroup, and the first null
    // breaks out with id still set to that view's id. For example, if calendarviewDay3 is absent,
    // Day0 to Day2 are found and the search stops at Day3. Day4, Day5, Day6 and the group are then
    // never looked up.
    missingId: {
      id = R.id.calendarviewDay0;
      AppCompatRadioButton calendarviewDay0 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay0 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay1;
      AppCompatRadioButton calendarviewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay1 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay2;
      AppCompatRadioButton calendarviewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay2 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay3;
      AppCompatRadioButton calendarviewDay3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay3 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay4;
      AppCompatRadioButton calendarviewDay4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay4 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay5;
      AppCompatRadioButton calendarviewDay5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay5 == null) {
        break missingId;
      }

      id = R.id.calendarviewDay6;
      AppCompatRadioButton calendarviewDay6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarviewDay6 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new CalendarviewDailyBinding((ConstraintLayout) rootView, calendarviewDay0,
          calendarviewDay1, calendarviewDay2, calendarviewDay3, calendarviewDay4, calendarviewDay5,
          calendarviewDay6, radioGroup);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
