/*
 * Declares the hook through which a LicenseActivity receives its injected dependencies.
 */
package setting;

public interface LicenseActivity_GeneratedInjector {
  void injectLicenseActivity(LicenseActivity licenseActivity);
}
