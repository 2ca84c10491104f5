/*
 * Binds the activity_web layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the progress bar, the toolbar and the web view by ID. bind throws if any of
 * the three is absent. The resulting object exposes those three views, plus a LinearLayout root
 * through getRoot.
 */
package com.jalvovan.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvovan.feature.web.R;

public final class ActivityWebBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    private ActivityWebBinding(LinearLayout linearLayout, ProgressBar progressBar, MaterialToolbar materialToolbar, WebView webView) {
        this.rootView = linearLayout;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }

    public static ActivityWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the parent's layout params without
        // attaching the view. Attachment happens below only when z is true, and viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityWebBinding bind(View view) {
        // i always holds the ID currently being looked up, so a failed lookup reports the right
        // resource name in the exception below.
        int i = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
            if (materialToolbar != null) {
                i = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                if (webView != null) {
                    // The cast requires the bound view's top element to be a LinearLayout. Any
                    // other root type throws ClassCastException here.
                    return new ActivityWebBinding((LinearLayout) view, progressBar, materialToolbar, webView);
                }
            }
        }
        // This point is reached only when one of the three lookups returned null. At that point i
        // still names the ID that failed, for example web_view if the first two were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
