/*
 * Builds VisibleSettingViewModel instances. create stores two providers. Each get call pulls a
 * BookRepository and a VisibleSettingEopLogger from those providers and passes both to
 * newInstance, which calls the constructor.
 */
package com.jalvovan.feature.visiblesetting.viewmodel;

import com.jalvovan.domain.eop.logger.VisibleSettingEopLogger;
import com.jalvovan.domain.repository.BookRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisibleSettingViewModel_Factory implements Factory<VisibleSettingViewModel> {
    private final Provider<BookRepository> bookRepositoryProvider;
    private final Provider<VisibleSettingEopLogger> visibleSettingEopLoggerProvider;

    private VisibleSettingViewModel_Factory(Provider<BookRepository> bookRepositoryProvider, Provider<VisibleSettingEopLogger> visibleSettingEopLoggerProvider) {
        this.bookRepositoryProvider = bookRepositoryProvider;
        this.visibleSettingEopLoggerProvider = visibleSettingEopLoggerProvider;
    }

    @Override
    public VisibleSettingViewModel get() {
        // The providers are queried on every call rather than when the factory is built, so each
        // call builds a new view model from whatever the providers return at that moment.
        return newInstance(this.bookRepositoryProvider.get(), this.visibleSettingEopLoggerProvider.get());
    }

    public static VisibleSettingViewModel_Factory create(Provider<BookRepository> provider, Provider<VisibleSettingEopLogger> provider2) {
        return new VisibleSettingViewModel_Factory(provider, provider2);
    }

    /**
     * Callers that already hold both dependencies can use this directly and skip the providers.
     */
    public static VisibleSettingViewModel newInstance(BookRepository bookRepository, VisibleSettingEopLogger visibleSettingEopLogger) {
        return new VisibleSettingViewModel(bookRepository, visibleSettingEopLogger);
    }
}
