/*
 * Wraps the inflated fragment_app layout so callers reach its footer bar and drag-sort list
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id, binds the footer through BarAppBinding and
 * builds the holder, whose fields never change. getRoot then returns that same root view.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;
import com.mobeta.android.dslv.DragSortListView;

/**
 * アプリ一覧画面
 */
public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarAppBinding fragmentAppFooter;

  @NonNull
  public final DragSortListView list;

  private FragmentAppBinding(@NonNull FrameLayout rootView,
      @NonNull BarAppBinding fragmentAppFooter, @NonNull DragSortListView list) {
    this.rootView = rootView;
    this.fragmentAppFooter = fragmentAppFooter;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    // Attaching happens only through addView, so attachToParent true needs a non-null parent or
    // this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the first
    // view that was not found, and the code below turns it into a resource name for the error.
    missingId: {
      id = R.id.fragment_app_footer;
      View fragmentAppFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppFooter == null) {
        break missingId;
      }
      // The footer is an included layout, so its found view is bound again by BarAppBinding, which
      // performs its own required-view checks.
      BarAppBinding binding_fragmentAppFooter = BarAppBinding.bind(fragmentAppFooter);

      // The list is found by the framework id android.R.id.list rather than by an app id.
      id = android.R.id.list;
      DragSortListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAppBinding((FrameLayout) rootView, binding_fragmentAppFooter, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
