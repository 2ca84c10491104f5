/*
 * Supplies M2PlusService instances to Dagger. get() takes a Retrofit from its provider and passes
 * it to ServiceModule.provideM2PlusService. create() builds the factory, and the static
 * provideM2PlusService lets callers that already hold a Retrofit skip the provider.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideM2PlusServiceFactory implements Factory<M2PlusService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideM2PlusServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public M2PlusService get() {
    return provideM2PlusService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideM2PlusServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideM2PlusServiceFactory(module, retrofitProvider);
  }

  public static M2PlusService provideM2PlusService(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusService(retrofit));
  }
}
