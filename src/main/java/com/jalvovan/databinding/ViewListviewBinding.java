/*
 * Binds the view_listview layout, whose root is itself a ListView. Both the root and the list
 * field refer to that single view.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvovan.R;

public final class ViewListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private ViewListviewBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done below.
    View root = inflater.inflate(R.layout.view_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListviewBinding bind(@NonNull View rootView) {
    // No ID is looked up, so a null root is caught here with the message rootView instead of
    // failing inside a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, not a child. list and getRoot therefore return the same object,
    // and a root that is not a ListView throws ClassCastException.
    ListView list = (ListView) rootView;

    return new ViewListviewBinding((ListView) rootView, list);
  }
}
