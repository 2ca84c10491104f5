/*
 * Stateless helpers for the app: simple dialogs, passing ContentValues through Bundle extras,
 * sorting products into kinds by their "pkey", "name" and "uid" fields, and colouring PDF link
 * rectangles. Several checks call App.my repositories, and some wrap those calls in runBlocking,
 * so a caller on the main thread waits for the repository work. isDrug may copy stored content
 * into the ContentValues it is given, and isNewDrug, getAdoptTitle and getActivity build on such
 * checks. getActivity tests its cases in a fixed order, and the two link filters act only when the
 * matching PDFInfo flag is on.
 */
package common.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import java.io.File
import java.lang.reflect.Method
import kotlinx.coroutines.runBlocking
import main.App
import reader.LinkRect
import reader.PDFInfo

object Util {
    val version: String
        get() = "683"

    val isDebug: Boolean
        get() {
            val packageManager = App.ctx.packageManager
            val appInfo: ApplicationInfo?
            appInfo = try {
                // Looks up this app's own package; if it cannot be found, the getter reports false
                // instead of throwing.
                packageManager.getApplicationInfo(App.ctx.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            // Masks the flags with FLAG_DEBUGGABLE, so the result is true only when that bit is
            // set, whatever other flags are present.
            return appInfo!!.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE
        }

    /**
     * Public form that fixes the button label to "OK"; with isFinish true, pressing it finishes
     * the activity.
     */
    fun showDialog(
        activity: Activity,
        title: String,
        msg: String,
        isFinish: Boolean
    ) {
        showDialog(activity, title, msg, "OK", isFinish)
    }

    private fun showDialog(
        activity: Activity,
        title: String,
        msg: String,
        btnStr: String,
        isFinish: Boolean
    ) {
        val builder = AlertDialog.Builder(activity)
        // An empty title or message is left out, so a call with "" as the title shows a dialog
        // with only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg)
        }
        if (isFinish) {
            builder.setPositiveButton(
                btnStr
            ) { _, _ -> activity.finish() }
        } else {
            // A null listener means the button only closes the dialog and the activity stays open.
            builder.setPositiveButton(btnStr, null)
        }
        builder.show()
    }

    /**
     * Returns true when the caller should stop: a null activity, or missing storage, where it also
     * shows a dialog that finishes the activity; false only when storage is present.
     */
    fun isExternalStorageUnmounted(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }
        if (App.my.appRepository.hasExternalStorage) {
            return false
        }
        else {
            showDialog(activity, "", "外部ストレージがマウントされていません。", true)
        }
        return true
    }

    @Suppress("UNUSED")
    fun Log(msg: String) {
        if (!isDebug) {
            return
        }
        // Element 1 of a new Throwable's stack trace is the caller of this method, so the tag
        // reads as the caller's class and line.
        val stackTraceElements = Throwable().stackTrace
        Log.d(
            stackTraceElements[1].className + ":" + stackTraceElements[1].lineNumber,
            msg
        )
    }

    /**
     * Stores cv under the key "ContentValues", the same key getCV reads back from an intent's
     * extras.
     */
    fun setCV(cv: ContentValues): Bundle {
        val bundle = Bundle()
        bundle.putParcelable("ContentValues", cv)
        return bundle
    }

    fun getCV(intent: Intent): ContentValues {
        // An intent with no extras throws IllegalArgumentException instead of returning empty
        // values.
        val bundle = intent.extras ?: throw IllegalArgumentException("intent.extras is null!!")
        return bundle.getParcelable<Parcelable>("ContentValues")!! as ContentValues
    }

    /**
     * True while the user is signed in.
     */
    fun m3LoginCheck(): Boolean = runBlocking { App.my.authRepository.isLoggedIn() }

    /**
     * 与えられたpkeyが計算アプリかを返す
     */
    fun isCalcApp(pkey: String): Boolean {
        return try {
            // For example "42" gives true and "100" gives false; a non-numeric pkey prints the
            // stack trace and gives false.
            pkey.toLong() < 100
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            false
        }
    }

    fun isDrug(cv: ContentValues): Boolean {
        // When "name" is absent, the stored content for the pkey is loaded and merged into the
        // caller's cv, so the caller's values change and a later call skips the lookup.
        if (!cv.containsKey("name")) {
            val pkey = cv.getAsString("pkey")
            val newCv = runBlocking {
                val content = App.my.todoRepository.getContent(ProductKey(pkey!!))
                content?.toContentValues()
            }
            newCv?.let { cv.putAll(ContentValues(it)) }
        }
        // Still no name after the lookup, for example when no content was found, counts as not a
        // drug.
        val name = cv.getAsString("name") ?: return false
        return isDrug(name)
    }

    fun isDrug(name: String): Boolean {
        return name.contains("今日の治療薬")
    }

    /**
     * pkeyによって新しい薬か判別する
     */
    fun isNewDrug(cv: ContentValues): Boolean {
        val pkey = cv.getAsString("pkey")
        try {
            val pkeyNumber = pkey.toLong()
            // Needs both a drug name and a numeric pkey of at least 400249, e.g. "400249" gives
            // true and "400248" false; isDrug runs only after the pkey has parsed.
            if (isDrug(cv) && pkeyNumber >= 400249) {
                    return true
            }
        } catch (e: NumberFormatException) {
            return false
        }
        return false
    }

    enum class ActivityType {
        APP,
        CALC,
        GENERICCO,
        VERSION,
    }

    fun getActivity(cv: ContentValues): ActivityType {
        val pkey = cv.getAsString("pkey")
        // Order matters: a calc pkey such as "5" returns CALC before the license is checked, and
        // "400106" gives GENERICCO only with a valid license and a non-empty uid, otherwise APP.
        return when {
            isCalcApp(pkey!!) -> { // 計算アプリ
                ActivityType.CALC
            }
            !License.isValid(cv) -> { // バージョンが古い
                ActivityType.VERSION
            }
            pkey == "400106" && !TextUtils.isEmpty(cv.getAsString("uid")) -> { // ジェネリックCOアプリ
                ActivityType.GENERICCO
            }
            else -> {
                ActivityType.APP
            }
        }
    }

    /**
     * Shows fragment in the activity's container, with Back returning to the screen before.
     */
    fun startFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    suspend fun isTrialExpired(cv: ContentValues): Boolean {
        val pkey = cv.getAsString("pkey")
        // A product with no stored expiration date is never treated as expired.
        val expirationDate = App.my.todoRepository.getTrialExpirationDate(ProductKey(pkey!!)) ?: return false
        // Expired only when the date is strictly before the watch's current time.
        return expirationDate.isBefore(App.my.watch.now)
    }

    fun isMethod(obj: Any, methodName: String): Boolean {
        val clazz: Class<*> = obj.javaClass
        // declaredMethods lists only methods declared on the object's own class, not inherited
        // ones, and matches by name alone, so any overload counts.
        val methods: Array<Method> = clazz.declaredMethods

        for (m in methods) {
            if (m.name == methodName) {
                return true
            }
        }

        return false
    }

    fun isShowContents(pkey: String): Boolean {
        // Only these three pkeys hide contents; every other pkey returns true.
        return !setOf("900001", "900004", "400199").contains(pkey)
    }

    // 大分類ファイル(bigCategory.plist)の有無
    fun isCategory(pkey: String, name: String): Boolean {
        // 除外対象の名前なら抜ける
        if (name.indexOfAny(Def.BIG_CATEGORY_EXCEPTIONS) != -1) return false
        // Blocks the calling thread until the product directory is known, then tests for
        // bigCategory.plist directly inside it.
        val dir = runBlocking { App.my.appRepository.getProductDirectory(ProductKey(pkey)) }
        val fileName = dir.absolutePath + "/" + "bigCategory.plist"
        return File(fileName).exists()
    }

    // 採用薬絞り込みのタイトル取得
    fun getAdoptTitle(
        now: ContentValues,
        pkey: String,
        name: String,
        isAdopt: Boolean
    ): String {

        // PKEYS_FUNSAI_HANDのpkeyとジェネリッこは名前で判断
        return if (Def.PKEYS_FUNSAI_HAND.contains(pkey) || name == "ジェネリッこ") {
            // The "＋" form is returned when isAdopt is true; this branch and the isNewDrug branch
            // give the same titles, and any other product gets "".
            if (isAdopt) {
                "採用薬絞り込み＋"
            } else {
                "採用薬絞り込み"
            }
        } else if (isNewDrug(now)) {
            // Reached only when the pkey and name tests fail; isNewDrug may load the name into now
            // as a side effect.
            if (isAdopt) {
                "採用薬絞り込み＋"
            } else {
                "採用薬絞り込み"
            }
        } else {
            ""
        }
    }

    // 青セロハンのタイトル取得
    fun getBlueTitle(name: String, isBlue: Boolean): String {
        // indexOfAny returns -1 only when none of the BLUE_TITLES strings occur anywhere in name.
        return if (name.indexOfAny(Def.BLUE_TITLES) != -1) {
            if (isBlue) {
                "青セロハン＋"
            } else {
                "青セロハン"
            }
        } else {
            ""
        }
    }

    // 正常画像除外
    fun isOff(name: String): Boolean {
        return name.contains("正常画像")
    }

    // 救急フロー除外
    fun isFlow(name: String): Boolean {
        return name.contains("救急診療チェックマニュアル")
    }

    // 検索設定
    fun canSearchSetting(pkey: String): Boolean {
        return pkey in Def.SEARCH_SETTING_VALID_PKEYS
    }

    // ソータブル
    fun isSortable(now: ContentValues): Boolean {
        val orgKanji = now.getAsString("orgKanji")
        val big = now.getAsString("big")
        // Sortable only when both orgKanji and big are null or empty.
        return TextUtils.isEmpty(orgKanji) && TextUtils.isEmpty(big)
    }

    // 救急フロー画像
    suspend fun getFlowImage(now: ContentValues): String? {
        val pkey = now.getAsString("pkey")
        val uid = now.getAsString("uid")
        // The image is looked up by uid plus "-1.png", e.g. uid "12" gives "12-1.png".
        val imageName = uid + "-1.png"
        val images = App.my.todoRepository.getImageLineNumbers(ProductKey(pkey!!), listOf(imageName))
            .map { Pair(it.lineNumber, it.uid) }
        // No matching line number means no flow image, and nothing is written to the cache.
        if (images.isEmpty()) {
            return null
        }
        // The first match's lineNumber is used as the source position when the image is saved into
        // the product's cache directory; the saved file's path is returned.
        val imagePath = images[0].first
        val cacheDir = App.my.appRepository.createCacheDirectory(ProductKey(pkey!!))
        val file = File(cacheDir, imageName)
        App.my.todoRepository.saveImageFile(ProductKey(pkey!!), imagePath.toInt(), file)
        return file.absolutePath
    }

    fun showErrorDialog(activity: Activity, titleId: Int, bodyId: Int) {
        val message = activity.resources.getString(bodyId)
        // Resolves the body text, then uses the String overload, so all three overloads finish the
        // activity when OK is pressed.
        showErrorDialog(activity, titleId, message);
    }

    fun showErrorDialog(activity: Activity, titleId: Int, body: String) {
        AlertDialog.Builder(activity).setTitle(titleId)
            .setMessage(body)
            .setPositiveButton(R.string.STRING_OK
            ) { _, _ -> activity.finish() }.show()
    }

    fun showErrorDialog(activity: Activity, titleId: Int, errCode: Int, bodyId: Int) {
        // The title is the resolved string, a colon and the code, e.g. a title "Error" with code
        // 42 shows "Error:42".
        AlertDialog.Builder(activity)
            .setTitle(
                activity.resources.getString(titleId) + ":" + errCode
            )
            .setMessage(bodyId)
            .setPositiveButton(R.string.STRING_OK
            ) { _, _ -> activity.finish() }.show()
    }

    // 機能:カラーリンク
    fun filterColorLink(linkRect: LinkRect): LinkRect? {
        if (PDFInfo.isColorLink && linkRect.url.startsWith("launcher")) {
            // "launcher://"の後の最初の区切りでリンク先の種類を判別し、色分けする
            val target = linkRect.url.replace("launcher://", "").split(Regex("/"))[0]
            if (target.startsWith("drug")) {
                linkRect.paint.color = Color.parseColor("#FF8A00")
            } else if (target.startsWith("yn")) {
                linkRect.paint.color = Color.parseColor("#1A90D4")
            } else if (target.startsWith("nmd")) {
                linkRect.paint.color = Color.parseColor("#0F7F0F")
            }
            // The alpha is set even when no prefix matched, leaving the paint's earlier colour in
            // place.
            linkRect.paint.alpha = Def.EXTERNAL_LINK_ALPHA
            return linkRect
        }
        // Returns null when colour links are off or the URL does not start with "launcher".
        return null
    }

    // 機能:その他のリンク
    fun filterOtherLink(linkRect: LinkRect): LinkRect? {
        var resultLink: LinkRect? = null

        if (PDFInfo.isOtherLink) {
            // Only non-launcher URLs are handled here, so launcher links are left to
            // filterColorLink.
            if (!linkRect.url.startsWith("launcher")) {
                // 動画・音声のリンク
                if (linkRect.url.startsWith("movie") || linkRect.url.startsWith("audio")) {
                    linkRect.paint.color = Color.parseColor("#22FF0000")
                    // Setting alpha after the colour replaces the alpha part of "#22FF0000" with
                    // MEDIA_LINK_ALPHA.
                    linkRect.paint.alpha = Def.MEDIA_LINK_ALPHA
                    resultLink = linkRect
                } else {
                    // launcher以外のリンクは薄青を塗る
                    linkRect.paint.color = Color.parseColor("#AFAFFF")
                    linkRect.paint.alpha = Def.LINK_ALPHA
                    resultLink = linkRect
                }
            }
        }
        // Stays null when other links are off or the URL starts with "launcher".
        return resultLink
    }
}
