/*
 * Gives the lazy map key class as a string, with a field of that type keeping the class
 * referenced.
 */
package com.jalvovan.feature.product.ebook.about.viewmodel;

public final class EbookAboutViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static EbookAboutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel";
}
