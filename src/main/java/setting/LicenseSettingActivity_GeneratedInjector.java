/*
 * Declares the hook through which a LicenseSettingActivity receives its injected dependencies.
 */
package setting;

public interface LicenseSettingActivity_GeneratedInjector {
  void injectLicenseSettingActivity(LicenseSettingActivity licenseSettingActivity);
}
