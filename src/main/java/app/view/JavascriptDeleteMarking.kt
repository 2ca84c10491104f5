package app.view

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import main.App

suspend fun AppWebView.javascriptDeleteMarking(id: String) {
    val repo = App.my.todoRepository
    // pkey and uid come from the current entry in now.
    val key = ProductKey(now.getAsString("pkey"))
    val uid: String = now.getAsString("uid")
    val spanId = SpanId(id)
    repo.deleteMarker(key, uid, spanId)
}
