/*
 * Binds the fragment_application_book_copyright layout to typed fields. inflate() builds the view
 * tree, and bind() looks up the WebView with id web and throws NullPointerException if it is
 * missing. bind() casts the root to FrameLayout, so the layout's top element must be a FrameLayout
 * or the cast throws ClassCastException.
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

public final class FragmentApplicationBookCopyrightBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView web;

  private FragmentApplicationBookCopyrightBinding(FrameLayout rootView,
      WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentApplicationBookCopyrightBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentApplicationBookCopyrightBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so binding works the same
    // either way. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_application_book_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentApplicationBookCopyrightBinding bind(View rootView) {
    int id;
    // Leaving this block without returning means the view was not found.
    missingId: {
      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new FragmentApplicationBookCopyrightBinding((FrameLayout) rootView, web);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
