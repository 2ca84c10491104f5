/*
 * Declares the hook through which a UserInfoFragment receives its injected dependencies.
 */
package setting;

public interface UserInfoFragment_GeneratedInjector {
  void injectUserInfoFragment(UserInfoFragment userInfoFragment);
}
