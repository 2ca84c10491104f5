/*
 * Binds the eight views of the list_adopt layout, a LinearLayout holding a check box, a drag
 * image, a memo image, two inner layouts, two titles and a preview text. A binding is made by
 * inflating the layout through inflate, or by passing an existing root view to bind. In both cases
 * bind does the lookups, and the private constructor only stores what it receives. Because bind
 * refuses to build with any view absent, code holding a ListAdoptBinding can use every field
 * without null checks.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class ListAdoptBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot and added to the parent when inflate is
     * asked to attach it.
     */
    private final LinearLayout rootView;

    public final CheckBox listAdoptCheck;

    public final ImageView listAdoptDrag;

    public final LinearLayout listAdoptLayout1;

    public final LinearLayout listAdoptLayout2;

    public final ImageView listAdoptMemo;

    public final TextView listAdoptPreview2;

    public final TextView listAdoptTitle1;

    public final TextView listAdoptTitle2;

    private ListAdoptBinding(
            LinearLayout rootView,
            CheckBox listAdoptCheck,
            ImageView listAdoptDrag,
            LinearLayout listAdoptLayout1,
            LinearLayout listAdoptLayout2,
            ImageView listAdoptMemo,
            TextView listAdoptPreview2,
            TextView listAdoptTitle1,
            TextView listAdoptTitle2
    ) {
        this.rootView = rootView;
        this.listAdoptCheck = listAdoptCheck;
        this.listAdoptDrag = listAdoptDrag;
        this.listAdoptLayout1 = listAdoptLayout1;
        this.listAdoptLayout2 = listAdoptLayout2;
        this.listAdoptMemo = listAdoptMemo;
        this.listAdoptPreview2 = listAdoptPreview2;
        this.listAdoptTitle1 = listAdoptTitle1;
        this.listAdoptTitle2 = listAdoptTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListAdoptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListAdoptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.jalvovan.R.layout.list_adopt, parent, false);
        // Needs a non-null parent. Attaching here instead of passing true to the inflater matters:
        // with true, inflate would return the parent rather than the layout's root, and bind would
        // search the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListAdoptBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup; a break leaves the block with id still naming the
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.list_adopt_check;
            CheckBox listAdoptCheck = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptCheck == null) {
                break missingId;
            }

            id = R.id.list_adopt_drag;
            ImageView listAdoptDrag = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptDrag == null) {
                break missingId;
            }

            id = R.id.list_adopt_layout1;
            LinearLayout listAdoptLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptLayout1 == null) {
                break missingId;
            }

            id = R.id.list_adopt_layout2;
            LinearLayout listAdoptLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptLayout2 == null) {
                break missingId;
            }

            id = R.id.list_adopt_memo;
            ImageView listAdoptMemo = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptMemo == null) {
                break missingId;
            }

            id = R.id.list_adopt_preview2;
            TextView listAdoptPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptPreview2 == null) {
                break missingId;
            }

            id = R.id.list_adopt_title1;
            TextView listAdoptTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptTitle1 == null) {
                break missingId;
            }

            id = R.id.list_adopt_title2;
            TextView listAdoptTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (listAdoptTitle2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ListAdoptBinding(
                    (LinearLayout) rootView,
                    listAdoptCheck,
                    listAdoptDrag,
                    listAdoptLayout1,
                    listAdoptLayout2,
                    listAdoptMemo,
                    listAdoptPreview2,
                    listAdoptTitle1,
                    listAdoptTitle2
            );
        }
        // With list_adopt_drag missing, for example, the lookup before it passes, id holds
        // R.id.list_adopt_drag, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
