/*
 * Supplies the KeyModule's Boolean entry as a Factory by delegating to KeyModule.provide, which
 * returns true.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide to a Boolean.
    return provide();
  }

  public static SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance, created when InstanceHolder is first loaded, since the factory
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SameEffectDrugForPorphyrizationInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
