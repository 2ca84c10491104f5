/*
 * Wraps a LinearLayout-rooted screen layout that holds a footer bar, a ListView under the platform
 * list id and a toolbar, and exposes each as a typed final field. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or hand an existing
 * view tree to bind directly. bind looks the three children up in a fixed order and throws on the
 * first one it cannot find, so a returned object always has every field set.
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

public final class ActivityGenericcoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarAdoptBinding footer;

  @NonNull
  public final ListView list;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityGenericcoBinding(@NonNull LinearLayout rootView, @NonNull BarAdoptBinding footer,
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
  public static ActivityGenericcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_genericco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericcoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View footer;
      // id is set before the lookup so that a missing footer already leaves the right id for the
      // error message after the break.
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      BarAdoptBinding binding_footer = BarAdoptBinding.bind(footer);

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

      return new ActivityGenericcoBinding((LinearLayout) rootView, binding_footer, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
