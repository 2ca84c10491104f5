/*
 * A Dagger assisted factory that builds the view model from a product key supplied at runtime.
 */
package com.jalvovan.feature.product.applicationbook.marker.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookMarkerViewModelFactory {
    fun create(productKey: String): ApplicationBookMarkerViewModel
}
