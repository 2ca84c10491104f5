package reader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.sticky.edit.view.StickyEditActivity
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import navigator.EbookImageNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import reader.image.EbookImageViewerActivity
import reader.image.ImageMySurfaceView
import start.Program

/**
 * The image e-book 9784000000011 (four pages, one colour each), downloaded from the stand-in and opened
 * by the bookshelf's navigator in EbookImageViewerActivity. The download stamps the licence check date,
 * so the viewer opens behind its licence check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PaintedSurfaceView::class, PaintedVideoView::class])
class EbookImageViewerTest {
    /**
     * Pages, stickies and settings are keyed in the repository by a ProductKey built from the same
     * ISBN string that the download uses as an Isbn.
     */
    private val pkey = ProductKey(ISBN)

    @Before
    fun download() {
        Program.signIn()
        Books.install(Isbn(ISBN))
    }

    /**
     * By default the intent comes from the navigator via Books.started. Tests that need a
     * particular start page build their own with createIntent.
     */
    private fun open(intent: Intent = Books.started { EbookImageNavigatorImpl().navigate(it, pkey, null) }) =
        Program.open(EbookImageViewerActivity::class.java, intent)

    private val EbookImageViewerActivity.pager get() = findViewById<ViewPager>(R.id.view_pager)!!
    private val EbookImageViewerActivity.pageTitle get() = findViewById<TextView>(R.id.page_title)!!.text.toString()

    /** The page view of the pager's current page, given a 120 x 160 surface; returns the colour it paints. */
    private fun EbookImageViewerActivity.shownColour(): Int {
        // The pager keeps neighbouring pages attached too. The current page is the pager child
        // whose left edge equals the pager's scroll offset.
        val view = supportFragmentManager.fragments.map { it.requireView() }
            .first { pager.indexOfChild(it) >= 0 && it.left == pager.scrollX }
            .findViewById<ImageMySurfaceView>(R.id.my_surface_view)!!
        // Giving the surface a size fires surfaceCreated and surfaceChanged on the page view's
        // callbacks, and those callbacks lead it to paint.
        val painted = Books.surface(view, 120, 160)
        // Painting can finish after this call returns, so this waits until the pixel at (4, 4) is
        // nonzero, meaning no longer fully transparent.
        Program.until { painted.bitmap!!.getPixel(4, 4) != 0 }
        return painted.bitmap!!.getPixel(4, 4)
    }

    /**
     * Compares the red, green and blue bytes separately (shifts 16, 8 and 0) and allows each to
     * differ by up to 8; alpha is ignored. Example: 0xAA783C against 0xA87A3E differs by 2 in
     * every channel and passes. The failure message masks alpha off with 0xffffff.
     */
    private fun near(rgb: Int, colour: Int) =
        assertTrue("#%06x is not near #%06x".format(colour and 0xffffff, rgb),
            listOf(16, 8, 0).all { Math.abs((rgb shr it and 255) - (colour shr it and 255)) < 9 })

    @Test
    fun opensAtTheLastPageReadAndDrawsItFromMainDat() {
        // The last page is stored before opening, so the viewer must restore pager index 2, whose
        // title and colour are checked next.
        runBlocking { Program.app.todoRepository.setLastPage(2, pkey) }
        val viewer = open()
        assertEquals(2, viewer.pager.currentItem)
        assertEquals("第1章 心電図の見本 p.3", viewer.pageTitle)
        near(0xAA783C, viewer.shownColour())
    }

    @Test
    fun theShownPageIsDrawnAgainWhenTheDeviceTurns() {
        // No colour is asserted here; the test only needs the page to look the same after the
        // turn.
        val viewer = open()
        val colour = viewer.shownColour()
        // the viewer handles a turn itself (configChanges), so only the page's surface changes width
        val view = viewer.supportFragmentManager.fragments.map { it.requireView() }
            .first { viewer.pager.indexOfChild(it) >= 0 && it.left == viewer.pager.scrollX }
            .findViewById<ImageMySurfaceView>(R.id.my_surface_view)!!
        // A 160 x 120 surface fires the surface callbacks again. The new centre (80, 60) is
        // compared with the colour sampled before the turn.
        val turned = Books.surface(view, 160, 120)
        Program.until { turned.bitmap!!.getPixel(80, 60) != 0 }
        near(colour, turned.bitmap!!.getPixel(80, 60))
    }

    @Test
    fun opensAtAGivenPageAndAtAPrintedPageNumber() {
        // The fourth createIntent argument acts as a page index ("1" opens item 1). The fifth acts
        // as a printed page number ("4" opens item 3).
        assertEquals(1, open(EbookImageViewerActivity.createIntent(Program.app, pkey, null, "1", null)).pager.currentItem)
        assertEquals(3, open(EbookImageViewerActivity.createIntent(Program.app, pkey, null, null, "4")).pager.currentItem)
    }

    @Test
    fun pagesTurnByPagerAndKeys() {
        val viewer = open()
        assertEquals(0, viewer.pager.currentItem)
        // back after the first turn from the opening page returns to it
        viewer.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // Back here undoes the volume-down turn, returning to page 0 and leaving the viewer open.
        viewer.findViewById<android.view.View>(R.id.back)!!.performClick()
        assertEquals(0, viewer.pager.currentItem)
        assertFalse(viewer.isFinishing)
        // nextPage and backPage move by the given count. Volume down also moves forward one page,
        // here from 1 to 2.
        viewer.nextPage(1)
        assertEquals("はじめに p.2", viewer.pageTitle)
        viewer.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(2, viewer.pager.currentItem)
        viewer.backPage(1)
        assertEquals(1, viewer.pager.currentItem)
    }

    @Test
    fun aLinkOnThePageJumpsAndBackReturns() {
        val viewer = open(EbookImageViewerActivity.createIntent(Program.app, pkey, null, "1", null))
        // The scroll offset picks out the current page, as in shownColour.
        val page = viewer.supportFragmentManager.fragments.map { it.requireView() }
            .first { it.left == viewer.pager.scrollX }.findViewById<ImageMySurfaceView>(R.id.my_surface_view)!!
        // Called for its side effect: the page gets a 120 x 160 surface and has painted before the
        // taps arrive.
        viewer.shownColour()
        // the sample link sits at (12, 100) - (108, 116) of the 120 x 160 page
        page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 108f, 0))
        page.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50f, 108f, 0))
        // The link leads from page 1 to page 2, and back then returns to page 1.
        assertEquals(2, viewer.pager.currentItem)
        viewer.findViewById<android.view.View>(R.id.back)!!.performClick()
        assertEquals(1, viewer.pager.currentItem)
    }

    @Test
    fun phoneSearchScreenFindsTheWordAndTheViewerJumpsToIt() {
        val viewer = open()
        viewer.findViewById<android.view.View>(R.id.search)!!.performClick()
        // Request code 10002 picks the search screen out of what the viewer started;
        // Books.requested polls and skips other starts.
        val request = Books.requested(viewer, 10002)
        val search = Program.open(SearchActivity::class.java, request.intent)
        search.findViewById<EditText>(R.id.search_text)!!.apply {
            setText("心電図")
            // Releasing Enter on the text field starts the search.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        val list = search.findViewById<ListView>(R.id.search_list)!!
        // Waits for more than two rows, then taps the first row whose item map has a Page entry,
        // passing over rows without one.
        Program.until { (list.adapter?.count ?: 0) > 2 }
        val hit = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Map<*, *>)?.get("Page") != null }
        list.performItemClick(list.adapter.getView(hit, null, list), hit, 0)
        assertEquals("2", shadowOf(search).resultIntent.getStringExtra("Page"))
        // The search screen's result goes back to the viewer under the original request. The
        // viewer then jumps to page 2 and records the search word in PDFInfo.highlightInfo.
        shadowOf(viewer).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals(2, viewer.pager.currentItem)
        assertTrue(PDFInfo.highlightInfo!!.word.startsWith("心電図"))
    }

    @Test
    fun aStickyIsAddedMovedAndEdited() {
        val viewer = open()
        viewer.findViewById<android.view.View>(R.id.sticky)!!.performClick()
        // 10000 is the request code for creating a sticky; 10001 is used below for editing one.
        val create = Books.requested(viewer, 10000)
        val edit = Program.open(StickyEditActivity::class.java, create.intent)
        Program.viewModelOf<StickyEditViewModel>(edit).apply {
            // Waits until the editor has loaded its content name before typing.
            Program.until { state.value.contentName != null }
            onInputText("サンプルの付箋"); onClickClose()
        }
        Program.until { edit.isFinishing }
        // The returned intent carries the new sticky's id, which is read below to fetch the sticky
        // from the repository.
        shadowOf(viewer).receiveResult(create.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        val frame = viewer.findViewById<FrameLayout>(R.id.sticky_frame)!!
        assertEquals(1, frame.childCount)
        val id = shadowOf(edit).resultIntent.getStringExtra("id")!!
        // The stored position is the origin the drag is measured from.
        val before = runBlocking { Program.app.todoRepository.getSticky(com.jalvovan.domain.data.StickyId(id.toInt()))!! }

        // the sticky on the page is dragged 30 px left and 20 px down, then double-tapped
        val (x, y) = before.x.toFloat() to before.y.toFloat()
        // Drawn before each gesture, so the sticky's touch box matches where it currently sits.
        shown(frame)
        touch(frame, MotionEvent.ACTION_DOWN, 0, 0, x, y)
        // Down, move and up share down time 0. The move carries the offset (-30, +20), and the up
        // ends at the same point.
        touch(frame, MotionEvent.ACTION_MOVE, 0, 20, x - 30, y + 20)
        touch(frame, MotionEvent.ACTION_UP, 0, 40, x - 30, y + 20)
        // The new position is saved asynchronously, so this polls the repository until x changes.
        Program.until { runBlocking { Program.app.todoRepository.getSticky(com.jalvovan.domain.data.StickyId(id.toInt()))!!.x } != before.x }
        val moved = runBlocking { Program.app.todoRepository.getSticky(com.jalvovan.domain.data.StickyId(id.toInt()))!! }
        // Compared as whole numbers: for example, a sticky stored at (100, 200) must end at (70,
        // 220).
        assertEquals(listOf(before.x.toInt() - 30, before.y.toInt() + 20), listOf(moved.x.toInt(), moved.y.toInt()))

        shown(frame)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEachIndexed { i, action -> touch(frame, action, 1000L + 200 * (i / 2), 1000L + 100 * i, x - 30, y + 20) }
        val change = Books.requested(viewer, 10001)
        val editor = Program.open(StickyEditActivity::class.java, change.intent)
        Program.viewModelOf<StickyEditViewModel>(editor).apply {
            // The editor opens on the existing sticky, so this waits for its stored text to appear
            // before replacing it.
            Program.until { state.value.inputText == "サンプルの付箋" }
            onInputText("書き直した付箋"); onClickClose()
        }
        Program.until { editor.isFinishing }
        shadowOf(viewer).receiveResult(change.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertEquals("書き直した付箋", runBlocking { Program.app.todoRepository.getSticky(com.jalvovan.domain.data.StickyId(id.toInt()))!!.stickyText })
        // Still one child: editing changes the text without adding a second sticky view.
        assertEquals(1, frame.childCount)
    }

    /** A frame lays [view] out and draws it (a sticky takes touches on the box it last drew). */
    private fun shown(view: android.view.View) {
        // Idling 100 ms lets pending layout and posted work run first. The bitmap takes the view's
        // own size, which Bitmap.createBitmap requires to be above zero.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Sent through dispatchTouchEvent, so the frame routes each event to the sticky under the
     * point.
     */
    private fun touch(view: android.view.View, action: Int, down: Long, time: Long, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))

    @Test
    fun colourLinksAreToggledFromTheLinkMenu() {
        val viewer = open()
        // The value before the toggle is kept; the test checks only that it flips, whichever it
        // started as.
        val colourLinks = PDFInfo.isColorLink
        viewer.findViewById<android.view.View>(R.id.link)!!.performClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        // Item 0 of the link menu toggles colour links. The new value is expected both in PDFInfo
        // and saved in the repository.
        shadowOf(menu).clickOnItem(0)
        Program.until { PDFInfo.isColorLink != colourLinks }
        assertEquals(!colourLinks, runBlocking { Program.app.todoRepository.isColorLink() })
    }

    @Test
    fun aboutAndVersionShowTheBook() {
        val viewer = open()
        viewer.findViewById<android.view.View>(R.id.info)!!.performClick()
        // The info button starts the about screen directly, not for a result, so it is taken from
        // nextStartedActivity.
        val about = Program.open(EbookAboutActivity::class.java, shadowOf(viewer).nextStartedActivity)
        val aboutModel = Program.viewModelOf<com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel>(about)
        Program.until { aboutModel.state.value.title != null }
        assertTrue(aboutModel.state.value.title!!.startsWith("サンプル画像ブック"))
        aboutModel.onClickVersion()
        // The version screen is started asynchronously after the click, so this polls until an
        // activity start appears.
        Program.until { shadowOf(about).peekNextStartedActivity() != null }
        val version = Program.open(com.jalvovan.feature.product.ebook.version.view.EbookVersionActivity::class.java, shadowOf(about).nextStartedActivity)
        val versionModel = Program.viewModelOf<com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel>(version)
        Program.until { versionModel.state.value.copyright != null }
        assertEquals("Sample Publisher", versionModel.state.value.copyright)
    }

    @Test
    fun anAudioLinkPlaysAgainAfterTheLastClipEnded() {
        // Set by the create listener to whichever MyAudioPlayer the viewer creates.
        var player: MediaPlayer? = null
        // a device's player throws on a call its state does not allow
        ShadowMediaPlayer.setCreateListener { created, shadow ->
            if (created is MyAudioPlayer) { player = created; shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        }
        // Every clip is reported as 1000 ms long with no preparation delay, so idling 2 s plays it
        // to its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val viewer = open()
        // touchLink handles a link URL the way a tapped link would; an audio link plays through
        // the player.
        viewer.touchLink("audio://first.mp3")
        Program.until { player!!.isPlaying }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The first clip has ended. With EMULATE set, starting the second clip fails on any call
        // the completed player's state does not allow.
        assertFalse(player!!.isPlaying)
        viewer.touchLink("audio://second.mp3")
        Program.until { player!!.isPlaying }
    }

    companion object {
        const val ISBN = "9784000000011"

        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn(); start.decodeImagesOnMain() }
    }
}
