/*
 * Starts the folder sort screen with the intent from FolderSortActivity.createIntent, adding no
 * flags or extras.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.FolderSortNavigator
import com.jalvovan.feature.foldersort.view.FolderSortActivity
import javax.inject.Inject

/**
 * フォルダの並び替えに関する画面に対するナビゲータの実装クラスです。
 */
class FolderSortNavigatorImpl @Inject constructor() : FolderSortNavigator {
    override fun navigate(context: Context) {
        context.startActivity(FolderSortActivity.createIntent(context))
    }
}
