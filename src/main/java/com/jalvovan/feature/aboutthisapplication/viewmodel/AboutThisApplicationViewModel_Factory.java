/*
 * Builds AboutThisApplicationViewModel objects that need no dependencies, so a single shared
 * factory serves every request.
 */
package com.jalvovan.feature.aboutthisapplication.viewmodel;

import dagger.internal.Factory;

public final class AboutThisApplicationViewModel_Factory implements Factory<AboutThisApplicationViewModel> {
  @Override
  public AboutThisApplicationViewModel get() {
    return newInstance();
  }

  public static AboutThisApplicationViewModel_Factory create() {
    // The holder class delays creating the single factory until create is first called, and class
    // initialisation runs that creation only once; get still builds a new view model on every
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static AboutThisApplicationViewModel newInstance() {
    return new AboutThisApplicationViewModel();
  }

  private static final class InstanceHolder {
    static final AboutThisApplicationViewModel_Factory INSTANCE = new AboutThisApplicationViewModel_Factory();
  }
}
