/*
 * Declares the suspend data-access contract for installed book contents: content records, pages
 * and links, per-product display and search settings, many product-specific search queries, user
 * annotations such as markers, bookmarks, memos, stickies and history, file extraction, trial and
 * license state, and question-response progress. Every member is a suspend function, so it can
 * only be called from a coroutine. Nearly every call is keyed by a ProductKey that selects the
 * content it reads or writes. Nullable return types mark lookups or stored settings that may be
 * absent.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.AdoptDrugBigCategory
import com.jalvovan.domain.data.AdoptDrugBigCategoryId
import com.jalvovan.domain.data.AdoptDrugMiddleCategory
import com.jalvovan.domain.data.AdoptDrugMiddleCategoryId
import com.jalvovan.domain.data.AdoptDrugSearchResultItem
import com.jalvovan.domain.data.AdoptDrugSmallCategoryId
import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.AudioIndex
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.CategoryIndex
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.DrugDetailItem
import com.jalvovan.domain.data.DrugDetailSearchResult
import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.FtsSearchResult
import com.jalvovan.domain.data.FullTextSearchResult
import com.jalvovan.domain.data.FullTextSearchResult2
import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.GroupId
import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ImportantWord
import com.jalvovan.domain.data.IndexSearchResult
import com.jalvovan.domain.data.IndexSearchResult2
import com.jalvovan.domain.data.Info
import com.jalvovan.domain.data.Iyaku
import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.License
import com.jalvovan.domain.data.Link
import com.jalvovan.domain.data.LinkInfo
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.NgramSearchResult
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.PciSearchResult
import com.jalvovan.domain.data.ProductActivationStatus
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.ResponseAnswer
import com.jalvovan.domain.data.ResponseFilter
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.StedmanSearchResult
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.TextLineNumber
import com.jalvovan.domain.data.UgramSearchResult
import com.jalvovan.domain.data.WordRect

import java.io.File
import java.time.LocalDateTime

import kotlin.Pair

/**
 * Some methods name the ProductKey parameter key and others productKey, and the setters here take
 * the key last while most lookups take it first, so named arguments guard against swapped values.
 */
interface TodoRepository {
    /**
     * getContents takes no key filter, while getContent narrows to one ProductKey and returns a
     * nullable Content that callers must handle.
     */
    suspend fun getContents(): List<Content>
    suspend fun getContent(productKey: ProductKey): Content?
    suspend fun getContentsIncludingDeleted(productKey: ProductKey): List<Content>
    /**
     * excludeProductKey names a content to leave out of the result.
     */
    suspend fun getContentsForImport(name: String, excludeProductKey: ProductKey): List<Content>
    /**
     * Both latest-content lookups go by name rather than by key; the list form can come back
     * empty, while the single form returns Content? instead.
     */
    suspend fun getLatestContents(name: String): List<Content>
    suspend fun getLatestContent(name: String): Content?
    suspend fun getLatestTodayDrugTherapy(): Content?
    suspend fun updateContentsLastCheckDate(productKey: ProductKey, lastCheckDate: String)
    /**
     * Both content updates return Unit, so callers get no signal whether anything changed;
     * lastCheckDate travels as a String.
     */
    suspend fun updateContentsValid(productKey: ProductKey, isValid: Boolean)
    /**
     * getPages returns a List that may be empty, whereas getPage below yields at most one nullable
     * Page for the key.
     */
    suspend fun getPages(productKey: ProductKey): List<Page>
    /**
     * The single-argument overload takes no nombre at all.
     */
    suspend fun getPages(productKey: ProductKey, nombre: String): List<Page>
    /**
     * page is an Int here, while addHistory and updateHistoriesDate take page as a String, so
     * callers convert between the two forms.
     */
    suspend fun getLinks(productKey: ProductKey, page: Int, isLauncherLink: Boolean): List<Link>
    suspend fun getPage(productKey: ProductKey): Page?
    suspend fun getLastPage(key: ProductKey): Int?
    suspend fun setLastPage(page: Int, key: ProductKey)
    /**
     * The storage path may be null and must be checked before use; getGaijiDirectory's return type
     * is a non-null File.
     */
    suspend fun getExternalStoragePath(): String?
    suspend fun getGaijiDirectory(productKey: ProductKey): File
    /**
     * The display toggles here are read as Boolean? but written as non-null Boolean, so a null
     * from a getter must be mapped to a default by the caller.
     */
    suspend fun isColorLink(): Boolean?
    suspend fun setIsColorLink(isColorLink: Boolean)
    suspend fun isOtherLink(): Boolean?
    suspend fun setIsOtherLink(isOtherLink: Boolean)
    suspend fun isSpreadPageOn(): Boolean?
    suspend fun setSpreadPageOn(isSpreadPageOn: Boolean)
    /**
     * The search toggles are stored per key; each setter takes the flag first and the key second.
     */
    suspend fun isPartialMatchSearchOn(key: ProductKey): Boolean?
    suspend fun setIsPartialMatchSearchOn(isOn: Boolean, key: ProductKey)
    suspend fun isIncrementalSearchOn(key: ProductKey): Boolean?
    suspend fun setIsIncrementalSearchOn(isOn: Boolean, key: ProductKey)
    /**
     * These three checks return non-null Boolean, unlike the stored toggles above, so no default
     * is needed.
     */
    suspend fun canIncrementalSearch(productKey: ProductKey): Boolean
    suspend fun canNgramSearch(productKey: ProductKey): Boolean
    suspend fun canUgramSearch(productKey: ProductKey): Boolean

    /**
     * The zoom getter can return null, and its setter takes the key first, the reverse of the
     * setIs setters.
     */
    suspend fun getAppBookZoomRatio(productKey: ProductKey): Int?
    suspend fun setAppBookZoomRatio(productKey: ProductKey, zoom: Int)

    /**
     * Boot apps are held as a Set, so duplicate keys collapse and the type keeps no order; the
     * setter takes a whole Set rather than one key.
     */
    suspend fun getBootCategoryApps(): Set<ProductKey>
    suspend fun setBootCategoryApps(keys: Set<ProductKey>)

    suspend fun isCodeSearch(key: ProductKey): Boolean
    suspend fun isImageBlockExist(productKey: ProductKey): Boolean
    suspend fun fullTextExists(productKey: ProductKey): Boolean
    /**
     * The single-word overload takes no paging arguments and returns FullTextSearchResult2. The
     * other overload takes nullable kanji and kana with limit and offset and returns
     * FullTextSearchResult.
     */
    suspend fun fullTextSearch(productKey: ProductKey, word: String): List<FullTextSearchResult2>
    suspend fun fullTextSearch(productKey: ProductKey, kanji: String?, kana: String?, limit: Int, offset: Int): List<FullTextSearchResult>
    suspend fun indexSearch(productKey: ProductKey, word: String): List<IndexSearchResult2>
    /**
     * The paged indexSearch adds nullable bigCategory and middleCategory filters to the kanji/kana
     * pair.
     */
    suspend fun indexSearch(productKey: ProductKey, kanji: String?, kana: String?, bigCategory: String?, middleCategory: String?, limit: Int, offset: Int): List<IndexSearchResult>
    suspend fun getKeywords(productKey: ProductKey, word: String): List<Keyword>
    /**
     * searchForGenius and searchForKoujien take only kana and have no limit or offset.
     */
    suspend fun searchForGenius(productKey: ProductKey, kana: String): List<DisplayIndex>
    suspend fun searchForKoujien(productKey: ProductKey, kana: String): List<DisplayIndex>
    suspend fun searchForDrug(productKey: ProductKey, word: String, limit: Int, offset: Int): List<DrugSearchResult>
    /**
     * This overload filters by nullable categories instead of a word; both searchForDrug forms are
     * paged by limit and offset.
     */
    suspend fun searchForDrug(productKey: ProductKey, bigCategory: String?, middleCategory: String?, limit: Int, offset: Int): List<DrugSearchResult>
    suspend fun searchForDrugDetailSearch(productKey: ProductKey, items: List<DrugDetailItem>, limit: Int, offset: Int): List<DrugDetailSearchResult>
    /**
     * Four adjacent String? parameters and two trailing Booleans share types, so a positional call
     * can swap them without a compile error.
     */
    suspend fun searchForNewDrug(productKey: ProductKey, kanji: String?, kana: String?, bigCategory: String?, middleCategory: String?, limit: Int, offset: Int, isIncremental: Boolean, isAdopt: Boolean): List<NewDrugSearchResult>
    /**
     * Adopt state is keyed by ReceiptElectronicProcessingCode alone, with no ProductKey.
     */
    suspend fun updateAdoptDrug(code: ReceiptElectronicProcessingCode, isCheck: Boolean)
    suspend fun getAdoptDrugBigCategories(): List<AdoptDrugBigCategory>
    /**
     * Middle categories need an AdoptDrugBigCategoryId, so a big category has to be known before
     * calling this.
     */
    suspend fun getAdoptDrugMiddleCategories(bigCategoryId: AdoptDrugBigCategoryId): List<AdoptDrugMiddleCategory>
    /**
     * Every filter is nullable, and adopt, generic and zaikei are passed as String? rather than
     * Boolean.
     */
    suspend fun searchAdoptDrug(
        bigCategoryId: AdoptDrugBigCategoryId?,
        middleCategoryId: AdoptDrugMiddleCategoryId?,
        smallCategoryId: AdoptDrugSmallCategoryId?,
        word: String?,
        adopt: String?,
        generic: String?,
        zaikei: String?,
        limit: Int,
        offset: Int
    ): List<AdoptDrugSearchResultItem>
    /**
     * sortBig takes no ProductKey, while sortNewDrugBig is scoped to one key; both take from and
     * to as Int and return nothing.
     */
    suspend fun sortBig(from: Int, to: Int)
    suspend fun sortNewDrugBig(productKey: ProductKey, from: Int, to: Int)
    suspend fun searchForFts(productKey: ProductKey, kanji: String?, kana: String?, bigCategory: String?, middleCategory: String?, limit: Int, offset: Int): List<FtsSearchResult>
    suspend fun searchForPci(productKey: ProductKey, kanji: String?, kana: String?, bigCategory: String?, middleCategory: String?, limit: Int, offset: Int): List<PciSearchResult>
    /**
     * Unlike the neighbouring searches, searchForStedman requires a non-null kanji and has no
     * kana.
     */
    suspend fun searchForStedman(productKey: ProductKey, kanji: String, limit: Int, offset: Int): List<StedmanSearchResult>
    suspend fun searchForFunsai(productKey: ProductKey, kanji: String?, kana: String?, limit: Int, offset: Int, isAdopt: Boolean): List<DisplayIndexFull>
    /**
     * The full-text Funsai search has no isAdopt flag; both Funsai searches return
     * DisplayIndexFull.
     */
    suspend fun fullTextSearchForFunsai(productKey: ProductKey, kanji: String?, kana: String?, limit: Int, offset: Int): List<DisplayIndexFull>
    suspend fun searchForGenericco(productKey: ProductKey, kanji: String?, kana: String?, limit: Int, offset: Int, isIncremental: Boolean, isAdopt: Boolean): List<GenericcoSearchResult>
    /**
     * This overload looks up by uid with no paging and returns Iyaku entries rather than
     * GenericcoSearchResult.
     */
    suspend fun searchForGenericco(productKey: ProductKey, uid: String): List<Iyaku>
    /**
     * canNgramSearch and canUgramSearch give a per-key Boolean that callers can check before these
     * searches.
     */
    suspend fun searchForNgram(productKey: ProductKey, kana: String?, limit: Int, offset: Int): List<NgramSearchResult>
    suspend fun searchForUgram(productKey: ProductKey, kana: String?, limit: Int, offset: Int): List<UgramSearchResult>
    /**
     * Stickies are addressed by StickyId or by name, not by ProductKey.
     */
    suspend fun getSticky(id: StickyId): Sticky?
    suspend fun getStickiesByName(name: String): List<Sticky>
    /**
     * Calls to this member raise a deprecation warning at compile time.
     */
    @Deprecated("use StickyRepository.deleteSticky(StickyId)")
    suspend fun deleteSticky(id: StickyId)
    /**
     * The coordinates are passed as Strings, so callers convert numeric positions to text.
     */
    suspend fun updateStickyPoint(id: StickyId, x: String, y: String)
    suspend fun getInfos(productKey: ProductKey): List<Info>
    suspend fun getTextLineNumbers(productKey: ProductKey, uid: String): List<TextLineNumber>
    suspend fun getImageLineNumbers(productKey: ProductKey, imageNames: List<String>): List<ImageLineNumber>
    suspend fun getImageLineNumbers(productKey: ProductKey): List<ImageLineNumber>
    /**
     * This overload returns Pair<String, String> values rather than ImageLineNumber; kotlin.Pair
     * is imported explicitly for it.
     */
    suspend fun getImageLineNumbers(productKey: ProductKey, uid: String): List<Pair<String, String>>
    /**
     * In addHistory, title and page are nullable but nombre is required; updateHistory takes a
     * nullable pageAnchor instead.
     */
    suspend fun addHistory(productKey: ProductKey, uid: String, title: String?, page: String?, nombre: String)
    suspend fun updateHistory(productKey: ProductKey, uid: String, pageAnchor: String?, title: String?)
    suspend fun updateHistoriesDate(productKey: ProductKey, page: String)
    suspend fun getBigCategories(productKey: ProductKey): List<String>
    suspend fun getBigCategoryValues(productKey: ProductKey): List<String>
    suspend fun getDetailCategories(productKey: ProductKey): List<String>
    suspend fun getJumpCategoryValues(productKey: ProductKey): List<String>
    suspend fun getMiddleCategories(productKey: ProductKey, bigCategory: String): List<String>
    /**
     * All three category arguments are non-null Strings.
     */
    suspend fun getCategoryIndexes(productKey: ProductKey, categoryA: String, categoryB: String, categoryC: String): List<CategoryIndex>
    suspend fun getKoujienCategoryValues(productKey: ProductKey, categoryName: String): List<String>
    suspend fun getMarkers(productKey: ProductKey, uid: String): List<Marker>
    /**
     * A marker is identified by uid together with a SpanId; the update passes text and color as
     * Strings.
     */
    suspend fun deleteMarker(productKey: ProductKey, uid: String, spanId: SpanId)
    suspend fun updateMarker(productKey: ProductKey, uid: String, spanId: SpanId, text: String, color: String)
    suspend fun getBookmarks(productKey: ProductKey, uid: String): List<Bookmark>
    /**
     * anchor is nullable here while title is required.
     */
    suspend fun updateBookmark(productKey: ProductKey, uid: String, anchor: String?, title: String)
    suspend fun deleteBookmarks(productKey: ProductKey, uid: String)
    suspend fun getMemos(productKey: ProductKey, uid: String): List<Memo>
    /**
     * getMemosDesc spans the whole key with no uid filter.
     */
    suspend fun getMemosDesc(productKey: ProductKey): List<Memo>
    suspend fun addMemo(productKey: ProductKey, uid: String, title: String, text: String)
    suspend fun deleteMemo(productKey: ProductKey, uid: String)
    suspend fun getBookmarksForImport(productKey: ProductKey): List<Bookmark>
    /**
     * The Koujien variant below keys by lineNumber as a String, while getDisplayIndex takes
     * lineNumber as an Int.
     */
    suspend fun getFullText(productKey: ProductKey, uid: String): String?
    suspend fun getFullTextForKoujien(productKey: ProductKey, lineNumber: String): String?
    suspend fun getImportantWord(productKey: ProductKey, uid: String): ImportantWord?
    suspend fun getArounds(
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?,
        isTodayDrugTherapy: Boolean,
        isToc: Boolean
    ): List<List<Around>>
    /**
     * isNext chooses the direction of the step, and the nullable result has to be handled.
     */
    suspend fun getNextDisplayIndex(productKey: ProductKey, uid: String, lineNumber: Int?, isNext: Boolean): DisplayIndex?
    suspend fun getDisplayIndex(productKey: ProductKey, kuid: String): DisplayIndex?
    suspend fun getDisplayIndex(productKey: ProductKey, isTodayDrugTherapy: Boolean, kuid: String?, pageAnchor: String?): DisplayIndex?
    suspend fun getDisplayIndex(productKey: ProductKey, lineNumber: Int): DisplayIndex?
    suspend fun isRelation(productKey: ProductKey, targetProductKey: ProductKey, uid: String): Boolean
    /**
     * The relation lookups take a source and a target ProductKey plus a uid; getExchangeUid uses
     * the same shape.
     */
    suspend fun getRelations(productKey: ProductKey, targetProductKey: ProductKey, uid: String): List<LinkInfo>
    suspend fun getPageCount(productKey: ProductKey): Int
    suspend fun getWordRects(productKey: ProductKey, page: Int, word: String): List<WordRect>
    /**
     * Returns File? for the named file, so callers must handle null.
     */
    suspend fun getAboutFile(productKey: ProductKey, fileName: String): File?
    suspend fun saveFile(
        source: File,
        destination: File,
        uid: Long,
        startAddress: Long,
        endAddress: Long,
        decompressSize: Long
    )
    /**
     * saveImageFile and saveFile write into a caller-supplied destination File; saveFile also
     * takes its uid, address bounds and decompressSize as Long values.
     */
    suspend fun saveImageFile(productKey: ProductKey, lineNumber: Int, destination: File)
    /**
     * getDat returns List<Byte>?, which on the JVM boxes each byte rather than using a ByteArray.
     */
    suspend fun getAudioIndex(productKey: ProductKey, uid: String): AudioIndex?
    suspend fun getDat(productKey: ProductKey, lineNumber: Int): List<Byte>?
    suspend fun getTrialText(productKey: ProductKey): String?
    @Deprecated("use AppBook.isTrial")
    suspend fun isTrial(productKey: ProductKey): Boolean
    suspend fun isTrialUid(productKey: ProductKey, uid: String): Boolean
    @Deprecated("use AppBook.trialExpirationDate")
    suspend fun getTrialExpirationDate(productKey: ProductKey): LocalDateTime?
    @Deprecated("use Book.isInstalled")
    suspend fun isInstalled(productKey: ProductKey): Boolean
    suspend fun isContentDownloaded(productKey: ProductKey): Boolean
    suspend fun copyProductToCache(productKey: ProductKey)
    /**
     * The bad-license setter takes the value first and the key second, like the other flag
     * setters.
     */
    suspend fun isBadLicense(key: ProductKey): Boolean
    suspend fun setIsBadLicense(value: Boolean, key: ProductKey)

    suspend fun getLicenses(): List<License>

    /**
     * Every flag in the update is Boolean?, so any may be passed as null; questionIds travels as
     * one String rather than a list.
     */
    suspend fun getResponseFilter(productKey: ProductKey): ResponseFilter?
    suspend fun updateResponseFilter(
        productKey: ProductKey,
        isIncomplete: Boolean?,
        isCorrect: Boolean?,
        isIncorrect: Boolean?,
        isReview: Boolean?,
        isExamination: Boolean?,
        isPredict: Boolean?,
        questionIds: String?
    )
    suspend fun getResponseAnswers(productKey: ProductKey): List<ResponseAnswer>
    /**
     * This update takes groupId and questionId as plain Strings, while the review update takes
     * GroupId and QuestionId types, so callers convert between the forms.
     */
    suspend fun updateResponseAnswerSuccess(productKey: ProductKey, groupId: String, questionId: String, isSuccess: Boolean)
    suspend fun updateResponseAnswerReview(productKey: ProductKey, groupId: GroupId, questionId: QuestionId, isReview: Boolean)
    suspend fun resetResponseAnswer(productKey: ProductKey)

    /**
     * getConcurrent can return null, which is distinct from an empty list.
     */
    suspend fun getConcurrent(productId: ProductId, appVersionCode: String, deviceModel: String): List<ProductActivationStatus>?
    suspend fun putConcurrentActivate(productId: ProductId, productKey: ProductKey, appVersionCode: String, deviceModel: String)
    /**
     * Activation and deactivation take both ProductId and ProductKey along with the app version
     * code and device model.
     */
    suspend fun putConcurrentDeactivate(productId: ProductId, productKey: ProductKey, appVersionCode: String, deviceModel: String)
    suspend fun getLicenseCheck(productKey: ProductKey, productId: ProductId, appVersionCode: String, deviceModel: String): Boolean
    suspend fun hasUidExchangeTable(productKey: ProductKey): Boolean
    suspend fun getExchangeUid(productKey: ProductKey, targetProductKey: ProductKey, uid: String): String?
    suspend fun getExchangeTuid(productKey: ProductKey, tUid: String): String?

}
