/*
 * Holds one stored answer row and maps it to a ResponseAnswer.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ResponseAnswer

data class ResponseAnswerEntity(

    val productKey: String,

    val groupId: String,

    val questionId: String,

    val isSuccess: String?,

    val isReview: String?,
) {
    /**
     * Keeps only questionId and the nullable status strings; productKey and groupId are not
     * carried over.
     */
    fun toModel(): ResponseAnswer = ResponseAnswer(
        questionId = QuestionId(questionId),
        textIsSuccess = isSuccess,
        textIsReview = isReview,
    )
}
