/*
 * Saves the response filter flags and question ids for a system code and product key. If no row
 * exists, it inserts a complete row. Otherwise it updates only the flags passed as non-null and
 * always replaces the question ids.
 */
package com.jalvovan.infra.repository

suspend fun TodoRepositoryImpl.updateResponseFilterEntry(
    systemCode: String,
    productKey: String,
    isIncomplete: Boolean?,
    isCorrect: Boolean?,
    isIncorrect: Boolean?,
    isReview: Boolean?,
    isExamination: Boolean?,
    isPredict: Boolean?,
    questionIds: String,
) {
    val dao = appDatabase.responseFilterDao()
    val entity = dao.getResponseFilter(systemCode, productKey)

    // With no row yet, flags passed as null are stored as "false" and the others as their
    // toString text, so every flag reads "true" or "false".
    if (entity == null) {
        dao.insert(
            systemCode = systemCode,
            productKey = productKey,
            incomplete = isIncomplete?.toString() ?: "false",
            correct = isCorrect?.toString() ?: "false",
            incorrect = isIncorrect?.toString() ?: "false",
            review = isReview?.toString() ?: "false",
            examination = isExamination?.toString() ?: "false",
            predict = isPredict?.toString() ?: "false",
            questionIds = questionIds,
        )
        // Returning here keeps the per-field updates below from running again on the row just
        // inserted.
        return
    }

    // A null flag leaves the stored value unchanged; for example, isCorrect = true with all other
    // flags null runs only updateCorrect and updateQuestionIds.
    if (isIncomplete != null) dao.updateIncomplete(systemCode, productKey, isIncomplete.toString())
    if (isCorrect != null) dao.updateCorrect(systemCode, productKey, isCorrect.toString())
    if (isIncorrect != null) dao.updateIncorrect(systemCode, productKey, isIncorrect.toString())
    if (isReview != null) dao.updateReview(systemCode, productKey, isReview.toString())
    if (isExamination != null) dao.updateExamination(systemCode, productKey, isExamination.toString())
    if (isPredict != null) dao.updatePredict(systemCode, productKey, isPredict.toString())
    // Unconditional, so the question ids are replaced even when every flag is null.
    dao.updateQuestionIds(systemCode, productKey, questionIds)
}
