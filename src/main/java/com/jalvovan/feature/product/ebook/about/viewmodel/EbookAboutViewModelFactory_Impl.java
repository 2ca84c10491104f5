/*
 * Adapts the factory interface to the generated delegate: create(ebookId) forwards to
 * EbookAboutViewModel_Factory.get, which adds the injected dependencies. Each static creator wraps
 * one new adapter in an InstanceFactory, so every get returns that same adapter.
 */
package com.jalvovan.feature.product.ebook.about.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger Factory 구현체
 */
public final class EbookAboutViewModelFactory_Impl implements EbookAboutViewModelFactory {
    private final EbookAboutViewModel_Factory delegateFactory;

    EbookAboutViewModelFactory_Impl(EbookAboutViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public EbookAboutViewModel create(String ebookId) {
        return delegateFactory.get(ebookId);
    }

    public static Provider<EbookAboutViewModelFactory> create(EbookAboutViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EbookAboutViewModelFactory_Impl(delegateFactory));
    }

    /**
     * Same as create, but typed as dagger.internal.Provider rather than javax.inject.Provider.
     */
    public static dagger.internal.Provider<EbookAboutViewModelFactory> createFactoryProvider(
            EbookAboutViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EbookAboutViewModelFactory_Impl(delegateFactory));
    }
}
