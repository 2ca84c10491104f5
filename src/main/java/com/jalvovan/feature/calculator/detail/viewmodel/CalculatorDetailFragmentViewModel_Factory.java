/*
 * Builds a CalculatorDetailFragmentViewModel from a Calculator given at call time. The factory
 * holds no state, so create returns one shared instance.
 */
package com.jalvovan.feature.calculator.detail.viewmodel;

import com.jalvovan.feature.calculator.common.Calculator;

public final class CalculatorDetailFragmentViewModel_Factory {
  public CalculatorDetailFragmentViewModel_Factory() {
  }

  public CalculatorDetailFragmentViewModel get(Calculator calculator) {
    return newInstance(calculator);
  }

  public static CalculatorDetailFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatorDetailFragmentViewModel newInstance(Calculator calculator) {
    return new CalculatorDetailFragmentViewModel(calculator);
  }

  /**
   * Lazy holder: the JVM builds the shared instance the first time create touches this nested
   * class.
   */
  private static final class InstanceHolder {
    static final CalculatorDetailFragmentViewModel_Factory INSTANCE = new CalculatorDetailFragmentViewModel_Factory();
  }
}
