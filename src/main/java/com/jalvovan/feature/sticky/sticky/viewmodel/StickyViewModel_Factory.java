/*
 * Builds StickyViewModel instances for Dagger. create captures five Providers once, and each call
 * to get pulls one value from every provider and passes them, through newInstance, to the
 * StickyViewModel constructor. Each get yields a separate view model. Whether its dependencies are
 * shared between calls depends on how each supplied Provider is scoped, not on this class.
 */
package com.jalvovan.feature.sticky.sticky.viewmodel;

import com.jalvovan.domain.eop.logger.StickyEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.StickyRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StickyViewModel_Factory implements Factory<StickyViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<StickyRepository> stickyRepositoryProvider;

  private final Provider<StickyEopLogger> stickyEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  /**
   * Private, so instances come only from create. The providers are stored without being called, so
   * no dependency is resolved before get.
   */
  private StickyViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<StickyRepository> stickyRepositoryProvider,
      Provider<StickyEopLogger> stickyEopLoggerProvider, Provider<Watch> watchProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.stickyRepositoryProvider = stickyRepositoryProvider;
    this.stickyEopLoggerProvider = stickyEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public StickyViewModel get() {
    // Providers are resolved in the order book, ebook, sticky, logger, watch. If one throws, no
    // view model is built.
    return newInstance(bookRepositoryProvider.get(), ebookRepositoryProvider.get(), stickyRepositoryProvider.get(), stickyEopLoggerProvider.get(), watchProvider.get());
  }

  public static StickyViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<StickyRepository> stickyRepositoryProvider,
      Provider<StickyEopLogger> stickyEopLoggerProvider, Provider<Watch> watchProvider) {
    return new StickyViewModel_Factory(bookRepositoryProvider, ebookRepositoryProvider, stickyRepositoryProvider, stickyEopLoggerProvider, watchProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies and skips the providers. The argument
   * order must match the constructor.
   */
  public static StickyViewModel newInstance(BookRepository bookRepository,
      EbookRepository ebookRepository, StickyRepository stickyRepository,
      StickyEopLogger stickyEopLogger, Watch watch) {
    return new StickyViewModel(bookRepository, ebookRepository, stickyRepository, stickyEopLogger, watch);
  }
}
