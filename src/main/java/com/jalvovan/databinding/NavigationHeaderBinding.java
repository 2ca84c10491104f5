/*
 * Binds the navigation_header layout: an image view and two text views under a LinearLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind checks the three
 * children in turn and constructs the binding only when all exist. The private constructor just
 * stores them in the public final fields.
 */
package com.jalvovan.databinding;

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

import com.jalvovan.R;

public final class NavigationHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView navigationImageView;

    public final TextView navigationText;

    public final TextView navigationTextMail;

    private NavigationHeaderBinding(
            LinearLayout rootView,
            ImageView navigationImageView,
            TextView navigationText,
            TextView navigationTextMail
    ) {
        this.rootView = rootView;
        this.navigationImageView = navigationImageView;
        this.navigationText = navigationText;
        this.navigationTextMail = navigationTextMail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attachment happens
        // separately so the inflater's return value is always the header's root.
        View root = inflater.inflate(com.jalvovan.R.layout.navigation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationHeaderBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so on a break the error names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.navigation_image_view;
            ImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
            if (navigationImageView == null) {
                break missingId;
            }

            id = R.id.navigation_text;
            TextView navigationText = ViewBindings.findChildViewById(rootView, id);
            if (navigationText == null) {
                break missingId;
            }

            // If the image and navigation_text are found but this lookup returns null, id stays
            // R.id.navigation_text_mail and the exception below reports it.
            id = R.id.navigation_text_mail;
            TextView navigationTextMail = ViewBindings.findChildViewById(rootView, id);
            if (navigationTextMail == null) {
                break missingId;
            }

            return new NavigationHeaderBinding(
                    (LinearLayout) rootView,
                    navigationImageView,
                    navigationText,
                    navigationTextMail
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
