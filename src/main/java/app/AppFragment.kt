/*
 * Shows one product screen that switches between a result list and a web view of a single entry,
 * both driven by the ContentValues `now`, which holds the current product key, uid, line number,
 * categories and query. newInstance puts the starting ContentValues into the arguments.
 * onActivityCreated then builds the search, history, adapter and app-bar helpers and either
 * renders that entry or runs a search. Search results come back through AppSearchListener, which
 * fills the adapter and shows the list. Web callbacks through AppWebViewInterface show the page
 * and replace `now`. Bar buttons open item dialogs whose choices barDialogClickListner routes by
 * appBar.btnID, and back, previous and next move through appHistory or the repository.
 */
package app

import adapter.NormalArrayAdapter
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.drug.DrugDetailListActivity
import app.util.AppHistory
import app.util.AppSearch
import app.util.AppUtil
import app.util.ScrollToggle
import app.view.AppBar
import app.view.AppBarLayout
import app.view.AppWebView
import app.view.AroundDialog
import app.view.KoujienDialog
import app.view.MarkingDialog
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyBookmarkNavigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2010Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2013Navigator
import com.jalvovan.feature.common.navigator.TodayDrugTherapyMemoNavigator
import com.jalvovan.feature.product.applicationbook.marker.view.ApplicationBookMarkerActivity
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view.IdentificationCodeSearchActivity
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import common.util.AppBarItems
import common.util.Def
import common.util.Util
import common.view.MySearchView
import ext.domain.data.toContentValues
import feature.applicationbook.ApplicationBookDataActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import main.App

/**
 * A simple [Fragment] subclass.
 */
class AppFragment : Fragment(), SearchView.OnQueryTextListener, AppWebView.AppWebViewInterface, AdapterView.OnItemClickListener {

    /**
     * The current screen state. setNow replaces it whole, and the category and search handlers
     * change it in place. The JVM setter is renamed because the property setter would otherwise
     * have the same JVM signature as the setNow(ContentValues) override declared below.
     */
    @set:JvmName("assignNow")
    lateinit var now: ContentValues
    /**
     * Found by tag in onCreateView. It is visible while an entry is shown and hidden while a
     * result list is shown, always the opposite of listView.
     */
    internal lateinit var webView: AppWebView
    private lateinit var markingDialog: MarkingDialog
    internal lateinit var koujienDialog: KoujienDialog
    /**
     * Several bar actions read listView.visibility == GONE to mean that an entry, not a list, is
     * on screen.
     */
    private lateinit var listView: DragSortListView
    /**
     * Created and attached to listView in onActivityCreated, not in onCreateView. The search
     * callbacks, onItemClick and onDrop all read or change its rows.
     */
    internal lateinit var adapter: NormalArrayAdapter
    /**
     * Holds appBarItems and btnID for the dialog that is open. barDialogClickListner reads both to
     * decode a choice.
     */
    internal lateinit var appBar: AppBar
    private lateinit var fragmentAppFooter: AppBarLayout
    internal lateinit var appSearch: AppSearch
    /**
     * Null until onCreateOptionsMenu runs, so each use goes through a safe call.
     */
    private var searchItem: MenuItem? = null
    private lateinit var btnMark: ImageButton
    /**
     * Keeps the saved list scroll position and the web and search history. goToc clears it and
     * onBackPressed reads it.
     */
    internal lateinit var appHistory: AppHistory
    /**
     * One instance is shared by listView's touch listener and ScrollToggle, so both see the same
     * drag gestures.
     */
    private lateinit var sortController: DragSortController

    /**
     * Key for the ContentValues in both the fragment arguments and the activity-result extras. It
     * is an instance property, so newInstance reads it from the new instance.
     */
    private val KEY_CONTENT_VALUES: String = "content_values"

    /**
     * Installed on the adapter only while top-level categories are listed, and newDrugMid removes
     * it. A pick writes the category into `now` as "big" and searches again with an empty query.
     */
    private inner class NewDrugDisclosureListener : NormalArrayAdapter.NewDrugDisclosureInterface {
        override fun selectNewDrugBig(big: String) {
            now.put("big", big)
            appSearch.search(now, "", Def.SEARCH_LIMIT, appHistory)
        }
    }

    /**
     * For each callback, isMore = true means a further page is appended: the adapter keeps its
     * rows and the scroll position is left alone. Otherwise the rows are replaced and the saved
     * position is restored.
     */
    private inner class AppSearchListener : AppSearch.AppSearchInterface {
        override fun indexResult(cv: ContentValues, results: List<ContentValues>, isMore: Boolean) {
            if (!isMore) {
                adapter.clear()
            }
            AppUtil.setIndexListData(adapter, cv, results, isMore, appSearch.isIncremental)
            commonSearchFinish(isMore)
        }

        override fun fullResult(cv: ContentValues, results: List<ContentValues>, isMore: Boolean) {
            if (!isMore) {
                adapter.clear()
            }
            AppUtil.setFullListData(adapter, cv, results, isMore)
            commonSearchFinish(isMore)
        }

        /**
         * Both sections come from one search, so the index rows are added before the full-text
         * rows and the result is always handled as a fresh one.
         */
        override fun indexFullResult(cv: ContentValues, indexResults: List<ContentValues>, fullResults: List<ContentValues>) {
            adapter.clear()
            AppUtil.setIndexListData(adapter, cv, indexResults, false, appSearch.isIncremental)
            AppUtil.setFullListData(adapter, cv, fullResults, false)
            commonSearchFinish(false)
        }

        /**
         * The two category levels differ only in the disclosure listener: the top level sets one
         * so a row can drill down, and the second level clears it.
         */
        override fun newDrugBig(cv: ContentValues, results: List<ContentValues>) {
            adapter.clear()
            adapter.newDrugListener = NewDrugDisclosureListener()
            AppUtil.setNewDrugCategoryList(adapter, results, true)
            commonSearchFinish(false)
        }

        override fun newDrugMid(cv: ContentValues, results: List<ContentValues>) {
            adapter.clear()
            adapter.newDrugListener = null
            AppUtil.setNewDrugCategoryList(adapter, results, false)
            commonSearchFinish(false)
        }

        override fun newDrugAdopt(cv: ContentValues, results: List<ContentValues>, isMore: Boolean) {
            if (!isMore) {
                adapter.clear()
            }
            AppUtil.setNewDrugAdoptList(adapter, results, isMore)
            commonSearchFinish(isMore)
        }

        /**
         * Lets AppSearch hand over the state its search ran with. The fragment's `now` is then
         * replaced by that object.
         */
        override fun setNow(now: ContentValues) {
            this@AppFragment.now = now
        }

        /**
         * The Toast is posted with runOnUiThread, so it is shown on the main thread whichever
         * thread calls this. When no activity is attached the message is dropped.
         */
        override fun searchError(msg: String) {
            val activity = activity
            activity?.runOnUiThread {
                val errorMsg =
                    "データベースの展開に失敗しました。\n$msg"
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG)
                    .show()
            }
        }

        /**
         * Switches from the web view to the list. For a fresh result it restores the saved
         * position, where first is the adapter position and second the pixel offset of that row's
         * top. For example, (12, -40) shows row 12 with its top 40 px above the list. With nothing
         * saved it goes to row 0.
         */
        private fun commonSearchFinish(isMore: Boolean) {
            webView.visibility = View.GONE
            listView.visibility = View.VISIBLE
            if (!isMore) {
                val position = appHistory.listPosition
                if (position != null) {
                    listView.setSelectionFromTop(position.first, position.second)
                } else {
                    listView.setSelection(0)
                }
            }
        }
    }

    /**
     * Shared by AroundDialog and KoujienDialog. The selected entry is opened through appLink, like
     * a link in the page.
     */
    private inner class AroundListener : AroundDialog.AroundDialogInterface {
        override fun aroundSelected(cv: ContentValues) {
            appLink(cv)
        }
    }

    /**
     * Stores the picked colour on webView. showMarkingDialog is later passed that same value as
     * the current colour.
     */
    private inner class MarkingListner : MarkingDialog.MarkingInterface {
        override fun selectMarkColor(colorStr: String) {
            webView.markingColor = colorStr
        }
    }

    /**
     * Dropping a row on its own position does nothing. Otherwise the category row moves in the
     * adapter at once: from 2 to 0 removes row 2 and inserts it at 0, so the old rows 0 and 1 move
     * down. The cast assumes the dragged row is a NewDrugCategory. pkey is read before the launch,
     * so the save uses the product shown at drop time. Because the coroutine runs in the view
     * lifecycle scope, destroying the view cancels it.
     */
    private val onDrop = DragSortListView.DropListener { from, to ->
        if (from == to) {
            return@DropListener
        }
        val category = adapter.getItem(from) as NormalArrayAdapter.NewDrugCategory
        adapter.remove(from)
        adapter.insert(category, to)
        val pkey = now.getAsString("pkey")
        viewLifecycleOwner.lifecycleScope.launch {
            sortNewDrugBigFromDrop(pkey, from, to)
        }
    }

    /**
     * Registered as a field initializer, which the Activity Result API requires to happen before
     * the fragment starts. On RESULT_OK with a ContentValues extra, it opens that entry unless its
     * uid equals the one shown. Current "A" and returned "A" does nothing, returned "B" navigates,
     * and an empty current uid (list showing) always navigates.
     */
    private val applicationBookDataActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val nowCV = IntentCompat.getParcelableExtra(it, KEY_CONTENT_VALUES, ContentValues::class.java)
                if (nowCV != null) {
                    val indexUid = nowCV.getAsString("uid")
                    val nowUid = now.getAsString("uid")
                    if (TextUtils.isEmpty(nowUid) || nowUid != indexUid) {
                        appLink(nowCV)
                    }
                }
            }
        }
    }

    /**
     * Same rule as the data launcher, applied to the entry picked on the marker screen.
     */
    private val applicationBookMarkerActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val nowCV = IntentCompat.getParcelableExtra(it, KEY_CONTENT_VALUES, ContentValues::class.java)
                if (nowCV != null) {
                    val indexUid = nowCV.getAsString("uid")
                    val nowUid = now.getAsString("uid")
                    if (TextUtils.isEmpty(nowUid) || nowUid != indexUid) {
                        appLink(nowCV)
                    }
                }
            }
        }
    }

    /**
     * All seven bar buttons share this listener, and the cast means each must be an ImageButton.
     * The data, edit and star buttons only open a dialog. The choice arrives later in
     * barDialogClickListner, which tells the buttons apart by appBar.btnID.
     */
    private val appBarClickListner = View.OnClickListener {
        val btnView = it as ImageButton
        when (btnView.id) {
            R.id.btn_home -> {
                if (activity != null) {
                    val tabNavigator = tabNavigator
                    tabNavigator.navigate(requireActivity())
                }
            }
            R.id.btn_toc -> viewLifecycleOwner.lifecycleScope.launch {
                goToc()
            }
            R.id.btn_data -> appBar.selectDataBtn(now, btnView.id, barDialogClickListner)
            // The edit dialog opens only while an entry is displayed, because its items act on the
            // shown uid and line number.
            R.id.btn_edit -> if (listView.visibility == View.GONE) {
                appBar.selectEditBtn(now, btnView.id, barDialogClickListner)
            }
            // First checks whether the product key supports marking at all. The colour dialog then
            // opens only while an entry is displayed.
            R.id.btn_mark -> {
                val asString = now.getAsString("pkey")
                if (!AppUtil.isMarking(asString)) {
                    Toast.makeText(activity, "マーカー機能未対応です。", Toast.LENGTH_SHORT).show()
                } else {
                    if (listView.visibility == View.GONE) {
                        markingDialog.showMarkingDialog(webView.markingColor)
                    }
                }
            }
            R.id.btn_star -> viewLifecycleOwner.lifecycleScope.launch {
                appBarSelectStar(btnView)
            }
            // The ABOUT ordinal is the request code, and onActivityResult uses it to re-apply the
            // incremental setting on return.
            R.id.btn_info -> startActivityForResult(
                ApplicationBookAboutActivity.createIntent(
                    requireActivity(),
                    ProductKey(getArgContentValues().getAsString("pkey")),
                ),
                Def.AppBarType.ABOUT.ordinal,
            )
        }
    }

    /**
     * `which` indexes appBar.appBarItems for the dialog that was shown. Item codes a button does
     * not handle are ignored.
     */
    internal val barDialogClickListner = DialogInterface.OnClickListener { _, which ->
        val appBarItems = appBar.appBarItems[which] as AppBarItems
        val itemCode = appBarItems.itemCode
        when (appBar.btnID) {
            R.id.btn_data -> when (itemCode) {
                Def.ItemCode.Data -> applicationBookDataActivityResultLauncher.launch(
                    ApplicationBookDataActivity.createIntent(
                        requireActivity(),
                        ProductKey(now.getAsString("pkey")),
                    ),
                )
                Def.ItemCode.Marker -> applicationBookMarkerActivityResultLauncher.launch(
                    ApplicationBookMarkerActivity.createIntent(
                        requireActivity(),
                        ProductKey(now.getAsString("pkey")),
                    ),
                )
                else -> {} // Do nothing
            }
            R.id.btn_edit -> when (itemCode) {
                Def.ItemCode.Bookmark -> viewLifecycleOwner.lifecycleScope.launch { barDialogClick() }
                // Drug entries go to the drug memo screen with a plain Int line number. Other
                // entries go to the generic memo editor with the Integer as it is and the link
                // hidden.
                Def.ItemCode.Memo -> if (Util.isDrug(now)) {
                    todayDrugTherapyMemoNavigator.navigate(
                        context = requireActivity(),
                        productKey = ProductKey(now.getAsString("pkey")),
                        lineNumber = now.getAsInteger("linenumber").toInt(),
                        uid = now.getAsString("uid"),
                    )
                } else {
                    memoEditNavigator.navigate(
                        context = requireActivity(),
                        productKey = ProductKey(now.getAsString("pkey")),
                        uid = now.getAsString("uid"),
                        lineNumber = now.getAsInteger("linenumber"),
                        isLinkVisible = false,
                    )
                }
                else -> {} // Do nothing
            }
            R.id.btn_star -> when (itemCode) {
                // Each of these actions takes the fragment itself and runs in the view lifecycle
                // scope, so they stop when the view is destroyed.
                Def.ItemCode.ZoomIn -> viewLifecycleOwner.lifecycleScope.launch { AppFragmentZoomInAction(this@AppFragment) }
                Def.ItemCode.ZoomOut -> viewLifecycleOwner.lifecycleScope.launch { AppFragmentZoomOutAction(this@AppFragment) }
                Def.ItemCode.Neighbor -> AroundDialog.show(activity as Context, AroundListener(), now)
                // One product key uses KoujienDialog's own category list. Every other product uses
                // the shared category dialog, which gets appSearch and appHistory to run the new
                // search.
                Def.ItemCode.ChangeCategory ->
                    if (now.getAsString("pkey") == "400143") {
                        koujienDialog.showCategories()
                    } else {
                        AppUtil.showCategoryDialog(activity as Context, now, appSearch, appHistory)
                    }
                // The flag is flipped before the script call, so the page gets the new state: off
                // sends "1", on sends "0".
                Def.ItemCode.ChangeDisplay -> {
                    webView.isOff = !webView.isOff
                    val onOff = if (webView.isOff) "1" else "0"
                    webView.loadUrl("javascript:toggle_off('$onOff')")
                }
                Def.ItemCode.Flow -> viewLifecycleOwner.lifecycleScope.launch { AppFragmentFlowImageAction(this@AppFragment) }
                Def.ItemCode.SearchSetting -> viewLifecycleOwner.lifecycleScope.launch { AppFragmentSearchSettingAction(this@AppFragment) }
                Def.ItemCode.Anatomy -> viewLifecycleOwner.lifecycleScope.launch { loadHumanAnatomyIndex() }
                Def.ItemCode.DetailSearch ->
                    startActivity(
                        DrugDetailListActivity.createIntent(
                            requireActivity(),
                            now,
                        ),
                    )
                // Toggles drag mode and redraws every row so the new flag is applied. onItemClick
                // turns the mode off again after a category tap.
                Def.ItemCode.Order -> {
                    adapter.isDrag = !adapter.isDrag
                    adapter.notifyDataSetChanged()
                }
                Def.ItemCode.CodeSearch ->
                    startActivity(
                        IdentificationCodeSearchActivity.createIntent(
                            requireActivity(),
                            ProductKey(now.getAsString("pkey")),
                        ),
                    )
                // New-drug entries open the price screen that takes a kuid. All others open the
                // one that takes only the product key, line number and uid.
                Def.ItemCode.Yakka ->
                    if (Util.isNewDrug(now)) {
                        // The kuid is read before it is removed from `now`, so the price screen
                        // gets it while the key stays gone for later reads of `now`.
                        val kuid = now.getAsString("kuid")
                        now.remove("kuid")
                        todayDrugTherapyDrugPriceFrom2013Navigator.navigate(
                            context = requireActivity(),
                            productKey = ProductKey(now.getAsString("pkey")),
                            lineNumber = now.getAsInteger("linenumber").toInt(),
                            uid = now.getAsString("uid"),
                            kuid = kuid,
                        )
                    } else {
                        todayDrugTherapyDrugPriceFrom2010Navigator.navigate(
                            context = requireActivity(),
                            productKey = ProductKey(now.getAsString("pkey")),
                            lineNumber = now.getAsInteger("linenumber").toInt(),
                            uid = now.getAsString("uid"),
                        )
                    }
                // Flips the adopt filter, then reruns the current query so the list is rebuilt
                // under the new setting.
                Def.ItemCode.Adopt -> {
                    appSearch.isAdopt = !appSearch.isAdopt
                    val orgKanji = now.getAsString("orgKanji")
                    appSearch.search(now, orgKanji, Def.SEARCH_LIMIT, appHistory)
                }
                // Sends "blue" to the page when switched on and an empty argument when switched
                // off.
                Def.ItemCode.Blue -> {
                    webView.isBlue = !webView.isBlue
                    val blue =
                        if (webView.isBlue) "blue" else ""
                    webView.loadUrl("javascript:setAllBlueBG('$blue')")
                }
                else -> {} // Do nothing
            }
        }
    }

    /**
     * Only view wiring happens here. Helpers that need the activity are built in
     * onActivityCreated, which also attaches the adapter. setHasOptionsMenu(true) is what lets
     * onCreateOptionsMenu be called.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_app, container, false)

        btnMark = view.findViewById(R.id.btn_mark)!!
        fragmentAppFooter = view.findViewById(R.id.fragment_app_footer)!!
        webView = view.findViewWithTag("webview")
        webView.appWebViewInterface = this
        listView = view.findViewById(android.R.id.list)!!
        // With a drag-handle id, a drag starts only from that view inside a row, and the
        // controller also acts as the list's touch listener.
        val controller = DragSortController(listView)
        controller.setDragHandleId(R.id.list_normal_drag)
        sortController = controller

        listView.setOnItemClickListener(this)
        listView.setOnTouchListener(sortController)
        listView.setDropListener(onDrop)

        view.findViewById<View>(R.id.btn_home)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_toc)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_data)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_edit)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_mark)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_star)!!.setOnClickListener(appBarClickListner)
        view.findViewById<View>(R.id.btn_info)!!.setOnClickListener(appBarClickListner)
        return view
    }

    /**
     * runBlocking makes the suspend repository calls finish before this method returns, holding
     * the calling thread until then. The order matters: history and search exist before the first
     * load, and the adapter is attached before any result arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        runBlocking {
            // With external storage unmounted the setup stops here, so the lateinit helpers stay
            // unset.
            if (Util.isExternalStorageUnmounted(activity)) {
                return@runBlocking
            }
            val context = activity as Context
            koujienDialog = KoujienDialog(context, AroundListener())
            val nowCV = getArgContentValues()
            val pKey = nowCV.getAsString("pkey")
            val uid = nowCV.getAsString("uid")
            appHistory = AppHistory()
            appSearch = AppSearch(context, AppSearchListener(), pKey)
            markingDialog = MarkingDialog(context, MarkingListner(), btnMark)
            adapter = NormalArrayAdapter(context)
            listView.adapter = adapter
            appBar = AppBar(activity as Activity, listView, webView, appSearch)
            // A uid in the arguments means a specific entry: it is rendered at once. Without one,
            // the product opens as a search with an empty query.
            if (!TextUtils.isEmpty(uid)) {
                val todoRepository = todoRepository
                webView.extractHtml(nowCV, appHistory, todoRepository)
            } else {
                appSearch.search(nowCV, "", Def.SEARCH_LIMIT, appHistory)
            }
            webView.addResponseInterface(nowCV)

            val todoRepository = todoRepository
            // Products listed as boot-category apps show the category picker right after the first
            // load, using the same split on product key as ChangeCategory.
            val pKeys = todoRepository.getBootCategoryApps()
            if (pKeys.contains(ProductKey(pKey))) {
                if (now.getAsString("pkey") == "400143") {
                    koujienDialog.showCategories()
                } else {
                    AppUtil.showCategoryDialog(context, now, appSearch, appHistory)
                }
            }
            // Links footer hiding to scrolling in the list, the web view and drag gestures.
            val scroll = ScrollToggle(context, fragmentAppFooter, listView)
            scroll.addTouchView(webView)
            scroll.addDragSortController(sortController)
        }
    }

    /**
     * Called by the web view when an entry loads, so `now` then describes the page shown.
     */
    override fun setNow(now: ContentValues) {
        this.now = now
    }

    /**
     * Keeps the web scroll position string in appHistory alongside the list position.
     */
    override fun setWebPosition(pos: String) {
        appHistory.setWebPosition(pos)
    }

    /**
     * The reverse of commonSearchFinish: closes an open search field and swaps the list out for
     * the web view.
     */
    override fun onPageStarted() {
        searchItem?.run {
            if (isActionViewExpanded) {
                collapseActionView()
            }
        }
        webView.visibility = View.VISIBLE
        listView.visibility = View.GONE
    }

    override fun onPageFinished() {}

    /**
     * Single entry point for opening an entry. The web view, dialogs, result launchers and
     * previous/next all pass their target here, and appLinkCoroutine runs in the view lifecycle
     * scope.
     */
    override fun appLink(next: ContentValues) {
        // AppWebViewから呼び出される
        viewLifecycleOwner.lifecycleScope.launch {
            appLinkCoroutine(next)
        }
    }

    /**
     * The RELATION ordinal is the request code, and onActivityResult jumps to the chosen entry on
     * RESULT_OK.
     */
    override fun relationJump() {
        startActivityForResult(
            RelationActivity.createIntent(requireActivity(), now),
            Def.AppBarType.RELATION.ordinal,
        )
    }


    /**
     * Sets both category levels together and searches with an empty query, so the results come
     * from the category alone.
     */
    override fun pciCategory(big: String, mid: String) {
        now.put("big", big)
        now.put("mid", mid)
        appSearch.search(now, "", Def.SEARCH_LIMIT, appHistory)
    }

    /**
     * Empty text is ignored, so clearing the field leaves the current list. Returning false keeps
     * the SearchView's default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (!TextUtils.isEmpty(newText)) {
            appSearch.incremental(now, newText, Def.SEARCH_LIMIT)
        }
        return false
    }

    /**
     * Unlike the incremental path, this search records into appHistory and then closes the search
     * field.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        appSearch.search(now, query, Def.SEARCH_LIMIT, appHistory)
        searchItem?.collapseActionView()
        return false
    }

    /**
     * Behaviour depends on the row type: an entry or a link, a "more" row, or a new-drug category.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val obj = listView.getItemAtPosition(position)
        when (obj) {
            is ContentValues -> {
                // The list position is saved before leaving the list, so commonSearchFinish can
                // restore it when coming back.
                appHistory.setListPosition(listView)

                when (Util.getActivity(obj)) {
                    Util.ActivityType.APP -> {
                        // The incremental search state is saved first, so back can return to the
                        // typed query.
                        if (appSearch.isIncremental) {
                            appHistory.saveSearchHistory(now)
                        }
                        viewLifecycleOwner.lifecycleScope.launch {
                            webView.extractHtml(obj, appHistory, todoRepository)
                        }
                    }
                    // These types are ignored here.
                    Util.ActivityType.VERSION, Util.ActivityType.CALC -> {
                        // Do nothing
                    }
                    Util.ActivityType.GENERICCO -> genericcoNavigator
                        .navigate(requireActivity(), obj.getAsString("uid"))
                }
            }
            is NormalArrayAdapter.Next -> {
                // morePosition records which row asked for more, and appSearch.more gets the count
                // already in that section as the offset. With 50 index rows shown, the next page
                // starts at 50 in section 0, while full-text rows are counted in section 1.
                adapter.morePosition = position
                if (obj.isFullText) {
                    val more = adapter.getSectionItemCount(1)
                    val orgKanji = now.getAsString("orgKanji")
                    appSearch.more(now, orgKanji, Def.SEARCH_LIMIT, more, true)
                } else {
                    val more = adapter.getSectionItemCount(0)
                    val orgKanji = now.getAsString("orgKanji")
                    appSearch.more(now, orgKanji, Def.SEARCH_LIMIT, more, false)
                }
            }
            is NormalArrayAdapter.NewDrugCategory -> {
                // The first category tap fills "big" and a later one fills "mid". isForceSearch is
                // set so the search runs with an empty query, and drag mode is switched off.
                if (TextUtils.isEmpty(now.getAsString("big"))) {
                    now.put("big", obj.title)
                } else {
                    now.put("mid", obj.title)
                }
                now.put("isForceSearch", true)
                appSearch.search(now, "", Def.SEARCH_LIMIT, appHistory)
                adapter.isDrag = false
            }
        }
    }

    /**
     * Opens the product's table of contents. The product content becomes the base ContentValues,
     * or an empty set when there is none. With no contents uid the product opens as a search.
     * Either way appHistory is cleared afterwards, so steps recorded before the jump are dropped.
     */
    suspend fun goToc() {
        val pKey = now.getAsString("pkey")
        val tocUid = AppUtil.getTocName(pKey, todoRepository)

        val todoRepository = todoRepository
        val content = todoRepository.getContent(ProductKey(pKey))
        val cv = content?.toContentValues() ?: ContentValues()

        if (TextUtils.isEmpty(tocUid)) {
            appSearch.search(cv, "", Def.SEARCH_LIMIT)
        } else {
            cv.put("uid", tocUid)
            webView.extractHtml(cv, todoRepository)
        }
        appHistory.clear()
    }

    /**
     * The search item's action view must be a MySearchView. The fragment becomes its query
     * listener, which routes typing and submits to the two methods above.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.app, menu)
        searchItem = menu.findItem(R.id.menu_search)
        searchItem?.let {
            (it.actionView as MySearchView).setOnQueryTextListener(this)
        }
    }

    /**
     * Home runs onBackPressed and consumes the event. Previous and next need both pkey and uid,
     * and without either they fall back to the default handling. A "linenumber" of "12" is passed
     * as 12, and a null or empty one is passed as null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    onBackPressed()
                }
                return true
            }
            R.id.menu_before -> {
                val pKey = now.getAsString("pkey")
                val uid = now.getAsString("uid")
                val lineNumberStr = now.getAsString("linenumber")
                if (pKey.isNullOrEmpty() || uid.isNullOrEmpty()) {
                    return super.onOptionsItemSelected(item)
                }

                // This blocks the main thread until the repository answers. isNext = false steps
                // to the previous entry. A non-numeric "linenumber" makes parseInt throw
                // NumberFormatException.
                val nextCV: ContentValues? = runBlocking {
                    val todoRepository = todoRepository
                    todoRepository.getNextDisplayIndex(
                        productKey = ProductKey(pKey),
                        uid = uid,
                        lineNumber = if (lineNumberStr.isNullOrEmpty()) null else Integer.parseInt(lineNumberStr),
                        isNext = false,
                    )?.toContentValues(ProductKey(pKey))
                }
                // A null result means there is no neighbouring entry, so nothing happens.
                nextCV?.let {
                    appLink(it)
                }
            }
            R.id.menu_next -> {
                val pKey = now.getAsString("pkey")
                val uid = now.getAsString("uid")
                val lineNumberStr = now.getAsString("linenumber")
                if (pKey.isNullOrEmpty() || uid.isNullOrEmpty()) {
                    return super.onOptionsItemSelected(item)
                }

                // Same as menu_before, but isNext = true steps to the following entry.
                val nextCV: ContentValues? = runBlocking {
                    val todoRepository = todoRepository
                    todoRepository.getNextDisplayIndex(
                        productKey = ProductKey(pKey),
                        uid = uid,
                        lineNumber = if (lineNumberStr.isNullOrEmpty()) null else Integer.parseInt(lineNumberStr),
                        isNext = true,
                    )?.toContentValues(ProductKey(pKey))
                }
                nextCV?.let {
                    appLink(it)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * newInstance always sets this argument. An instance created any other way fails here with
     * IllegalArgumentException.
     */
    private fun getArgContentValues(): ContentValues {
        val contentValues = arguments?.getParcelable<ContentValues>(KEY_CONTENT_VALUES)
        return requireNotNull(contentValues) { "Required value was null." }
    }

    /**
     * Each of these getters looks up the App object on every access. A detached fragment has a
     * null context, which cannot be cast to App, so they must only be used while attached.
     */
    internal val todoRepository: TodoRepository
        get() = ((context?.applicationContext) as App).todoRepository

    internal val genericcoNavigator: GenericcoNavigator
        get() = ((context?.applicationContext) as App).genericcoNavigator

    private val memoEditNavigator: MemoEditNavigator
        get() = ((context?.applicationContext) as App).memoEditNavigator

    private val tabNavigator: TabNavigator
        get() = ((context?.applicationContext) as App).tabNavigator

    internal val todayDrugTherapyBookmarkNavigator: TodayDrugTherapyBookmarkNavigator
        get() = ((context?.applicationContext) as App).todayDrugTherapyBookmarkNavigator

    private val todayDrugTherapyDrugPriceFrom2010Navigator: TodayDrugTherapyDrugPriceFrom2010Navigator
        get() = ((context?.applicationContext) as App).todayDrugTherapyDrugPriceFrom2010Navigator

    private val todayDrugTherapyDrugPriceFrom2013Navigator: TodayDrugTherapyDrugPriceFrom2013Navigator
        get() = ((context?.applicationContext) as App).todayDrugTherapyDrugPriceFrom2013Navigator

    private val todayDrugTherapyMemoNavigator: TodayDrugTherapyMemoNavigator
        get() = ((context?.applicationContext) as App).todayDrugTherapyMemoNavigator


    companion object {
        /**
         * Stores the starting ContentValues under KEY_CONTENT_VALUES. This is the way
         * getArgContentValues finds its argument.
         */
        fun newInstance(contentValues: ContentValues): AppFragment {
            val instance = AppFragment()

            val args = Bundle()
            args.putParcelable(instance.KEY_CONTENT_VALUES, contentValues)
            instance.arguments = args

            return instance
        }
    }

    /**
     * ABOUT re-applies the incremental setting for the current product whatever the result code.
     * RELATION jumps only on RESULT_OK with data, and the anchor may be null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            Def.AppBarType.ABOUT.ordinal -> {
                val pKey = now.getAsString("pkey")
                appSearch.setIncremental(pKey)
                return
            }
            Def.AppBarType.RELATION.ordinal -> if (resultCode == Activity.RESULT_OK && data != null) {
                val cv = Util.getCV(data)
                val pKey: String = cv.getAsString("pkey")
                val uid: String = cv.getAsString("uid")
                val anchor: String? = cv.getAsString("anchor")
                webView.appLink(pKey, uid, anchor)
            }

        }
    }


    /**
     * An open search field is closed first, and that press does nothing else. Otherwise the last
     * history item for `now` is replayed: "web" renders the entry and "search" reruns the saved
     * query, while other types do nothing. With no history the activity finishes.
     */
    suspend fun onBackPressed() {
        searchItem?.run {
            if (isActionViewExpanded) {
                collapseActionView()
                return
            }
        }

        val previousCV = appHistory.getLast(now)
        if (previousCV != null) {
            val type = previousCV.getAsString(AppHistory.historyType)
            if (type == "web") {
                val todoRepository = todoRepository
                webView.extractHtml(previousCV, todoRepository)
            } else if (type == "search") {
                val orgKanji = previousCV.getAsString("orgKanji")
                appSearch.search(previousCV, orgKanji, Def.SEARCH_LIMIT)
            }
        } else {
            activity?.finish()
        }
    }
}
