/*
 * Decides, per product key, whether to show content or block it, based on a stored last-check
 * timestamp. checkLicenseAndShow saves the activity, key and callback into fields, then shows
 * content directly or, once two weeks have passed, calls licenseCheck. That shows content on
 * success or when logged out, stores a bad-license flag and blocks on failure, and falls back to
 * the stored flag on errors.
 */
package common.util

import android.app.AlertDialog
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.jalvovan.R
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import ext.domain.data.toContentValues
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

class LicenseUtil {

    private lateinit var acivity: FragmentActivity
    private var pkey: String = ""
    private lateinit var showContentFunc: () -> Unit // コンテンツーを表示する関数


    public suspend fun checkLicenseAndShow(
        acivity: FragmentActivity,
        pkey: String,
        authRepository: AuthRepository,
        todoRepository: TodoRepository,
        showContentFunc: () -> Unit
    ) {
        this.pkey = pkey
        this.acivity = acivity
        this.showContentFunc = showContentFunc
        // When the repository has no content, lastcheckdate becomes null and is handled like an
        // empty date.
        var contents = todoRepository.getContent(ProductKey(pkey))?.toContentValues()
        val lastcheckdate: String? = contents?.getAsString("lastcheckdate")
        // An absent or empty date counts as a first run: the current time is saved and content is
        // shown without contacting the server.
        if (TextUtils.isEmpty(lastcheckdate)) // 空の場合は、現在日付を設定する
        {
            // 現在日付を設定
            var nowDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Calendar.getInstance().time)
            todoRepository?.updateContentsLastCheckDate(
                ProductKey(pkey),
                nowDate
            )
            // 単に、コンテンツを表示するだけなので、何もしない
            // 設定された関数を呼び出す
            showContentFunc()
        } else {
            // 日付比較、ライセンス有効期限チェック[2週間]
            val calendar: Calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // The stored string must match the same pattern used when saving, otherwise parse
            // throws out of this method.
            calendar.setTime(formatter.parse(lastcheckdate))
            // Adding 14*24 hours gives the two-week window: a check saved on day 1 at 10:00
            // becomes due just after day 15 at 10:00.
            calendar.add(Calendar.HOUR, 14 * 24)
            val now: Calendar = Calendar.getInstance()
            if (now.after(calendar)) {
                licenseCheck(pkey, authRepository, todoRepository!!)
            } else {
                // 単に、コンテンツを表示するだけなので、何もしない
                // コンテンツ表示
                // 設定された関数を呼び出す
                showContentFunc()
            }
        }
    }

    private suspend fun licenseCheck(
        pkey: String,
        authRepository: AuthRepository,
        todoRepository: TodoRepository
    ) {
        try {
            val productID = ProductId(License.PID)
            val productKey = ProductKey(pkey)
            // When logged out, lastcheckdate is left unchanged, so the check is tried again on the
            // next call.
            if (!authRepository.isLoggedIn()) { // ログインしていない場合
                // 単に、コンテンツを表示するだけで、「何もしない」
                // コンテンツ表示用に設定された関数を呼び出す
                showContentFunc()
                return
            }
            // A true result means the check passed for this key, product id, app version and
            // device model.
            val update_flag = todoRepository.getLicenseCheck(
                productKey,
                productID,
                Util.version,
                Build.MODEL
            )
            if (update_flag) {
                // データベースのlastcheck項目を更新
                val nowdate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Calendar.getInstance().time)
                // Saving the current time restarts the two-week window.
                todoRepository.updateContentsLastCheckDate(ProductKey(pkey), nowdate)
                // ライセンスが正しい
                todoRepository.setIsBadLicense(false, ProductKey(pkey))
                // コンテンツ表示
                // 単に、コンテンツを表示するだけなので、何もしない
                // コンテンツ表示用に設定された関数を呼び出す
                showContentFunc()
                return
            }
            // ライセンスが正しくない
            todoRepository.setIsBadLicense(true, ProductKey(pkey))
            blockContents()
        } catch (e: Exception) {
            Timber.e(e)
            // Unauthorized also logs the user out, and a failing logout is only logged so the
            // fallback below still runs.
            if (e is AppException.Api.Unauthorized) {
                try {
                    authRepository.logout()
                } catch (e2: Exception) {
                    Timber.e(e2)
                }
            }
            // Only a stored true blocks content; false or null shows it.
            val isBadLicense = todoRepository.isBadLicense(ProductKey(pkey))
            if (isBadLicense == true) {
                blockContents()
            } else
            {
                // 単に、コンテンツを表示するだけで、「何もしない」
                // コンテンツを表示
                // コンテンツ表示用に設定された関数を呼び出す
                showContentFunc()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity saved
     * by checkLicenseAndShow.
     */
    private fun blockContents() {
        AlertDialog.Builder(acivity)
            .setTitle(R.string.CONFIRM_MESSAGE)
            .setMessage("有効なライセンスが見つかりません。一旦コンテンツを削除の上、再度ダウンロードして下さい。")
            .setPositiveButton(R.string.STRING_OK
            ) { _, _ -> acivity!!.finish() }
            .setCancelable(false)
            .show()
    }


}
