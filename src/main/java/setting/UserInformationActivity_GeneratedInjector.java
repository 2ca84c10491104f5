/*
 * Declares the hook through which a UserInformationActivity receives its injected dependencies.
 */
package setting;

public interface UserInformationActivity_GeneratedInjector {
  void injectUserInformationActivity(UserInformationActivity userInformationActivity);
}
