/*
 * Binds the announcement layout (a LinearLayout root with a ComposeView and a Toolbar) to typed
 * fields. inflate builds the view tree and then calls bind. bind looks up each child by id in
 * order and either returns the holder or throws with the name of the first missing id. Callers get
 * the root through getRoot and the children through the public fields.
 */
package com.jalvovan.feature.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.announcement.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  private FragmentAnnouncementBinding(LinearLayout rootView,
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
   * With no parent, the inflated root is not attached and gets no layout params from a parent.
   */
  public static FragmentAnnouncementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAnnouncementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // layout's own root and never the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAnnouncementBinding bind(View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // Labeled block: each break skips the return and goes to the error path with id still holding
    // the view that was not found. For example, if the compose view is present but the toolbar is
    // not, id is R.id.toolbar.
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

      // The cast expects rootView to be this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new FragmentAnnouncementBinding((LinearLayout) rootView, composeView, toolbar);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
