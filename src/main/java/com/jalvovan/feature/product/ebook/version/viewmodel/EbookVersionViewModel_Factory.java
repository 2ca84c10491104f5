package com.jalvovan.feature.product.ebook.version.viewmodel;

import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class EbookVersionViewModel_Factory {
    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<TodoRepository> todoRepositoryProvider;

    private EbookVersionViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
                                          Provider<TodoRepository> todoRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.todoRepositoryProvider = todoRepositoryProvider;
    }

    /**
     * Both providers are queried again on every call, so sharing of repositories depends on their
     * scoping; ebookId is forwarded unchanged.
     */
    public EbookVersionViewModel get(String ebookId) {
        return newInstance(appRepositoryProvider.get(), todoRepositoryProvider.get(), ebookId);
    }

    /**
     * Only entry point for construction, since the constructor is private.
     */
    public static EbookVersionViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
                                                       Provider<TodoRepository> todoRepositoryProvider) {
        return new EbookVersionViewModel_Factory(appRepositoryProvider, todoRepositoryProvider);
    }

    public static EbookVersionViewModel newInstance(AppRepository appRepository,
                                                    TodoRepository todoRepository, String ebookId) {
        return new EbookVersionViewModel(appRepository, todoRepository, ebookId);
    }
}
