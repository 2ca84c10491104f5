/*
 * Shows the book selection bottom sheet for the given book IDs on the supplied FragmentManager.
 */
package navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookselect.view.BookSelectBottomSheetDialogFragment
import com.jalvovan.feature.common.navigator.BookSelectNavigator
import javax.inject.Inject

/**
 * ブック選択に関する画面に対するナビゲータの実装クラスです。
 */
class BookSelectNavigatorImpl @Inject constructor() : BookSelectNavigator {
    override fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>) {
        // Tagged with the fragment's simple class name; each call adds a new instance even if one
        // is already showing.
        BookSelectBottomSheetDialogFragment.newInstance(bookIds)
            .show(fragmentManager, BookSelectBottomSheetDialogFragment::class.java.simpleName)
    }
}
