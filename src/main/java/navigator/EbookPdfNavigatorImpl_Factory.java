/*
 * Makes a new EbookPdfNavigatorImpl on each get through newInstance, and the factory itself holds
 * no state.
 */
package navigator;

import dagger.internal.Factory;

public final class EbookPdfNavigatorImpl_Factory implements Factory<EbookPdfNavigatorImpl> {
  @Override
  public EbookPdfNavigatorImpl get() {
    return newInstance();
  }

  /**
   * Always returns the same factory object, created lazily when InstanceHolder is first
   * initialized.
   */
  public static EbookPdfNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EbookPdfNavigatorImpl newInstance() {
    return new EbookPdfNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final EbookPdfNavigatorImpl_Factory INSTANCE = new EbookPdfNavigatorImpl_Factory();
  }
}
