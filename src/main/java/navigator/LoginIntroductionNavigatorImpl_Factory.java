/*
 * Dagger factory for LoginIntroductionNavigatorImpl, which needs no dependencies. get() delegates
 * to newInstance(), so every request yields a separate navigator object.
 */
package navigator;

import dagger.internal.Factory;

public final class LoginIntroductionNavigatorImpl_Factory implements Factory<LoginIntroductionNavigatorImpl> {
  @Override
  public LoginIntroductionNavigatorImpl get() {
    return newInstance();
  }

  public static LoginIntroductionNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginIntroductionNavigatorImpl newInstance() {
    return new LoginIntroductionNavigatorImpl();
  }

  /**
   * JVM class initialization builds this shared instance lazily on first access, and only once.
   */
  private static final class InstanceHolder {
    static final LoginIntroductionNavigatorImpl_Factory INSTANCE = new LoginIntroductionNavigatorImpl_Factory();
  }
}
