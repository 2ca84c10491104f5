/*
 * Provides the version name String from AppModule.provideM2PlusVersionName, delegating to the
 * module stored at create time on every get.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideM2PlusVersionNameFactory implements Factory<String> {
  private final AppModule module;

  private AppModule_ProvideM2PlusVersionNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideM2PlusVersionName(module);
  }

  public static AppModule_ProvideM2PlusVersionNameFactory create(AppModule module) {
    return new AppModule_ProvideM2PlusVersionNameFactory(module);
  }

  public static String provideM2PlusVersionName(AppModule instance) {
    // Unlike the version-code provider, this String result is checked, and a null fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusVersionName());
  }
}
