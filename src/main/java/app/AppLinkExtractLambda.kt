/*
 * Hands the link values, history and repository to webView.extractHtml for display.
 */
package app

import android.content.ContentValues

// htmlコンテンツを取得しwebViewに表示する
internal suspend fun AppFragment.appLinkExtract(pValues: ContentValues) {
    webView.extractHtml(pValues, appHistory, todoRepository)
}
