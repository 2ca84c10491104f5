package app.view

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import main.App

suspend fun AppWebView.javascriptSetMarking(id: String, innerHtml: String, backColor: String) {
    val repo = App.my.todoRepository
    // Saves innerHtml and backColor for span id under the current pkey and uid.
    val key = ProductKey(now.getAsString("pkey"))
    val uid: String = now.getAsString("uid")
    val spanId = SpanId(id)
    repo.updateMarker(key, uid, spanId, innerHtml, backColor)
}
