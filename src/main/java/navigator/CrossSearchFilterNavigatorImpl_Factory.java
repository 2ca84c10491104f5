/*
 * Creates CrossSearchFilterNavigatorImpl instances with no constructor arguments. get forwards to
 * newInstance, so two get calls produce two distinct navigators.
 */
package navigator;

import dagger.internal.Factory;

public final class CrossSearchFilterNavigatorImpl_Factory implements Factory<CrossSearchFilterNavigatorImpl> {
  @Override
  public CrossSearchFilterNavigatorImpl get() {
    return newInstance();
  }

  /**
   * Returns the lazily built shared factory from InstanceHolder rather than a new one on each
   * call.
   */
  public static CrossSearchFilterNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrossSearchFilterNavigatorImpl newInstance() {
    return new CrossSearchFilterNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final CrossSearchFilterNavigatorImpl_Factory INSTANCE = new CrossSearchFilterNavigatorImpl_Factory();
  }
}
