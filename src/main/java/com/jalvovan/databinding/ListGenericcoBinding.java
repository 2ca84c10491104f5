/*
 * Wraps a row layout that exposes nothing but its LinearLayout root, so bind performs no child
 * lookups and only checks and casts the root. The inflate overloads inflate the layout detached,
 * add it to the parent when requested, and return the result of bind.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvovan.R;

public final class ListGenericcoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListGenericcoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGenericcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGenericcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_genericco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGenericcoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException; the null check
    // above is needed because a null root would pass it.
    return new ListGenericcoBinding((LinearLayout) rootView);
  }
}
