package app.view

import com.jalvovan.domain.data.AudioIndex
import com.jalvovan.domain.data.ProductKey

import main.App

suspend fun loadAudioIndex(pkey: String, uid: String): AudioIndex? {
    // The audio product reads its index from the genius product
    val _pkey = if (ProductKey(pkey) == ProductKey.geniusAudio) {
        ProductKey.genius
    } else {
        // Every key other than geniusAudio reads its own index.
        ProductKey(pkey)
    }
    return App.my.todoRepository.getAudioIndex(_pkey, uid)
}
