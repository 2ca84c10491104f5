package reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import navigator.EbookPdfNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import reader.pdf.EbookPdfViewerActivity
import start.Program

/**
 * The PDF e-book 9784000000028 (four 120 x 160 pages: cover, contents, a chapter, index), downloaded from the stand-in and opened by the bookshelf's
 * navigator in EbookPdfViewerActivity; its page view is the PDFView stand-in (pdfium cannot load here), over which
 * the viewer draws the book's links. The download stamps the licence check date, so the viewer opens behind it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EbookPdfViewerTest {
    @Test
    fun opensTheBookContentsAndIndexMoveAndTheContentsLinkGoesToItsPage() {
        Program.signIn()
        Program.install(ISBN)
        val viewer = Program.open(EbookPdfViewerActivity::class.java,
            Books.started { EbookPdfNavigatorImpl().navigate(it, ProductKey(ISBN), null) })
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(4, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)

        // 目次 goes to the contents page (Info.TOC)
        viewer.findViewById<View>(R.id.toc)!!.performClick()
        Program.until { pager.currentItem == 1 }

        // the current page's view, laid out at the page's own size, draws the page and lays the page's links over it
        val page = viewer.supportFragmentManager.fragments.map { it.requireView() }
            .first { it.left == pager.scrollX }.findViewById<PDFView>(R.id.pdf_view)!!
        page.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 120, 160)
        val drawn = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(drawn))
        assertEquals(Color.WHITE, drawn.getPixel(4, 4))

        // the sample link sits at (12, 100) - (108, 116) of the contents page and leads to the chapter's page (taps
        // before a draw find no link)
        page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 108f, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50f, 108f, 0))
        Program.until { pager.currentItem == 2 }
        assertEquals("心電図の見本 p.3", viewer.findViewById<TextView>(R.id.page_title)!!.text.toString())

        // 索引 goes to the index page (Info.Related)
        viewer.findViewById<View>(R.id.index)!!.performClick()
        Program.until { pager.currentItem == 3 }
    }

    companion object {
        const val ISBN = "9784000000028"
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn(); start.decodeImagesOnMain() }
    }
}
