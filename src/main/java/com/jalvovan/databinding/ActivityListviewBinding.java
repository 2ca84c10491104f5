/*
 * Binds the activity_listview layout to its root LinearLayout, its ListView and its toolbar. The
 * inflate overloads inflate the layout and hand the view to bind. bind checks each required child
 * in turn and stops at the first one that is absent.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

import common.view.MyToolbar;

public final class ActivityListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewList;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewList,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.listviewList = listviewList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, listview_list then toolbar, and id is left on whichever one
    // failed, so the error message names that view's resource.
    missingId: {
      id = R.id.listview_list;
      ListView listviewList = ViewBindings.findChildViewById(rootView, id);
      if (listviewList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityListviewBinding((LinearLayout) rootView, listviewList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
