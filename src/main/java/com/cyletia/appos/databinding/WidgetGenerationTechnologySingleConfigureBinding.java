/*
 * Binds the widget_generation_technology_single_configure layout. inflate loads it and passes the
 * root to bind, which finds nineteen views below the root FrameLayout. These are four content
 * containers, a panel, two background images, a ListView and eleven TextViews, all kept in final
 * fields. Lookups run in a fixed order, and the first absent view ends binding with a
 * NullPointerException naming its id. The class only gathers references; it sets no text, listener
 * or visibility.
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
 * Holds the views of the single generation widget configuration screen
 * (widget_generation_technology_single_configure): the panel with the technology, territory and
 * refresh options, the accept and cancel texts, and the bottom sheet with its option list.
 */
public final class WidgetGenerationTechnologySingleConfigureBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only content container typed as FrameLayout. bind casts the match to that type, so
   * changing the view's class in the layout needs a matching change here.
   */
  @NonNull
  public final FrameLayout contentWidgetGenerationConfigureBottomsheet;

  @NonNull
  public final LinearLayout contentWidgetGenerationConfigureReflesh;

  @NonNull
  public final LinearLayout contentWidgetGenerationConfigureTerritory;

  /**
   * contentWidgetGenerationConfigureType, Reflesh, Territory and panelWidgetGenerationConfigure
   * are all LinearLayouts; bind tells them apart only by id.
   */
  @NonNull
  public final LinearLayout contentWidgetGenerationConfigureType;

  /**
   * Both images are bound as ImageView, so any ImageView subclass in the layout also passes bind's
   * casts.
   */
  @NonNull
  public final ImageView ivWidgetGenerationConfigureBackground;

  @NonNull
  public final ImageView ivWidgetGenerationConfigureBottomsheetBackground;

  /**
   * The only ListView in this binding. bind fails if no view with its id exists below the root.
   */
  @NonNull
  public final ListView listWidgetGenerationConfigure;

  @NonNull
  public final LinearLayout panelWidgetGenerationConfigure;

  @NonNull
  public final TextView tvWidgetGenerationConfigureAccept;

  @NonNull
  public final TextView tvWidgetGenerationConfigureBottomsheetTitle;

  @NonNull
  public final TextView tvWidgetGenerationConfigureCancel;

  @NonNull
  public final TextView tvWidgetGenerationConfigureRefreshTitle;

  @NonNull
  public final TextView tvWidgetGenerationConfigureRefreshValue;

  @NonNull
  public final TextView tvWidgetGenerationConfigureSubtitle;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTerritoryTitle;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTerritoryValue;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTitle;

  /**
   * The type title and type value TextViews are looked up separately, and this class keeps no link
   * between them beyond their names.
   */
  @NonNull
  public final TextView tvWidgetGenerationConfigureTypeTitle;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTypeValue;

  /**
   * Eleven arguments are TextViews and four are LinearLayouts, so two of them swapped in bind's
   * call would compile and bind views to the wrong fields. The order here, the field order and the
   * call in bind must stay aligned.
   */
  private WidgetGenerationTechnologySingleConfigureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWidgetGenerationConfigureBottomsheet,
      @NonNull LinearLayout contentWidgetGenerationConfigureReflesh,
      @NonNull LinearLayout contentWidgetGenerationConfigureTerritory,
      @NonNull LinearLayout contentWidgetGenerationConfigureType,
      @NonNull ImageView ivWidgetGenerationConfigureBackground,
      @NonNull ImageView ivWidgetGenerationConfigureBottomsheetBackground,
      @NonNull ListView listWidgetGenerationConfigure,
      @NonNull LinearLayout panelWidgetGenerationConfigure,
      @NonNull TextView tvWidgetGenerationConfigureAccept,
      @NonNull TextView tvWidgetGenerationConfigureBottomsheetTitle,
      @NonNull TextView tvWidgetGenerationConfigureCancel,
      @NonNull TextView tvWidgetGenerationConfigureRefreshTitle,
      @NonNull TextView tvWidgetGenerationConfigureRefreshValue,
      @NonNull TextView tvWidgetGenerationConfigureSubtitle,
      @NonNull TextView tvWidgetGenerationConfigureTerritoryTitle,
      @NonNull TextView tvWidgetGenerationConfigureTerritoryValue,
      @NonNull TextView tvWidgetGenerationConfigureTitle,
      @NonNull TextView tvWidgetGenerationConfigureTypeTitle,
      @NonNull TextView tvWidgetGenerationConfigureTypeValue) {
    // Assignments only; no view is read or changed.
    this.rootView = rootView;
    this.contentWidgetGenerationConfigureBottomsheet = contentWidgetGenerationConfigureBottomsheet;
    this.contentWidgetGenerationConfigureReflesh = contentWidgetGenerationConfigureReflesh;
    this.contentWidgetGenerationConfigureTerritory = contentWidgetGenerationConfigureTerritory;
    this.contentWidgetGenerationConfigureType = contentWidgetGenerationConfigureType;
    this.ivWidgetGenerationConfigureBackground = ivWidgetGenerationConfigureBackground;
    this.ivWidgetGenerationConfigureBottomsheetBackground = ivWidgetGenerationConfigureBottomsheetBackground;
    this.listWidgetGenerationConfigure = listWidgetGenerationConfigure;
    this.panelWidgetGenerationConfigure = panelWidgetGenerationConfigure;
    this.tvWidgetGenerationConfigureAccept = tvWidgetGenerationConfigureAccept;
    this.tvWidgetGenerationConfigureBottomsheetTitle = tvWidgetGenerationConfigureBottomsheetTitle;
    this.tvWidgetGenerationConfigureCancel = tvWidgetGenerationConfigureCancel;
    this.tvWidgetGenerationConfigureRefreshTitle = tvWidgetGenerationConfigureRefreshTitle;
    this.tvWidgetGenerationConfigureRefreshValue = tvWidgetGenerationConfigureRefreshValue;
    this.tvWidgetGenerationConfigureSubtitle = tvWidgetGenerationConfigureSubtitle;
    this.tvWidgetGenerationConfigureTerritoryTitle = tvWidgetGenerationConfigureTerritoryTitle;
    this.tvWidgetGenerationConfigureTerritoryValue = tvWidgetGenerationConfigureTerritoryValue;
    this.tvWidgetGenerationConfigureTitle = tvWidgetGenerationConfigureTitle;
    this.tvWidgetGenerationConfigureTypeTitle = tvWidgetGenerationConfigureTypeTitle;
    this.tvWidgetGenerationConfigureTypeValue = tvWidgetGenerationConfigureTypeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, not any child.
    return rootView;
  }

  @NonNull
  public static WidgetGenerationTechnologySingleConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are ignored. If the root is later added to a
    // parent, it takes that parent's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGenerationTechnologySingleConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to build the root's layout params, while attach stays false so inflate
    // returns the FrameLayout root instead of the parent. Attaching is done just below, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.widget_generation_technology_single_configure, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGenerationTechnologySingleConfigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so on a break id names the first view not found.
    // Example: the bottom sheet, reflesh and territory containers are found but
    // contentWidgetGenerationConfigureType is absent. Binding stops at the fourth step, and the
    // message names that id even if later views are also missing.
    missingId: {
      id = R.id.contentWidgetGenerationConfigureBottomsheet;
      // findChildViewById skips the root itself and casts its match to the declared type. A view
      // with this id that is not a FrameLayout throws ClassCastException here rather than
      // returning null.
      FrameLayout contentWidgetGenerationConfigureBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureBottomsheet == null) {
        break missingId;
      }

      id = R.id.contentWidgetGenerationConfigureReflesh;
      LinearLayout contentWidgetGenerationConfigureReflesh = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureReflesh == null) {
        break missingId;
      }

      id = R.id.contentWidgetGenerationConfigureTerritory;
      LinearLayout contentWidgetGenerationConfigureTerritory = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureTerritory == null) {
        break missingId;
      }

      id = R.id.contentWidgetGenerationConfigureType;
      LinearLayout contentWidgetGenerationConfigureType = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureType == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationConfigureBackground;
      ImageView ivWidgetGenerationConfigureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationConfigureBackground == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationConfigureBottomsheetBackground;
      ImageView ivWidgetGenerationConfigureBottomsheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationConfigureBottomsheetBackground == null) {
        break missingId;
      }

      id = R.id.listWidgetGenerationConfigure;
      // If several views below the root shared this id, the one bound is the first found,
      // searching children in index order and each subtree depth-first.
      ListView listWidgetGenerationConfigure = ViewBindings.findChildViewById(rootView, id);
      if (listWidgetGenerationConfigure == null) {
        break missingId;
      }

      id = R.id.panelWidgetGenerationConfigure;
      LinearLayout panelWidgetGenerationConfigure = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetGenerationConfigure == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureAccept;
      // Accept and cancel are bound as plain TextViews; this class attaches no click handling to
      // them.
      TextView tvWidgetGenerationConfigureAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureAccept == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureBottomsheetTitle;
      TextView tvWidgetGenerationConfigureBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureCancel;
      TextView tvWidgetGenerationConfigureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureCancel == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureRefreshTitle;
      TextView tvWidgetGenerationConfigureRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureRefreshTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureRefreshValue;
      TextView tvWidgetGenerationConfigureRefreshValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureRefreshValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureSubtitle;
      TextView tvWidgetGenerationConfigureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTerritoryTitle;
      TextView tvWidgetGenerationConfigureTerritoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTerritoryTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTerritoryValue;
      TextView tvWidgetGenerationConfigureTerritoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTerritoryValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTitle;
      TextView tvWidgetGenerationConfigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTitle == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTypeTitle;
      TextView tvWidgetGenerationConfigureTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTypeTitle == null) {
        break missingId;
      }

      // This is the last of the nineteen lookups. The holder is built only after it succeeds, so a
      // partly bound instance never exists.
      id = R.id.tvWidgetGenerationConfigureTypeValue;
      TextView tvWidgetGenerationConfigureTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTypeValue == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a FrameLayout; the child
      // lookups above never check the root's own class.
      return new WidgetGenerationTechnologySingleConfigureBinding((FrameLayout) rootView,
          contentWidgetGenerationConfigureBottomsheet, contentWidgetGenerationConfigureReflesh,
          contentWidgetGenerationConfigureTerritory, contentWidgetGenerationConfigureType,
          ivWidgetGenerationConfigureBackground, ivWidgetGenerationConfigureBottomsheetBackground,
          listWidgetGenerationConfigure, panelWidgetGenerationConfigure,
          tvWidgetGenerationConfigureAccept, tvWidgetGenerationConfigureBottomsheetTitle,
          tvWidgetGenerationConfigureCancel, tvWidgetGenerationConfigureRefreshTitle,
          tvWidgetGenerationConfigureRefreshValue, tvWidgetGenerationConfigureSubtitle,
          tvWidgetGenerationConfigureTerritoryTitle, tvWidgetGenerationConfigureTerritoryValue,
          tvWidgetGenerationConfigureTitle, tvWidgetGenerationConfigureTypeTitle,
          tvWidgetGenerationConfigureTypeValue);
    }
    // getResourceName gives the full package:type/entry name for the message. For an id unknown to
    // these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
