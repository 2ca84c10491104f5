/*
 * Produces ApplicationBookNavigatorImpl objects, and get routes through newInstance, so each call
 * constructs a separate navigator with no arguments.
 */
package navigator;

import dagger.internal.Factory;

public final class ApplicationBookNavigatorImpl_Factory implements Factory<ApplicationBookNavigatorImpl> {
  @Override
  public ApplicationBookNavigatorImpl get() {
    return newInstance();
  }

  public static ApplicationBookNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationBookNavigatorImpl newInstance() {
    return new ApplicationBookNavigatorImpl();
  }

  /**
   * Loaded lazily on the first create call, giving every caller the same factory object.
   */
  private static final class InstanceHolder {
    static final ApplicationBookNavigatorImpl_Factory INSTANCE = new ApplicationBookNavigatorImpl_Factory();
  }
}
