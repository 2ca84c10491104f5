/*
 * Builds AnnouncementViewModel objects from two repository Providers. get() takes the analytics
 * repository first and then the announcement repository, and passes both to newInstance, which
 * calls the constructor in that order. create only wraps the constructor and resolves nothing
 * until get() is called.
 */
package com.jalvovan.feature.announcement.viewmodel;

import com.jalvovan.domain.repository.AnalyticsRepository;
import com.jalvovan.domain.repository.AnnouncementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AnnouncementViewModel_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  // Every call builds a new view model, because nothing is cached in this factory.
  @Override
  public AnnouncementViewModel get() {
    return newInstance(analyticsRepositoryProvider.get(), announcementRepositoryProvider.get());
  }

  public static AnnouncementViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AnnouncementViewModel_Factory(analyticsRepositoryProvider, announcementRepositoryProvider);
  }

  // Can be called with repositories already in hand; the argument order must match the
  // constructor.
  public static AnnouncementViewModel newInstance(AnalyticsRepository analyticsRepository,
      AnnouncementRepository announcementRepository) {
    return new AnnouncementViewModel(analyticsRepository, announcementRepository);
  }
}
