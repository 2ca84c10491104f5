/*
 * Pairs a QuestionId with two nullable texts; equality compares all three.
 */
package com.jalvovan.domain.data

data class ResponseAnswer(
    val questionId :QuestionId,
    val textIsSuccess: String?,
    val textIsReview: String?
)
