package app.view

import com.jalvovan.domain.data.ProductKey

import main.App

import org.json.JSONObject

suspend fun updateResponseFilter(filterCondition: String, pkey: String, questionIds: String) {
    val dataObject = JSONObject(filterCondition)

    // An absent key passes null, not false; for example {"correct":true} yields null, true, null,
    // null, null, null.
    App.my.todoRepository.updateResponseFilter(
        ProductKey(pkey),
        if (dataObject.has("incomplete")) dataObject.getBoolean("incomplete") else null,
        if (dataObject.has("correct")) dataObject.getBoolean("correct") else null,
        if (dataObject.has("incorrect")) dataObject.getBoolean("incorrect") else null,
        if (dataObject.has("review")) dataObject.getBoolean("review") else null,
        if (dataObject.has("examination")) dataObject.getBoolean("examination") else null,
        if (dataObject.has("predict")) dataObject.getBoolean("predict") else null,
        questionIds
    )
}
