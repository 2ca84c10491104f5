/*
 * Declares one void method that receives an AdoptActivity to inject.
 */
package setting.adopt;

public interface AdoptActivity_GeneratedInjector {
  void injectAdoptActivity(AdoptActivity adoptActivity);
}
