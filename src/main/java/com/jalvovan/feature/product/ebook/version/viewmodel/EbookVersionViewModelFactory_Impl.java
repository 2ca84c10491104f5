/*
 * Implements the factory interface by forwarding create(ebookId) to
 * EbookVersionViewModel_Factory.get, which supplies both repositories. The static creators each
 * wrap a single new adapter in an InstanceFactory, so the provider always returns that one
 * adapter.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger Factory 구현체
 */
public final class EbookVersionViewModelFactory_Impl implements EbookVersionViewModelFactory {
    private final EbookVersionViewModel_Factory delegateFactory;

    EbookVersionViewModelFactory_Impl(EbookVersionViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public EbookVersionViewModel create(String ebookId) {
        return delegateFactory.get(ebookId);
    }

    public static Provider<EbookVersionViewModelFactory> create(EbookVersionViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EbookVersionViewModelFactory_Impl(delegateFactory));
    }

    /**
     * Same result as create, but returned as dagger.internal.Provider instead of
     * javax.inject.Provider.
     */
    public static dagger.internal.Provider<EbookVersionViewModelFactory> createFactoryProvider(
            EbookVersionViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EbookVersionViewModelFactory_Impl(delegateFactory));
    }
}
