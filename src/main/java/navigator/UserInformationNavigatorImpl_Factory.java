/*
 * Supplies UserInformationNavigatorImpl to Dagger. The one factory instance comes from create(),
 * and each get() call constructs a separate navigator.
 */
package navigator;

import dagger.internal.Factory;

public final class UserInformationNavigatorImpl_Factory implements Factory<UserInformationNavigatorImpl> {
  @Override
  public UserInformationNavigatorImpl get() {
    return newInstance();
  }

  public static UserInformationNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInformationNavigatorImpl newInstance() {
    return new UserInformationNavigatorImpl();
  }

  /**
   * Built lazily and once, the first time create() is called.
   */
  private static final class InstanceHolder {
    static final UserInformationNavigatorImpl_Factory INSTANCE = new UserInformationNavigatorImpl_Factory();
  }
}
