/*
 * Release Timber tree that forwards to Crashlytics only throwables logged at error level or above,
 * after shouldRecord filters out expected failures. The tag and message are not used.
 */
package log

import android.util.Log

import com.jalvovan.domain.data.AppException
import com.jalvovan.infra.firebase.CrashlyticsClient

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import timber.log.Timber

/**
 * アプリ全体のロギングクラス（リリース用）
 *
 * @property crashlyticsClient Crashlytics
 */
class AppReleaseTree(
    private val crashlyticsClient: CrashlyticsClient,
) : Timber.Tree() {

    // region Timber.Tree

    /**
     * ロギングを行うメソッド
     *
     * [Log.ERROR]以上で記録対象の例外がある場合のみCrashlyticsに記録する.
     * priorityは[Log.VERBOSE]・[Log.DEBUG]・[Log.INFO]・[Log.WARN]・
     * [Log.ERROR]・[Log.ASSERT]に該当する.
     *
     * @param priority ログレベル
     * @param tag タグ
     * @param message メッセージ
     * @param t Throwable
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // ERROR is 6 and ASSERT is 7, so a WARN (5) call with a throwable is dropped, while an
        // ERROR call with one still depends on shouldRecord.
        if (priority >= Log.ERROR && t != null && shouldRecord(t)) {
            crashlyticsClient.recordException(t)
        }
    }

    // endregion

    // region Privates

    // 記録不要な例外をまとめて除外する
    private fun shouldRecord(t: Throwable): Boolean {
        // Uses is checks, so subclasses of these types are excluded too. The list covers
        // cancellation, connection failures and expected app conditions such as maintenance or an
        // expired license.
        return !(
            t is CancellationException ||
                t is ConnectException ||
                t is SocketTimeoutException ||
                t is UnknownHostException ||
                t is AppException.Api.Maintenance ||
                t is AppException.Api.Timeout ||
                t is AppException.Auth.Redirect ||
                t is AppException.Auth.SystemCodeNotFound ||
                t is AppException.Folder.DuplicateName ||
                t is AppException.Folder.EmptyName ||
                t is AppException.License.Expired ||
                t is AppException.Trial.Expired
            )
    }

    // endregion
}
