/*
 * Supplies TodayDrugTherapyBookmarkNavigatorImpl objects to Dagger. The factory is stateless, so
 * create() shares one instance, while get() calls newInstance() and returns a distinct navigator
 * each time.
 */
package navigator;

import dagger.internal.Factory;

public final class TodayDrugTherapyBookmarkNavigatorImpl_Factory implements Factory<TodayDrugTherapyBookmarkNavigatorImpl> {
  @Override
  public TodayDrugTherapyBookmarkNavigatorImpl get() {
    return newInstance();
  }

  public static TodayDrugTherapyBookmarkNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodayDrugTherapyBookmarkNavigatorImpl newInstance() {
    return new TodayDrugTherapyBookmarkNavigatorImpl();
  }

  /**
   * Loaded on the first create() call, so the factory is built once.
   */
  private static final class InstanceHolder {
    static final TodayDrugTherapyBookmarkNavigatorImpl_Factory INSTANCE = new TodayDrugTherapyBookmarkNavigatorImpl_Factory();
  }
}
