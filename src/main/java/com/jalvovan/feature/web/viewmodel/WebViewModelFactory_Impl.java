/*
 * Implements the assisted WebViewModelFactory by forwarding create(uri) to
 * WebViewModel_Factory.get, which builds a new WebViewModel from the Uri. The static create
 * methods wrap one Impl in an InstanceFactory, so the returned provider always yields that same
 * object.
 */
package com.jalvovan.feature.web.viewmodel;

import android.net.Uri;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WebViewModelFactory_Impl implements WebViewModelFactory {
    private final WebViewModel_Factory delegateFactory;

    WebViewModelFactory_Impl(WebViewModel_Factory webViewModel_Factory) {
        this.delegateFactory = webViewModel_Factory;
    }

    @Override // com.jalvovan.feature.web.viewmodel.WebViewModelFactory
    public WebViewModel create(Uri uri) {
        return this.delegateFactory.get(uri);
    }

    public static Provider<WebViewModelFactory> create(WebViewModel_Factory webViewModel_Factory) {
        return InstanceFactory.create(new WebViewModelFactory_Impl(webViewModel_Factory));
    }

    /**
     * Does the same as create, but returns Dagger's internal Provider type instead of
     * javax.inject.Provider.
     */
    public static dagger.internal.Provider<WebViewModelFactory> createFactoryProvider(WebViewModel_Factory webViewModel_Factory) {
        return InstanceFactory.create(new WebViewModelFactory_Impl(webViewModel_Factory));
    }
}
