/*
 * Supplies AboutThisApplicationNavigatorImpl objects: get delegates to newInstance, which calls
 * the no-argument constructor, so every get yields a fresh navigator.
 */
package navigator;

import dagger.internal.Factory;

public final class AboutThisApplicationNavigatorImpl_Factory implements Factory<AboutThisApplicationNavigatorImpl> {
  @Override
  public AboutThisApplicationNavigatorImpl get() {
    return newInstance();
  }

  public static AboutThisApplicationNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutThisApplicationNavigatorImpl newInstance() {
    return new AboutThisApplicationNavigatorImpl();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so one shared factory
   * is built lazily without locking.
   */
  private static final class InstanceHolder {
    static final AboutThisApplicationNavigatorImpl_Factory INSTANCE = new AboutThisApplicationNavigatorImpl_Factory();
  }
}
