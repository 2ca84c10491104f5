/*
 * For each memo, fetches its rcodes and, under one fixed product key, replaces the entry for each
 * rcode with a memo holding the source text, titled with the rcode's kanji. If isDelete is set,
 * the source memo is then removed under its own pkey. Repository calls suspend and run one after
 * another.
 */
package app

import android.content.ContentValues
import android.text.TextUtils
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StickyId

internal suspend fun ImportFragment.AdoptImportTask.adoptMemos(
    fragment: ImportFragment,
    memos: List<ContentValues>
) {
    for (memo in memos) {
        val uid = memo.getAsString("uid")
        val text = memo.getAsString("text")
        // A memo without a uid throws here, before any change is made for it.
        val rcodes = getRCodes(uid!!)

        for (rcodeValue in rcodes) {
            val rcode = rcodeValue.getAsString("rcode")
            val cv = ContentValues()
            cv.put("pkey", "900002")
            cv.put("uid", rcode)
            cv.put("title", rcodeValue.getAsString("kanji"))
            cv.put("text", text)

            val productKey = ProductKey("900002")

            // Any existing entry for this rcode is deleted before addMemo below writes the new
            // one.
            if (productKey.isEbook) {
                val id = StickyId(cv.getAsInteger("id"))
                fragment.todoRepository.deleteSticky(id)
            } else {
                fragment.todoRepository.deleteMemo(productKey, cv.getAsString("uid"))
            }

            // Takes the first non-empty of title, kanji and parent, else an empty string.
            val title = when {
                !TextUtils.isEmpty(cv.getAsString("title")) -> cv.getAsString("title")
                !TextUtils.isEmpty(cv.getAsString("kanji")) -> cv.getAsString("kanji")
                !TextUtils.isEmpty(cv.getAsString("parent")) -> cv.getAsString("parent")
                else -> ""
            }

            fragment.todoRepository.addMemo(productKey, rcode!!, title!!, text!!)
        }

        // Runs only after all of this memo's rcodes have been written.
        if (isDelete) {
            val productKey = ProductKey(memo.getAsString("pkey"))
            if (productKey.isEbook) {
                val id = StickyId(memo.getAsInteger("id"))
                fragment.todoRepository.deleteSticky(id)
            } else {
                fragment.todoRepository.deleteMemo(productKey, memo.getAsString("uid"))
            }
        }
    }
}
