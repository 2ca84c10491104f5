/*
 * Supplies the value from AppModule.provideM2PlusVersionCode as a boxed Integer, asking the module
 * on every get.
 */
package di;

import dagger.internal.Factory;

public final class AppModule_ProvideM2PlusVersionCodeFactory implements Factory<Integer> {
  private final AppModule module;

  private AppModule_ProvideM2PlusVersionCodeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideM2PlusVersionCode(module);
  }

  public static AppModule_ProvideM2PlusVersionCodeFactory create(AppModule module) {
    return new AppModule_ProvideM2PlusVersionCodeFactory(module);
  }

  public static int provideM2PlusVersionCode(AppModule instance) {
    // This method's int return type leaves no null to check, and get boxes the value, so a code of
    // 5 reaches callers as Integer 5.
    return instance.provideM2PlusVersionCode();
  }
}
