/*
 * Binds a LinearLayout-rooted layout made of a footer bar, a ListView under the platform list id
 * and a toolbar into final fields. The footer view is itself wrapped by BarYakkaBinding.bind, so
 * this binding only succeeds when the footer contains all four buttons that class requires, as
 * well as the list and toolbar here. Creation goes through inflate or bind; bind stops at the
 * first absent view and throws.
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

public final class ActivityYakkaNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarYakkaBinding footer;

  @NonNull
  public final ListView list;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityYakkaNewBinding(@NonNull LinearLayout rootView, @NonNull BarYakkaBinding footer,
      @NonNull ListView list, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYakkaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYakkaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yakka_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYakkaNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View footer;
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // A footer missing one of its buttons makes BarYakkaBinding.bind throw here, before the list
      // and toolbar are checked, and its message names that button's id, not footer.
      BarYakkaBinding binding_footer = BarYakkaBinding.bind(footer);

      // Uses android.R.id.list, the platform id, rather than an id from the app's R class.
      ListView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        id = android.R.id.list;
        break missingId;
      }

      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ActivityYakkaNewBinding((LinearLayout) rootView, binding_footer, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
