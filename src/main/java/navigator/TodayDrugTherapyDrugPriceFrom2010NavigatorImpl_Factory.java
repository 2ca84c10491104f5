/*
 * Dagger factory for TodayDrugTherapyDrugPriceFrom2010NavigatorImpl, which has a no-argument
 * constructor. get() returns a new navigator per request, and create() always returns the same
 * lazily created factory.
 */
package navigator;

import dagger.internal.Factory;

public final class TodayDrugTherapyDrugPriceFrom2010NavigatorImpl_Factory implements Factory<TodayDrugTherapyDrugPriceFrom2010NavigatorImpl> {
  @Override
  public TodayDrugTherapyDrugPriceFrom2010NavigatorImpl get() {
    return newInstance();
  }

  public static TodayDrugTherapyDrugPriceFrom2010NavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This is static, so a navigator can be built directly without going through a factory instance.
   */
  public static TodayDrugTherapyDrugPriceFrom2010NavigatorImpl newInstance() {
    return new TodayDrugTherapyDrugPriceFrom2010NavigatorImpl();
  }

  private static final class InstanceHolder {
    static final TodayDrugTherapyDrugPriceFrom2010NavigatorImpl_Factory INSTANCE = new TodayDrugTherapyDrugPriceFrom2010NavigatorImpl_Factory();
  }
}
