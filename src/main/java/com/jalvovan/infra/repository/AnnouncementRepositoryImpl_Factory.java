package com.jalvovan.infra.repository;

import com.jalvovan.infra.firebase.RemoteConfigClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AnnouncementRepositoryImpl_Factory implements Factory<AnnouncementRepositoryImpl> {
  private final Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private AnnouncementRepositoryImpl_Factory(
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.remoteConfigClientProvider = remoteConfigClientProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AnnouncementRepositoryImpl get() {
    // The client and the scope are requested on every get(), so each repository gets the pair that
    // is current at that call.
    return newInstance(remoteConfigClientProvider.get(), coroutineScopeProvider.get());
  }

  public static AnnouncementRepositoryImpl_Factory create(
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AnnouncementRepositoryImpl_Factory(remoteConfigClientProvider, coroutineScopeProvider);
  }

  /**
   * Builds the repository directly from the given values; nothing here checks them for null.
   */
  public static AnnouncementRepositoryImpl newInstance(RemoteConfigClient remoteConfigClient,
      CoroutineScope coroutineScope) {
    return new AnnouncementRepositoryImpl(remoteConfigClient, coroutineScope);
  }
}
