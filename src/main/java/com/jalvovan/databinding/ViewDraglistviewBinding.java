/*
 * Binds the view_draglistview layout, whose root is itself a DragSortListView, so there are no
 * child lookups. bind checks and casts the root, and both fields end up pointing at that same list
 * object.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvovan.R;
import com.mobeta.android.dslv.DragSortListView;

public final class ViewDraglistviewBinding implements ViewBinding {
  /**
   * The same object as list, since bind passes the root for both arguments.
   */
  @NonNull
  private final DragSortListView rootView;

  @NonNull
  public final DragSortListView list;

  private ViewDraglistviewBinding(@NonNull DragSortListView rootView,
      @NonNull DragSortListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public DragSortListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraglistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDraglistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so inflate returns the list itself. Passing parent still lets it
    // take layout params from parent.
    View root = inflater.inflate(R.layout.view_draglistview, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDraglistviewBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is rejected here instead. The exception
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a DragSortListView.
    DragSortListView list = (DragSortListView) rootView;
    return new ViewDraglistviewBinding((DragSortListView) rootView, list);
  }
}
