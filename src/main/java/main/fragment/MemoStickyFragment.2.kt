package main.fragment

import adapter.NormalArrayAdapter
import android.content.ContentValues
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.Sticky
import ext.domain.data.toContentValues

/**
 * Line breaks matching the platform separator become spaces so the preview stays on one line; null
 * text stays null.
 */
private fun Memo.toMemoStickyContentValues(): ContentValues {
    return toContentValues().also{
        it.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
        it.put("preview", text?.replace(Regex(System.getProperty("line.separator")!!), " "))
    }
}

private fun Sticky.toMemoStickyContentValues(): ContentValues {
    return toContentValues().also{
        it.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
        it.put("preview", text?.replace(Regex(System.getProperty("line.separator")!!), " "))
    }
}
