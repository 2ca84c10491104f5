/*
 * Opens the PDF viewer for a product, optionally at a given page, by building an
 * EbookPdfViewerActivity intent and starting it.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import javax.inject.Inject
import reader.pdf.EbookPdfViewerActivity

/**
 * PDF表示に関する画面に対するナビゲータの実装クラスです。
 */
class EbookPdfNavigatorImpl @Inject constructor() : EbookPdfNavigator {
    override fun navigate(context: Context, productKey: ProductKey, page: String?) {
        // Passes null for the two other optional arguments; page itself may be null as well.
        val intent = EbookPdfViewerActivity.createIntent(
            context,
            productKey,
            null,
            page,
            null
        )
        context.startActivity(intent)
    }
}
