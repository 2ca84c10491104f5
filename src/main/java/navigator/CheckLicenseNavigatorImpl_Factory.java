/*
 * Builds a fresh CheckLicenseNavigatorImpl whenever get or newInstance runs, and the factory
 * itself carries no fields.
 */
package navigator;

import dagger.internal.Factory;

public final class CheckLicenseNavigatorImpl_Factory implements Factory<CheckLicenseNavigatorImpl> {
  @Override
  public CheckLicenseNavigatorImpl get() {
    return newInstance();
  }

  public static CheckLicenseNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckLicenseNavigatorImpl newInstance() {
    return new CheckLicenseNavigatorImpl();
  }

  /**
   * Initialized on first access from create, this class makes every caller share one factory
   * object.
   */
  private static final class InstanceHolder {
    static final CheckLicenseNavigatorImpl_Factory INSTANCE = new CheckLicenseNavigatorImpl_Factory();
  }
}
