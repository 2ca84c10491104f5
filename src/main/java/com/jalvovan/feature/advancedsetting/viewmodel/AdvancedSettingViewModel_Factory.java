/*
 * Builds AdvancedSettingViewModel objects from three repository Providers. get() takes one value
 * from each Provider in the order app, ebook, notification and passes them to newInstance, which
 * calls the view model constructor with the same order. create only wraps the constructor and
 * resolves nothing until get() is called.
 */
package com.jalvovan.feature.advancedsetting.viewmodel;

import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdvancedSettingViewModel_Factory implements Factory<AdvancedSettingViewModel> {
  // Stored unresolved; get() is called on it each time a view model is built.
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public AdvancedSettingViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  // Every call builds a new view model, because nothing is cached in this factory.
  @Override
  public AdvancedSettingViewModel get() {
    return newInstance(appRepositoryProvider.get(), ebookRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static AdvancedSettingViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new AdvancedSettingViewModel_Factory(appRepositoryProvider, ebookRepositoryProvider, notificationRepositoryProvider);
  }

  // Can be called with repositories already in hand; the argument order must match the view model
  // constructor.
  public static AdvancedSettingViewModel newInstance(AppRepository appRepository,
      EbookRepository ebookRepository, NotificationRepository notificationRepository) {
    return new AdvancedSettingViewModel(appRepository, ebookRepository, notificationRepository);
  }
}
