/*
 * Constructs a WebViewModel from a Uri supplied at call time. create returns one shared, stateless
 * instance held lazily by InstanceHolder, and get forwards to newInstance.
 */
package com.jalvovan.feature.web.viewmodel;

import android.net.Uri;

public final class WebViewModel_Factory {

    private static final class InstanceHolder {
        static final WebViewModel_Factory INSTANCE = new WebViewModel_Factory();
    }

    public static WebViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebViewModel newInstance(Uri uri) {
        return new WebViewModel(uri);
    }

    public WebViewModel get(Uri uri) {
        return newInstance(uri);
    }
}
