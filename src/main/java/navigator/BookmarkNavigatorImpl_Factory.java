/*
 * Returns a newly constructed BookmarkNavigatorImpl from each get through newInstance, while all
 * callers share one stateless factory.
 */
package navigator;

import dagger.internal.Factory;

public final class BookmarkNavigatorImpl_Factory implements Factory<BookmarkNavigatorImpl> {
  @Override
  public BookmarkNavigatorImpl get() {
    return newInstance();
  }

  public static BookmarkNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookmarkNavigatorImpl newInstance() {
    return new BookmarkNavigatorImpl();
  }

  /**
   * INSTANCE is created once, when the JVM first initializes this nested class during a create
   * call.
   */
  private static final class InstanceHolder {
    static final BookmarkNavigatorImpl_Factory INSTANCE = new BookmarkNavigatorImpl_Factory();
  }
}
