package app;

/**
 * Declares one method that takes an ApplicationBookAboutFragment whose members are to be injected.
 */
public interface ApplicationBookAboutFragment_GeneratedInjector {
  void injectApplicationBookAboutFragment(
      ApplicationBookAboutFragment applicationBookAboutFragment);
}
