/*
 * Dagger assisted factory that passes the product key at creation while the repositories are
 * injected.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookMarkerActivityViewModelFactory {
    fun create(productKey: String): ApplicationBookMarkerActivityViewModel
}
