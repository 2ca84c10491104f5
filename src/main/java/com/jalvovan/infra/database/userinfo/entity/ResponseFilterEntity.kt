/*
 * Holds one stored filter row of nullable strings and maps it to a ResponseFilter.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.ResponseFilter

data class ResponseFilterEntity(

    val productKey: String,

    val incomplete: String?,

    val correct: String?,

    val incorrect: String?,

    val review: String?,

    val examination: String?,

    val predict: String?,

    val questionIds: String?,
) {
    /**
     * Each status field turns null into an empty string, but questionIds is passed as is, so it
     * may stay null, and productKey is not carried over.
     */
    fun toModel(): ResponseFilter = ResponseFilter(
        incomplete = incomplete.orEmpty(),
        correct = correct.orEmpty(),
        incorrect = incorrect.orEmpty(),
        review = review.orEmpty(),
        examination = examination.orEmpty(),
        predict = predict.orEmpty(),
        questionIds = questionIds,
    )
}
