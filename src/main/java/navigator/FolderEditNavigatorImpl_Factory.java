/*
 * Constructs FolderEditNavigatorImpl instances. get delegates to the static newInstance, which
 * callers can also use directly without a factory.
 */
package navigator;

import dagger.internal.Factory;

public final class FolderEditNavigatorImpl_Factory implements Factory<FolderEditNavigatorImpl> {
  @Override
  public FolderEditNavigatorImpl get() {
    return newInstance();
  }

  public static FolderEditNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderEditNavigatorImpl newInstance() {
    return new FolderEditNavigatorImpl();
  }

  /**
   * The holder's static field is set once, on the first create call, so all callers share that
   * factory.
   */
  private static final class InstanceHolder {
    static final FolderEditNavigatorImpl_Factory INSTANCE = new FolderEditNavigatorImpl_Factory();
  }
}
