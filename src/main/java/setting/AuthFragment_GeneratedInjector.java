/*
 * Declares the hook through which an AuthFragment receives its injected dependencies.
 */
package setting;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
