/*
 * Gives typed access to the views of a configuration layout that has both a tariff type row and a
 * territory row. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind resolves eighteen required children by id in declaration order and stops at the first one
 * absent. Only a complete set reaches the private constructor, so every public field of a returned
 * binding is non-null, and getRoot returns the FrameLayout that holds them all.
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
 * Holds the views of the retail price widget configuration screen
 * (widget_retail_price_configure): the panel with the tariff and territory options, the accept
 * and cancel texts, and the bottom sheet with its option list.
 */
public final class WidgetRetailPriceConfigureBinding implements ViewBinding {
  /**
   * The view handed to bind, stored after the cast to FrameLayout. That cast runs only once all
   * eighteen lookups have succeeded, so a wrong root type surfaces as a ClassCastException only
   * for a layout that is otherwise complete.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view found under the root by the id of the same name. It is
   * assigned once in the constructor and cannot change afterwards.
   */
  @NonNull
  public final FrameLayout contentWidgetRetailPriceConfigureBottomsheet;

  /**
   * The tariff type row container. Unlike the advance price layout, this layout must contain it,
   * and its absence ends bind at the second lookup.
   */
  @NonNull
  public final LinearLayout contentWidgetRetailPriceConfigureTariffType;

  @NonNull
  public final LinearLayout contentWidgetRetailPriceConfigureTerritory;

  @NonNull
  public final ImageView ivWidgetRetailPriceConfigureBackground;

  @NonNull
  public final ImageView ivWidgetRetailPriceConfigureBottomsheetBackground;

  @NonNull
  public final ListView listWidgetRetailPriceConfigure;

  @NonNull
  public final LinearLayout panelWidgetRetailPriceConfigure;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureAccept;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureBottomsheetTitle;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureCancel;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureDescription1;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureDescription2;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureSubtitle;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureTariffTypeTitle;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureTariffTypeValue;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureTerritoryTitle;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureTerritoryValue;

  @NonNull
  public final TextView tvWidgetRetailPriceConfigureTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view. Any other
   * caller could pass nulls past the NonNull marks.
   */
  private WidgetRetailPriceConfigureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWidgetRetailPriceConfigureBottomsheet,
      @NonNull LinearLayout contentWidgetRetailPriceConfigureTariffType,
      @NonNull LinearLayout contentWidgetRetailPriceConfigureTerritory,
      @NonNull ImageView ivWidgetRetailPriceConfigureBackground,
      @NonNull ImageView ivWidgetRetailPriceConfigureBottomsheetBackground,
      @NonNull ListView listWidgetRetailPriceConfigure,
      @NonNull LinearLayout panelWidgetRetailPriceConfigure,
      @NonNull TextView tvWidgetRetailPriceConfigureAccept,
      @NonNull TextView tvWidgetRetailPriceConfigureBottomsheetTitle,
      @NonNull TextView tvWidgetRetailPriceConfigureCancel,
      @NonNull TextView tvWidgetRetailPriceConfigureDescription1,
      @NonNull TextView tvWidgetRetailPriceConfigureDescription2,
      @NonNull TextView tvWidgetRetailPriceConfigureSubtitle,
      @NonNull TextView tvWidgetRetailPriceConfigureTariffTypeTitle,
      @NonNull TextView tvWidgetRetailPriceConfigureTariffTypeValue,
      @NonNull TextView tvWidgetRetailPriceConfigureTerritoryTitle,
      @NonNull TextView tvWidgetRetailPriceConfigureTerritoryValue,
      @NonNull TextView tvWidgetRetailPriceConfigureTitle) {
    this.rootView = rootView;
    this.contentWidgetRetailPriceConfigureBottomsheet = contentWidgetRetailPriceConfigureBottomsheet;
    this.contentWidgetRetailPriceConfigureTariffType = contentWidgetRetailPriceConfigureTariffType;
    this.contentWidgetRetailPriceConfigureTerritory = contentWidgetRetailPriceConfigureTerritory;
    this.ivWidgetRetailPriceConfigureBackground = ivWidgetRetailPriceConfigureBackground;
    this.ivWidgetRetailPriceConfigureBottomsheetBackground = ivWidgetRetailPriceConfigureBottomsheetBackground;
    this.listWidgetRetailPriceConfigure = listWidgetRetailPriceConfigure;
    this.panelWidgetRetailPriceConfigure = panelWidgetRetailPriceConfigure;
    this.tvWidgetRetailPriceConfigureAccept = tvWidgetRetailPriceConfigureAccept;
    this.tvWidgetRetailPriceConfigureBottomsheetTitle = tvWidgetRetailPriceConfigureBottomsheetTitle;
    this.tvWidgetRetailPriceConfigureCancel = tvWidgetRetailPriceConfigureCancel;
    this.tvWidgetRetailPriceConfigureDescription1 = tvWidgetRetailPriceConfigureDescription1;
    this.tvWidgetRetailPriceConfigureDescription2 = tvWidgetRetailPriceConfigureDescription2;
    this.tvWidgetRetailPriceConfigureSubtitle = tvWidgetRetailPriceConfigureSubtitle;
    this.tvWidgetRetailPriceConfigureTariffTypeTitle = tvWidgetRetailPriceConfigureTariffTypeTitle;
    this.tvWidgetRetailPriceConfigureTariffTypeValue = tvWidgetRetailPriceConfigureTariffTypeValue;
    this.tvWidgetRetailPriceConfigureTerritoryTitle = tvWidgetRetailPriceConfigureTerritoryTitle;
    this.tvWidgetRetailPriceConfigureTerritoryValue = tvWidgetRetailPriceConfigureTerritoryValue;
    this.tvWidgetRetailPriceConfigureTitle = tvWidgetRetailPriceConfigureTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, which is also the ancestor that bind searched for each
    // field.
    return rootView;
  }

  @NonNull
  public static WidgetRetailPriceConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot turn the root's layout_ attributes into layout
    // parameters and drops them. The root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRetailPriceConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent. The
    // parent, when given, only lends its layout parameter type to the root.
    View root = inflater.inflate(R.layout.widget_retail_price_configure, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. attachToParent true with a null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so the lookups below search only the
    // inflated subtree and never the parent's other children.
    return bind(root);
  }

  @NonNull
  public static WidgetRetailPriceConfigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so leaving the block by break leaves the id of the first
    // missing view. For example, if the tariff type value text is absent, lookups one to fourteen
    // pass, id becomes the tariff type value id, its lookup returns null, and the break carries
    // that id down.
    missingId: {
      id = R.id.contentWidgetRetailPriceConfigureBottomsheet;
      // findChildViewById checks the views below rootView, skipping rootView itself, and yields
      // null instead of an exception when no view has the id.
      FrameLayout contentWidgetRetailPriceConfigureBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailPriceConfigureBottomsheet == null) {
        break missingId;
      }

      id = R.id.contentWidgetRetailPriceConfigureTariffType;
      LinearLayout contentWidgetRetailPriceConfigureTariffType = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailPriceConfigureTariffType == null) {
        break missingId;
      }

      id = R.id.contentWidgetRetailPriceConfigureTerritory;
      LinearLayout contentWidgetRetailPriceConfigureTerritory = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetRetailPriceConfigureTerritory == null) {
        break missingId;
      }

      id = R.id.ivWidgetRetailPriceConfigureBackground;
      ImageView ivWidgetRetailPriceConfigureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRetailPriceConfigureBackground == null) {
        break missingId;
      }

      id = R.id.ivWidgetRetailPriceConfigureBottomsheetBackground;
      ImageView ivWidgetRetailPriceConfigureBottomsheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRetailPriceConfigureBottomsheetBackground == null) {
        break missingId;
      }

      id = R.id.listWidgetRetailPriceConfigure;
      ListView listWidgetRetailPriceConfigure = ViewBindings.findChildViewById(rootView, id);
      if (listWidgetRetailPriceConfigure == null) {
        break missingId;
      }

      id = R.id.panelWidgetRetailPriceConfigure;
      LinearLayout panelWidgetRetailPriceConfigure = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetRetailPriceConfigure == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureAccept;
      TextView tvWidgetRetailPriceConfigureAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureAccept == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureBottomsheetTitle;
      TextView tvWidgetRetailPriceConfigureBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureCancel;
      TextView tvWidgetRetailPriceConfigureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureCancel == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureDescription1;
      TextView tvWidgetRetailPriceConfigureDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureDescription1 == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureDescription2;
      TextView tvWidgetRetailPriceConfigureDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureDescription2 == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureSubtitle;
      TextView tvWidgetRetailPriceConfigureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureTariffTypeTitle;
      TextView tvWidgetRetailPriceConfigureTariffTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureTariffTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureTariffTypeValue;
      TextView tvWidgetRetailPriceConfigureTariffTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureTariffTypeValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureTerritoryTitle;
      TextView tvWidgetRetailPriceConfigureTerritoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureTerritoryTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureTerritoryValue;
      TextView tvWidgetRetailPriceConfigureTerritoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureTerritoryValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetRetailPriceConfigureTitle;
      TextView tvWidgetRetailPriceConfigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRetailPriceConfigureTitle == null) {
        break missingId;
      }

      // Runs only when all eighteen views were found. The argument order has to match the
      // constructor's, because most arguments are TextViews and a swap would compile and bind
      // fields to the wrong views.
      return new WidgetRetailPriceConfigureBinding((FrameLayout) rootView,
          contentWidgetRetailPriceConfigureBottomsheet, contentWidgetRetailPriceConfigureTariffType,
          contentWidgetRetailPriceConfigureTerritory, ivWidgetRetailPriceConfigureBackground,
          ivWidgetRetailPriceConfigureBottomsheetBackground, listWidgetRetailPriceConfigure,
          panelWidgetRetailPriceConfigure, tvWidgetRetailPriceConfigureAccept,
          tvWidgetRetailPriceConfigureBottomsheetTitle, tvWidgetRetailPriceConfigureCancel,
          tvWidgetRetailPriceConfigureDescription1, tvWidgetRetailPriceConfigureDescription2,
          tvWidgetRetailPriceConfigureSubtitle, tvWidgetRetailPriceConfigureTariffTypeTitle,
          tvWidgetRetailPriceConfigureTariffTypeValue, tvWidgetRetailPriceConfigureTerritoryTitle,
          tvWidgetRetailPriceConfigureTerritoryValue, tvWidgetRetailPriceConfigureTitle);
    }
    // Converts the id left by the failed lookup into its package:id/entry resource name, so the
    // message names the missing view, for example the tariff type value id in the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with gaps, means a layout missing any required
    // id is caught when bind is called and not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
