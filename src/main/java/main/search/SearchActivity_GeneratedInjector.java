/*
 * Declares one void method that receives a SearchActivity to inject.
 */
package main.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
