/*
 * Toggles a bookmark for the page in now. An existing bookmark for pkey and uid is deleted.
 * Otherwise, drug pages go to a separate bookmark screen, and other pages are saved with an anchor
 * and title.
 */
package app

import android.text.TextUtils
import com.jalvovan.domain.data.ProductKey
import common.util.Util

internal suspend fun AppFragment.barDialogClick() {
    val pkey = ProductKey(now.getAsString("pkey")!!)
    val uid = now.getAsString("uid")
    val values = todoRepository.getBookmarks(pkey, uid!!)

    if (values.isNotEmpty()) {
        todoRepository.deleteBookmarks(pkey, uid)
        return
    }

    if (Util.isDrug(now)) {
        // Drug pages must carry linenumber, or the !! throws.
        val lineNumber = now.getAsInteger("linenumber")!!.toInt()
        todayDrugTherapyBookmarkNavigator.navigate(requireActivity(),pkey,lineNumber,now.getAsString("uid")!!)
        return
    }

    // pageanchor takes priority over anchor, and if both are empty the anchor stays empty.
    var anchor = ""
    if (!TextUtils.isEmpty(now.getAsString("pageanchor"))) {
        anchor = now.getAsString("pageanchor")!!
    } else if (!TextUtils.isEmpty(now.getAsString("anchor"))) {
        anchor = now.getAsString("anchor")!!
    }

    // The title falls back from title to kanji to parent, and stays empty if all three are empty.
    var title = ""
    if (!TextUtils.isEmpty(now.getAsString("title"))) {
        title = now.getAsString("title")!!
    } else if (!TextUtils.isEmpty(now.getAsString("kanji"))) {
        title = now.getAsString("kanji")!!
    } else if (!TextUtils.isEmpty(now.getAsString("parent"))) {
        title = now.getAsString("parent")!!
    }

    todoRepository.updateBookmark(pkey, uid, anchor, title)
}
