/*
 * Declares one method that takes a DrugDetailSearchActivity whose members are to be injected.
 */
package app.drug;

public interface DrugDetailSearchActivity_GeneratedInjector {
  void injectDrugDetailSearchActivity(DrugDetailSearchActivity drugDetailSearchActivity);
}
