/*
 * Binds the fragment_application_book_about_web layout to typed fields. inflate() builds the view
 * tree, and bind() looks up the WebView with id web_view and throws if it is absent. bind() casts
 * the root to FrameLayout, so the layout's top element must be a FrameLayout or the cast throws
 * ClassCastException.
 */
package com.jalvovan.feature.product.applicationbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.product.applicationbook.R;

public final class FragmentApplicationBookAboutWebBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private FragmentApplicationBookAboutWebBinding(FrameLayout rootView,
      WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentApplicationBookAboutWebBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentApplicationBookAboutWebBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so binding works the same
    // either way. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_application_book_about_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentApplicationBookAboutWebBinding bind(View rootView) {
    int id;
    // Leaving this block without returning means the view was not found.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentApplicationBookAboutWebBinding((FrameLayout) rootView, webView);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example the web_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
