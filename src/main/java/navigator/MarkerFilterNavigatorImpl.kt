/*
 * Shows the marker display filter bottom sheet for the given book IDs on the caller's
 * FragmentManager.
 */
package navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.navigator.MarkerFilterNavigator
import com.jalvovan.feature.marker.filter.view.MarkerFilterBottomSheetDialogFragment
import javax.inject.Inject

/**
 * マーカー表示フィルターに関する画面に対するナビゲータの実装クラスです。
 */
class MarkerFilterNavigatorImpl @Inject constructor() : MarkerFilterNavigator {
    override fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>) {
        val fragment = MarkerFilterBottomSheetDialogFragment.newInstance(bookIds)
        // Tagged with the fragment's simple class name; each call adds a new sheet instance.
        fragment.show(fragmentManager, MarkerFilterBottomSheetDialogFragment::class.java.simpleName)
    }
}
