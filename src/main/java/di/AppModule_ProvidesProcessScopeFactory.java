/*
 * Supplies the CoroutineScope from AppModule.providesProcessScope. get calls the module each time,
 * so whether one scope is shared depends on the module method or on the component's scoping.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesProcessScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private AppModule_ProvidesProcessScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesProcessScope(module);
  }

  public static AppModule_ProvidesProcessScopeFactory create(AppModule module) {
    return new AppModule_ProvidesProcessScopeFactory(module);
  }

  public static CoroutineScope providesProcessScope(AppModule instance) {
    // A null scope from the module becomes a NullPointerException here rather than a missing scope
    // later.
    return Preconditions.checkNotNullFromProvides(instance.providesProcessScope());
  }
}
