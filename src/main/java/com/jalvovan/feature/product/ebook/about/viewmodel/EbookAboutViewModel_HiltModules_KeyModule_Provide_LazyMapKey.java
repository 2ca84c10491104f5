/*
 * Same key as the BindsModule holder, kept here for KeyModule's lazy class key binding.
 */
package com.jalvovan.feature.product.ebook.about.viewmodel;

public final class EbookAboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EbookAboutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel";
}
