/*
 * Builds a CalculatorGuideViewModel from a Calculator given at call time. The factory holds no
 * state, so create returns one shared instance.
 */
package com.jalvovan.feature.calculator.guide.viewmodel;

import com.jalvovan.feature.calculator.common.Calculator;

public final class CalculatorGuideViewModel_Factory {
  public CalculatorGuideViewModel_Factory() {
  }

  public CalculatorGuideViewModel get(Calculator calculator) {
    return newInstance(calculator);
  }

  public static CalculatorGuideViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatorGuideViewModel newInstance(Calculator calculator) {
    return new CalculatorGuideViewModel(calculator);
  }

  /**
   * Lazy holder: the shared instance is built the first time create touches this class.
   */
  private static final class InstanceHolder {
    static final CalculatorGuideViewModel_Factory INSTANCE = new CalculatorGuideViewModel_Factory();
  }
}
