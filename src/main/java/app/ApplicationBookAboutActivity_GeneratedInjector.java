package app;

/**
 * Declares one method that takes an ApplicationBookAboutActivity whose members are to be injected.
 */
public interface ApplicationBookAboutActivity_GeneratedInjector {
  void injectApplicationBookAboutActivity(
      ApplicationBookAboutActivity applicationBookAboutActivity);
}
