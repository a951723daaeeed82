/*
 * Inflates or wraps the adapter_alert_generation layout, whose root must be a CardView, and holds
 * typed references to ten of its child views so callers avoid repeated ID lookups. Both inflate
 * overloads end in bind, which is the only path that calls the private constructor. bind resolves
 * every child in a fixed order. It either returns a binding with all ten references non-null or
 * throws naming the first ID it failed to find. The references are final, so one binding stays
 * tied to the view tree it was built from, and a newly inflated tree needs a new binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterAlertGenerationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field below, set once in the constructor from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final ConstraintLayout bodyAdapterAlertGeneration;

  @NonNull
  public final TextView btnAdapterAlertGenerationCreate;

  @NonNull
  public final TextView btnAdapterAlertGenerationEdit;

  @NonNull
  public final ConstraintLayout headerAdapterAlertGeneration;

  @NonNull
  public final SwitchCompat switchAdapterAlertGeneration;

  @NonNull
  public final TextView tvAdapterAlertGenerationComparator;

  @NonNull
  public final TextView tvAdapterAlertGenerationMeasure;

  @NonNull
  public final TextView tvAdapterAlertGenerationTerritoryTechnology;

  @NonNull
  public final TextView tvAdapterAlertGenerationTitle;

  @NonNull
  public final TextView tvAdapterAlertGenerationValue;

  /**
   * Private, so instances come only from bind after all ten lookups succeed; it stores the
   * references and does no checks of its own.
   */
  private AdapterAlertGenerationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyAdapterAlertGeneration,
      @NonNull TextView btnAdapterAlertGenerationCreate,
      @NonNull TextView btnAdapterAlertGenerationEdit,
      @NonNull ConstraintLayout headerAdapterAlertGeneration,
      @NonNull SwitchCompat switchAdapterAlertGeneration,
      @NonNull TextView tvAdapterAlertGenerationComparator,
      @NonNull TextView tvAdapterAlertGenerationMeasure,
      @NonNull TextView tvAdapterAlertGenerationTerritoryTechnology,
      @NonNull TextView tvAdapterAlertGenerationTitle,
      @NonNull TextView tvAdapterAlertGenerationValue) {
    this.rootView = rootView;
    this.bodyAdapterAlertGeneration = bodyAdapterAlertGeneration;
    this.btnAdapterAlertGenerationCreate = btnAdapterAlertGenerationCreate;
    this.btnAdapterAlertGenerationEdit = btnAdapterAlertGenerationEdit;
    this.headerAdapterAlertGeneration = headerAdapterAlertGeneration;
    this.switchAdapterAlertGeneration = switchAdapterAlertGeneration;
    this.tvAdapterAlertGenerationComparator = tvAdapterAlertGenerationComparator;
    this.tvAdapterAlertGenerationMeasure = tvAdapterAlertGenerationMeasure;
    this.tvAdapterAlertGenerationTerritoryTechnology = tvAdapterAlertGenerationTerritoryTechnology;
    this.tvAdapterAlertGenerationTitle = tvAdapterAlertGenerationTitle;
    this.tvAdapterAlertGenerationValue = tvAdapterAlertGenerationValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_alert_generation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertGenerationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if the body is found
      // but btnAdapterAlertGenerationCreate is not, id keeps R.id.btnAdapterAlertGenerationCreate
      // and that is the name reported.
      id = R.id.bodyAdapterAlertGeneration;
      ConstraintLayout bodyAdapterAlertGeneration = ViewBindings.findChildViewById(rootView, id);
      if (bodyAdapterAlertGeneration == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertGenerationCreate;
      TextView btnAdapterAlertGenerationCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertGenerationCreate == null) {
        break missingId;
      }

      id = R.id.btnAdapterAlertGenerationEdit;
      TextView btnAdapterAlertGenerationEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdapterAlertGenerationEdit == null) {
        break missingId;
      }

      id = R.id.headerAdapterAlertGeneration;
      ConstraintLayout headerAdapterAlertGeneration = ViewBindings.findChildViewById(rootView, id);
      if (headerAdapterAlertGeneration == null) {
        break missingId;
      }

      id = R.id.switchAdapterAlertGeneration;
      SwitchCompat switchAdapterAlertGeneration = ViewBindings.findChildViewById(rootView, id);
      if (switchAdapterAlertGeneration == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertGenerationComparator;
      TextView tvAdapterAlertGenerationComparator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertGenerationComparator == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertGenerationMeasure;
      TextView tvAdapterAlertGenerationMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertGenerationMeasure == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertGenerationTerritoryTechnology;
      TextView tvAdapterAlertGenerationTerritoryTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertGenerationTerritoryTechnology == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertGenerationTitle;
      TextView tvAdapterAlertGenerationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertGenerationTitle == null) {
        break missingId;
      }

      id = R.id.tvAdapterAlertGenerationValue;
      TextView tvAdapterAlertGenerationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterAlertGenerationValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new AdapterAlertGenerationBinding((CardView) rootView, bodyAdapterAlertGeneration,
          btnAdapterAlertGenerationCreate, btnAdapterAlertGenerationEdit,
          headerAdapterAlertGeneration, switchAdapterAlertGeneration,
          tvAdapterAlertGenerationComparator, tvAdapterAlertGenerationMeasure,
          tvAdapterAlertGenerationTerritoryTechnology, tvAdapterAlertGenerationTitle,
          tvAdapterAlertGenerationValue);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
