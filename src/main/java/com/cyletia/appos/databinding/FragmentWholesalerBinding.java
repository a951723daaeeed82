/*
 * Binds the fragment_wholesaler layout: a RecyclerView and an included toolbar under a
 * CoordinatorLayout root. The inflate overloads create the view tree, and bind finds both children
 * by id and wraps the toolbar in its own binding. If either child is missing, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class FragmentWholesalerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvWholesaler;

  @NonNull
  public final ToolbarDefaultBinding wholesalerToolbar;

  private FragmentWholesalerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvWholesaler, @NonNull ToolbarDefaultBinding wholesalerToolbar) {
    this.rootView = rootView;
    this.rvWholesaler = rvWholesaler;
    this.wholesalerToolbar = wholesalerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWholesalerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWholesalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. Attaching is
    // done afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wholesaler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWholesalerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both children are missing, the error names
      // rvWholesaler.
      id = R.id.rvWholesaler;
      RecyclerView rvWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (rvWholesaler == null) {
        break missingId;
      }

      id = R.id.wholesalerToolbar;
      View wholesalerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerToolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved inside ToolbarDefaultBinding.bind and reached
      // through that object.
      ToolbarDefaultBinding binding_wholesalerToolbar = ToolbarDefaultBinding.bind(wholesalerToolbar);

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, after both
      // lookups have succeeded.
      return new FragmentWholesalerBinding((CoordinatorLayout) rootView, rvWholesaler,
          binding_wholesalerToolbar);
    }
    // getResourceName converts the id of the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
