/*
 * Declares the hook through which the dependency graph injects fields into
 * TodayDrugTherapyMemoActivity.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view;

public interface TodayDrugTherapyMemoActivity_GeneratedInjector {
  void injectTodayDrugTherapyMemoActivity(TodayDrugTherapyMemoActivity todayDrugTherapyMemoActivity);
}
