/*
 * Dagger factory for VisibleSettingNavigatorImpl with no dependencies. get() builds a new
 * navigator per call, and create() reuses one factory.
 */
package navigator;

import dagger.internal.Factory;

public final class VisibleSettingNavigatorImpl_Factory implements Factory<VisibleSettingNavigatorImpl> {
  @Override
  public VisibleSettingNavigatorImpl get() {
    return newInstance();
  }

  public static VisibleSettingNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VisibleSettingNavigatorImpl newInstance() {
    return new VisibleSettingNavigatorImpl();
  }

  /**
   * The holder class defers construction until the first create() call.
   */
  private static final class InstanceHolder {
    static final VisibleSettingNavigatorImpl_Factory INSTANCE = new VisibleSettingNavigatorImpl_Factory();
  }
}
