/*
 * Produces EbookImageNavigatorImpl objects. get and newInstance both end in the no-argument
 * constructor, so nothing is cached.
 */
package navigator;

import dagger.internal.Factory;

public final class EbookImageNavigatorImpl_Factory implements Factory<EbookImageNavigatorImpl> {
  @Override
  public EbookImageNavigatorImpl get() {
    return newInstance();
  }

  public static EbookImageNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EbookImageNavigatorImpl newInstance() {
    return new EbookImageNavigatorImpl();
  }

  /**
   * Delays building the single factory until create first needs it, relying on JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    static final EbookImageNavigatorImpl_Factory INSTANCE = new EbookImageNavigatorImpl_Factory();
  }
}
