/*
 * Declares the one method that fills an AnnouncementFragment's injected field.
 */
package com.jalvovan.feature.announcement.view;

public interface AnnouncementFragment_GeneratedInjector {
  void injectAnnouncementFragment(AnnouncementFragment announcementFragment);
}
