/*
 * Wraps the root of the list_drug_detail layout without binding any child views; bind rejects a
 * null root and casts it to LinearLayout, and both inflate overloads route through bind.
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

public final class ListDrugDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListDrugDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as attaching is done by addView after
    // inflation.
    View root = inflater.inflate(R.layout.list_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDrugDetailBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation; a root of another type fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListDrugDetailBinding((LinearLayout) rootView);
  }
}
