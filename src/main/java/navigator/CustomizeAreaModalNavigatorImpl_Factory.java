/*
 * Supplies CustomizeAreaModalNavigatorImpl objects, creating a new one on each get by way of
 * newInstance, and caches no navigator.
 */
package navigator;

import dagger.internal.Factory;

public final class CustomizeAreaModalNavigatorImpl_Factory implements Factory<CustomizeAreaModalNavigatorImpl> {
  @Override
  public CustomizeAreaModalNavigatorImpl get() {
    return newInstance();
  }

  public static CustomizeAreaModalNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomizeAreaModalNavigatorImpl newInstance() {
    return new CustomizeAreaModalNavigatorImpl();
  }

  /**
   * The JVM initializes this holder once, the first time create reads INSTANCE, which yields one
   * lazily built shared factory.
   */
  private static final class InstanceHolder {
    static final CustomizeAreaModalNavigatorImpl_Factory INSTANCE = new CustomizeAreaModalNavigatorImpl_Factory();
  }
}
