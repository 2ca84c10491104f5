/*
 * Holds one deprecated answer row keyed by product, group and question, and converts it to the
 * domain answer.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ResponseAnswer

@Deprecated("")
data class DeprecatedResponseAnswerEntity(
    val productKey: String,
    val groupId: String,
    val questionId: String,
    val isSuccess: String?,
    val isReview: String?
) {

    /**
     * Drops productKey and groupId, and passes both flag texts through unparsed, nulls included.
     */
    fun toModel() = ResponseAnswer(
        questionId = QuestionId(questionId),
        textIsSuccess = isSuccess,
        textIsReview = isReview
    )
}
