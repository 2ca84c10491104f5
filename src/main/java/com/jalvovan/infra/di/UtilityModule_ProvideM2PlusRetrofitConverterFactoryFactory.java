/*
 * Supplies the Retrofit Converter.Factory that UtilityModule builds for M2Plus. The module method
 * takes no arguments, so the module instance is the factory's only state.
 */
package com.jalvovan.infra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class UtilityModule_ProvideM2PlusRetrofitConverterFactoryFactory implements Factory<Converter.Factory> {
  private final UtilityModule module;

  private UtilityModule_ProvideM2PlusRetrofitConverterFactoryFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    // Each call goes back to the module, so whether one converter factory is shared or a new one
    // is returned depends on the module method, not on this class.
    return provideM2PlusRetrofitConverterFactory(module);
  }

  public static UtilityModule_ProvideM2PlusRetrofitConverterFactoryFactory create(
      UtilityModule module) {
    return new UtilityModule_ProvideM2PlusRetrofitConverterFactoryFactory(module);
  }

  public static Converter.Factory provideM2PlusRetrofitConverterFactory(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusRetrofitConverterFactory());
  }
}
