/*
 * Supplies LoginAuthorizeNavigatorImpl objects to Dagger. create() returns one shared factory, and
 * each get() call builds a new navigator through newInstance(), so navigators are never cached.
 */
package navigator;

import dagger.internal.Factory;

public final class LoginAuthorizeNavigatorImpl_Factory implements Factory<LoginAuthorizeNavigatorImpl> {
  @Override
  public LoginAuthorizeNavigatorImpl get() {
    return newInstance();
  }

  public static LoginAuthorizeNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginAuthorizeNavigatorImpl newInstance() {
    return new LoginAuthorizeNavigatorImpl();
  }

  /**
   * The holder class loads on the first create() call, so the single factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final LoginAuthorizeNavigatorImpl_Factory INSTANCE = new LoginAuthorizeNavigatorImpl_Factory();
  }
}
