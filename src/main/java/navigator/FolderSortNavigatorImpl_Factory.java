/*
 * Returns a fresh FolderSortNavigatorImpl from each get call through newInstance, keeping no
 * reference to earlier results.
 */
package navigator;

import dagger.internal.Factory;

public final class FolderSortNavigatorImpl_Factory implements Factory<FolderSortNavigatorImpl> {
  @Override
  public FolderSortNavigatorImpl get() {
    return newInstance();
  }

  public static FolderSortNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderSortNavigatorImpl newInstance() {
    return new FolderSortNavigatorImpl();
  }

  /**
   * Lazily holds the one shared factory, which the JVM creates when create first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final FolderSortNavigatorImpl_Factory INSTANCE = new FolderSortNavigatorImpl_Factory();
  }
}
