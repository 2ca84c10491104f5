/*
 * Supplies HistoryNavigatorImpl instances, building a new one on each get by forwarding to
 * newInstance.
 */
package navigator;

import dagger.internal.Factory;

public final class HistoryNavigatorImpl_Factory implements Factory<HistoryNavigatorImpl> {
  @Override
  public HistoryNavigatorImpl get() {
    return newInstance();
  }

  public static HistoryNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryNavigatorImpl newInstance() {
    return new HistoryNavigatorImpl();
  }

  /**
   * INSTANCE is created once, lazily, when create first causes this class to initialize.
   */
  private static final class InstanceHolder {
    static final HistoryNavigatorImpl_Factory INSTANCE = new HistoryNavigatorImpl_Factory();
  }
}
