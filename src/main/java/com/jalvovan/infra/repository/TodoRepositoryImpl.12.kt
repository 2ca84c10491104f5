package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.GroupId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ResponseFilter
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Suspending repository calls that read and write response answers, response filters
 * and stickies, each run inside the repository's coroutine context.
 */
@Suppress("TooManyFunctions")
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    @Suppress("PropertyName") internal val appDatabase: AppDatabase,
    @Suppress("UnusedPrivateMember") private val responseAnswerDao: ResponseAnswerDao,
    private val responseFilterDao: ResponseFilterDao,
    private val stickyDao: StickyDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {
    override suspend fun updateResponseAnswerReview(
        productKey: ProductKey,
        groupId: GroupId,
        questionId: QuestionId,
        isReview: Boolean,
    ) {
        withContext(coroutineContext) {
            // Every call is scoped to the stored system code and throws SystemCodeNotFound before
            // touching the database when none is saved.
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            val responseAnswer = responseAnswerDao.getResponseAnswer(
                systemCode = systemCode,
                productKey = productKey.value,
                groupId = groupId.value,
                questionId = questionId.value,
            )
            if (responseAnswer == null) {
                // A first review mark creates the row with isSuccess left null, so marking a
                // question for review never records an answer result.
                responseAnswerDao.insert(
                    systemCode = systemCode,
                    productKey = productKey.value,
                    groupId = groupId.value,
                    questionId = questionId.value,
                    isSuccess = null,
                    isReview = isReview.toString(),
                )
            } else {
                // Only the review flag changes; an existing isSuccess value is kept.
                responseAnswerDao.updateIsReview(
                    systemCode = systemCode,
                    productKey = productKey.value,
                    groupId = groupId.value,
                    questionId = questionId.value,
                    isReview = isReview.toString(),
                )
            }
        }
    }

    override suspend fun resetResponseAnswer(productKey: ProductKey) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // Clears isSuccess for every answer of this product under the current system code,
            // while review marks stay as they are.
            responseAnswerDao.updateIsSuccess(
                systemCode = systemCode,
                productKey = productKey.value,
                isSuccess = null,
            )
        }
    }

    override suspend fun getResponseFilter(productKey: ProductKey): ResponseFilter? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // Returns null when this system code has no filter saved for the product yet.
            return@withContext responseFilterDao.getResponseFilter(
                systemCode = systemCode,
                productKey = productKey.value,
            )?.toModel()
        }
    }

    override suspend fun updateResponseFilter(
        productKey: ProductKey,
        isIncomplete: Boolean?,
        isCorrect: Boolean?,
        isIncorrect: Boolean?,
        isReview: Boolean?,
        isExamination: Boolean?,
        isPredict: Boolean?,
        questionIds: String?,
    ) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // The lookup and the insert-or-update run in one Room transaction, so the existence
            // check and the write commit together; without it, two overlapping calls could both
            // find no row and both insert.
            appDatabase.withTransaction {
                val responseFilter = responseFilterDao.getResponseFilter(
                    systemCode = systemCode,
                    productKey = productKey.value,
                )
                if (responseFilter == null) {
                    responseFilterDao.insert(
                        systemCode = systemCode,
                        productKey = productKey.value,
                        isIncomplete = isIncomplete,
                        isCorrect = isCorrect,
                        isIncorrect = isIncorrect,
                        isReview = isReview,
                        isExamination = isExamination,
                        isPredict = isPredict,
                        questionIds = questionIds,
                    )
                } else {
                    // Each argument, null included, is handed to the DAO unchanged for both insert
                    // and update.
                    responseFilterDao.update(
                        systemCode = systemCode,
                        productKey = productKey.value,
                        isIncomplete = isIncomplete,
                        isCorrect = isCorrect,
                        isIncorrect = isIncorrect,
                        isReview = isReview,
                        isExamination = isExamination,
                        isPredict = isPredict,
                        questionIds = questionIds,
                    )
                }
            }
        }
    }

    override suspend fun getSticky(id: StickyId): Sticky? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // Null when no sticky with this id exists under the current system code.
            return@withContext stickyDao.getSticky(
                systemCode = systemCode,
                id = id.value,
            )?.toModel()
        }
    }

}
