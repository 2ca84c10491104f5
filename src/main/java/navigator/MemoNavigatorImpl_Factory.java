/*
 * Dagger factory for MemoNavigatorImpl. create() hands out one lazily built factory, and get()
 * returns a new navigator on every call.
 */
package navigator;

import dagger.internal.Factory;

public final class MemoNavigatorImpl_Factory implements Factory<MemoNavigatorImpl> {
  @Override
  public MemoNavigatorImpl get() {
    return newInstance();
  }

  public static MemoNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemoNavigatorImpl newInstance() {
    return new MemoNavigatorImpl();
  }

  /**
   * Built on the first create() call.
   */
  private static final class InstanceHolder {
    static final MemoNavigatorImpl_Factory INSTANCE = new MemoNavigatorImpl_Factory();
  }
}
