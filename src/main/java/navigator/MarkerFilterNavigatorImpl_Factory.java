/*
 * Provides MarkerFilterNavigatorImpl objects to Dagger through a shared, stateless factory
 * obtained from create().
 */
package navigator;

import dagger.internal.Factory;

public final class MarkerFilterNavigatorImpl_Factory implements Factory<MarkerFilterNavigatorImpl> {
  @Override
  public MarkerFilterNavigatorImpl get() {
    return newInstance();
  }

  public static MarkerFilterNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This is static, so callers can build a navigator without holding the factory. Each call
   * returns an independent object.
   */
  public static MarkerFilterNavigatorImpl newInstance() {
    return new MarkerFilterNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final MarkerFilterNavigatorImpl_Factory INSTANCE = new MarkerFilterNavigatorImpl_Factory();
  }
}
