/*
 * Holds one stored response-filter row, keyed by systemCode and productKey, and turns it into the
 * domain ResponseFilter.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.ResponseFilter

data class ResponseFilterEntity(
  val systemCode: String,
  val productKey: String,
  val incomplete: String,
  val correct: String,
  val incorrect: String,
  val review: String,
  val examination: String,
  val predict: String,
  val questionIds: String?
) {
  /**
   * Copies each filter field unchanged, passing a null questionIds through; systemCode and
   * productKey are left out of the model.
   */
  fun toModel(): ResponseFilter = ResponseFilter(
    incomplete = incomplete,
    correct = correct,
    incorrect = incorrect,
    review = review,
    examination = examination,
    predict = predict,
    questionIds = questionIds
  )
}
