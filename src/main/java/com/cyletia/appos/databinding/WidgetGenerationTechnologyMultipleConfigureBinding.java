/*
 * Binds the widget_generation_technology_multiple_configure layout. inflate loads it and passes
 * the root to bind, which finds sixteen views below the root FrameLayout and keeps them in final
 * fields. These are three content containers, a panel, two background images, a ListView and nine
 * TextViews. Lookups run one after another in a fixed order, and the first absent view ends
 * binding with a NullPointerException naming its id. Only references are gathered; nothing here
 * sets content, listeners or visibility.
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
 * Holds the views of the multiple generation widget configuration screen
 * (widget_generation_technology_multiple_configure): the panel with the territory and refresh
 * options, the accept and cancel texts, and the bottom sheet with its option list.
 */
public final class WidgetGenerationTechnologyMultipleConfigureBinding implements ViewBinding {
  /**
   * The same object bind received as rootView; getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This container is a FrameLayout, while the other content fields are LinearLayouts. bind casts
   * the match to this type, so changing the view's class in the layout needs a matching change
   * here.
   */
  @NonNull
  public final FrameLayout contentWidgetGenerationConfigureBottomsheetMultiple;

  @NonNull
  public final LinearLayout contentWidgetGenerationConfigureRefleshMultiple;

  @NonNull
  public final LinearLayout contentWidgetGenerationConfigureTerritoryMultiple;

  /**
   * Bound as ImageView, so any ImageView subclass used in the layout also passes the cast in bind.
   */
  @NonNull
  public final ImageView ivWidgetGenerationConfigureBackgroundMultiple;

  @NonNull
  public final ImageView ivWidgetGenerationConfigureBottomsheetBackgroundMultiple;

  /**
   * The only ListView. bind rejects the layout if no view with this id exists below the root.
   */
  @NonNull
  public final ListView listWidgetGenerationConfigureMultiple;

  /**
   * A LinearLayout, like the reflesh and territory containers; bind tells the three apart only by
   * id.
   */
  @NonNull
  public final LinearLayout panelWidgetGenerationConfigureMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureAcceptMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureBottomsheetTitleMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureCancelMultiple;

  /**
   * The refresh title and refresh value TextViews come from separate lookups, and this class keeps
   * no link between them beyond their names.
   */
  @NonNull
  public final TextView tvWidgetGenerationConfigureRefreshTitleMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureRefreshValueMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureSubtitleMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTerritoryTitleMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTerritoryValueMultiple;

  @NonNull
  public final TextView tvWidgetGenerationConfigureTitleMultiple;

  /**
   * Nine of the arguments are TextViews and three are LinearLayouts, so swapping two of them in
   * bind's call would still compile and bind views to the wrong fields. The argument order here,
   * the field order and the call in bind must stay aligned.
   */
  private WidgetGenerationTechnologyMultipleConfigureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWidgetGenerationConfigureBottomsheetMultiple,
      @NonNull LinearLayout contentWidgetGenerationConfigureRefleshMultiple,
      @NonNull LinearLayout contentWidgetGenerationConfigureTerritoryMultiple,
      @NonNull ImageView ivWidgetGenerationConfigureBackgroundMultiple,
      @NonNull ImageView ivWidgetGenerationConfigureBottomsheetBackgroundMultiple,
      @NonNull ListView listWidgetGenerationConfigureMultiple,
      @NonNull LinearLayout panelWidgetGenerationConfigureMultiple,
      @NonNull TextView tvWidgetGenerationConfigureAcceptMultiple,
      @NonNull TextView tvWidgetGenerationConfigureBottomsheetTitleMultiple,
      @NonNull TextView tvWidgetGenerationConfigureCancelMultiple,
      @NonNull TextView tvWidgetGenerationConfigureRefreshTitleMultiple,
      @NonNull TextView tvWidgetGenerationConfigureRefreshValueMultiple,
      @NonNull TextView tvWidgetGenerationConfigureSubtitleMultiple,
      @NonNull TextView tvWidgetGenerationConfigureTerritoryTitleMultiple,
      @NonNull TextView tvWidgetGenerationConfigureTerritoryValueMultiple,
      @NonNull TextView tvWidgetGenerationConfigureTitleMultiple) {
    // Only references are stored; no view is read or changed.
    this.rootView = rootView;
    this.contentWidgetGenerationConfigureBottomsheetMultiple = contentWidgetGenerationConfigureBottomsheetMultiple;
    this.contentWidgetGenerationConfigureRefleshMultiple = contentWidgetGenerationConfigureRefleshMultiple;
    this.contentWidgetGenerationConfigureTerritoryMultiple = contentWidgetGenerationConfigureTerritoryMultiple;
    this.ivWidgetGenerationConfigureBackgroundMultiple = ivWidgetGenerationConfigureBackgroundMultiple;
    this.ivWidgetGenerationConfigureBottomsheetBackgroundMultiple = ivWidgetGenerationConfigureBottomsheetBackgroundMultiple;
    this.listWidgetGenerationConfigureMultiple = listWidgetGenerationConfigureMultiple;
    this.panelWidgetGenerationConfigureMultiple = panelWidgetGenerationConfigureMultiple;
    this.tvWidgetGenerationConfigureAcceptMultiple = tvWidgetGenerationConfigureAcceptMultiple;
    this.tvWidgetGenerationConfigureBottomsheetTitleMultiple = tvWidgetGenerationConfigureBottomsheetTitleMultiple;
    this.tvWidgetGenerationConfigureCancelMultiple = tvWidgetGenerationConfigureCancelMultiple;
    this.tvWidgetGenerationConfigureRefreshTitleMultiple = tvWidgetGenerationConfigureRefreshTitleMultiple;
    this.tvWidgetGenerationConfigureRefreshValueMultiple = tvWidgetGenerationConfigureRefreshValueMultiple;
    this.tvWidgetGenerationConfigureSubtitleMultiple = tvWidgetGenerationConfigureSubtitleMultiple;
    this.tvWidgetGenerationConfigureTerritoryTitleMultiple = tvWidgetGenerationConfigureTerritoryTitleMultiple;
    this.tvWidgetGenerationConfigureTerritoryValueMultiple = tvWidgetGenerationConfigureTerritoryValueMultiple;
    this.tvWidgetGenerationConfigureTitleMultiple = tvWidgetGenerationConfigureTitleMultiple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGenerationTechnologyMultipleConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are ignored. If the root is later added to a
    // parent, it gets that parent's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGenerationTechnologyMultipleConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to build the root's layout params, while attach stays false so inflate
    // returns the FrameLayout root instead of the parent. Attaching is done just below, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.widget_generation_technology_multiple_configure, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGenerationTechnologyMultipleConfigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so on a break id names the first view not found.
    // Example: the first six lookups succeed and panelWidgetGenerationConfigureMultiple is absent.
    // Binding stops at the seventh step, and the message names that id even if later views are
    // also absent.
    missingId: {
      id = R.id.contentWidgetGenerationConfigureBottomsheetMultiple;
      // findChildViewById skips the root itself and casts its match to the declared type. A view
      // with this id that is not a FrameLayout throws ClassCastException here rather than
      // returning null.
      FrameLayout contentWidgetGenerationConfigureBottomsheetMultiple = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureBottomsheetMultiple == null) {
        break missingId;
      }

      id = R.id.contentWidgetGenerationConfigureRefleshMultiple;
      LinearLayout contentWidgetGenerationConfigureRefleshMultiple = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureRefleshMultiple == null) {
        break missingId;
      }

      id = R.id.contentWidgetGenerationConfigureTerritoryMultiple;
      LinearLayout contentWidgetGenerationConfigureTerritoryMultiple = ViewBindings.findChildViewById(rootView, id);
      if (contentWidgetGenerationConfigureTerritoryMultiple == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationConfigureBackgroundMultiple;
      ImageView ivWidgetGenerationConfigureBackgroundMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationConfigureBackgroundMultiple == null) {
        break missingId;
      }

      id = R.id.ivWidgetGenerationConfigureBottomsheetBackgroundMultiple;
      ImageView ivWidgetGenerationConfigureBottomsheetBackgroundMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetGenerationConfigureBottomsheetBackgroundMultiple == null) {
        break missingId;
      }

      id = R.id.listWidgetGenerationConfigureMultiple;
      // If several views below the root shared this id, the one bound is the first found,
      // searching children in index order and each subtree depth-first.
      ListView listWidgetGenerationConfigureMultiple = ViewBindings.findChildViewById(rootView, id);
      if (listWidgetGenerationConfigureMultiple == null) {
        break missingId;
      }

      id = R.id.panelWidgetGenerationConfigureMultiple;
      LinearLayout panelWidgetGenerationConfigureMultiple = ViewBindings.findChildViewById(rootView, id);
      if (panelWidgetGenerationConfigureMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureAcceptMultiple;
      // Accept and cancel are bound as plain TextViews; this class attaches no click handling to
      // them.
      TextView tvWidgetGenerationConfigureAcceptMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureAcceptMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureBottomsheetTitleMultiple;
      TextView tvWidgetGenerationConfigureBottomsheetTitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureBottomsheetTitleMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureCancelMultiple;
      TextView tvWidgetGenerationConfigureCancelMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureCancelMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureRefreshTitleMultiple;
      TextView tvWidgetGenerationConfigureRefreshTitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureRefreshTitleMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureRefreshValueMultiple;
      TextView tvWidgetGenerationConfigureRefreshValueMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureRefreshValueMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureSubtitleMultiple;
      TextView tvWidgetGenerationConfigureSubtitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureSubtitleMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTerritoryTitleMultiple;
      TextView tvWidgetGenerationConfigureTerritoryTitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTerritoryTitleMultiple == null) {
        break missingId;
      }

      id = R.id.tvWidgetGenerationConfigureTerritoryValueMultiple;
      TextView tvWidgetGenerationConfigureTerritoryValueMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTerritoryValueMultiple == null) {
        break missingId;
      }

      // This is the last lookup. The holder is built only after it succeeds, so a partly bound
      // instance never exists.
      id = R.id.tvWidgetGenerationConfigureTitleMultiple;
      TextView tvWidgetGenerationConfigureTitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetGenerationConfigureTitleMultiple == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a FrameLayout; the child
      // lookups above never check the root's own class.
      return new WidgetGenerationTechnologyMultipleConfigureBinding((FrameLayout) rootView,
          contentWidgetGenerationConfigureBottomsheetMultiple,
          contentWidgetGenerationConfigureRefleshMultiple,
          contentWidgetGenerationConfigureTerritoryMultiple,
          ivWidgetGenerationConfigureBackgroundMultiple,
          ivWidgetGenerationConfigureBottomsheetBackgroundMultiple,
          listWidgetGenerationConfigureMultiple, panelWidgetGenerationConfigureMultiple,
          tvWidgetGenerationConfigureAcceptMultiple,
          tvWidgetGenerationConfigureBottomsheetTitleMultiple,
          tvWidgetGenerationConfigureCancelMultiple,
          tvWidgetGenerationConfigureRefreshTitleMultiple,
          tvWidgetGenerationConfigureRefreshValueMultiple,
          tvWidgetGenerationConfigureSubtitleMultiple,
          tvWidgetGenerationConfigureTerritoryTitleMultiple,
          tvWidgetGenerationConfigureTerritoryValueMultiple,
          tvWidgetGenerationConfigureTitleMultiple);
    }
    // getResourceName gives the full package:type/entry name for the message. For an id unknown to
    // these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
