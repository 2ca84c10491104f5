/*
 * An interface with one method, injectApp, which takes an App and returns nothing.
 */
package main;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
