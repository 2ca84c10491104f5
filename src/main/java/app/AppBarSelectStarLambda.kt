/*
 * Passes the current page values, pressed button id and dialog listener to appBar.
 */
package app

import android.widget.ImageButton

// アプリバーの星ボタン押下
internal suspend fun AppFragment.appBarSelectStar(btn: ImageButton) {
    appBar.selectStarBtn(now, btn.id, barDialogClickListner)
}
