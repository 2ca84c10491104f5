/*
 * Creates GenericcoNavigatorImpl objects with its no-argument constructor, a new one on each get,
 * through newInstance.
 */
package navigator;

import dagger.internal.Factory;

public final class GenericcoNavigatorImpl_Factory implements Factory<GenericcoNavigatorImpl> {
  @Override
  public GenericcoNavigatorImpl get() {
    return newInstance();
  }

  public static GenericcoNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenericcoNavigatorImpl newInstance() {
    return new GenericcoNavigatorImpl();
  }

  /**
   * This nested class defers building the single factory until create is first called.
   */
  private static final class InstanceHolder {
    static final GenericcoNavigatorImpl_Factory INSTANCE = new GenericcoNavigatorImpl_Factory();
  }
}
