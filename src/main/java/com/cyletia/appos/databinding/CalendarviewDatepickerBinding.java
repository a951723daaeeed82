/*
 * Binds the calendarview_datepicker layout, whose root is a LinearLayout, to a TextView and an
 * ImageView. inflate builds the view and delegates to bind, which fetches both children by id.
 * bind then returns the binding, or throws a NullPointerException naming the first child it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class CalendarviewDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDateText;

  @NonNull
  public final ImageView calendarImage;

  private CalendarviewDatepickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDateText, @NonNull ImageView calendarImage) {
    this.rootView = rootView;
    this.calendarDateText = calendarDateText;
    this.calendarImage = calendarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static CalendarviewDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarviewDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendarview_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarviewDatepickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.calendarDateText;
      // The text view is checked before the image, so when both are missing the message names
      // calendarDateText.
      TextView calendarDateText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateText == null) {
        break missingId;
      }

      id = R.id.calendarImage;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws a ClassCastException rather than the
      // missing-view exception, and only after both children were found.
      return new CalendarviewDatepickerBinding((LinearLayout) rootView, calendarDateText,
          calendarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
