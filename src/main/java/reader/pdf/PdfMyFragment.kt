/*
 * Shows one PDF page, or a two-page spread, for each fragment index and draws link and highlight
 * rectangles over it. onCreate reads the index. onCreateView then sizes the PDFView for tablet or
 * phone and loads it with a single-page or two-page configurator. On every draw, loadLink queries
 * the repository for the shown pages, paints the rectangles and stores them in linkRectArray.
 * onTap reads that list to open a link, or otherwise to cancel media and maybe toggle the menu.
 */
package reader.pdf

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository

import common.Common
import common.util.Util

import dagger.hilt.android.AndroidEntryPoint

import ext.domain.data.toMap

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import reader.LinkRect
import reader.PDFInfo
import reader.PDFUtil

@AndroidEntryPoint
class PdfMyFragment : Hilt_PdfMyFragment(), OnTapListener {
    /**
     * Read from the arguments in onCreate, so it is set before onCreateView maps it to pages.
     */
    private var fragmentIdx = 0
    private lateinit var pdfView: PDFView
    /**
     * Empty until the first draw runs loadLink, so taps before that never hit a link.
     */
    private var linkRectArray : List<LinkRect> = listOf()

    @Inject
    lateinit var todoRepository: TodoRepository

    companion object {
        private const val KEY_FRAGMENT_INDEX = "fragment_index"
        /**
         * The index travels in the arguments Bundle so that the fragment gets it back when it is
         * recreated.
         */
        fun newInstance(index : Int): PdfMyFragment {
            val fragment = PdfMyFragment()
            val args = Bundle()
            args.putInt(KEY_FRAGMENT_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * getInt gives 0 for a missing key; requireNotNull only throws when the fragment has no
     * arguments at all.
     */
    private fun getArgFragmentIndex(): Int {
        return requireNotNull(arguments?.getInt(KEY_FRAGMENT_INDEX))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentIdx = getArgFragmentIndex()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val isSpread = PDFInfo.isSpread
        val rootView = inflater.inflate(R.layout.fragment_pdf_my, null)
        val pageNo = PDFInfo.fragmentIdxToPage(fragmentIdx)

        val width = Common.getDisplaySize(context).x
        val height = Common.getDisplaySize(context).y
        // Without a content size, the layout is returned without loading the PDF, and pdfView is
        // left unassigned.
        val fWidth = Common.getContentSize(PDFInfo.isbn)?.x ?: return rootView
        val fHeight = Common.getContentSize(PDFInfo.isbn)?.y ?: return rootView

        val layoutParams : LinearLayout.LayoutParams

        // The setting is read synchronously on this thread; a null stored value counts as on.
        val setting = runBlocking { todoRepository.isSpreadPageOn() ?: true }
        val spreadPage = PDFInfo.isSpreadPage(pageNo)
        if (Common.isTablet(requireActivity())) {
            // Outside spread mode, or when the setting is on and this page is not a spread page,
            // the view fills the display. Otherwise its width keeps the content's aspect ratio at
            // full height, e.g. fWidth 600, fHeight 800, height 1600 gives 1200.
            if (!isSpread || (setting && !spreadPage)) {
                layoutParams = LinearLayout.LayoutParams(width, height)
                layoutParams.marginStart = 0
            } else {
                layoutParams = LinearLayout.LayoutParams(fWidth * height / fHeight, height)
            }
        } else {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
        }
        if (isSpread) {
            val margin : Int
            // One page is centred: with width 2560 and page width 1200 the margin is (2560-1200)/2
            // = 680. For two pages each side gets 2560/2-1200 = 80, leaving 2400 for the pair.
            if (!setting || spreadPage) {
                margin = (width - fWidth * height / fHeight) / 2
                configureSinglePage(rootView.findViewById<PDFView>(R.id.pdf_view)!!, pageNo, FitPolicy.HEIGHT).load()
            } else {
                margin = width / 2 - fWidth * height / fHeight
                configureTwoPage(rootView.findViewById<PDFView>(R.id.pdf_view)!!, pageNo).load()
            }
            // A zero or negative result leaves the margins unchanged.
            if (margin > 0) {
                layoutParams.leftMargin = margin
                layoutParams.rightMargin = margin
            }
            rootView.findViewById<PDFView>(R.id.pdf_view)!!.layoutParams = layoutParams
        } else {
            configureSinglePage(rootView.findViewById<PDFView>(R.id.pdf_view)!!, pageNo, FitPolicy.BOTH).load()
            rootView.findViewById<PDFView>(R.id.pdf_view)!!.layoutParams = layoutParams
        }
        pdfView = rootView.findViewById(R.id.pdf_view)!!
        return rootView
    }

    /**
     * Locks the view to one page with no swiping. Each draw derives PDFUtil.scale from width and
     * then draws links.
     */
    private fun configureSinglePage(pdfView: PDFView, pageNo: Int, fitPolicy: FitPolicy) : PDFView.Configurator {
        val fragment = this

        val configurator = pdfView
            .fromFile(File(Common.getFile(PDFInfo.isbn, "pdf")))
            .pages(pageNo)
            .enableSwipe(false)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .pageFitPolicy(fitPolicy)
            .password("PDF_PASSWORD_PLACEHOLDER")
            .onDraw { canvas, pageWidth, pageHeight, displayedPage ->
                val sz = Common.getContentSize(PDFInfo.isbn)
                if (sz != null) {
                    // Scale must be set before loadLink, which passes it to the highlight lookup.
                    PDFUtil.scale = pageWidth / sz.x
                    // The draw callback waits for the repository queries to finish.
                    runBlocking { fragment.loadLink(canvas) }
                }
            }
            .onTap(this)

        return configurator
    }

    /**
     * Loads a page pair with horizontal swiping and takes the scale from page height instead of
     * width.
     */
    private fun configureTwoPage(pdfView: PDFView, pageNo: Int) : PDFView.Configurator {
        val fragment = this

        val configurator = pdfView
            .fromFile(File(Common.getFile(PDFInfo.isbn, "pdf")))
            .enableSwipe(true)
            .swipeHorizontal(true)
            .enableDoubletap(true)
            .pageFitPolicy(FitPolicy.HEIGHT)
            .password("PDF_PASSWORD_PLACEHOLDER")
            .onDraw { canvas, pageWidth, pageHeight, displayedPage ->
                val sz = Common.getContentSize(PDFInfo.isbn)
                if (sz != null) {
                    PDFUtil.scale = pageHeight / sz.y
                    runBlocking { fragment.loadLink(canvas) }
                }
            }
            .onTap(this)

        // Left-bound order lists the higher page first. With pageNo 4 and an even pageMax it loads
        // 4,3; with an odd pageMax it loads 5,4. Otherwise it loads 4,5.
        if (PDFInfo.isLeft) {
            if (PDFInfo.pageMax % 2 == 0) {
                configurator.pages(pageNo, pageNo - 1)
            } else {
                configurator.pages(pageNo + 1, pageNo)
            }
        } else {
            configurator.pages(pageNo, pageNo + 1)
        }
        return configurator
    }

    override fun onTap(e: MotionEvent?): Boolean {
        // A null event is still reported as consumed.
        if (e == null) return true
        val x = pdfView.currentXOffset
        val y = pdfView.currentYOffset

        // Removing the view's current offsets puts the tap in the same coordinates as the stored
        // link rectangles.
        val linkIndex = getTouchedLinkIndex(e.x - x, e.y - y)
        if (linkIndex != null) {
            val linkRect = linkRectArray[linkIndex]
            // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { (activity as EbookPdfViewerActivity).touchLink(linkRect.url) }
        } else {
            (activity as EbookPdfViewerActivity).cancelMedia()
            val width = Common.getDisplaySize(context).x
            // Taps in the middle third of the screen toggle the menu
            if (e.x > width / 3 && e.x < width * 2 / 3)
                (activity as EbookPdfViewerActivity).toggleMenu()
        }
        return true
    }

    /**
     * Filled by loadLink. The left list holds the single or left page, and the right list holds
     * the right page of a spread.
     */
    private var lHighlights : List<Rect>? = null
    private var rHighlights : List<Rect>? = null

    /**
     * Picks the pages to query in one of three ways: the fragment's page in single-page mode,
     * spread page minus one for a lone spread page, or left and right minus one for a pair.
     */
    private suspend fun loadLink(canvas: Canvas) {
        val linkRectArray: List<LinkRect>

        if (PDFInfo.isSinglePage) {
            val page = PDFInfo.fragmentIdxToPage(fragmentIdx)
            val links = todoRepository.getLinks(ProductKey(PDFInfo.isbn), page, true).map { it.toMap() }
            if (PDFInfo.isHighlight)
                lHighlights = PDFInfo.highlightInfo?.getRect(page, PDFUtil.scale)
            linkRectArray = links.mapNotNull { PDFUtil.linkToRect(it, 0) }
        } else {
            val spreadPage = PDFInfo.getSpreadPage(fragmentIdx)
            if (spreadPage.isSingle) {
                val page = spreadPage.page - 1
                val links = todoRepository.getLinks(ProductKey(PDFInfo.isbn), page, true).map { it.toMap() }
                if (PDFInfo.isHighlight)
                    lHighlights = PDFInfo.highlightInfo?.getRect(page, PDFUtil.scale)
                linkRectArray = links.mapNotNull { PDFUtil.linkToRect(it, 0) }
            } else {
                val leftLinks = todoRepository.getLinks(ProductKey(PDFInfo.isbn), spreadPage.left - 1, true).map { it.toMap() }
                val rightLinks = todoRepository.getLinks(ProductKey(PDFInfo.isbn), spreadPage.right - 1, true).map { it.toMap() }
                if (PDFInfo.isHighlight) {
                    lHighlights = PDFInfo.highlightInfo?.getRect(spreadPage.left - 1, PDFUtil.scale)
                    rHighlights = PDFInfo.highlightInfo?.getRect(spreadPage.right - 1, PDFUtil.scale)
                }
                // Right-page links are shifted by the left page's width so that they land in the
                // right half of the spread.
                linkRectArray = (leftLinks.mapNotNull { PDFUtil.linkToRect(it, 0) }) +
                        (rightLinks.mapNotNull { PDFUtil.linkToRect(it, PDFInfo.pageInfoArray[fragmentIdx].w) })
            }
        }

        // The local list shadows the field, so the field is named explicitly.
        this@PdfMyFragment.linkRectArray = linkRectArray

        // A link may produce a coloured rectangle, another rectangle, both or neither.
        for (link in linkRectArray) {
            val colorLink = Util.filterColorLink(link)
            if (colorLink != null) {
                canvas.drawRect(colorLink.rect, colorLink.paint)
            }
            val otherLink = Util.filterOtherLink(link)
            if (otherLink != null) {
                canvas.drawRect(otherLink.rect, otherLink.paint)
            }
        }

        // Highlights are drawn after the links, so they paint over them.
        val rects = getHighlightOffsetRect()
        if (PDFInfo.highlightInfo != null) {
            for (rect in rects) {
                canvas.drawRect(rect, PDFInfo.highlightInfo!!.paint)
            }
        }
    }

    /**
     * Widens every rectangle by 12 on each side, with the right and bottom edges excluded. A link
     * spanning 100 to 200 matches x from 88 up to but not including 212. The first match wins, so
     * left-page links take precedence where rectangles overlap.
     */
    private fun getTouchedLinkIndex(x: Float, y: Float) : Int? {
        return linkRectArray.indexOfFirst {
            x >= it.rect.left - 12 &&
            x < it.rect.right + 12 &&
            y >= it.rect.top - 12 &&
            y < it.rect.bottom + 12
        }.let { if (it == -1) null else it }
    }

    /**
     * Returns nothing without highlight info or a left list, only the left list when there is no
     * right list, and otherwise both lists. The right rectangles are shifted by the left page
     * width, e.g. width 600 turns left 10 into 610.
     */
    private fun getHighlightOffsetRect() : List<Rect> {
        val l = lHighlights
        if (PDFInfo.highlightInfo == null || l == null) return listOf()

        val r = rHighlights ?: return l
        val offsetX = PDFInfo.pageInfoArray[fragmentIdx].w

        return l + r.map { Rect(it.left + offsetX, it.top, it.right + offsetX, it.bottom) }
    }
}
