/*
 * Declares the entry point a component uses to inject an ApplicationBookDataActivity.
 */
package feature.applicationbook;

public interface ApplicationBookDataActivity_GeneratedInjector {
  void injectApplicationBookDataActivity(ApplicationBookDataActivity activity);
}
