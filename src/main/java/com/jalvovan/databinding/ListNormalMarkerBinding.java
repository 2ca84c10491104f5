/*
 * Binds the list_normal_marker layout, a LinearLayout with an icon, an inner layout, and title and
 * preview texts. Creation always ends in bind, whether the caller inflates through inflate or
 * passes a root it already has. bind requires each of the four children to exist and stops at the
 * first absent one, reporting it by resource name.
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

public final class ListNormalMarkerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView listNormalIcon;

    public final LinearLayout listNormalLayout2;

    public final TextView listNormalPreview2;

    public final TextView listNormalTitle2;

    private ListNormalMarkerBinding(
            LinearLayout rootView,
            ImageView listNormalIcon,
            LinearLayout listNormalLayout2,
            TextView listNormalPreview2,
            TextView listNormalTitle2
    ) {
        this.rootView = rootView;
        this.listNormalIcon = listNormalIcon;
        this.listNormalLayout2 = listNormalLayout2;
        this.listNormalPreview2 = listNormalPreview2;
        this.listNormalTitle2 = listNormalTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListNormalMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListNormalMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.jalvovan.R.layout.list_normal_marker, parent, false);
        // Only valid with a non-null parent; calling with true and a null parent fails here with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListNormalMarkerBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched; a failed check breaks out with id still set to
        // that view.
        int id;
        missingId:
        {
            // Unlike the bookmark binding, no drag image is looked up, so a layout without one
            // still binds.
            id = R.id.list_normal_icon;
            ImageView listNormalIcon = ViewBindings.findChildViewById(rootView, id);
            if (listNormalIcon == null) {
                break missingId;
            }

            id = R.id.list_normal_layout2;
            LinearLayout listNormalLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (listNormalLayout2 == null) {
                break missingId;
            }

            id = R.id.list_normal_preview2;
            TextView listNormalPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (listNormalPreview2 == null) {
                break missingId;
            }

            id = R.id.list_normal_title2;
            TextView listNormalTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (listNormalTitle2 == null) {
                break missingId;
            }

            return new ListNormalMarkerBinding(
                    (LinearLayout) rootView,
                    listNormalIcon,
                    listNormalLayout2,
                    listNormalPreview2,
                    listNormalTitle2
            );
        }
        // For example, if only list_normal_preview2 is missing, the icon and inner layout are
        // found, id stays R.id.list_normal_preview2, and that name ends up in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
