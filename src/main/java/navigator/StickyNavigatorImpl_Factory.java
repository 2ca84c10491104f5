/*
 * Provides StickyNavigatorImpl to Dagger. Calls go create() for the shared factory, then get(),
 * which builds a new navigator each time.
 */
package navigator;

import dagger.internal.Factory;

public final class StickyNavigatorImpl_Factory implements Factory<StickyNavigatorImpl> {
  @Override
  public StickyNavigatorImpl get() {
    return newInstance();
  }

  public static StickyNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickyNavigatorImpl newInstance() {
    return new StickyNavigatorImpl();
  }

  /**
   * JVM class initialization runs once, lazily.
   */
  private static final class InstanceHolder {
    static final StickyNavigatorImpl_Factory INSTANCE = new StickyNavigatorImpl_Factory();
  }
}
