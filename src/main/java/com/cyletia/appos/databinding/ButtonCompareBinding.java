/*
 * Wraps the button_compare layout, a LinearLayout holding an image and a text label. inflate
 * builds the tree and passes its root to bind, which finds both children by ID and throws if
 * either is missing, so the fields are never null.
 */
package com.cyletia.appos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletia.appos.R;

public final class ButtonCompareBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView compareImage;
    @NonNull
    public final TextView compareText;

    /**
     * Private; instances come only from bind once both views are found.
     */
    private ButtonCompareBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView compareImage,
            @NonNull TextView compareText
    )
    {
        this.rootView = rootView;
        this.compareImage = compareImage;
        this.compareText = compareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ButtonCompareBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent is given, so layout params declared on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so the inflater returns the LinearLayout itself, which bind then
        // casts.
        View root = inflater.inflate(R.layout.button_compare, parent, false);
        // attachToParent true with a null parent fails here, since parent is dereferenced.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ButtonCompareBinding bind(@NonNull View rootView)
    {
        // Holds the ID last looked up so the error path knows which view was not found.
        int id;
        missingId: {
            id = R.id.compareImage;
            ImageView compareImage = ViewBindings.findChildViewById(rootView, id);
            // A missing image skips the text lookup and goes straight to the error path.
            if(compareImage == null) break missingId;

            id = R.id.compareText;
            TextView compareText = ViewBindings.findChildViewById(rootView, id);
            if(compareText == null) break missingId;

            // The layout root must be a LinearLayout for this cast to succeed.
            return new ButtonCompareBinding( (LinearLayout)rootView,
                    compareImage,
                    compareText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing label gives a message ending in
        // "com.cyletia.appos:id/compareText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
