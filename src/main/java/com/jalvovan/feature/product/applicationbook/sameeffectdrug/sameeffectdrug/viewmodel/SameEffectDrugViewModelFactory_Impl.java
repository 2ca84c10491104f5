/*
 * Adapts SameEffectDrugViewModel_Factory to the SameEffectDrugViewModelFactory interface. Callers
 * pass only the per-screen values (docId, ingredientName, ingredientCount), and the delegate
 * supplies the repositories. Each static method wraps one adapter in an InstanceFactory, so that
 * provider returns the same adapter on every get.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * 동일 효능 약 보기 뷰모델 유동 인자 주입용 팩토리 클래스.
 */
public final class SameEffectDrugViewModelFactory_Impl implements SameEffectDrugViewModelFactory {
  private final SameEffectDrugViewModel_Factory delegateFactory;

  SameEffectDrugViewModelFactory_Impl(SameEffectDrugViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds a new view model on each call by forwarding all three arguments unchanged; nothing is
   * cached here.
   */
  @Override
  public SameEffectDrugViewModel create(String docId, String ingredientName, int ingredientCount) {
    return delegateFactory.get(docId, ingredientName, ingredientCount);
  }

  public static Provider<SameEffectDrugViewModelFactory> create(
      SameEffectDrugViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SameEffectDrugViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SameEffectDrugViewModelFactory> createFactoryProvider(
      SameEffectDrugViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SameEffectDrugViewModelFactory_Impl(delegateFactory));
  }
}
