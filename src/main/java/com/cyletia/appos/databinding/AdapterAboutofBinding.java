/*
 * Binds the row layout of an about-of list entry and exposes its arrow icon, title text and
 * separator view. inflate builds the tree and passes the root to bind. bind finds each child by ID
 * and throws a NullPointerException that names the first missing ID, so every field of a returned
 * binding is non-null.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class AdapterAboutofBinding implements ViewBinding {
    public final ImageView ivAboutOfArrow;
    private final ConstraintLayout rootView;
    public final TextView tvAboutOfTitle;
    public final View vAboutOfSeparator;

    /**
     * The constructor is private, so instances come only from bind, which ensures all views were
     * found.
     */
    private AdapterAboutofBinding(ConstraintLayout rootView, ImageView ivAboutOfArrow, TextView tvAboutOfTitle, View vAboutOfSeparator) {
        this.rootView = rootView;
        this.ivAboutOfArrow = ivAboutOfArrow;
        this.tvAboutOfTitle = tvAboutOfTitle;
        this.vAboutOfSeparator = vAboutOfSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AdapterAboutofBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated row is added to viewGroup, so viewGroup must be non-null then;
     * with z false, viewGroup only supplies layout parameters for inflation.
     */
    public static AdapterAboutofBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.adapter_aboutof, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AdapterAboutofBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAboutOfArrow);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAboutOfTitle);
            if (textView != null) {
                // The separator is kept as a plain View, so a view of any type with this ID
                // satisfies the lookup.
                View findViewById = ViewBindings.findChildViewById(view, R.id.vAboutOfSeparator);
                if (findViewById != null) {
                    // The root cast is unchecked; a root that is not a ConstraintLayout raises
                    // ClassCastException here.
                    return new AdapterAboutofBinding((ConstraintLayout) view, imageView, textView, findViewById);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vAboutOfSeparator)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvAboutOfTitle)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivAboutOfArrow)));
    }
}
