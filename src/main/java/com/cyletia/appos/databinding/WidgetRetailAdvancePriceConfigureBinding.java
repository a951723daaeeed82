/*
 * Binds the views of one inflated configuration layout to typed fields, so callers can reach them
 * without their own lookups. Both inflate methods turn the layout resource into a view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. It calls the private constructor only when every lookup succeeds, so a
 * binding object never holds a null view. The FrameLayout root is then available through getRoot.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

/**
 * Holds the views of the retail advance price widget configuration screen
 * (widget_retail_advance_price_configure): the panel with the territory option, the accept and
 * cancel texts, and the bottom sheet with its option list.
 */
public final class WidgetRetailAdvancePriceConfigureBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree. bind casts the view it was given to FrameLayout, so a
   * layout with a different root type fails there with a ClassCastException, but only after every
   * child lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once, in the constructor, from the matching lookup in bind. It
   * is the view found under the root by the id of the same name, and because the field is final it
   * cannot be pointed at another view after binding.
   */
  @NonNull
  public final FrameLayout contentWidgetRetailAdvancePriceConfigureBottomsheet;

  @NonNull
  public final LinearLayout contentWidgetRetailAdvancePriceConfigureTerritory;

  @NonNull
  public final ImageView ivWidgetRetailAdvancePriceConfigureBackground;

  @NonNull
  public final ImageView ivWidgetRetailAdvancePriceConfigureBottomsheetBackground;

  @NonNull
  public final ListView listWidgetRetailAdvancePriceConfigure;

  @NonNull
  public final LinearLayout panelWidgetRetailAdvancePriceConfigure;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureAccept;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureBottomsheetTitle;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureCancel;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureSubtitle;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureTerritoryTitle;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureTerritoryValue;

  @NonNull
  public final TextView tvWidgetRetailAdvancePriceConfigureTitle;

  /**
   * Private, so bind is the only way in. bind calls it only after all thirteen child lookups
   * returned non-null, which is what backs the NonNull marks on these parameters.
   */
  private WidgetRetailAdvancePriceConfigureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWidgetRetailAdvancePriceConfigureBottomsheet,
      @NonNull LinearLayout contentWidgetRetailAdvancePriceConfigureTerritory,
      @NonNull ImageView ivWidgetRetailAdvancePriceConfigureBackground,
      @NonNull ImageView ivWidgetRetailAdvancePriceConfigureBottomsheetBackground,
      @NonNull ListView listWidgetRetailAdvancePriceConfigure,
      @NonNull LinearLayout panelWidgetRetailAdvancePriceConfigure,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureAccept,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureBottomsheetTitle,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureCancel,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureSubtitle,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureTerritoryTitle,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureTerritoryValue,
      @NonNull TextView tvWidgetRetailAdvancePriceConfigureTitle) {
    this.rootView = rootView;
    this.contentWidgetRetailAdvancePriceConfigureBottomsheet = contentWidgetRetailAdvancePriceConfigureBottomsheet;
    this.contentWidgetRetailAdvancePriceConfigureTerritory = contentWidgetRetailAdvancePriceConfigureTerritory;
    this.ivWidgetRetailAdvancePriceConfigureBackground = ivWidgetRetailAdvancePriceConfigureBackground;
    this.ivWidgetRetailAdvancePriceConfigureBottomsheetBackground = ivWidgetRetailAdvancePriceConfigureBottomsheetBackground;
    this.listWidgetRetailAdvancePriceConfigure = listWidgetRetailAdvancePriceConfigure;
    this.panelWidgetRetailAdvancePriceConfigure = panelWidgetRetailAdvancePriceConfigure;
    this.tvWidgetRetailAdvancePriceConfigureAccept = tvWidgetRetailAdvancePriceConfigureAccept;
    this.tvWidgetRetailAdvancePriceConfigureBottomsheetTitle = tvWidgetRetailAdvancePriceConfigureBottomsheetTitle;
    this.tvWidgetRetailAdvancePriceConfigureCancel = tvWidgetRetailAdvancePriceConfigureCancel;
    this.tvWidgetRetailAdvancePriceConfigureSubtitle = tvWidgetRetailAdvancePriceConfigureSubtitle;
    this.tvWidgetRetailAdvancePriceConfigureTerritoryTitle = tvWidgetRetailAdvancePriceConfigureTerritoryTitle;
    this.tvWidgetRetailAdvancePriceConfigureTerritoryValue = tvWidgetRetailAdvancePriceConfigureTerritoryValue;
    this.tvWidgetRetailAdvancePriceConfigureTitle = tvWidgetRetailAdvancePriceConfigureTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed into bind, and every public field is a descendant of
    // it.
    return rootView;
  }

  @NonNull
  public static WidgetRetailAdvancePriceConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout parameters from
    // and drops the root's own layout_ attributes. The returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRetailAdvancePriceConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and the check below does the attaching, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.widget_retail_advance_price_configure, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRetailAdvancePriceConfigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error code below with one break. id is
    // written before each lookup, so an early exit leaves it holding the id that was not found.
    // For example, if the cancel text is absent, the first eight lookups pass, id is set to the
    // cancel id, the lookup returns null and the break keeps that value.
    missingId: {
      id = R.id.contentWidgetRetailAdvancePriceConfigureBottomsheet;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when nothing has the id.
      FrameLayout contentWidgetRetailAdvancePriceConfigureBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailAdvancePriceConfigureBottomsheet == null) {
        break missingId;
      }

      id = R.id.contentWidgetRetailAdvancePriceConfigureTerritory;
      LinearLayout contentWidgetRetailAdvancePriceConfigureTerritory = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailAdvancePriceConfigureTerritory == null) {
        break missingId;
      }

      id = R.id.ivWidgetRetailAdvancePriceConfigureBackground;
      ImageView ivWidgetRetailAdvancePriceConfigureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRetailAdvancePriceConfigureBackground == null) {
        break missingId;
      }

      id = R.id.ivWidgetRetailAdvancePriceConfigureBottomsheetBackground;
      ImageView ivWidgetRetailAdvancePriceConfigureBottomsheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRetailAdvancePriceConfigureBottomsheetBackground == null) {
        break missingId;
      }

      id = R.id.listWidgetRetailAdvancePriceConfigure;
      ListView listWidgetRetailAdvancePriceConfigure = ViewBindings.findChildViewById(rootView, id);
      if (listWidgetRetailAdvancePriceConfigure == null) {
        break missingId;
      }

      id = R.id.panelWidgetRetailAdvancePriceConfigure;
      LinearLayout panelWidgetRetailAdvancePriceConfigure = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetRetailAdvancePriceConfigure == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureAccept;
      TextView tvWidgetRetailAdvancePriceConfigureAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureAccept == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureBottomsheetTitle;
      TextView tvWidgetRetailAdvancePriceConfigureBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureCancel;
      TextView tvWidgetRetailAdvancePriceConfigureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureCancel == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureSubtitle;
      TextView tvWidgetRetailAdvancePriceConfigureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureTerritoryTitle;
      TextView tvWidgetRetailAdvancePriceConfigureTerritoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureTerritoryTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureTerritoryValue;
      TextView tvWidgetRetailAdvancePriceConfigureTerritoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureTerritoryValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailAdvancePriceConfigureTitle;
      TextView tvWidgetRetailAdvancePriceConfigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailAdvancePriceConfigureTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swapped pair would still compile.
      return new WidgetRetailAdvancePriceConfigureBinding((FrameLayout) rootView,
          contentWidgetRetailAdvancePriceConfigureBottomsheet,
          contentWidgetRetailAdvancePriceConfigureTerritory,
          ivWidgetRetailAdvancePriceConfigureBackground,
          ivWidgetRetailAdvancePriceConfigureBottomsheetBackground,
          listWidgetRetailAdvancePriceConfigure, panelWidgetRetailAdvancePriceConfigure,
          tvWidgetRetailAdvancePriceConfigureAccept,
          tvWidgetRetailAdvancePriceConfigureBottomsheetTitle,
          tvWidgetRetailAdvancePriceConfigureCancel, tvWidgetRetailAdvancePriceConfigureSubtitle,
          tvWidgetRetailAdvancePriceConfigureTerritoryTitle,
          tvWidgetRetailAdvancePriceConfigureTerritoryValue,
          tvWidgetRetailAdvancePriceConfigureTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry, so the message names the missing view, such as the cancel id in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a layout that lacks any required id fails
    // at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
