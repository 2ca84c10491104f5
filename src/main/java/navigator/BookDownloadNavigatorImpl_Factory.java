/*
 * Supplies a new BookDownloadNavigatorImpl on each get call, since get only forwards to
 * newInstance and keeps nothing between calls.
 */
package navigator;

import dagger.internal.Factory;

public final class BookDownloadNavigatorImpl_Factory implements Factory<BookDownloadNavigatorImpl> {
  @Override
  public BookDownloadNavigatorImpl get() {
    return newInstance();
  }

  /**
   * Repeated calls return the identical factory held in InstanceHolder, built the first time this
   * method touches it.
   */
  public static BookDownloadNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookDownloadNavigatorImpl newInstance() {
    return new BookDownloadNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final BookDownloadNavigatorImpl_Factory INSTANCE = new BookDownloadNavigatorImpl_Factory();
  }
}
