/*
 * Lazy class key for the KeyModule binding, matching the BindsModule key holder for the same view
 * model.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel;

public final class EbookVersionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EbookVersionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel";
}
