/*
 * Starts the folder edit screen, handing the requested FolderEditMode unchanged to
 * FolderEditActivity.createIntent to be carried in the intent.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.data.FolderEditMode
import com.jalvovan.feature.common.navigator.FolderEditNavigator
import com.jalvovan.feature.folderedit.view.FolderEditActivity
import javax.inject.Inject

/**
 * フォルダ編集に関する画面に対するナビゲータの実装クラスです。
 */
class FolderEditNavigatorImpl @Inject constructor() : FolderEditNavigator {
    override fun navigate(context: Context, mode: FolderEditMode) {
        context.startActivity(FolderEditActivity.createIntent(context, mode))
    }
}
