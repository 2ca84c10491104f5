/*
 * Builds a ContentValues row from an Iyaku record, with pkey from the caller. It writes
 * linenumber, uid and kanji plus the columns from kid through reject, and none of the other search
 * display columns.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.Iyaku
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun Iyaku.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    values.put("pkey", productKey.value)
    values.put("linenumber", lineNumber)
    values.put("uid", uid)
    values.put("kanji", kanji)
    values.put("kid", kId)
    values.put("kikaku", kikaku)
    values.put("yakka", yakka)
    // Both codes are unwrapped with ?.value, so a missing code puts a null value and the column is
    // stored as NULL.
    values.put("rcode", receiptElectronicProcessingCode?.value)
    values.put("yjcode", yjCode?.value)
    values.put("kuid", kUid)
    values.put("generic", generic)
    values.put("zaikei", zaikei)
    values.put("reject", reject)
    return values
}
