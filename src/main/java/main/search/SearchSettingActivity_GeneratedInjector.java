/*
 * Declares one void method that receives a SearchSettingActivity to inject.
 */
package main.search;

public interface SearchSettingActivity_GeneratedInjector {
  void injectSearchSettingActivity(SearchSettingActivity searchSettingActivity);
}
