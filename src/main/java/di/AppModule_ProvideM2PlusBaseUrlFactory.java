/*
 * Provides the String from AppModule.provideM2PlusBaseUrl, reading it from the module passed to
 * create each time get runs.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideM2PlusBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  private AppModule_ProvideM2PlusBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideM2PlusBaseUrl(module);
  }

  public static AppModule_ProvideM2PlusBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvideM2PlusBaseUrlFactory(module);
  }

  public static String provideM2PlusBaseUrl(AppModule instance) {
    // Rejects a null URL with a NullPointerException before it reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusBaseUrl());
  }
}
