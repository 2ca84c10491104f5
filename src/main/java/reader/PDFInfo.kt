/*
 * Holds the open book's reader state in one process-wide object. setInfo loads the link flags, toc
 * and related values, the binding direction, the page count and per-page metadata from the
 * repository, then calls setSpread and loadSticky; it must run before any page/fragment
 * conversion. When spread mode is active, each fragment shows two pages, and isLeft mirrors the
 * fragment order. The object also keeps a stack of visited pages, a highlight word and the link
 * menu labels, and every repository read blocks the calling thread through runBlocking.
 */
package reader

import android.content.Context
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.TodoRepository
import common.Common
import main.App
import java.util.LinkedList
import kotlinx.coroutines.runBlocking

object PDFInfo {
    var isbn = ""
    var pageMax: Int = 0
    var toc: Int = 0
    var related: Int = 0
    var fragmentPageMax = 0
    var isLeft: Boolean = false
    var isSpread: Boolean = false
    var isColorLink: Boolean = true
    var isOtherLink: Boolean = true
    var highlightInfo: HighlightInfo? = null
    var stickies: List<Map<String, String>>? = null
    var pageInfoArray = mutableListOf<Pages>()

    fun setInfo(con: Context, pkey: String, todoRepository: TodoRepository) {
        runBlocking {
            isbn = pkey
            isColorLink = todoRepository.isColorLink() ?: true
            isOtherLink = todoRepository.isOtherLink() ?: true
            // The !! operators throw when the repository returns no info row or when toc, related
            // or leftFlg is null.
            val lb = todoRepository.getInfos(ProductKey(isbn)).firstOrNull()!!
            toc = lb.toc!!.toInt()
            related = lb.related!!.toInt()
            isLeft = lb.leftFlg!!.toBoolean()
            PDFUtil.bmpOption(true)
            pageMax = todoRepository.getPageCount(ProductKey(isbn))
            //page情報取得
            pageInfoArray.clear()
            // The list is cleared first so that loading another book replaces the old entries
            // instead of appending to them; getPageTitle indexes the list by page number.
            pageInfoArray.addAll(todoRepository.getPages(ProductKey(isbn)).map {
                Pages(it)
            })
            // setSpread must come after pageMax is assigned, because it derives fragmentPageMax
            // from pageMax.
            setSpread(con, todoRepository)
            loadSticky()
        }
    }

    fun loadSticky() {
        stickies = runBlocking {
            val todoRepository = App.my.todoRepository
            val cons = todoRepository.getContentsIncludingDeleted(ProductKey(isbn))
            val name = cons.firstOrNull()?.name ?: ""
            val stickies = todoRepository.getStickiesByName(name)
            // Each sticky becomes a map of fixed string keys, and readers look its fields up by
            // those keys.
            stickies.map {
                mapOf(
                    "Id" to it.id.value.toString(),
                    "pkey" to it.bookId.value,
                    "Page" to it.page,
                    "Nombre" to it.nombre,
                    "Name" to it.productName,
                    "Title" to it.pageTitle,
                    "Text" to it.stickyText,
                    "Color" to it.color,
                    "X" to it.x,
                    "Y" to it.y
                )
            }
        }
    }

    fun setSpread(context: Context, todoRepository: TodoRepository) {
        // A null setting counts as on, and spread mode also needs a landscape display (width
        // greater than height).
        isSpread = if (runBlocking { todoRepository.isSpreadPageOn() ?: true }) {
            val size = Common.getDisplaySize(context)
            size.x > size.y
        } else {
            false
        }
        // For example, with spread mode on, pageMax 10 gives 10/2+1 = 6 fragments and pageMax 9
        // gives 5.
        fragmentPageMax = if (isSpread) (pageMax / 2) + 1 else pageMax
    }

    /**
     * The setting is read again on each access, so it can differ from the value that isSpread was
     * based on.
     */
    val isSinglePage: Boolean get() = runBlocking {
        if (!isSpread) return@runBlocking true
        !(App.my.todoRepository.isSpreadPageOn() ?: true)
    }

    fun pageToFragmentIdx(page: Int): Int {
        // For example, with pageMax 10 and spread mode on, page 3 gives round(1.5) = 2; if isLeft
        // is set, the index is mirrored to (6-2)-2 = 2.
        val idx = if (isSpread) Math.round(page / 2f) else page
        return if (!isLeft) idx else {
            (if (pageMax % 2 == 0 && isSpread) fragmentPageMax - 2 else fragmentPageMax - 1) - idx
        }
    }

    fun fragmentIdxToPage(idx: Int): Int {
        return if (!isLeft) {
            // When spread mode is on, fragment 2 maps to page 3.
            if (idx == 0) 0 else if (!isSpread) idx else idx * 2 - 1
        } else {
            // For example, with pageMax 10 and spread mode on, fragment 1 maps to page 10-2-2 = 6,
            // and the last fragment maps to page 0.
            if (!isSpread) (fragmentPageMax - 1) - idx else if ((fragmentPageMax - 1) == idx) 0 else ((pageMax - 2) - idx * 2)
        }
    }

    fun getSpreadPage(fragmentIdx: Int): SpreadPage {
        // When isLeft is set, the index is mirrored, so fragment fpm-1 becomes 0.
        val idx = if (isLeft) (fragmentIdx - (fragmentPageMax - 1)) * -1 else fragmentIdx
        if (idx == 0) {
            return SpreadPage(1)
        } else if (pageMax % 2 == 0 && idx == fragmentPageMax - 1) {
            return SpreadPage(pageMax)
        }

        // For example, idx 2 gives pages (4,5), and with isLeft set it gives (5,4), so the higher
        // page sits on the left.
        if (!isLeft) {
            val start = idx * 2
            return SpreadPage(start, start + 1)
        }
        val start = idx * 2
        return SpreadPage(start + 1, start)
    }

    //スプレッドの表紙のみ単一ページに
    fun isSpreadPage(pageNo: Int): Boolean {
        // Integer division pairs the pages: pageNo 0 gives 0, and pageNo 9 or 10 gives 5.
        val page = if (runBlocking { App.my.todoRepository.isSpreadPageOn() ?: true }) {
            (pageNo + 1) / 2
        } else {
            pageNo
        }

        if (isLeft) {
            return page == 0
        } else {
            if (page == 0) return true
            return if (pageMax % 2 == 0) {
                return page == fragmentPageMax - 1
            } else false
        }
    }

    fun getPageTitle(pageNo: Int): String {
        // A pageNo outside the loaded list throws IndexOutOfBoundsException.
        val pInfo = pageInfoArray[pageNo]
        return pInfo.title + " p." + pInfo.nombre
    }

    /**
     * Used as a stack: push and pop both work at the head of the list.
     */
    var histories = LinkedList<LocalHistory>()

    fun addLocalHistory(page: Int) {
        // Skips the push when the top entry has the same isbn and page, which prevents consecutive
        // duplicates.
        getLocalHistory(false)?.let {
            if (it.isbn == isbn && it.page == page) return
        }
        histories.push(LocalHistory(isbn, page))
    }

    fun getLocalHistory(isDelete: Boolean): LocalHistory? {
        if (histories.isEmpty()) return null
        // isDelete pops the top entry; otherwise the entry is only read and stays in place.
        return if (isDelete) histories.pop() else histories.first
    }

    fun setHighlight(word: String?) {
        // A null or empty word leaves any earlier highlightInfo in place.
        if (!word.isNullOrEmpty()) {
            Common.getBookType(isbn)
            highlightInfo = HighlightInfo(word)
        }
    }

    val isHighlight: Boolean get() = highlightInfo?.word.isNullOrEmpty().not()

    val linkDialogItems: Array<String> get() {
        // A full-width plus is appended to a label when its link type is enabled.
        val colorLinkSuffix = if (isColorLink) "＋" else ""
        val otherLinkSuffix = if (isOtherLink) "＋" else ""
        return arrayOf(
            "コンテンツリンク（今日の治療薬、イヤーノート、南山堂医学大辞典）" + colorLinkSuffix,
            "目次・索引・書籍内・外部URL・動画/音声再生リンク" + otherLinkSuffix)
    }

    class SpreadPage {
        var isSingle: Boolean = false
        var page: Int = 0
        var left: Int = 0
        var right: Int = 0
        /**
         * A single page leaves left and right at 0, while the pair constructor leaves isSingle
         * false and page 0.
         */
        constructor(page: Int) {
            isSingle = true
            this.page = page
        }
        constructor(left: Int, right: Int) {
            this.left = left
            this.right = right
        }
    }

    class Pages(page: Page) {
        val nombre = page.nombre
        val title = page.title?: ""
        /**
         * A width or height that is not numeric becomes 0.
         */
        val w: Int = try { page.width.toString().toInt() } catch (e: NumberFormatException) { 0 }
        val h: Int = try { page.height.toString().toInt() } catch (e: NumberFormatException) { 0 }
    }

}
