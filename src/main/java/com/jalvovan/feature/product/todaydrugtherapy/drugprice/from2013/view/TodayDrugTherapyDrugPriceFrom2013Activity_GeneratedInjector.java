/*
 * The single method through which an injection component fills the 2013 drug-price activity's
 * injected members.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view;

public interface TodayDrugTherapyDrugPriceFrom2013Activity_GeneratedInjector {
  void injectTodayDrugTherapyDrugPriceFrom2013Activity(
      TodayDrugTherapyDrugPriceFrom2013Activity todayDrugTherapyDrugPriceFrom2013Activity);
}
