/*
 * Creates LoginAuthorizeViewModel for Dagger from a single AuthRepository provider. create stores
 * the provider, get resolves it on each call, and newInstance passes the result to the
 * constructor.
 */
package com.jalvovan.feature.login.authorize.viewmodel;

import com.jalvovan.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginAuthorizeViewModel_Factory implements Factory<LoginAuthorizeViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private LoginAuthorizeViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginAuthorizeViewModel get() {
    // The repository is fetched on every call, so whether instances share it depends on how
    // AuthRepository is bound.
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginAuthorizeViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginAuthorizeViewModel_Factory(authRepositoryProvider);
  }

  public static LoginAuthorizeViewModel newInstance(AuthRepository authRepository) {
    return new LoginAuthorizeViewModel(authRepository);
  }
}
