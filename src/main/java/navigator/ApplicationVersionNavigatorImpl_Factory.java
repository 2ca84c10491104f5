/*
 * Builds ApplicationVersionNavigatorImpl instances: the factory holds no state, and get returns
 * newInstance's result, a new object on each call.
 */
package navigator;

import dagger.internal.Factory;

public final class ApplicationVersionNavigatorImpl_Factory implements Factory<ApplicationVersionNavigatorImpl> {
  @Override
  public ApplicationVersionNavigatorImpl get() {
    return newInstance();
  }

  /**
   * Repeated calls return the identical factory kept in InstanceHolder rather than allocating a
   * new one.
   */
  public static ApplicationVersionNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationVersionNavigatorImpl newInstance() {
    return new ApplicationVersionNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final ApplicationVersionNavigatorImpl_Factory INSTANCE = new ApplicationVersionNavigatorImpl_Factory();
  }
}
