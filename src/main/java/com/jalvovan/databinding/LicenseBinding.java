/*
 * Gives typed access to the title text, progress bar and web view of the license layout, whose
 * root must be a FrameLayout. Both inflate methods inflate that layout and hand the root to bind.
 * bind looks up the three children in order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovan.R;

public final class LicenseBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView licenseTitle;

    public final ProgressBar progressBar;

    public final WebView webView;

    private LicenseBinding(
            FrameLayout rootView,
            TextView licenseTitle,
            ProgressBar progressBar,
            WebView webView
    ) {
        this.rootView = rootView;
        this.licenseTitle = licenseTitle;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when a parent is given; the parent only supplies
        // layout parameters, and addView below attaches the root when asked.
        View root = inflater.inflate(com.jalvovan.R.layout.license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path reports exactly the view that was not
        // found. For example, it holds R.id.web_view when the title and progress bar exist but the
        // web view does not.
        int id;
        missingId:
        {
            id = R.id.license_title;
            TextView licenseTitle = ViewBindings.findChildViewById(rootView, id);
            if (licenseTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new LicenseBinding(
                    (FrameLayout) rootView,
                    licenseTitle,
                    progressBar,
                    webView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
