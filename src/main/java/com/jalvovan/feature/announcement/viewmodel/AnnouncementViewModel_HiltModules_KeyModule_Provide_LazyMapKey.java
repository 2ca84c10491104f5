/*
 * Holds the class-name string for the KeyModule lazy key, plus a typed field that keeps the class
 * referenced.
 */
package com.jalvovan.feature.announcement.viewmodel;

public final class AnnouncementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AnnouncementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel";
}
