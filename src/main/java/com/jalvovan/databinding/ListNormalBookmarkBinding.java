/*
 * Binds the list_normal_bookmark layout: a LinearLayout root with drag and icon images, an inner
 * layout, and title and preview texts. inflate creates the views from the layout and delegates to
 * bind. bind checks the five children in a fixed order. It either returns a binding holding them
 * all or throws a NullPointerException that names the first id not found.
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

public final class ListNormalBookmarkBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Present here but absent from ListNormalMarkerBinding, which otherwise looks up the same ids;
     * a layout bound with this class must contain it.
     */
    public final ImageView listNormalDrag;

    public final ImageView listNormalIcon;

    public final LinearLayout listNormalLayout2;

    public final TextView listNormalPreview2;

    public final TextView listNormalTitle2;

    private ListNormalBookmarkBinding(
            LinearLayout rootView,
            ImageView listNormalDrag,
            ImageView listNormalIcon,
            LinearLayout listNormalLayout2,
            TextView listNormalPreview2,
            TextView listNormalTitle2
    ) {
        this.rootView = rootView;
        this.listNormalDrag = listNormalDrag;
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
    public static ListNormalBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListNormalBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent here lets its layout parameters apply to the root, while false keeps
        // the inflater from returning the parent instead of the root.
        View root = inflater.inflate(com.jalvovan.R.layout.list_normal_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListNormalBookmarkBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; after a failed lookup it identifies the missing view for the
        // message below.
        int id;
        missingId:
        {
            id = R.id.list_normal_drag;
            ImageView listNormalDrag = ViewBindings.findChildViewById(rootView, id);
            if (listNormalDrag == null) {
                break missingId;
            }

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

            // Every local here is non-null, so the built binding never holds a missing view.
            return new ListNormalBookmarkBinding(
                    (LinearLayout) rootView,
                    listNormalDrag,
                    listNormalIcon,
                    listNormalLayout2,
                    listNormalPreview2,
                    listNormalTitle2
            );
        }
        // Example: if list_normal_icon is missing, the drag image is found first, id is left as
        // R.id.list_normal_icon, and that name is put in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
