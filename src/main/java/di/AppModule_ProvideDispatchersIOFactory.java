/*
 * Exposes the CoroutineContext from AppModule.provideDispatchersIO as an injectable dependency,
 * asking the stored module instance again on each get.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppModule_ProvideDispatchersIOFactory implements Factory<CoroutineContext> {
  private final AppModule module;

  private AppModule_ProvideDispatchersIOFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideDispatchersIO(module);
  }

  public static AppModule_ProvideDispatchersIOFactory create(AppModule module) {
    return new AppModule_ProvideDispatchersIOFactory(module);
  }

  public static CoroutineContext provideDispatchersIO(AppModule instance) {
    // A null from the module stops injection here with a NullPointerException, so consumers can
    // launch work on the context without checking for null.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchersIO());
  }
}
