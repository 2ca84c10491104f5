/*
 * Binds the memo-edit layout to its EditText and Toolbar children. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id and
 * throws if one is absent. The resulting binding exposes the root and both children as fields.
 */
package com.jalvovan.feature.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.memo.R;

public final class ActivityMemoEditBinding implements ViewBinding {
    public final EditText edit;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ActivityMemoEditBinding(LinearLayout rootView, EditText edit, Toolbar toolbar) {
        this.rootView = rootView;
        this.edit = edit;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMemoEditBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMemoEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent is used only for layout params, and
        // attaching happens through addView. When attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_memo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMemoEditBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the id of the first
        // view not found. For example, if edit is found but toolbar is not, id is R.id.toolbar and
        // the message names toolbar.
        int id = R.id.edit;
        EditText edit = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edit != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The cast requires the given root to be a LinearLayout; any other root type
                // throws a ClassCastException here.
                return new ActivityMemoEditBinding((LinearLayout) rootView, edit, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
