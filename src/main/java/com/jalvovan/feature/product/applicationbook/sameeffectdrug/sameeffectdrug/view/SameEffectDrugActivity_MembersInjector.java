/*
 * Fills SameEffectDrugActivity's applicationBookNavigator and memoEditNavigator fields from two
 * Dagger providers held since create. injectMembers reads each provider in turn, the
 * application-book navigator first, and passes each value to the matching static setter. Each
 * setter writes its field directly.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SameEffectDrugActivity_MembersInjector implements MembersInjector<SameEffectDrugActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private SameEffectDrugActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  @Override
  public void injectMembers(SameEffectDrugActivity instance) {
    // Providers are read at injection time, so if the first provider throws, the memo-edit
    // navigator is never set.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  public static MembersInjector<SameEffectDrugActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new SameEffectDrugActivity_MembersInjector(applicationBookNavigatorProvider, memoEditNavigatorProvider);
  }

  public static void injectApplicationBookNavigator(SameEffectDrugActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // A direct field write with no checks, so callers with ready instances can use it without
    // building an injector.
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectMemoEditNavigator(SameEffectDrugActivity instance,
      MemoEditNavigator memoEditNavigator) {
    // As with injectApplicationBookNavigator, a null argument leaves the field null.
    instance.memoEditNavigator = memoEditNavigator;
  }
}
