/*
 * Builds TodayDrugTherapyBookmarkViewModel instances from two repository providers, fixed at
 * create, plus three values given on each call. get takes one repository from each provider on
 * every call. It hands all five arguments to newInstance, which calls the constructor in that same
 * order.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel;

import com.jalvovan.domain.repository.BookmarkRepository;
import com.jalvovan.domain.repository.TodayDrugTherapyRepository;

import dagger.internal.Provider;

public final class TodayDrugTherapyBookmarkViewModel_Factory {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider;

  private TodayDrugTherapyBookmarkViewModel_Factory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.todayDrugTherapyRepositoryProvider = todayDrugTherapyRepositoryProvider;
  }

  /**
   * Nothing is cached between calls, so calling get(d, 1, c) twice with equal arguments still
   * produces two distinct view models.
   */
  public TodayDrugTherapyBookmarkViewModel get(String baseDate, int week, String code) {
    return newInstance(bookmarkRepositoryProvider.get(), todayDrugTherapyRepositoryProvider.get(), baseDate, week, code);
  }

  public static TodayDrugTherapyBookmarkViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider) {
    return new TodayDrugTherapyBookmarkViewModel_Factory(bookmarkRepositoryProvider, todayDrugTherapyRepositoryProvider);
  }

  /**
   * Static entry point for a caller that already holds both repositories.
   */
  public static TodayDrugTherapyBookmarkViewModel newInstance(
      BookmarkRepository bookmarkRepository, TodayDrugTherapyRepository todayDrugTherapyRepository,
      String baseDate, int week, String code) {
    return new TodayDrugTherapyBookmarkViewModel(bookmarkRepository, todayDrugTherapyRepository, baseDate, week, code);
  }
}
