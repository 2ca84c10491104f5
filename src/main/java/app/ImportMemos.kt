/*
 * Copies memos from backed-up products into the current product (fragment.pkey). Each backup row
 * names a source product whose memos are loaded and matched one by one to an entry in the current
 * product. Matching uses the uid exchange table when one exists. Memos with no matching uid or
 * entry are skipped. A matched memo is deleted and then added again with either the backup's text
 * and the backup's own fields (drug backups) or the current entry's fields and the backup text
 * (all other backups).
 */
package app

import android.content.ContentValues
import android.text.TextUtils
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StickyId
import common.util.Util
import ext.domain.data.toContentValues
import kotlinx.coroutines.runBlocking

/**
 * targetPKey must be non-null, because the !! throws on null.
 */
suspend fun ImportFragment.memoContentValues(targetPKey: String?) = todoRepository.getMemosDesc(ProductKey(targetPKey!!)).map { it.toContentValues() }

suspend fun importMemos(importList: List<ContentValues>, task: ImportFragment.ImportTask, fragment: ImportFragment, isExchangeTable: Boolean) {
    val todoRepository = fragment.todoRepository
    for (backup: ContentValues in importList) {
        val pkey = backup.getAsString("pkey")
        val memos = runBlocking { fragment.memoContentValues(pkey) }
        for (values: ContentValues in memos) {
            val uid = values.getAsString("uid")
            // With an exchange table, the backup uid is translated to the current product's uid;
            // without one, the same uid is used on both sides.
            val oldUid = isExchangeTable.let {e ->
                if (e) {
                    todoRepository.getExchangeUid(ProductKey(fragment.pkey), ProductKey(pkey), uid)
                }
                else {
                    uid
                }
            }
            if (TextUtils.isEmpty(oldUid)) {
                continue
            }
            // Null importStr gives false here.
            val isDrugItsumo = fragment.importStr?.let { Util.isDrug(it) } == true
            // A null result skips this memo, so only uids that already have an entry in the
            // current product are imported.
            val memo: ContentValues = todoRepository.getDisplayIndex(ProductKey(fragment.pkey), isDrugItsumo, oldUid, null)?.toContentValues(ProductKey(fragment.pkey)) ?:continue
            // Delete mode removes the source memo: ebook keys delete the sticky by row id, and
            // other keys delete the memo by uid.
            if (task.isDelete) {
                ProductKey(values.getAsString("pkey")).run {
                    if (isEbook) {
                        todoRepository.deleteSticky(StickyId(values.getAsInteger("id")))
                    }
                    else {
                        todoRepository.deleteMemo(this, uid)
                    }}
            }
            //薬インポートは内容も消す
            if (Util.isDrug(backup)) {
                // This moves values to the current product, so the delete and add below act on
                // fragment.pkey rather than the backup key.
                values.put("pkey", fragment.pkey)
                ProductKey(values.getAsString("pkey")).run {
                    if (isEbook) {
                        todoRepository.deleteSticky(StickyId(values.getAsInteger("id")))
                    }
                    else {
                        todoRepository.deleteMemo(this, oldUid!!)
                    }


                }
                // The title falls back from title to kanji to parent to an empty string; for
                // example, an empty title with kanji "X" gives "X".
                val title = if (!TextUtils.isEmpty(values.getAsString("title"))) {
                    values.getAsString("title")
                }
                else if (!TextUtils.isEmpty(values.getAsString("kanji"))) {
                    values.getAsString("kanji")
                }
                else if (!TextUtils.isEmpty(values.getAsString("parent"))){
                    values.getAsString("parent")
                }
                else {
                    ""
                }
                todoRepository.addMemo(ProductKey(values.getAsString("pkey")), oldUid!!, title, values.getAsString("text"))

            }
            else {
                // The current entry keeps its own fields, and only its text is replaced by the
                // backup text.
                val originalText = values.getAsString("text")
                memo.put("text", originalText)
                // The entry is deleted before addMemo, so the memo is created again rather than
                // updated in place.
                ProductKey(memo.getAsString("pkey")).run {
                    if (isEbook) {
                        todoRepository.deleteSticky(StickyId(memo.getAsInteger("id")))
                    }
                    else {
                        todoRepository.deleteMemo(this, memo.getAsString("uid"))
                    }
                }
                val title = if (!TextUtils.isEmpty(memo.getAsString("title"))) {
                    memo.getAsString("title")
                }
                else if (!TextUtils.isEmpty(memo.getAsString("kanji"))) {
                    memo.getAsString("kanji")
                }
                else if (!TextUtils.isEmpty(memo.getAsString("parent"))){
                    memo.getAsString("parent")
                }
                else {
                    ""
                }
                todoRepository.addMemo(ProductKey(memo.getAsString("pkey")), memo.getAsString("uid"), title, memo.getAsString("text"))
            }
        }
    }
}
