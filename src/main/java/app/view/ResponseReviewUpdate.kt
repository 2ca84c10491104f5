package app.view

import com.jalvovan.domain.data.GroupId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.QuestionId

import main.App

import org.json.JSONObject

suspend fun updateResponseReview(arg: String, pkey: String) {
    // A missing key throws JSONException before the repository is called.
    val dataObject = JSONObject(arg)
    val groupId: String = dataObject.getString("groupId")
    val questionId: String = dataObject.getString("questionId")
    val isReview: Boolean = dataObject.getBoolean("isReview")

    App.my.todoRepository.updateResponseAnswerReview(ProductKey(pkey), GroupId(groupId), QuestionId(questionId), isReview)
}
