/*
 * Dagger factory for TabNavigatorImpl with no inputs. get() returns a new navigator per call, and
 * create() reuses one factory.
 */
package navigator;

import dagger.internal.Factory;

public final class TabNavigatorImpl_Factory implements Factory<TabNavigatorImpl> {
  @Override
  public TabNavigatorImpl get() {
    return newInstance();
  }

  public static TabNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This is static so a navigator can be built without the factory.
   */
  public static TabNavigatorImpl newInstance() {
    return new TabNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final TabNavigatorImpl_Factory INSTANCE = new TabNavigatorImpl_Factory();
  }
}
