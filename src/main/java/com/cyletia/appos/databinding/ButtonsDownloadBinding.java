/*
 * Gives typed access to the buttons_download layout: a ConstraintLayout root with a cancel button
 * and a download button. inflate builds the view and passes it to bind, which finds each button by
 * id. bind then either returns a binding holding both buttons or throws when one is absent.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class ButtonsDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelDownload;

  @NonNull
  public final Button btnDownload;

  private ButtonsDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelDownload, @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.btnCancelDownload = btnCancelDownload;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, typed as ConstraintLayout rather than the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ButtonsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buttons_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCancelDownload;
      Button btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      // Reached only when the cancel button was found. If both buttons are absent, the exception
      // names the cancel button, since it is searched first.
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      return new ButtonsDownloadBinding((ConstraintLayout) rootView, btnCancelDownload, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
