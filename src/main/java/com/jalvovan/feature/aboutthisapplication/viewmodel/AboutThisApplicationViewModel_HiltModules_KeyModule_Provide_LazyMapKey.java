/*
 * Holds the fully qualified view model class name used as the lazy key for the key-set entry, next
 * to a field of that class type.
 */
package com.jalvovan.feature.aboutthisapplication.viewmodel;

public final class AboutThisApplicationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutThisApplicationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.aboutthisapplication.viewmodel.AboutThisApplicationViewModel";
}
