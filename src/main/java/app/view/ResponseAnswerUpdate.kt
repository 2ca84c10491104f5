package app.view

import com.jalvovan.domain.data.ProductKey

import main.App

import org.json.JSONObject

/**
 * arg must be a JSON object with groupId, questionId and isSuccess; a missing or mistyped key
 * throws JSONException.
 */
suspend fun updateResponseAnswer(arg: String, pkey: String) {
    val DataObject = JSONObject(arg)
    val groupId: String = DataObject.getString("groupId")
    val questionId: String = DataObject.getString("questionId")
    val isSuccess: Boolean = DataObject.getBoolean("isSuccess")

    App.my.todoRepository.updateResponseAnswerSuccess(
        ProductKey(pkey),
        groupId,
        questionId,
        isSuccess
    )
}
