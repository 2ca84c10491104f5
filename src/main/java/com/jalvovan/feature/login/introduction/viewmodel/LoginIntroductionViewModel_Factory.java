/*
 * Builds LoginIntroductionViewModel instances, taking the AnnouncementRepository from a provider
 * that create stores. On each call, get asks the provider for a repository and passes it to
 * newInstance. newInstance only calls the constructor, so it can be used when a repository is
 * already at hand.
 */
package com.jalvovan.feature.login.introduction.viewmodel;

import com.jalvovan.domain.repository.AnnouncementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginIntroductionViewModel_Factory implements Factory<LoginIntroductionViewModel> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private LoginIntroductionViewModel_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public LoginIntroductionViewModel get() {
    return newInstance(announcementRepositoryProvider.get());
  }

  public static LoginIntroductionViewModel_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new LoginIntroductionViewModel_Factory(announcementRepositoryProvider);
  }

  public static LoginIntroductionViewModel newInstance(
      AnnouncementRepository announcementRepository) {
    return new LoginIntroductionViewModel(announcementRepository);
  }
}
