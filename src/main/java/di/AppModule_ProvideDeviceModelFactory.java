/*
 * Hands out the device model String from AppModule.provideDeviceModel, calling the module again on
 * every get rather than keeping a value.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceModelFactory implements Factory<String> {
  private final AppModule module;

  private AppModule_ProvideDeviceModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDeviceModel(module);
  }

  public static AppModule_ProvideDeviceModelFactory create(AppModule module) {
    return new AppModule_ProvideDeviceModelFactory(module);
  }

  public static String provideDeviceModel(AppModule instance) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceModel());
  }
}
