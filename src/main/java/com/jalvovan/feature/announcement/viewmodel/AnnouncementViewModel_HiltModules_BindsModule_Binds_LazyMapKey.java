/*
 * Holds the class-name string for the BindsModule lazy key, plus a typed field that keeps the
 * class referenced.
 */
package com.jalvovan.feature.announcement.viewmodel;

public final class AnnouncementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnnouncementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel";
}
