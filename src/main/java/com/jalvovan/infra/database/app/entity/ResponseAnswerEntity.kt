/*
 * Maps a stored answer row to a ResponseAnswer domain object.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ResponseAnswer

data class ResponseAnswerEntity(
    val systemCode: String,
    val productKey: String,
    val groupId: String,
    val questionId: String,
    val isSuccess: String?,
    val isReview: String?
) {
    /**
     * Drops systemCode, productKey and groupId; the nullable isSuccess and isReview strings pass
     * through unchanged.
     */
    fun toModel() = ResponseAnswer(
        QuestionId(questionId),
        isSuccess, isReview
    )
}
