/*
 * Constructs BookSelectNavigatorImpl objects: newInstance does the work, and get is a thin wrapper
 * that lets the factory serve Dagger's Factory interface.
 */
package navigator;

import dagger.internal.Factory;

public final class BookSelectNavigatorImpl_Factory implements Factory<BookSelectNavigatorImpl> {
  @Override
  public BookSelectNavigatorImpl get() {
    return newInstance();
  }

  public static BookSelectNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookSelectNavigatorImpl newInstance() {
    return new BookSelectNavigatorImpl();
  }

  /**
   * This nested holder defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final BookSelectNavigatorImpl_Factory INSTANCE = new BookSelectNavigatorImpl_Factory();
  }
}
