/*
 * Gathers app-wide constants in one object: enums for search results, app-bar items and
 * authorization choices, data file names, link and sticky-note colors, request and result codes,
 * and book pkeys both as named strings and as sets. externalRootDir is the one var here. When it
 * is unset, its getter asks the app repository inside runBlocking, which blocks the calling thread
 * until that call returns.
 */
package common.util

import java.io.File
import kotlinx.coroutines.runBlocking
import main.App

object Def {

    // 定数
    enum class SearchResultType { INDEX, FULL, INDEX_FULL, NEW_DRUG_BIG, NEW_DRUG_MID, NEW_DRUG_ADOPT }
    enum class AppBarType { ABOUT, RELATION }
    /**
     * AppBarItems gives each of these codes a label, and leaves Blue and Adopt empty.
     */
    enum class ItemCode { Data, Marker, Bookmark, Memo, ZoomIn, ZoomOut, Neighbor, Blue, ChangeDisplay, Flow, ChangeCategory, Adopt, SearchSetting, Anatomy, DetailSearch, Order, Yakka, CodeSearch }
    enum class AuthSelectedType { MIX, ONLY_VALID, ONLY_INVALID }
    enum class AuthActionType { VALID, INVALID, CHANGE }
    enum class AdoptSearchType { BIG, MID, LIST }

    /**
     * Root of the books' data on external storage: the path FileUtil.setUserPath set, else the
     * app's storage base directory.
     */
    var externalRootDir: File? = null
        get() = field ?: runBlocking { App.my.appRepository.getExternalStorageBaseDirectory() }

    const val MAIN_DAT = "MAIN.DAT"
    const val ADDRESS_DAT = "ADDRESS.DAT"
    const val LINENUMBER_DAT = "LINENUMBER.DAT"

    const val PASSWORD = "YOUR_PASSWORD_HERE"

    const val APP_ICON_URL = "https://applicationstore.vendor.example/img/"; // AppStore用アイコン
    const val EBOOK_ICON_URL = "https://ebookstore.vendor.example/img/" // EbookStore用アイコン

    const val LINK_MARGIN = 12 // 外部リンク用領域
    const val LINK_COLOR = "#AFAFFF" // 外部リンク文字色
    const val LINK_ALPHA = 111 // 外部リンク透明度
    /**
     * Written with eight hex digits, as HIGHLIGHT_COLOR is, so the alpha is part of the string
     * rather than a separate constant like LINK_ALPHA.
     */
    const val LINK_MEDIA_COLOR = "#22FF0000" // リンク背景色
    const val MEDIA_LINK_ALPHA = 29 // リンク背景色透明度
    const val HIGHLIGHT_COLOR = "#88FFFF00" // ハイライト色
    const val LINK_YN_COLOR = "#1A90D4"
    const val LINK_NMD_COLOR = "#0F7F0F"
    const val LINK_DRUG_COLOR = "#FF8A00" // 医薬品用リンク文字色
    const val LINK_AUDIO = "audio://" // 音声リンクのスキーム
    const val LINK_MOVIE = "movie://" // 動画リンクのスキーム
    const val EXTERNAL_LINK_ALPHA = 63 // 外部リンク透明度
    const val LINK_OLD_MARGIN = 5

    const val STICKY_COLOR = "#AFDFE4" // 付箋色
    const val STICKY_BG_ALPHA = 187 // 付箋透明度
    const val STICKY_FONT_SIZE = 18 // 付箋文字サイズ
    const val STICKY_TEXT_MARGIN = 5; // 付箋文字のマージン

    val PKEYS_FUNSAI_HAND = setOf("400245", "400336")
    val PKEYS_PCI = setOf("400214", "400220")
    val PKEYS_OF_CONTENT = setOf("400159", "400167", "400177")

    /**
     * Thirty string keys that overlap the named constants below, such as 400103
     * (PKEY_MIGIUDEKUN_3) and 400177 (PKEY_SUNFORD_2010). They are literals, so changing one of
     * those constants leaves this set unchanged.
     */
    val MARKING_INVALID_PKEYS = setOf("400255", "400242", "400241", "400196", "400177", "400157", "400169", "400164", "400165",
        "400166", "400163", "400144", "400148", "400127", "400153", "400173", "400172", "400133", "400128", "400130", "400159",
        "400155", "400143", "400139", "400120", "400118", "400121", "400106", "400105", "400103")
    /**
     * All seven entries equal named PKEY_ constants; for example, 400212 is PKEY_RYAKUGO_JITEN and
     * 400224 is PKEY_STEDMAN. Both places must be edited together.
     */
    val SEARCH_SETTING_VALID_PKEYS = setOf("400103", "400118", "400120", "400139", "400143", "400212", "400224") // 検索設定が有効なpkey

    /**
     * In hours: 14 × 24 = 336.
     */
    const val LICENSE_CHECK_INTERVAL_HOUR = 14 * 24 // 14日毎にライセンスチェックを行う

    const val BOUNDARY = "boundary"

    // 付箋
    const val STICKY_RECT_MARGIN = 30; // 付箋のマージン
    const val MAX_BOTTOM_MERGIN = 248;
    /**
     * The request codes run from 10000 to 10003 and must stay distinct from one another.
     */
    const val RQCODE_STICKY_ADD = 10000; // 付箋追加のリクエストコード
    const val RQCODE_STICKY_EDIT = 10001; // 付箋更新のリクエストコード

    const val RQCODE_SEARCH = 10002; // 検索時のリクエストコード
    const val RQCODE_RELATED = 10003; // 関連項目へのリクエストコード

    /**
     * Negative and spaced 1000 apart, so they never collide with each other or with the positive
     * request codes above.
     */
    const val RESULT_CODE_TIMEOUT = -1000
    const val RESULT_CODE_DISKFULL = -2000
    const val RESULT_CODE_UNEXPECTED_ERR = -3000

    const val BUNDLE_KEY_CONTENT_VALUES = "ContentValues"

    const val PKEY_GENERICCO = "400106"
    const val PKEY_MIGIUDEKUN_3 = "400103"

    const val PKEY_EIWA_DAIJITEN = "400120"
    const val PKEY_GENIUS = "400139"
    const val PKEY_KOUJIEN = "400143"
    const val PKEY_DAIJITEN = "400118"

    const val PKEY_TNM7 = "400210"
    const val PKEY_RYAKUGO_JITEN = "400212"

    const val PKEY_RELATION = "900001" // 関連項目
    const val PKEY_ADOPT_MEMO = "900002" // 採用語辞書（メモ）
    const val PKEY_ADOPT_DB = "900004" // 採用語辞書（採用語DB）
    const val PKEY_USER_MEMO = "999999"
    const val PKEY_G4_AUDIO = "400199"
    const val PKEY_SUNFORD_2009 = "400159"
    const val PKEY_SUNFORD_2010 = "400177"
    const val PKEY_UCSF3 = "400167"
    const val PKEY_STEDMAN = "400224"
    const val DEFAULT_TRIAL_PERIOD = -99;

    // 検索結果の最大表示数
    const val SEARCH_LIMIT = 25

    /**
     * Matched by exact string equality, so each title must match character for character, kana
     * included.
     */
    val BIG_CATEGORY_EXCEPTIONS =
        setOf("ジェネリッこ", "サンフォード", "正常画像", "救急診療チェックマニュアル")
    /**
     * Each of these arrays ends with the cancel label, so its last index is the cancel choice.
     */
    val AUTH_ITEMS_MIX = arrayOf("無効化", "有効化", "有効・無効の切り替え", "キャンセル") // 有効・無効どちらも処理対象
    val AUTH_ITEMS_ONLY_VALID = arrayOf("無効化", "キャンセル") // 有効のみ処理対象
    val AUTH_ITEMS_ONLY_INVALID = arrayOf("有効化", "キャンセル") // 無効のみ処理対象
    val BLUE_TITLES = setOf("イヤーノート", "レビューブック・マイナー", "STEP") // 青本タイトル

}
