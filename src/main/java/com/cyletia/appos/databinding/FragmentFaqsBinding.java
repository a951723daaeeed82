/*
 * Holds typed references to the fragment_faqs layout's views. Both inflate methods build the tree
 * and pass its root to bind. bind looks up five required views, wraps the two included layouts in
 * their own bindings, and hands everything to the private constructor, or throws for the first id
 * it cannot find.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ToolbarDefaultBinding faqsToolbar;

  @NonNull
  public final RecyclerView rvFaq;

  /**
   * Must be a CardView in the layout. A view of another class under this id makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CardView rvFaqsContainer;

  @NonNull
  public final TextView tvFaqsTitle;

  private FragmentFaqsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull ToolbarDefaultBinding faqsToolbar,
      @NonNull RecyclerView rvFaq, @NonNull CardView rvFaqsContainer,
      @NonNull TextView tvFaqsTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.faqsToolbar = faqsToolbar;
    this.rvFaq = rvFaq;
    this.rvFaqsContainer = rvFaqsContainer;
    this.tvFaqsTitle = tvFaqsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, so bind always gets this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // emptyState is checked first. When several ids are missing, the error names emptyState
      // ahead of faqsToolbar, rvFaq and the rest.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.faqsToolbar;
      View faqsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqsToolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_faqsToolbar = ToolbarDefaultBinding.bind(faqsToolbar);

      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rvFaqsContainer;
      CardView rvFaqsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqsContainer == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a CoordinatorLayout, which the return
      // type of getRoot depends on.
      return new FragmentFaqsBinding((CoordinatorLayout) rootView, binding_emptyState,
          binding_faqsToolbar, rvFaq, rvFaqsContainer, tvFaqsTitle);
    }
    // Only reached through a break, so id holds the missing view's id and the message names that
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
