/*
 * Provides CalculatorListNavigatorImpl objects by calling its no-argument constructor inside
 * newInstance. get only delegates to it, so results are never reused.
 */
package navigator;

import dagger.internal.Factory;

public final class CalculatorListNavigatorImpl_Factory implements Factory<CalculatorListNavigatorImpl> {
  @Override
  public CalculatorListNavigatorImpl get() {
    return newInstance();
  }

  public static CalculatorListNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatorListNavigatorImpl newInstance() {
    return new CalculatorListNavigatorImpl();
  }

  /**
   * Holding INSTANCE here lets the JVM build the factory lazily and only once, with no
   * synchronization code.
   */
  private static final class InstanceHolder {
    static final CalculatorListNavigatorImpl_Factory INSTANCE = new CalculatorListNavigatorImpl_Factory();
  }
}
