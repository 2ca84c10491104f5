/*
 * Implements the assisted view-model factory interface by forwarding to
 * SameEffectDrugForPorphyrizationInformationViewModel_Factory, which pairs the caller's afpNo,
 * order and drugName with injected repositories. The two static methods each wrap a new instance
 * in InstanceFactory, one typed as a javax.inject.Provider and one as a dagger.internal.Provider.
 * The provider returned by either method hands back that same factory object on every get.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SameEffectDrugForPorphyrizationInformationViewModelFactory_Impl implements SameEffectDrugForPorphyrizationInformationViewModelFactory {
  private final SameEffectDrugForPorphyrizationInformationViewModel_Factory delegateFactory;

  SameEffectDrugForPorphyrizationInformationViewModelFactory_Impl(
      SameEffectDrugForPorphyrizationInformationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SameEffectDrugForPorphyrizationInformationViewModel create(String afpNo, int order,
      String drugName) {
    // The arguments pass through unchanged and in the same order, and each call builds a new view
    // model.
    return delegateFactory.get(afpNo, order, drugName);
  }

  public static Provider<SameEffectDrugForPorphyrizationInformationViewModelFactory> create(
      SameEffectDrugForPorphyrizationInformationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SameEffectDrugForPorphyrizationInformationViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SameEffectDrugForPorphyrizationInformationViewModelFactory> createFactoryProvider(
      SameEffectDrugForPorphyrizationInformationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SameEffectDrugForPorphyrizationInformationViewModelFactory_Impl(delegateFactory));
  }
}
