/*
 * Inflates the identification-code search layout and gathers its LinearLayout root, ComposeView
 * and Toolbar into one binding object. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id and stops at the first one that is missing.
 */
package com.jalvovan.feature.product.todaydrugtherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.product.todaydrugtherapy.R;

public final class ActivityIdentificationCodeSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  private ActivityIdentificationCodeSearchBinding(LinearLayout rootView,
      ComposeView composeView, Toolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are not resolved against
   * any container.
   */
  public static ActivityIdentificationCodeSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIdentificationCodeSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent, which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_identification_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIdentificationCodeSearchBinding bind(View rootView) {
    // Tracks the id of the view being looked up so the error can name the missing one.
    int id;
    // Each break skips the return and falls through to the error, with id still holding the lookup
    // that failed. compose_view is checked first, so if both views are missing, the message names
    // compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityIdentificationCodeSearchBinding((LinearLayout) rootView, composeView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
