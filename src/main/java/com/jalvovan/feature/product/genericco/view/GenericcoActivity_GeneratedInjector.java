/*
 * Declares the method a component calls to fill a GenericcoActivity's injected members.
 */
package com.jalvovan.feature.product.genericco.view;

public interface GenericcoActivity_GeneratedInjector {
  void injectGenericcoActivity(GenericcoActivity genericcoActivity);
}
