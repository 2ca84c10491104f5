/*
 * Declares one void method that receives a SearchHistoryFragment to inject.
 */
package main.search;

public interface SearchHistoryFragment_GeneratedInjector {
  void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);
}
