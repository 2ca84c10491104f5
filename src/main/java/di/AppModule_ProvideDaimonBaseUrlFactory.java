/*
 * Supplies the String returned by AppModule.provideDaimonBaseUrl, calling the module instance kept
 * from create on every get.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDaimonBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  private AppModule_ProvideDaimonBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDaimonBaseUrl(module);
  }

  public static AppModule_ProvideDaimonBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvideDaimonBaseUrlFactory(module);
  }

  public static String provideDaimonBaseUrl(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null URL.
    return Preconditions.checkNotNullFromProvides(instance.provideDaimonBaseUrl());
  }
}
