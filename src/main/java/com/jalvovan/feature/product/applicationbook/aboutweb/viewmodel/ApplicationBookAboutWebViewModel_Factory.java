/*
 * Creates ApplicationBookAboutWebViewModel purely from call-time values, because it has no
 * injected dependencies. create returns a single shared instance held in a holder class. get
 * forwards to newInstance, the one place that calls the constructor.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel;

import android.net.Uri;

public final class ApplicationBookAboutWebViewModel_Factory {
  public ApplicationBookAboutWebViewModel get(String title, String subtitle, Uri url) {
    return newInstance(title, subtitle, url);
  }

  public static ApplicationBookAboutWebViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationBookAboutWebViewModel newInstance(String title, String subtitle, Uri url) {
    return new ApplicationBookAboutWebViewModel(title, subtitle, url);
  }

  private static final class InstanceHolder {
    static final ApplicationBookAboutWebViewModel_Factory INSTANCE = new ApplicationBookAboutWebViewModel_Factory();
  }
}
