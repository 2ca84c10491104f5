/*
 * Loads the markers saved for the current pkey and uid and has the page colour each marker's span
 * through setBG.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

internal suspend fun AppWebView.setMarkerBackgrounds() {
    val pkey = now.getAsString("pkey")
    // Returns before any lookup when now has no uid; otherwise a null pkey or uid throws at the
    // !!.
    if (!now.containsKey("uid")) {
        return
    }
    val uid = now.getAsString("uid")
    val markers = App.my.todoRepository.getMarkers(ProductKey(pkey!!), uid!!).map { it.toContentValues() }
    for (marker in markers) {
        val spanid = marker.getAsString("spanid")
        val color = marker.getAsString("color")
        loadUrl("javascript:setBG('${spanid}', '${color}')")
    }
}
