/*
 * Opens AppActivity for a book by flattening the caller's domain values into one ContentValues,
 * which AppActivity.createIntent turns into the launch intent. The navigate overloads differ only
 * in which keys they fill: converted Content, converted DisplayIndex with a ProductKey, both
 * merged, or raw pkey, uid and spanid values.
 */
package navigator

import android.content.ContentValues
import android.content.Context
import app.AppActivity
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import ext.domain.data.toContentValues
import javax.inject.Inject

/**
 * ブックに対するナビゲータの実装クラスです。
 */
class ApplicationBookNavigatorImpl @Inject constructor() : ApplicationBookNavigator {
    override fun navigate(context: Context, content: Content) {
        val contentValues = content.toContentValues()
        context.startActivity(AppActivity.createIntent(context, contentValues))
    }

    override fun navigate(context: Context, content: Content, uid: String, title: String?) {
        // The title key is left out entirely when title is null, rather than stored with a null
        // value.
        val contentValues = content.toContentValues().apply {
            put("uid", uid)
            title?.let { put("title", it) }
        }
        context.startActivity(AppActivity.createIntent(context, contentValues))
    }

    override fun navigate(context: Context, displayIndex: DisplayIndex, productKey: ProductKey) {
        val contentValues = displayIndex.toContentValues(productKey)
        context.startActivity(AppActivity.createIntent(context, contentValues))
    }

    override fun navigate(context: Context, productKey: ProductKey, displayIndex: DisplayIndex, content: Content) {
        // Content's values are merged last, so on a key both share they replace the ones from
        // displayIndex.
        val contentValues = displayIndex.toContentValues(productKey).apply {
            putAll(content.toContentValues())
        }
        context.startActivity(AppActivity.createIntent(context, contentValues))
    }

    override fun navigate(context: Context, productKey: ProductKey, uid: String, spanId: SpanId) {
        val contentValues = ContentValues().apply {
            put("pkey", productKey.value)
            put("uid", uid)
            put("spanid", spanId.value)
        }
        context.startActivity(AppActivity.createIntent(context, contentValues))
    }
}
