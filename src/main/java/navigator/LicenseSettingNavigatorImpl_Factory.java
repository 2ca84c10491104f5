/*
 * Produces LicenseSettingNavigatorImpl objects: get calls newInstance, which constructs a fresh
 * navigator with no arguments on each call.
 */
package navigator;

import dagger.internal.Factory;

public final class LicenseSettingNavigatorImpl_Factory implements Factory<LicenseSettingNavigatorImpl> {
  @Override
  public LicenseSettingNavigatorImpl get() {
    return newInstance();
  }

  public static LicenseSettingNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicenseSettingNavigatorImpl newInstance() {
    return new LicenseSettingNavigatorImpl();
  }

  /**
   * Class initialization on the first create call builds the single factory, and later calls reuse
   * it without locking.
   */
  private static final class InstanceHolder {
    static final LicenseSettingNavigatorImpl_Factory INSTANCE = new LicenseSettingNavigatorImpl_Factory();
  }
}
