/*
 * Fills the activity's applicationBookNavigator and memoEditNavigator fields from two Dagger
 * providers. create stores the providers. injectMembers then asks each provider for a value and
 * hands it to a static setter: the application-book navigator first, then the memo-edit navigator.
 * The static setters write the fields directly, so those fields must be visible from this package.
 * The setters can also be called on their own with ready values.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view;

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
public final class SameEffectDrugForPorphyrizationInformationActivity_MembersInjector implements MembersInjector<SameEffectDrugForPorphyrizationInformationActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private SameEffectDrugForPorphyrizationInformationActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  @Override
  public void injectMembers(
      SameEffectDrugForPorphyrizationInformationActivity instance) {
    // Providers are read at injection time, not in the constructor, so each injectMembers call
    // gets whatever the providers return at that moment.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  public static MembersInjector<SameEffectDrugForPorphyrizationInformationActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new SameEffectDrugForPorphyrizationInformationActivity_MembersInjector(applicationBookNavigatorProvider, memoEditNavigatorProvider);
  }

  public static void injectApplicationBookNavigator(
      SameEffectDrugForPorphyrizationInformationActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // A plain field assignment with no null check, so a null argument leaves the field null.
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectMemoEditNavigator(
      SameEffectDrugForPorphyrizationInformationActivity instance,
      MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }
}
