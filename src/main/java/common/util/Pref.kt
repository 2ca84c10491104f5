package common.util

import android.content.Context
import android.content.SharedPreferences
import main.App
import org.json.JSONArray
import org.json.JSONException

/**
 * SharedPreferences クラス
 *
 */
object Pref {

    /**
     * Every key below lives in this one file, so renaming it orphans all stored values.
     */
    private val NAME = "M2PLPrefs"

    // Preference ID
    // システム情報
    const val BASE_DIR = "PrefBaseDirKey"
    const val PID = "productID"
    const val PREV_PID = "prevProductID"
    const val BOOT_APP = "BootApp"
    const val APP_VER = "AppVer"
    const val ESTIMATE_DB_VER = "EstimateDBVer"
    const val SEARCH_PART = "PartSearch_"
    const val SEARCH_INCREMENTAL = "Incremental_"
    const val PREF_SPREAD = "Spread"
    const val PREF_PUSH = "PushOK"
    const val APP_REVIEW = "ReviewOK"
    const val APP_ZOOMS = "AppZoom_"
    const val BOOT_COUNT = "BootCount"
    const val NOT_SEARCH_APPS = "NotSearchApps"
    const val BOOT_CATEGORY_APPS = "BootCategoryApps"
    const val HIDDEN_APPS = "HiddenApps"
    // リンク先記憶用
    const val COLOR_LINK = "colorLink"
    const val OTHER_LINK = "otherLink"
    // ユーザーMail address
    const val EMAIL = "email"
    const val SYSTEM_CODE = "system_code"
    // 認証系
    const val LOGIN_STATUS = "login_status"
    const val ID_TOKEN = "id_token"
    const val REFRESH_TOKEN = "refresh_token"

    /**
     * SharedPreferencesの取得
     *
     * @return SharedPreferences
     */
    fun getPref(): SharedPreferences {
        // Android returns the same SharedPreferences instance for a given name, so calling this on
        // every access does not reload the file.
        return App.ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /**
     * キーの削除
     *
     * @param key キー
     * @return 保存に成功したか
     */
    fun clear(key: String): Boolean {
        val editor = getPref()!!.edit()
        editor.remove(key)
        // commit writes to disk synchronously and returns whether the write succeeded. saveJson
        // uses apply instead, which gives no result.
        return editor.commit()
    }

    /**
     * Int値の取得
     *
     * @param key キー
     * @param defValue デフォルト値
     * @return 取得した値
     */
    fun getInt(key: String, defValue: Int): Int {
        return getPref()!!.getInt(key, defValue)
    }

    fun setInt(key: String, value: Int): Boolean {
        val editor = getPref()!!.edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    /**
     * String値の取得
     *
     * @param key キー
     * @param defValue デフォルト値
     * @return 取得した値
     */
    fun getString(key: String, defValue: String): String? {
        // The result is nullable because SharedPreferences.getString is a platform call. It throws
        // ClassCastException if the key holds a non-string value.
        return getPref()!!.getString(key, defValue)
    }

    fun setString(key: String, value: String): Boolean {
        val editor = getPref()!!.edit()
        editor.putString(key, value)
        return editor.commit()
    }


    /**
     * boolean値の取得
     *
     * @param key キー
     * @param defValue デフォルト値
     * @return 取得した値
     */
    fun getBool(key: String, defValue: Boolean): Boolean {
        return getPref()!!.getBoolean(key, defValue)
    }

    fun setBool(key: String, value: Boolean): Boolean {
        val editor = getPref()!!.edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    /**
     * 集合データ構造の保存
     *
     * @param key キー
     * @param hash ハッシュ
     */
    fun saveJson(key: String, hash: Set<String>) {
        // とりあえずJSON形式でJSONArrayに書き込み
        val json = JSONArray()
        for (s in hash) {
            json.put(s)
        }
        // The set is stored as a JSON array string, for example {"a","b"} becomes ["a","b"]. apply
        // writes in the background and reports nothing.
        getPref().edit().putString(key, json.toString()).apply()
    }

    /**
     * 集合データ構造の呼び出し
     *
     * @param key キー
     * @return 取得した集合
     */
    fun loadJson(key: String): Set<String> {
        // 保存されてたらなにか帰ってくるはず
        val jsonString = getPref().getString(key, "")
        // A missing key returns the default, so a key that was never saved yields an empty set.
        if ("" == jsonString) {
            // なんにもなかったら終了
            return setOf()
        }
        // 変換したものを入れる変数
        val ja: JSONArray
        try {
            // JSONの書式か確認する
            ja = JSONArray(jsonString)
        } catch (e: JSONException) {
            // フォーマットがおかしいので空集合を返して終わり
            e.printStackTrace()
            // A stored value that is not a JSON array gives an empty set instead of propagating
            // the exception.
            return setOf()
        }
        // Setへ変換
        return (0 until ja.length())
                .map { ja[it] as String }
                .toSet()
    }

    /**
     * 保存済み集合に値が含まれるかのチェック
     *
     * @param key キー
     * @param pkey 値
     * @return true:含まれる <br> false:含まれない
     */
    fun isLoadJson(key: String, pkey: String): Boolean {
        // Every check reparses the whole stored array.
        val data = loadJson(key)

        return data.contains(pkey)
    }
}
