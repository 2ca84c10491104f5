/*
 * Declares one method that takes an AppActivity whose members are to be injected.
 */
package app;

public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
