package com.jalvovan.feature.product.ebook.about.viewmodel;

import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class EbookAboutViewModel_Factory {
    private final Provider<TodoRepository> todoRepositoryProvider;

    private final Provider<String> m2PlusBaseUrlProvider;

    private EbookAboutViewModel_Factory(Provider<TodoRepository> todoRepositoryProvider,
                                        Provider<String> m2PlusBaseUrlProvider) {
        this.todoRepositoryProvider = todoRepositoryProvider;
        this.m2PlusBaseUrlProvider = m2PlusBaseUrlProvider;
    }

    /**
     * Each call asks both providers again, so whether instances are shared depends on how those
     * providers are scoped; ebookId is passed on unchanged.
     */
    public EbookAboutViewModel get(String ebookId) {
        return newInstance(todoRepositoryProvider.get(), m2PlusBaseUrlProvider.get(), ebookId);
    }

    /**
     * The only way to get a factory, because the constructor is private.
     */
    public static EbookAboutViewModel_Factory create(Provider<TodoRepository> todoRepositoryProvider,
                                                     Provider<String> m2PlusBaseUrlProvider) {
        return new EbookAboutViewModel_Factory(todoRepositoryProvider, m2PlusBaseUrlProvider);
    }

    /**
     * Argument order must match the view model constructor: repository, base URL, then id.
     */
    public static EbookAboutViewModel newInstance(TodoRepository todoRepository,
                                                  String m2PlusBaseUrl,
                                                  String ebookId) {
        return new EbookAboutViewModel(todoRepository, m2PlusBaseUrl, ebookId);
    }
}
