/*
 * Opens the image viewer for a product, optionally at a given page, by building an
 * EbookImageViewerActivity intent and starting it.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import javax.inject.Inject
import reader.image.EbookImageViewerActivity

/**
 * 画像表示に関する画面に対するナビゲータの実装クラスです。
 */
class EbookImageNavigatorImpl @Inject constructor() : EbookImageNavigator {
    override fun navigate(context: Context, productKey: ProductKey, page: String?) {
        // Passes null for the two other optional arguments; page itself may be null as well.
        val intent = EbookImageViewerActivity.createIntent(
            context,
            productKey,
            null,
            page,
            null
        )
        context.startActivity(intent)
    }
}
