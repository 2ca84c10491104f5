/*
 * Creates BookDeleteNavigatorImpl objects on demand, and both get and the static newInstance call
 * its no-argument constructor without caching the result.
 */
package navigator;

import dagger.internal.Factory;

public final class BookDeleteNavigatorImpl_Factory implements Factory<BookDeleteNavigatorImpl> {
  @Override
  public BookDeleteNavigatorImpl get() {
    return newInstance();
  }

  public static BookDeleteNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookDeleteNavigatorImpl newInstance() {
    return new BookDeleteNavigatorImpl();
  }

  /**
   * JVM class initialization runs once, on first access through create, which makes INSTANCE a
   * lazily built shared factory.
   */
  private static final class InstanceHolder {
    static final BookDeleteNavigatorImpl_Factory INSTANCE = new BookDeleteNavigatorImpl_Factory();
  }
}
