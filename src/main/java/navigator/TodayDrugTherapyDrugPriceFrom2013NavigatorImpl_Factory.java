/*
 * Provides TodayDrugTherapyDrugPriceFrom2013NavigatorImpl objects to Dagger. get() delegates to
 * newInstance() and so never reuses a navigator, while create() returns one factory shared across
 * callers.
 */
package navigator;

import dagger.internal.Factory;

public final class TodayDrugTherapyDrugPriceFrom2013NavigatorImpl_Factory implements Factory<TodayDrugTherapyDrugPriceFrom2013NavigatorImpl> {
  @Override
  public TodayDrugTherapyDrugPriceFrom2013NavigatorImpl get() {
    return newInstance();
  }

  public static TodayDrugTherapyDrugPriceFrom2013NavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodayDrugTherapyDrugPriceFrom2013NavigatorImpl newInstance() {
    return new TodayDrugTherapyDrugPriceFrom2013NavigatorImpl();
  }

  /**
   * Holder idiom: JVM class initialization builds this instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final TodayDrugTherapyDrugPriceFrom2013NavigatorImpl_Factory INSTANCE = new TodayDrugTherapyDrugPriceFrom2013NavigatorImpl_Factory();
  }
}
