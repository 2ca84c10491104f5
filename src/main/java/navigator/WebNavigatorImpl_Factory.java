/*
 * Provides WebNavigatorImpl objects to Dagger. create() returns a shared factory, and get()
 * returns a new navigator each call.
 */
package navigator;

import dagger.internal.Factory;

public final class WebNavigatorImpl_Factory implements Factory<WebNavigatorImpl> {
  @Override
  public WebNavigatorImpl get() {
    return newInstance();
  }

  public static WebNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebNavigatorImpl newInstance() {
    return new WebNavigatorImpl();
  }

  /**
   * Built on first access to the holder class.
   */
  private static final class InstanceHolder {
    static final WebNavigatorImpl_Factory INSTANCE = new WebNavigatorImpl_Factory();
  }
}
