/*
 * Sends Google Analytics event hits. Callers pass one of the string constants below as the
 * category or action. event always sets the category, adds action and label only when they are
 * non-null, and sends the hit through a newly created tracker.
 */
package common.util

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.jalvovan.infra.R
import main.App

object Analytics {

    /**
     * These strings are sent verbatim, so changing a value changes what the reports group by.
     */
    val CATEGORY_CONTENTS = "コンテンツ"
    val CATEGORY_SEARCH = "検索"
    val CATEGORY_PUSH = "プッシュ"

    val ACTION_REGISTER = "登録"

    val CATEGORY_FIRSTBOOT = "初回起動"
    val CATEGORY_REVIEW = "レビュー"
    val CATEGORY_PLAYSTORE = "Google Play"
    val CATEGORY_M2STORE = "jalvovan.com"
    val CATEGORY_PRIME = "プライム誘導"

    fun event(category: String, action: String?, label: String?) {
        val builder = HitBuilders.EventBuilder().setCategory(category)
        if (action != null) {
            builder.setAction(action)
        }
        if (label != null) {
            builder.setLabel(label)
        }

        // A tracker from the app's XML config, as AnalyticsRepositoryImpl builds one per event.
        GoogleAnalytics.getInstance(App.ctx).newTracker(R.xml.app_tracker).send(builder.build())
    }
}
