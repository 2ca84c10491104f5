/*
 * Builds the choice list for three app-bar buttons and shows it as an AlertDialog item list. Each
 * select method records the pressed button in btnID, clears and refills appBarItems, then calls
 * showItems, which turns every entry's itemName into a dialog row. The listener's clicked index is
 * therefore a position in appBarItems, read together with btnID. The data and edit builders block
 * the calling thread with runBlocking for repository lookups, while the star builder is a suspend
 * function and needs a coroutine.
 */
package app.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ListView

import app.util.AppSearch
import app.util.AppUtil

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StickyId

import common.Common
import common.util.AppBarItems
import common.util.Def.ItemCode
import common.util.Util

import kotlinx.coroutines.runBlocking

import main.App

class AppBar(
    val activity: Activity,
    val listView: ListView? = null,
    private val webView: AppWebView? = null,
    private val appSearch: AppSearch? = null,
) {

    /**
     * Shared by all builders and read by showItems; every select call clears it first, so it holds
     * only the latest button's entries, in dialog order.
     */
    val appBarItems: MutableList<AppBarItems> = mutableListOf()
    /**
     * Set before the dialog is shown, so it is already current when the listener runs.
     */
    var btnID: Int = 0

    // データボタン
    fun selectDataBtn(
        now: ContentValues,
        btnID: Int,
        listener: DialogInterface.OnClickListener
    ) {
        this.btnID = btnID

        with(appBarItems) {
            clear()
            add(AppBarItems(ItemCode.Data))

            // Marker is appended only for marked rows, so Data always stays at index 0.
            if (AppUtil.isMarking(now.getAsString("pkey"))) {
                add(AppBarItems(ItemCode.Marker))
            }
        }

        showItems(listener)
    }

    // 編集ボタン
    fun selectEditBtn(
        now: ContentValues,
        btnID: Int,
        listener: DialogInterface.OnClickListener
    ) {
        this.btnID = btnID

        val itemMarker = AppBarItems(ItemCode.Bookmark)
        val itemMemo = AppBarItems(ItemCode.Memo)

        val pkey = now.getAsString("pkey")
        val uid = now.getAsString("uid")
        // ブックマーク
        runBlocking {
            // pkey and uid are force-unwrapped, so a row missing either throws
            // NullPointerException here; addPlus is applied only when at least one bookmark
            // exists.
            if (App.my.todoRepository.getBookmarks(ProductKey(pkey!!), uid!!).isNotEmpty()) {
                itemMarker.addPlus()
            }
        }

        // メモ
        val memoPlus =
            if (Common.isReaderContent(pkey)) {
                // スティッキーメモ
                val stickyId = now.getAsInteger("id")
                // Reader content checks for a sticky found by the row's integer id; other content
                // checks the memo list by pkey and uid.
                val sticky = runBlocking { App.my.todoRepository.getSticky(StickyId(stickyId)) }
                sticky != null
            } else {
                // マイメモ
                runBlocking { App.my.todoRepository.getMemos(ProductKey(pkey!!), uid!!) }.isNotEmpty()
            }
        if (memoPlus) {
            itemMemo.addPlus()
        }

        // Fixed order: Bookmark is index 0 and Memo is index 1.
        with(appBarItems) {
            clear()
            add(itemMarker)
            add(itemMemo)
        }

        showItems(listener)
    }

    // スターボタン
    suspend fun selectStarBtn(
        now: ContentValues,
        btnID: Int,
        listener: DialogInterface.OnClickListener
    ) {
        this.btnID = btnID
        val pkeyRaw = now.getAsString("pkey")!!
        val pkey = ProductKey(pkeyRaw)
        val name = now.getAsString("name")!!

        // カテゴリ選択
        val isCategory = Util.isCategory(pkeyRaw, name)
        val adopt = Util.getAdoptTitle(
            now, pkeyRaw, name,
            appSearch?.isAdopt ?: false
        )
        // An empty or null adopt title hides the Adopt entry; otherwise that title becomes its
        // label, and the blue title below works the same way.
        val hasAdopt = !TextUtils.isEmpty(adopt)
        val blue = Util.getBlueTitle(name, webView?.isBlue ?: false)
        val hasBlue = !TextUtils.isEmpty(blue)
        val hasChangeDisplay = Util.isOff(name)
        // フロー
        val hasFlow = Util.isFlow(name)
        // 検索設定
        val hasSearchSetting =
            if (App.my.todoRepository.canUgramSearch(pkey))
                // The ugram check runs first, then ngram, and Util.canSearchSetting is consulted
                // only when both repository checks are false.
                true
            else if (App.my.todoRepository.canNgramSearch(pkey))
                true
            else
                Util.canSearchSetting(pkeyRaw)
        val hasDrug = Util.isDrug(name)
        val isNewDrug = Util.isNewDrug(now)
        // Web Page Visible (リストが非表示)
        val isVisible = listView?.visibility == View.GONE

        with(appBarItems) {
            clear()
            // Page mode always starts with ZoomIn, ZoomOut and Neighbor, so the menu here is never
            // empty.
            if (isVisible) {
                addAll(
                    listOf(
                        // 文字拡大縮小
                        AppBarItems(ItemCode.ZoomIn),
                        AppBarItems(ItemCode.ZoomOut),
                        AppBarItems(ItemCode.Neighbor),
                    )
                )
                if (hasBlue) {
                    val items = AppBarItems(ItemCode.Blue)
                    items.itemName = blue
                    add(items)
                }
                // 表示切替
                if (hasChangeDisplay) {
                    add(AppBarItems(ItemCode.ChangeDisplay))
                }
                // フロー
                if (hasFlow) {
                    add(AppBarItems(ItemCode.Flow))
                }
            } else {
                // カテゴリー選択
                if (isCategory) {
                    add(AppBarItems(ItemCode.ChangeCategory))
                }
                if (hasAdopt) {
                    val items = AppBarItems(ItemCode.Adopt)
                    items.itemName = adopt
                    add(items)
                }
            }
            if (hasSearchSetting) {
                add(AppBarItems(ItemCode.SearchSetting))
            }
            // 解剖図を持つコンテンツ
            if (pkeyRaw == "400224") {
                add(AppBarItems(ItemCode.Anatomy))
            }
            // DetailSearch, and Order for sortable rows, appear only in list mode for new-drug
            // rows.
            if (isNewDrug && !isVisible) {
                add(AppBarItems(ItemCode.DetailSearch))
                // 並び替え
                if (Util.isSortable(now))
                    add(AppBarItems(ItemCode.Order))
            }
            if (hasDrug) {
                // Drug rows get Yakka in page mode and CodeSearch in list mode.
                if (isVisible) {
                    add(AppBarItems(ItemCode.Yakka))
                } else {
                    add(AppBarItems(ItemCode.CodeSearch))
                }
            }
        }
        // With no qualifying entry no dialog appears, yet btnID has still changed and the list is
        // left empty.
        if (appBarItems.size > 0) {
            showItems(listener)
        }
    }

    private fun showItems(listener: DialogInterface.OnClickListener) {
        // Dialog rows follow list order, so the index given to the listener maps straight back to
        // appBarItems.
        val items = appBarItems.map { it.itemName }.toTypedArray<CharSequence>()
        AlertDialog.Builder(activity)
            .setItems(items, listener)
            .show()
    }
}
