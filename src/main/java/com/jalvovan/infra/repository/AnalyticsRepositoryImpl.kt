/*
 * Sends analytics events to Google Analytics, running the work on an injected coroutine context.
 * Each call builds an event hit from a category and an optional action and label, which the
 * getValue extensions turn into strings. It then sends the hit through a tracker set up from the
 * app_tracker XML resource.
 */
package com.jalvovan.infra.repository

import android.content.Context

import com.jalvovan.domain.data.analytics.Action
import com.jalvovan.domain.data.analytics.Category
import com.jalvovan.domain.data.analytics.Label
import com.jalvovan.domain.repository.AnalyticsRepository
import com.jalvovan.infra.R

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import timber.log.Timber

class AnalyticsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineContext: CoroutineContext,
) : AnalyticsRepository {

    override suspend fun sendEvent(category: Category, action: Action?, label: Label?) {
        withContext(coroutineContext) {
            try {
                val builder = HitBuilders.EventBuilder()
                    .setCategory(category.getValue())
                    .apply {
                        // A null action or label leaves that field unset on the hit, so only the
                        // category is always sent.
                        action?.run { setAction(this.getValue()) }
                        label?.run { setLabel(this.getValue()) }
                    }
                // Every event gets a newly created tracker from the shared GoogleAnalytics
                // instance.
                GoogleAnalytics.getInstance(context)
                    .newTracker(R.xml.app_tracker)
                    .send(builder.build())
            } catch (e: Exception) {
                // Errors from building or sending are logged here, so they do not reach the
                // caller.
                Timber.e(e)
            }
        }
    }
}
