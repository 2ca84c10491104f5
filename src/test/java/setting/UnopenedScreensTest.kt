package setting

import android.app.AlertDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.advancedsetting.view.AdvancedSettingFragment
import com.jalvovan.feature.announcement.view.AnnouncementFragment
import com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel
import com.jalvovan.feature.searchtargetsetting.view.SearchTargetSettingFragment
import com.jalvovan.feature.startupcontentsetting.view.StartupContentSettingFragment
import com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel
import common.util.Util
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import setting.adopt.AdoptActivity
import setting.adopt.AdoptFragment
import start.Program
import start.Screen
import start.nextStarted

/**
 * The screens that nothing in this version opens (README), each shown as its host would show it,
 * with main.App's graph: the adopted-drug list in AdoptActivity, the advanced settings and the
 * notice list in a settings page's container (the program's blank layout with its toolbar as the
 * action bar).
 */
@RunWith(RobolectricTestRunner::class)
class UnopenedScreensTest {
    @Before
    fun signIn() {
        Program.signIn()
    }

    /** LicenseSettingActivity's container showing [fragment], as the setting navigators open a page. */
    private fun hosted(fragment: Fragment): LicenseSettingActivity =
        Program.open(LicenseSettingActivity::class.java).also {
            Util.startFragment(it, R.id.layout, fragment)
            Program.idle()
        }

    @Test
    fun adoptListWalksTheCategoriesOfTheAdoptedDrugDataAndKeepsAnAdoption() {
        Program.install("900004")
        val activity = Program.open(AdoptActivity::class.java, AdoptActivity.createIntent(Program.app, "採用薬"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdoptFragment>().single()
        val list = fragment.listView
        fun titles() = (0 until list.adapter.count).map { (list.adapter.getItem(it) as? ContentValues)?.getAsString("title") }
        Program.until { list.adapter?.count == 2 }
        assertEquals(listOf("中枢神経系用薬", "抗生物質製剤"), titles())

        shadowOf(list).performItemClick(0)
        Program.until { titles() == listOf("112 催眠鎮静剤，抗不安剤", "114 解熱鎮痛消炎剤") }
        shadowOf(list).performItemClick(1)
        // a heading of the small category, then its drugs
        Program.until { titles() == listOf(null, "サンプロフェン錠100mg", "サンプロフェン錠100mg「見本」") }

        // the row's check box adopts the drug; "採用薬のみ" then lists it alone
        list.adapter.getView(2, null, list).findViewById<CheckBox>(R.id.list_adopt_check)!!.performClick()
        Program.until { (list.adapter.getItem(2) as ContentValues).getAsBoolean("check") == true }
        activity.findViewById<Button>(R.id.bar_adopt)!!.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        Program.until { titles() == listOf(null, "サンプロフェン錠100mg「見本」") }
        assertEquals("1149 その他の解熱鎮痛消炎剤", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.list_section_title)!!.text)
    }

    @Test
    fun adoptListSearchPagesOnToEveryMatchingDrug() {
        Program.install("900004")
        // a drug list larger than the sample's: 60 drugs that a search for ページ送り薬 finds, more than one page
        val names = (1..60).map { "ページ送り薬%02d".format(it) }
        Program.bookDatabase("900004.db").use { db ->
            names.forEachIndexed { i, name ->
                db.execSQL("INSERT INTO SaiyouIndex VALUES (?, ?, ?, 'ミホン', '見本', 'ページオクリヤク', ?, '1', '1', '1149')",
                    arrayOf("R9%02d".format(i), "1149009F%04d".format(i), "P%02d".format(i), name))
            }
        }
        val activity = Program.open(AdoptActivity::class.java, AdoptActivity.createIntent(Program.app, "採用薬"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdoptFragment>().single()
        val list = fragment.listView
        fun drugs() = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? ContentValues)?.getAsString("title") }
        Program.until { list.adapter?.count == 2 }
        fragment.onQueryTextSubmit("ページ送り薬")
        Program.until { drugs().size == 51 }
        // the last row, 次の50件, fetches the next page below the rows shown
        val next = list.adapter.count - 1
        list.performItemClick(list.adapter.getView(next, null, list), next, 0)
        Program.until { drugs().size > 51 }
        assertEquals(names, drugs())
    }

    @Test
    fun advancedSettingsSpreadSwitchStoresWhatTheOtherTabReads() {
        val activity = hosted(AdvancedSettingFragment.newInstance())
        val screen = Screen(activity)
        assertEquals("詳細設定", activity.supportActionBar!!.title)
        // unset, which the Other tab and the viewers read as on: the switch turns it off
        assertNull(runBlocking { Program.app.todoRepository.isSpreadPageOn() })
        screen.click("見開き表示")
        Program.until { runBlocking { Program.app.todoRepository.isSpreadPageOn() } == false }
    }

    @Test
    fun advancedSettingsRowsOpenTheSearchTargetAndStartupContentSettingsWhichStoreAChoice() {
        Program.install("500001")
        val book = "サンプル診療マニュアル（サンプルデータ）"
        val activity = hosted(AdvancedSettingFragment.newInstance())
        val screen = Screen(activity)
        val prefs = Program.app.sharedPreferences
        // a frame draws the window: the lists lay out their rows as they are drawn
        fun shows(text: String): Boolean {
            val window = activity.window.decorView
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            return text in screen.texts()
        }

        // the book's check leaves it out of the search
        screen.click("検索対象の設定")
        Program.until { activity.supportFragmentManager.findFragmentById(R.id.layout) is SearchTargetSettingFragment }
        assertEquals("検索対象の設定", activity.supportActionBar!!.title)
        Program.until { shows(book) }
        screen.click(book)
        Program.until { runBlocking { prefs.getNotSearchApps() } == setOf(ProductKey("500001")) }

        activity.supportFragmentManager.popBackStack()
        Program.until { shows("起動時に開くコンテンツ") }
        // the book becomes the one opened at start
        screen.click("起動時に開くコンテンツ")
        Program.until { activity.supportFragmentManager.findFragmentById(R.id.layout) is StartupContentSettingFragment }
        assertEquals("起動時に開くコンテンツ", activity.supportActionBar!!.title)
        Program.until { shows(book) }
        screen.click(book)
        Program.until { runBlocking { prefs.getProductKeyForLaunchApp() } == ProductKey("500001") }
        // the screen reads the choice back among the user's books and marks it; tapped again, it is unset
        val startup = activity.supportFragmentManager.findFragmentById(R.id.layout)!!
        val state = ViewModelProvider(startup)[StartupContentSettingViewModel::class.java].state
        Program.until { state.value.selectedContent == ProductKey("500001") }
        screen.click(book)
        Program.until { runBlocking { prefs.getProductKeyForLaunchApp() } == null }
    }

    @Test
    fun noticeListShowsTheStandInsNoticesAndOpensOnesLink() {
        val fragment = AnnouncementFragment.newInstance()
        hosted(fragment)
        val notices = ViewModelProvider(fragment)[AnnouncementViewModel::class.java]
        Program.until { notices.state.value.announcements.isNotEmpty() }
        val shown = notices.state.value.announcements
        assertEquals(
            listOf(
                "新しいサンプル書籍を追加しました（サンプルデータ） 2026-12-01",
                "メンテナンスのお知らせ（サンプルデータ） 2026-11-20",
                "冬のサンプルキャンペーン（サンプルデータ） 2026-11-01",
            ),
            shown.map { "${it.title} ${it.publishedDate}" },
        )
        // a notice without a link opens nothing; one with a link opens it, marked with its date
        assertNull(shown[1].destinationUrl)
        notices.onClickAnnouncement(shown[0])
        assertEquals("${Program.pointAtStandIn()}store/book/101?date=20261201lsa", nextStarted().dataString)
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
