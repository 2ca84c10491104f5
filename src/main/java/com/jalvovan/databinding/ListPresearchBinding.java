/*
 * Binds the list_presearch layout, whose LinearLayout root holds a single required text view,
 * presearchWord. Callers can inflate the layout or pass an existing root to bind. bind throws a
 * NullPointerException naming that id if the text view is absent.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ListPresearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView presearchWord;

    private ListPresearchBinding(
            LinearLayout rootView,
            TextView presearchWord
    ) {
        this.rootView = rootView;
        this.presearchWord = presearchWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPresearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPresearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the returned view is the layout's root, not the
        // parent; addView attaches it afterwards only when requested.
        View root = inflater.inflate(com.jalvovan.R.layout.list_presearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPresearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.presearch_word;
            TextView presearchWord = ViewBindings.findChildViewById(rootView, id);
            if (presearchWord == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ListPresearchBinding(
                    (LinearLayout) rootView,
                    presearchWord
            );
        }
        // Reached only when presearch_word is not found, since it is the one lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
