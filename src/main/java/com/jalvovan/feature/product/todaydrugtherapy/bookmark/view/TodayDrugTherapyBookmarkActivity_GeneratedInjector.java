/*
 * Declares the method a component calls to inject a TodayDrugTherapyBookmarkActivity's members.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view;

public interface TodayDrugTherapyBookmarkActivity_GeneratedInjector {
  void injectTodayDrugTherapyBookmarkActivity(TodayDrugTherapyBookmarkActivity todayDrugTherapyBookmarkActivity);
}
