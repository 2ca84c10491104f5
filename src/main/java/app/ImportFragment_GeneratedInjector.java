/*
 * Declares one method that takes an ImportFragment whose members are to be injected.
 */
package app;

public interface ImportFragment_GeneratedInjector {
  void injectImportFragment(ImportFragment importFragment);
}
