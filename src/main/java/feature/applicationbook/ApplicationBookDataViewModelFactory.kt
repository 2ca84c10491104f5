/*
 * Builds an ApplicationBookDataViewModel for a product key supplied at creation time.
 */
package feature.applicationbook

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookDataViewModelFactory {
    fun create(@Assisted productKey: String): ApplicationBookDataViewModel
}
