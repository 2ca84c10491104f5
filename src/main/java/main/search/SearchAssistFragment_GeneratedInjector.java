/*
 * Declares one void method that receives a SearchAssistFragment to inject.
 */
package main.search;

public interface SearchAssistFragment_GeneratedInjector {
  void injectSearchAssistFragment(SearchAssistFragment searchAssistFragment);
}
