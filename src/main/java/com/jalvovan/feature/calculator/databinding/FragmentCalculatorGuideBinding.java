/*
 * Binds the calculator guide fragment layout, a FrameLayout root that must contain a WebView with
 * id web_view, the same id the detail layout uses. inflate() builds the views detached, adds them
 * to the parent when asked, and then bind() checks for the WebView before wrapping them.
 */
package com.jalvovan.feature.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.feature.calculator.R;

public final class FragmentCalculatorGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentCalculatorGuideBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_calculator_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorGuideBinding bind(@NonNull View rootView) {

    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    // A layout lacking the WebView fails here with a NullPointerException naming the resource.
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so a different root type throws ClassCastException.
    return new FragmentCalculatorGuideBinding((FrameLayout) rootView, webView);
  }
}
