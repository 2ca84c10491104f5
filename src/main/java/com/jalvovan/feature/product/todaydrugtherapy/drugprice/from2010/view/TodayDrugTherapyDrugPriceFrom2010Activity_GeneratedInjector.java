/*
 * The single method through which an injection component fills the 2010 drug-price activity's
 * injected members.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view;

public interface TodayDrugTherapyDrugPriceFrom2010Activity_GeneratedInjector {
  void injectTodayDrugTherapyDrugPriceFrom2010Activity(
      TodayDrugTherapyDrugPriceFrom2010Activity todayDrugTherapyDrugPriceFrom2010Activity);
}
