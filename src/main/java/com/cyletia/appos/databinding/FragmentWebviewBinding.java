/*
 * Binds the fragment_webview layout. inflate builds the tree, and bind finds the empty-state
 * include, the toolbar include and the WebView under the CoordinatorLayout root, then passes them
 * to the private constructor. If any of the three is absent, bind throws with that id's resource
 * name instead of returning a partial binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ToolbarDefaultBinding toolbarWebView;

  @NonNull
  public final WebView webwiew;

  private FragmentWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull ToolbarDefaultBinding toolbarWebView,
      @NonNull WebView webwiew) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.toolbarWebView = toolbarWebView;
    this.webwiew = webwiew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then attaches by hand.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyState;
      // Lookups run in the order emptyState, toolbarWebView, webwiew. When several are missing,
      // that order decides which id the error names.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Built before the toolbar is checked, so it is discarded if a later lookup breaks out.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.toolbarWebView;
      View toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarWebView = ToolbarDefaultBinding.bind(toolbarWebView);

      id = R.id.webwiew;
      // The assignment casts the result to WebView; a view of another class under this id throws
      // ClassCastException here.
      WebView webwiew = ViewBindings.findChildViewById(rootView, id);
      if (webwiew == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a non-CoordinatorLayout
      // root throws ClassCastException at this point.
      return new FragmentWebviewBinding((CoordinatorLayout) rootView, binding_emptyState,
          binding_toolbarWebView, webwiew);
    }
    // The id still holds the value from the failed lookup, so the message names exactly the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
