/*
 * Converts a Folder into ContentValues with directory_id and folder_name, storing null when there
 * is no id.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.Folder

fun Folder.toContentValues(): ContentValues {
    return ContentValues().apply {
        // フォルダID
        put("directory_id", this@toContentValues.id?.value)
        // フォルダ名
        put("folder_name", this@toContentValues.name)
    }
}
