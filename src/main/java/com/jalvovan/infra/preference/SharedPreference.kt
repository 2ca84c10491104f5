package com.jalvovan.infra.preference

import android.content.SharedPreferences
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.ext.android.getBoolean
import com.jalvovan.infra.ext.android.getInt
import com.jalvovan.infra.ext.android.getString
import com.jalvovan.infra.ext.android.getStringSet
import com.jalvovan.infra.ext.android.setBoolean
import com.jalvovan.infra.ext.android.setInt
import com.jalvovan.infra.ext.android.setString
import com.jalvovan.infra.ext.android.setStringSet
import com.jalvovan.infra.ext.domain.data.bookshelf.value
import com.jalvovan.infra.ext.domain.data.value

/**
 * Wraps one SharedPreferences instance. Each key string below is the name under which values are
 * already stored on the device, so renaming one makes earlier values unreadable. Getters return
 * null when nothing has been stored under their key.
 */
class SharedPreference(private val preference: SharedPreferences) {

    /**
     * カテゴリ表示済みの [ProductKey] の配列を取得します。
     * @return 取得した [ProductKey] の配列
     */
    @Deprecated(
        message = "Use CategoryDisplayOnBookOpenDao.getEntities()",
        replaceWith = ReplaceWith("CategoryDisplayOnBookOpenDao.getEntities()")
    )
    /**
     * Each string becomes one ProductKey.
     */
    suspend fun getBootCategoryApps(): Set<ProductKey> =
        preference.getStringSet(KEY_BOOT_CATEGORY_APPS).map { ProductKey(it) }.toSet()

    suspend fun setBootCategoryApps(keys: Set<ProductKey>) =
        preference.setStringSet(KEY_BOOT_CATEGORY_APPS, keys.map { it.value }.toSet())

    /**
     * Cookies を取得します。
     */
    suspend fun getCookies(): String? =
        preference.getString(KEY_COOKIES)

    /**
     * Cookies を登録します。
     * @param cookies 登録する Cookies
     */
    suspend fun setCookies(cookies: String?) =
        preference.setString(KEY_COOKIES, cookies)

    /**
     * 外部ストレージのパスを取得します。
     * @return 取得した外部ストレージのパス
     */
    suspend fun getExternalStoragePath(): String? =
        preference.getString(KEY_EXTERNAL_STORAGE_PATH)

    /**
     * 外部ストレージのパスを登録します。
     * @param path 登録する外部ストレージのパス
     */
    suspend fun setExternalStoragePath(path: String?) =
        preference.setString(KEY_EXTERNAL_STORAGE_PATH, path)

    /**
     * 非表示のコンテンツの [ProductKey] の配列を取得します。
     * @return 保存されていた非表示のコンテンツの [ProductKey] の配列
     */
    @Deprecated(
        message = "Use HiddenContentDao.getEntities()",
        replaceWith = ReplaceWith("HiddenContentDao.getEntities()")
    )
    suspend fun getHiddenApps(): Set<ProductKey> =
        preference.getStringSet(KEY_HIDDEN_APPS).map { ProductKey(it) }.toSet()

    suspend fun setHiddenApps(keys: Set<ProductKey>) =
        preference.setStringSet(KEY_HIDDEN_APPS, keys.map { it.value }.toSet())

    /**
     * カラーリンク（ハイパーリンク）表示設定がONかOFFかを取得します。
     * @return ON の場合は True を、OFF の場合は False を、未設定の場合は null を返します。
     */
    suspend fun getIsColorLink(): Boolean? =
        preference.getBoolean(KEY_IS_COLOR_LINK)

    /**
     * カラーリンク（ハイパーリンク）表示設定をONかOFFで設定します。
     * @param isColorLink カラーリンク設定の ON か OFF
     */
    suspend fun setIsColorLink(isColorLink: Boolean) =
        preference.setBoolean(KEY_IS_COLOR_LINK, isColorLink)

    /**
     * 全文検索が ON か OFF かを取得します。
     * @param key アプリの productKey
     * @return ON か OFF を取得します。未設定の場合は null を返します。
     */
    suspend fun getIsFullText(key: ProductKey): Boolean? =
        preference.getBoolean(keyIsFullText(key))

    /**
     * 全文検索の ON か OFF を設定します。
     * @param value 設定する全文検索の ON か OFF
     * @param key アプリの productKey
     */
    suspend fun setIsFullText(value: Boolean?, key: ProductKey) =
        preference.setBoolean(keyIsFullText(key), value)

    /**
     * インクリメンタルサーチが ON か OFF かを取得します。
     * @param key アプリの productKey
     * @return ON か OFF を取得します。
     */
    suspend fun getIsIncrementalSearchOn(key: ProductKey): Boolean? =
        preference.getBoolean(keyIsIncrementalSearchOn(key))

    /**
     * インクリメンタルサーチの ON か OFF の値を設定します。
     * @param isOn ON か OFF
     * @param key アプリの productKey
     */
    suspend fun setIsIncrementalSearchOn(isOn: Boolean, key: ProductKey) =
        preference.setBoolean(keyIsIncrementalSearchOn(key), isOn)

    /**
     * 他リンクが有効か無効かを取得します。
     * @return 他リンクが有効の場合は True を、無効の場合は False を、未設定の場合は null を返します。
     */
    suspend fun getIsOtherLink(): Boolean? =
        preference.getBoolean(KEY_IS_OTHER_LINK)

    /**
     * 他リンクの有効か無効を設定します。
     * @param isOtherLink 他リンクが有効か無効
     */
    suspend fun setIsOtherLink(isOtherLink: Boolean) =
        preference.setBoolean(KEY_IS_OTHER_LINK, isOtherLink)

    /**
     * 部分一致検索が ON か OFF かを取得します。
     * @param key アプリの productKey
     * @return ON か OFF を取得します。
     */
    suspend fun getIsPartialMatchSearchOn(key: ProductKey): Boolean? =
        preference.getBoolean(keyIsPartialMatchSearchOn(key))

    /**
     * 部分一致検索の ON か OFF の値を設定します。
     * @param isOn ON か OFF
     * @param key アプリの productKey
     */
    suspend fun setIsPartialMatchSearchOn(isOn: Boolean, key: ProductKey) =
        preference.setBoolean(keyIsPartialMatchSearchOn(key), isOn)

    /**
     * 見開きON設定がONかOFF かを取得します。
     * @return ON の場合は True を、OFF の場合は False を、未設定の場合は null を返します。
     */
    suspend fun getIsSpreadPageOn(): Boolean? =
        preference.getBoolean(KEY_IS_SPREAD_ON)

    /**
     * 見開きON設定のON、OFF を設定します。
     * @param isOn 見開きON設定のON、OFF
     */
    suspend fun setIsSpreadPageOn(isOn: Boolean) =
        preference.setBoolean(KEY_IS_SPREAD_ON, isOn)

    /**
     * 指定の [ProductKey] の以外の商品内検索対象にするかを取得します。
     * @return 取得した [ProductKey] の配列
     */
    @Deprecated(
        message = "Use SearchExcludeContentDao.getEntities()",
        replaceWith = ReplaceWith("SearchExcludeContentDao.getEntities()")
    )
    suspend fun getNotSearchApps(): Set<ProductKey> =
        preference.getStringSet(KEY_NOT_SEARCH_APPS).map { ProductKey(it) }.toSet()

    suspend fun setNotSearchApps(keys: Set<ProductKey>) =
        preference.setStringSet(KEY_NOT_SEARCH_APPS, keys.map { it.value }.toSet())

    /**
     * 前回のproductIDを保存します。
     * @param id 保存するproductID
     */
    suspend fun setPreviousProductId(id: ProductId): Unit =
        preference.setString(KEY_PREVIOUS_PRODUCT_ID, id.value)

    /**
     * 前回起動時のproductIDを取得します。
     * @return productID
     */
    suspend fun getCurrentProductId(): ProductId? =
        preference.getString(KEY_CURRENT_PRODUCT_ID)?.let { ProductId(it) }

    /**
     * 現在アクティブなproductIDを保存します。
     * @param id productID
     */
    suspend fun setCurrentProductId(id: ProductId): Unit =
        preference.setString(KEY_CURRENT_PRODUCT_ID, id.value)

    /**
     * 起動アプリケーションの商品IDを設定します。
     * 特定のアプリケーションが指定されていない場合は null を設定してください。
     * @param key 起動アプリケーションの商品ID
     */
    suspend fun setProductKeyForLaunchApp(key: ProductKey?) =
        preference.setString(KEY_PRODUCT_KEY_FOR_LAUNCH_APP, key?.value)

    /**
     * 起動アプリケーションの商品IDを取得します。指定されていない場合は null です。
     */
    suspend fun getProductKeyForLaunchApp(): ProductKey? =
        preference.getString(KEY_PRODUCT_KEY_FOR_LAUNCH_APP)?.let { ProductKey(it) }

    /**
     * システムコードを取得します。
     */
    suspend fun getSystemCode(): SystemCode? =
        preference.getString(KEY_SYSTEM_CODE)?.let { SystemCode(it) }

    /**
     * システムコードを挿入します。
     * @param systemCode 挿入するシステムコード
     */
    suspend fun setSystemCode(systemCode: SystemCode?) =
        preference.setString(KEY_SYSTEM_CODE, systemCode?.value)

    /**
     * 書籍のズーム率を取得します。
     */
    suspend fun getAppBookZoomRatio(productKey: ProductKey): Int? =
        preference.getInt(keyAppBookZoomRatio(productKey))

    /**
     * 書籍のズーム率を設定します。
     * @param zoom ズーム率
     */
    suspend fun setAppBookZoomRatio(productKey: ProductKey, zoom: Int) =
        preference.setInt(
            key = keyAppBookZoomRatio(productKey),
            value = zoom
        )

    /**
     * ログイン状態を取得します。
     */
    suspend fun getIsAuthorized(): Boolean? =
        preference.getBoolean(KEY_IS_AUTHORIZED)

    /**
     * ログイン状態を設定します。
     * @param isAuthorized 設定するログイン状態
     */
    suspend fun setIsAuthorized(isAuthorized: Boolean) =
        preference.setBoolean(KEY_IS_AUTHORIZED, isAuthorized)

    /**
     * プッシュ通知を受け取るかを取得します。未設定の場合は null です。
     */
    suspend fun getIsPushOn(): Boolean? =
        preference.getBoolean(KEY_IS_PUSH_ON)

    suspend fun setIsPushOn(isOn: Boolean) =
        preference.setBoolean(KEY_IS_PUSH_ON, isOn)

    /**
     * Matches the stored string against each entry's value, not its name. An entry's name can
     * change freely, but a changed value, or a stored string no entry has, reads back as null
     * rather than failing.
     */
    suspend fun getLastSelectedTab(): TabItem? =
        preference.getString(KEY_LAST_SELECTED_TAB)?.let { strValue ->
            TabItem.entries.firstOrNull { it.value == strValue }
        }

    /**
     * Stores the entry's value, which getLastSelectedTab matches on when reading.
     */
    suspend fun setLastSelectedTab(tab: TabItem?) =
        preference.setString(KEY_LAST_SELECTED_TAB, tab?.value)

    /**
     * Same value matching as getLastSelectedTab: an unknown stored string gives null.
     */
    suspend fun getBookshelfBookDisplayMode(): BookDisplayMode? =
        preference.getString(KEY_BOOKSHELF_BOOK_DISPLAY_MODE)?.let { strValue ->
            BookDisplayMode.entries.firstOrNull { it.value == strValue }
        }

    /**
     * Stores the mode's value, which getBookshelfBookDisplayMode matches on when reading.
     */
    suspend fun setBookshelfBookDisplayMode(mode: BookDisplayMode?) =
        preference.setString(KEY_BOOKSHELF_BOOK_DISPLAY_MODE, mode?.value)

    /**
     * The stored string is wrapped as it is, with no check that the folder still exists.
     */
    suspend fun getBookshelfSelectedFolderId(): FolderId? =
        preference.getString(KEY_BOOKSHELF_SELECTED_FOLDER_ID)?.let { FolderId(it) }

    /**
     * Writes the id's value, which getBookshelfSelectedFolderId wraps back into a FolderId.
     */
    suspend fun setBookshelfSelectedFolderId(id: FolderId?) =
        preference.setString(KEY_BOOKSHELF_SELECTED_FOLDER_ID, id?.value)

    /** ショップタブに行く時の確認で、今後確認を行わないチェックState */
    suspend fun getIsStoreTabConfirmDoNotShowAgainEnabled(): Boolean? =
        preference.getBoolean(KEY_IS_STORE_TAB_CONFIRM_DO_NOT_SHOW_AGAIN_ENABLED)

    /** ショップタブに行く時の確認で、今後確認を行わないチェックState */
    suspend fun setIsStoreTabConfirmDoNotShowAgainEnabled(value: Boolean) =
        preference.setBoolean(KEY_IS_STORE_TAB_CONFIRM_DO_NOT_SHOW_AGAIN_ENABLED, value)

    /**
     * Private, so these key names and builders are reached only through the methods above.
     */
    private companion object {
        // The key strings must stay byte-for-byte the same, including their mixed case, because
        // they name data already on the device.
        @Deprecated("") const val KEY_COOKIES = "cookies"
        // Read by getCurrentProductId and written by setCurrentProductId. The previous id is kept
        // separately under KEY_PREVIOUS_PRODUCT_ID, and nothing here reads it back.
        @Deprecated("") const val KEY_CURRENT_PRODUCT_ID = "productID"
        @Deprecated("") const val KEY_EXTERNAL_STORAGE_PATH = "PrefBaseDirKey"
        @Deprecated("") const val KEY_BOOT_CATEGORY_APPS = "BootCategoryApps"
        @Deprecated("") const val KEY_HIDDEN_APPS = "HiddenApps"
        @Deprecated("") const val KEY_IS_AUTHORIZED = "is_authorized"
        @Deprecated("") const val KEY_IS_COLOR_LINK = "colorLink"
        @Deprecated("") const val KEY_IS_OTHER_LINK = "otherLink"
        // Shared with the legacy Pref.PREF_PUSH in the same "M2PLPrefs" file.
        @Deprecated("") const val KEY_IS_PUSH_ON = "PushOK"
        @Deprecated("") const val KEY_IS_SPREAD_ON = "Spread"
        @Deprecated("") const val KEY_NOT_SEARCH_APPS = "NotSearchApps"
        @Deprecated("") const val KEY_PREVIOUS_PRODUCT_ID = "prevProductID"
        @Deprecated("") const val KEY_PRODUCT_KEY_FOR_LAUNCH_APP = "BootApp"
        @Deprecated("") const val KEY_SYSTEM_CODE = "system_code"
        @Deprecated("") const val KEY_LAST_SELECTED_TAB = "last_selected_tab"
        @Deprecated("") const val KEY_BOOKSHELF_BOOK_DISPLAY_MODE = "bookshelf_book_display_mode"
        @Deprecated("") const val KEY_BOOKSHELF_SELECTED_FOLDER_ID = "bookshelf_selected_folder_id"
        @Deprecated("") const val KEY_IS_STORE_TAB_CONFIRM_DO_NOT_SHOW_AGAIN_ENABLED = "is_store_tab_confirm_do_not_show_again_enabled"

        // Per-product key: the product key's value is embedded, so each product keeps its own zoom
        // ratio. For example, a product key value "abc" gives "AppZoom_abc".
        fun keyAppBookZoomRatio(productKey: ProductKey) = "AppZoom_${productKey.value}"

        // This pattern puts the product value first ("abc_fulltext"), unlike the other per-product
        // keys. It must stay this way to keep reading stored values.
        fun keyIsFullText(productKey: ProductKey) = "${productKey.value}_fulltext"

        // Gives "Incremental_abc" for a product key value "abc".
        fun keyIsIncrementalSearchOn(productKey: ProductKey) = "Incremental_${productKey.value}"

        // Gives "PartSearch_abc" for a product key value "abc".
        fun keyIsPartialMatchSearchOn(productKey: ProductKey) = "PartSearch_${productKey.value}"
    }

}
