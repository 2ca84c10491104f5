/*
 * Declares one void method that receives an AdoptFragment to inject.
 */
package setting.adopt;

public interface AdoptFragment_GeneratedInjector {
  void injectAdoptFragment(AdoptFragment adoptFragment);
}
