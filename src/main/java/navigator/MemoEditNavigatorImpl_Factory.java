/*
 * Creates MemoEditNavigatorImpl objects for Dagger injection. The factory holds no state, so the
 * single instance returned by create() can be shared by all callers.
 */
package navigator;

import dagger.internal.Factory;

public final class MemoEditNavigatorImpl_Factory implements Factory<MemoEditNavigatorImpl> {
  @Override
  public MemoEditNavigatorImpl get() {
    return newInstance();
  }

  public static MemoEditNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No-argument construction, so each call returns a fresh navigator.
   */
  public static MemoEditNavigatorImpl newInstance() {
    return new MemoEditNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final MemoEditNavigatorImpl_Factory INSTANCE = new MemoEditNavigatorImpl_Factory();
  }
}
