/*
 * Holds direct references to the views of the fragment_presearch layout, so callers read fields
 * instead of repeating id lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves eight
 * child views in a fixed order and hands them, with the root, to the private constructor. A
 * binding is therefore built only when every required view exists. A missing view stops
 * construction with a NullPointerException that names its resource id.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jalvovan.R;
import com.mobeta.android.dslv.DragSortListView;

public final class FragmentPresearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout acrossSearch;

    public final TextView historyDelete;

    public final RecyclerView historyRecent;

    public final TextView historyRecentTitle;

    public final RecyclerView historyView;

    public final LinearLayout layoutHistory;

    public final DragSortListView list;

    public final TabLayout tabLayout;

    private FragmentPresearchBinding(
            LinearLayout rootView,
            LinearLayout acrossSearch,
            TextView historyDelete,
            RecyclerView historyRecent,
            TextView historyRecentTitle,
            RecyclerView historyView,
            LinearLayout layoutHistory,
            DragSortListView list,
            TabLayout tabLayout
    ) {
        this.rootView = rootView;
        this.acrossSearch = acrossSearch;
        this.historyDelete = historyDelete;
        this.historyRecent = historyRecent;
        this.historyRecentTitle = historyRecentTitle;
        this.historyView = historyView;
        this.layoutHistory = layoutHistory;
        this.list = list;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPresearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout parameters from the
        // parent without adding the view to it; attaching is done below instead, and only on
        // request.
        View root = inflater.inflate(com.jalvovan.R.layout.fragment_presearch, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPresearchBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so when a lookup fails and the block is left,
        // id still names that view for the error message.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If across_search and
            // history_delete are found but history_recent is not, id is left as
            // R.id.history_recent and only that view is reported.
            id = R.id.across_search;
            LinearLayout acrossSearch = ViewBindings.findChildViewById(rootView, id);
            if (acrossSearch == null) {
                break missingId;
            }

            id = R.id.history_delete;
            TextView historyDelete = ViewBindings.findChildViewById(rootView, id);
            if (historyDelete == null) {
                break missingId;
            }

            id = R.id.history_recent;
            RecyclerView historyRecent = ViewBindings.findChildViewById(rootView, id);
            if (historyRecent == null) {
                break missingId;
            }

            id = R.id.history_recent_title;
            TextView historyRecentTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyRecentTitle == null) {
                break missingId;
            }

            id = R.id.history_view;
            RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
            if (historyView == null) {
                break missingId;
            }

            id = R.id.layout_history;
            LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistory == null) {
                break missingId;
            }

            // This view is found by the platform's android.R.id.list rather than an id from the
            // app's own R class. The view found must be a DragSortListView, or the assignment
            // fails with a ClassCastException.
            id = android.R.id.list;
            DragSortListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FragmentPresearchBinding(
                    (LinearLayout) rootView,
                    acrossSearch,
                    historyDelete,
                    historyRecent,
                    historyRecentTitle,
                    historyView,
                    layoutHistory,
                    list,
                    tabLayout
            );
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
