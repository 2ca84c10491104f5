/*
 * Dagger factory for MarkerNavigatorImpl. get() makes a new navigator per call, and create()
 * always returns the same factory instance.
 */
package navigator;

import dagger.internal.Factory;

public final class MarkerNavigatorImpl_Factory implements Factory<MarkerNavigatorImpl> {
  @Override
  public MarkerNavigatorImpl get() {
    return newInstance();
  }

  public static MarkerNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkerNavigatorImpl newInstance() {
    return new MarkerNavigatorImpl();
  }

  /**
   * Holder idiom: the factory is constructed when this class is first used.
   */
  private static final class InstanceHolder {
    static final MarkerNavigatorImpl_Factory INSTANCE = new MarkerNavigatorImpl_Factory();
  }
}
