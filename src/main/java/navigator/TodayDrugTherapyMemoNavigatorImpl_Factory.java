/*
 * Dagger factory for TodayDrugTherapyMemoNavigatorImpl. create() supplies the single shared
 * factory, and each get() produces a new navigator because nothing is cached.
 */
package navigator;

import dagger.internal.Factory;

public final class TodayDrugTherapyMemoNavigatorImpl_Factory implements Factory<TodayDrugTherapyMemoNavigatorImpl> {
  @Override
  public TodayDrugTherapyMemoNavigatorImpl get() {
    return newInstance();
  }

  public static TodayDrugTherapyMemoNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodayDrugTherapyMemoNavigatorImpl newInstance() {
    return new TodayDrugTherapyMemoNavigatorImpl();
  }

  /**
   * Initialized when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final TodayDrugTherapyMemoNavigatorImpl_Factory INSTANCE = new TodayDrugTherapyMemoNavigatorImpl_Factory();
  }
}
