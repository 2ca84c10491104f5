/*
 * Shows the cross search filter bottom sheet for the given book IDs, created by newInstance and
 * shown on the caller's FragmentManager.
 */
package navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.navigator.CrossSearchFilterNavigator
import com.jalvovan.feature.tab.crosssearchfilter.view.CrossSearchFilterBottomSheetDialogFragment
import javax.inject.Inject

/**
 * クロスサーチフィルターに関する画面に対するナビゲータの実装クラスです。
 */
class CrossSearchFilterNavigatorImpl @Inject constructor() : CrossSearchFilterNavigator {
    override fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>) {
        val fragment = CrossSearchFilterBottomSheetDialogFragment.newInstance(bookIds)
        // The tag is the class's simple name, so the sheet can be looked up again with
        // findFragmentByTag.
        fragment.show(fragmentManager, CrossSearchFilterBottomSheetDialogFragment::class.java.simpleName)
    }
}
