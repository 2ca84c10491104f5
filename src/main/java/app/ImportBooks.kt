/*
 * Imports bookmark rows into the current product. Each row's uid is optionally mapped through the
 * exchange table from pkey to targetPKey, then looked up as a display index for pkey. Rows whose
 * uid ends up empty, or that have no display index or converted entry, are skipped. For the rest,
 * updateBookmark rewrites the anchor and label, taken from the row when contentsCV passes
 * Util.isDrug and otherwise from the display index entry.
 */
package app

import android.content.ContentValues
import android.text.TextUtils
import com.jalvovan.domain.data.ProductKey
import common.util.Util
import ext.domain.data.toContentValues

suspend fun ImportFragment.importBooks(books: List<ContentValues>, isExchangeTable: Boolean, targetPKey: String?, task: ImportFragment.ImportTask, contentsCV: ContentValues) {
    books.forEach { book ->
        var uid = book.getAsString("uid")
        val pageAnchor = book.getAsString("pageanchor")

        if (isExchangeTable) {
            // targetPKey must be non-null here or this throws; an empty mapped uid is skipped by
            // the next check.
            uid = todoRepository.getExchangeUid(ProductKey(pkey), ProductKey(targetPKey!!), uid)
        }
        if (!TextUtils.isEmpty(uid)) {
            // Evaluated again for each row; false when importStr is null.
            val isCardColor = importStr?.let { Util.isDrug(it) } ?: false
            todoRepository.getDisplayIndex(ProductKey(pkey), isCardColor, uid, pageAnchor)?.let { displayIndex ->
                displayIndex.toContentValues(ProductKey(pkey))?.let { dic ->
                    if (task.isDelete) {
                        // Runs inside the loop before the update, so deletion only happens for
                        // uids that resolved to a display index entry.
                        todoRepository.deleteBookmarks(ProductKey(pkey), uid)
                    }
                    if (Util.isDrug(contentsCV)) {
                        // Mutates the caller's row by adding the current pkey.
                        book.put("pkey", pkey)

                        // Falls back from pageanchor to anchor to empty; e.g. an empty pageanchor
                        // and anchor "a1" gives "a1".
                        val pageanchor = if (!TextUtils.isEmpty(book.getAsString("pageanchor"))) {
                            book.getAsString("pageanchor")
                        } else if (!TextUtils.isEmpty(book.getAsString("anchor"))) {
                            book.getAsString("anchor")
                        } else {
                            ""
                        }
                        // Label falls back from title to kanji to parent to empty.
                        val parent = if (!TextUtils.isEmpty(book.getAsString("title"))) {
                            book.getAsString("title")
                        } else if (!TextUtils.isEmpty(book.getAsString("kanji"))) {
                            book.getAsString("kanji")
                        } else if (!TextUtils.isEmpty(book.getAsString("parent"))) {
                            book.getAsString("parent")
                        } else {
                            ""
                        }
                        todoRepository.updateBookmark(ProductKey(pkey), uid, pageanchor, parent)
                    } else {
                        // Takes pkey and uid from the display index entry rather than the loop's
                        // values, with the same fallback order.
                        todoRepository.updateBookmark(ProductKey(dic.getAsString("pkey")),
                            dic.getAsString("uid"),
                            if (!TextUtils.isEmpty(dic.getAsString("pageanchor"))) {
                                dic.getAsString("pageanchor")
                            } else if (!TextUtils.isEmpty(dic.getAsString("anchor"))) {
                                dic.getAsString("anchor")
                            } else {
                                ""
                            },
                            if (!TextUtils.isEmpty(dic.getAsString("title"))) {
                                dic.getAsString("title")
                            } else if (!TextUtils.isEmpty(dic.getAsString("kanji"))) {
                                dic.getAsString("kanji")
                            } else if (!TextUtils.isEmpty(dic.getAsString("parent"))) {
                                dic.getAsString("parent")
                            } else {
                                ""
                            })
                    }
                }
            }
        }
    }
}
