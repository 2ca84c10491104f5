/*
 * Declares one method that takes a DrugSearchActivity whose members are to be injected.
 */
package app.drug;

public interface DrugSearchActivity_GeneratedInjector {
  void injectDrugSearchActivity(DrugSearchActivity drugSearchActivity);
}
