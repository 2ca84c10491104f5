/*
 * Assisted-injection factory that Dagger uses to build the identification-code search view model
 * for a given product key.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface IdentificationCodeSearchViewModelFactory {

    fun create(productKey: String): IdentificationCodeSearchViewModel
}
