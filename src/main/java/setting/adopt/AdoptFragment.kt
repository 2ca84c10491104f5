package setting.adopt

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope

import com.jalvovan.R
import com.jalvovan.domain.data.AdoptDrugBigCategoryId
import com.jalvovan.domain.data.AdoptDrugMiddleCategoryId
import com.jalvovan.domain.data.AdoptDrugSmallCategoryId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.jalvovan.feature.product.applicationbook.version.view.ApplicationBookVersionFragment
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView

import common.util.Def
import common.util.Def.AdoptSearchType
import common.util.Util
import common.view.AdoptBar
import common.view.MySearchView
import common.view.MyToolbar

import dagger.hilt.android.AndroidEntryPoint

import ext.domain.data.toContentValues

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Acts as the listener for its own search box, the adapter's row buttons and the filter bar, so
 * these entry points all work on the shared adoptSearch state and the private loaders below.
 */
@AndroidEntryPoint
class AdoptFragment : Hilt_AdoptFragment(),SearchView.OnQueryTextListener, AdoptArrayAdapter.AdoptListInterface, AdoptBar.AdoptBarInterface {
    /**
     * Stays null when onCreateOptionsMenu inflates no menu, and onBackPressed then skips
     * collapsing the search box.
     */
    private var mMenuSearchItem: MenuItem?   = null

    private lateinit var mAdapter : AdoptArrayAdapter
    private lateinit var dslv     : DragSortListView
    private lateinit var controller: DragSortController

    /**
     * Row index of the last memo opened by clickMemo; onActivityResult reads it to know which row
     * to refresh.
     */
    private var selectMemoPosition = 0
    private lateinit var btnAdopt : Button
    private lateinit var btnGeneric : Button
    private lateinit var btnZaikei : Button

    private lateinit var  mToolbar: MyToolbar
    private lateinit var adoptBar   : AdoptBar

    @Inject lateinit var todoRepository: TodoRepository
    @Inject lateinit var memoNavigator: MemoNavigator

    companion object {
        private const val KEY_TITLE = "title"
        /**
         * The title is stored in the arguments so that argTitle can read it again after the
         * fragment is recreated.
         */
        fun newInstance(title: String): AdoptFragment {
            return AdoptFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_TITLE, title)
                arguments = bundle
            }
        }
    }
    /**
     * Throws when the fragment was built without newInstance, because there is then no title
     * argument.
     */
    private val argTitle: String get() = arguments?.getString(KEY_TITLE) ?: throw IllegalArgumentException("Required value was null.")

    /********************************************************
     * fun  onCreateView
     *
     *******************************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Without this, onCreateOptionsMenu below is not called and the search box and about item
        // never appear.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_adopt,container,false)

        dslv = view.findViewById<DragSortListView>(android.R.id.list)!!
        // Drags start only from the view with id list_adopt_drag inside a row. The controller must
        // also receive the list's touches to see them, and finished drops go to onDrop.
        controller = DragSortController(dslv)
        controller.setDragHandleId(R.id.list_adopt_drag)
        dslv.setOnTouchListener(controller)
        dslv.setDropListener(onDrop)

        // The three filter buttons are looked up here; onActivityCreated hands them to AdoptBar
        // and onBackPressed resets their labels.
        btnAdopt = view.findViewById<Button>(R.id.bar_adopt)!!
        btnGeneric = view.findViewById<Button>(R.id.bar_generic)!!
        btnZaikei = view.findViewById<Button>(R.id.bar_zaikei)!!

        return view
    }
    /********************************************************
     * fun  onActivityCreated
     *
     *******************************************************/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            // When the host is not an AdoptActivity with a binding, the coroutine stops here and
            // none of the bar, adapter or list setup below runs.
            mToolbar  = (requireActivity() as? AdoptActivity)?.binding?.toolbar ?: return@launch
            // タイトルをセット
            (requireActivity() as? AdoptActivity)?.let { mToolbar.setSettingTitle(it, argTitle) }


            adoptBar   = AdoptBar(requireActivity(),this@AdoptFragment)
            adoptBar.addButton(btnAdopt)
            adoptBar.addButton(btnGeneric)
            adoptBar.addButton(btnZaikei)


            // The adapter is built only in this branch, so later handlers that use mAdapter depend
            // on this content lookup having succeeded.
            todoRepository.getContent(ProductKey("900004"))?.toContentValues()?.let {
                // adopt table exist
                mAdapter = AdoptArrayAdapter(requireActivity(), this@AdoptFragment)
                listAdapter = mAdapter
                // Type must be BIG before the first list appears, so that the first row click
                // loads middle categories.
                adoptSearch.type = Def.AdoptSearchType.BIG
                updateBigCategories()
            } ?: run {
                // adopt table not exist

                Toast.makeText(activity, "採用薬データベースがありません。", Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
    }

    /********************************************************
     * fun  onListItemClick
     *
     *
     *******************************************************/
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Each row is a section header, a data row or the trailing Next row. Headers ignore
        // clicks, data rows advance one level according to adoptSearch.type, and data rows clicked
        // in LIST do nothing.
        when (val data = mAdapter.getItem(position)) {
            is AdoptArrayAdapter.Section -> return
            is ContentValues -> {
                when (adoptSearch.type) {
                    Def.AdoptSearchType.BIG -> {
                        lifecycleScope.launch {
                            adoptSearch.big = data.getAsString("bigid")
                            adoptSearch.bigItem = data.getAsString("bigitem")
                            mToolbar.setSubtitle(adoptSearch.bigItem)
                            adoptSearch.type = Def.AdoptSearchType.MID
                            // A bigid that is not an integer ends the coroutine here, after the
                            // subtitle and type have already switched to MID, so the big-category
                            // rows stay on screen.
                            updateMiddleCategories(AdoptDrugBigCategoryId(adoptSearch.big.toIntOrNull() ?: return@launch))
                        }
                    }
                    Def.AdoptSearchType.MID -> {
                        lifecycleScope.launch {
                            adoptSearch.mid = data.getAsString("midid")
                            val miditem = data.getAsString("miditem")
                            mToolbar.setSubtitle(adoptSearch.mid + " " + miditem)
                            // Picking a middle category clears the search word and starts at
                            // offset 0, so the list is a fresh first page.
                            adoptSearch.word = ""
                            adoptSearch.offset = 0
                            adoptSearch.type = Def.AdoptSearchType.LIST

                            // Each filter is sent as null when its string is empty, and big and
                            // mid also become null when they do not parse as integers; the same
                            // conversion is repeated at every search call in this class.
                            search(
                                    if (adoptSearch.big.isEmpty()) null else adoptSearch.big.toIntOrNull(),
                                    if (adoptSearch.mid.isEmpty()) null else adoptSearch.mid.toIntOrNull(),
                                    if (adoptSearch.small.isEmpty()) null else adoptSearch.small,
                                    if (adoptSearch.word.isEmpty()) null else adoptSearch.word,
                                    if (adoptSearch.adopt.isEmpty()) null else adoptSearch.adopt,
                                    if (adoptSearch.generic.isEmpty()) null else adoptSearch.generic,
                                    if (adoptSearch.zaikei.isEmpty()) null else adoptSearch.zaikei,
                                    adoptSearch.offset)
                        }
                    }
                    else -> return
                }
            }
            is AdoptArrayAdapter.Next -> {
                // The trailing Next row is removed before the fetch, and paging resumes at
                // mAdapter.dataCount; dataCount 50 gives offset 50. A nonzero offset makes
                // search() merge the new page with the rows already held.
                val iBegin = mAdapter.dataCount
                mAdapter.remove(mAdapter.count - 1)

                adoptSearch.word = adoptSearch.word
                adoptSearch.offset = iBegin
                adoptSearch.type = AdoptSearchType.LIST
                lifecycleScope.launch {
                    search(if (adoptSearch.big.isEmpty()) null else adoptSearch.big.toIntOrNull(),
                            if (adoptSearch.mid.isEmpty()) null else adoptSearch.mid.toIntOrNull(),
                            if (adoptSearch.small.isEmpty()) null else adoptSearch.small,
                            if (adoptSearch.word.isEmpty()) null else adoptSearch.word,
                            if (adoptSearch.adopt.isEmpty()) null else adoptSearch.adopt,
                            if (adoptSearch.generic.isEmpty()) null else adoptSearch.generic,
                            if (adoptSearch.zaikei.isEmpty()) null else adoptSearch.zaikei,
                            adoptSearch.offset)
                }
            }
            else -> return
        }
    }

    /**
     * fun clickCheck
     */
    override fun clickCheck(position: Int) {
        lifecycleScope.launch {
            // Runs in a coroutine because the repository update is a suspend call. The row is
            // flipped and redrawn first, then the new value is stored under the row's rcode. A row
            // with no check value counts as false, so its first tap stores true.
            val item = mAdapter.getItem(position) as ContentValues
            val b = item.getAsBoolean("check") ?: false
            item.put("check", !b)
            mAdapter.notifyDataSetChanged()

            val rcode = item.getAsString("rcode")
            val c = ReceiptElectronicProcessingCode(rcode)
            todoRepository.updateAdoptDrug(c,!b)
        }
    }

    /********************************************************
     * fun  clickMemo
     *
     *
     *******************************************************/
    override fun clickMemo(position: Int) {
        // The cast assumes the tapped position holds a data row. The position is saved so that
        // onActivityResult can refresh that row.
        val item = mAdapter.getItem(position) as ContentValues
        memoNavigator.navigate(requireActivity(), ProductKey.adoptDrugMemo, item.getAsString("rcode"), null, false)
        selectMemoPosition = position
    }

    /**
     * onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request and result codes are not checked: any result reloads the memos for the
        // remembered row's rcode, setting its memo flag to true when at least one memo exists and
        // to false otherwise. A row with no rcode throws at the non-null assertion.
        lifecycleScope.launch {
            val item = mAdapter.getItem(selectMemoPosition) as ContentValues
            val rcode = item.getAsString("rcode")
            val c = ProductKey("900002")
            item.put("memo", todoRepository.getMemos(c, rcode!!).firstOrNull() != null)

            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shared by all handlers: the search calls read it for their filters, and search itself reads
     * its offset to decide between replacing and appending.
     */
    val adoptSearch = AdoptSearch()

    /**
     * A submitted query starts a fresh first page and keeps the current category and bar filters.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        lifecycleScope.launch {
            adoptSearch.word = query
            adoptSearch.offset = 0
            adoptSearch.type = AdoptSearchType.LIST

            search(if (adoptSearch.big.isEmpty()) null else adoptSearch.big.toIntOrNull(),
                    if (adoptSearch.mid.isEmpty()) null else adoptSearch.mid.toIntOrNull(),
                    if (adoptSearch.small.isEmpty()) null else adoptSearch.small,
                    if (adoptSearch.word.isEmpty()) null else adoptSearch.word,
                    if (adoptSearch.adopt.isEmpty()) null else adoptSearch.adopt,
                    if (adoptSearch.generic.isEmpty()) null else adoptSearch.generic,
                    if (adoptSearch.zaikei.isEmpty()) null else adoptSearch.zaikei,
                    adoptSearch.offset)
        }
        // Returning false leaves the SearchView's own submit handling in place.
        return false
    }

    /**
     * Typing alone never searches; only submit does.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }

    /**
     * Handled in order: a pushed fragment such as the version page is popped first, then an
     * expanded search box is collapsed, and only then does the browse level step back, with BIG
     * closing the activity.
     */
    fun onBackPressed(){
        if ((fragmentManager?.backStackEntryCount ?: 0) > 0 ) {
            fragmentManager?.popBackStack()
            return
        } else {
            if (mMenuSearchItem != null && mMenuSearchItem?.isActionViewExpanded == true) {
                mMenuSearchItem?.collapseActionView();
                return
            }

            // 一覧表示中なら分類表示へ戻す
            if (adoptSearch.type  == AdoptSearchType.LIST)
            {
                lifecycleScope.launch {
                    btnAdopt.setText(R.string.bar_adopt)
                    btnGeneric.setText(R.string.bar_generic)
                    btnZaikei.setText(R.string.bar_zaikei)
                    (requireActivity() as? AppCompatActivity )?.let { mToolbar.setSettingTitle(it, argTitle) }
                    // The mid check below runs after initParam, so it sees whatever mid initParam
                    // leaves. A non-empty mid returns to that big category's middle list;
                    // otherwise the big categories are shown.
                    adoptSearch.initParam()
                    if (!TextUtils.isEmpty(adoptSearch.mid)) {
                        mToolbar.setSubtitle(adoptSearch.bigItem)
                        adoptSearch.big = adoptSearch.big
                        adoptSearch.bigItem = adoptSearch.bigItem
                        adoptSearch.type = Def.AdoptSearchType.MID
                        updateMiddleCategories(AdoptDrugBigCategoryId(adoptSearch.big.toIntOrNull() ?: return@launch))

                    }  else if (!TextUtils.isEmpty(adoptSearch.big)) {
                        adoptSearch.type = Def.AdoptSearchType.BIG
                        updateBigCategories()
                    } else {
                        adoptSearch.type = Def.AdoptSearchType.BIG
                        updateBigCategories()
                    }
                }
                return
            } else if (adoptSearch.type  == AdoptSearchType.BIG)
            {
                activity?.finish();
                return
            } else if (adoptSearch.type  == AdoptSearchType.MID)
            {
                lifecycleScope.launch {
                    // Leaving the middle list forgets the chosen big category before the big list
                    // reloads.
                    adoptSearch.big = ""
                    adoptSearch.type = Def.AdoptSearchType.BIG
                    updateBigCategories()
                }
                return
            } else {
                activity?.finish();
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // runBlocking waits on the main thread for the repository lookup. When the content is
        // missing or its del value is "YES", no menu is inflated at all.
        runBlocking {
            todoRepository.getContent(ProductKey("900004"))?.toContentValues()?.takeIf {
                it.getAsString("del") != "YES"
            }
        } ?: return

        inflater.inflate(R.menu.adopt, menu)
        // The search item's action view has to be a MySearchView; any other view type throws
        // ClassCastException at the cast below.
        mMenuSearchItem = menu.findItem(R.id.menu_search)
        (mMenuSearchItem?.actionView as MySearchView).setOnQueryTextListener(this@AdoptFragment)
    }
    /**
     * Returns true for every item, including ones it does not act on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_about) {
            // The adopted-drug data's version page: the version screen every book has
            val fragment = ApplicationBookVersionFragment.newInstance(ProductKey.adoptDrug, null)
            Util.startFragment(requireActivity(), R.id.layout, fragment)
        }
        return true
    }

    /**
     * The button id decides which filter receives ret. Any other id leaves the filters unchanged
     * but still re-runs the search. Each selection restarts at offset 0 and keeps the current word
     * and categories.
     */
    override  fun adoptBarSelected(btnID: Int, ret: String)
    {
        lifecycleScope.launch {
            if (btnID == R.id.bar_adopt) {
                adoptSearch.adopt = ret
            }
            else if (btnID == R.id.bar_generic) {
                adoptSearch.generic = ret
            }
            else if (btnID == R.id.bar_zaikei) {
                adoptSearch.zaikei = ret
            }

            adoptSearch.word = adoptSearch.word
            adoptSearch.offset = 0
            adoptSearch.type = AdoptSearchType.LIST

            search(if (adoptSearch.big.isEmpty()) null else adoptSearch.big.toIntOrNull(),
                if (adoptSearch.mid.isEmpty()) null else adoptSearch.mid.toIntOrNull(),
                if (adoptSearch.small.isEmpty()) null else adoptSearch.small,
                if (adoptSearch.word.isEmpty()) null else adoptSearch.word,
                if (adoptSearch.adopt.isEmpty()) null else adoptSearch.adopt,
                if (adoptSearch.generic.isEmpty()) null else adoptSearch.generic,
                if (adoptSearch.zaikei.isEmpty()) null else adoptSearch.zaikei,
                adoptSearch.offset)
        }
    }


    /**
     * Only the big-category list enables dragging, so these indices are big-category positions.
     * The row is moved in the adapter at once, and the same from and to are then handed to
     * sortBig. Dropping a row where it started writes nothing.
     */
    private val onDrop = DragSortListView.DropListener { from, to ->
        if (from != to) {
            val item = mAdapter.getItem(from) as ContentValues
            mAdapter.remove(item)
            mAdapter.insert(item, to)

            lifecycleScope.launch {
                todoRepository.sortBig(from, to)
            }
        }
    }


    /**
     * Restores the title, turns dragging back on and rebuilds the adapter from scratch, labelling
     * each row with its bigitem.
     */
    private suspend fun updateBigCategories() {
        val list = todoRepository.getAdoptDrugBigCategories().map { it.toContentValues() }

        (requireActivity() as? AppCompatActivity )?.let { mToolbar.setSettingTitle(it, argTitle) }
        dslv.setDragEnabled(true)
        mAdapter.isDrag = true
        mAdapter.isSelection = true
        mAdapter.listType = AdoptArrayAdapter.ListType.Single
        mAdapter.clear()
        list.forEach {
            it.put("title",it.getAsString("bigitem"))
            mAdapter.add(it)
        }
    }

    /**
     * Dragging is off here, and each row's title joins midid and miditem with a space, so midid
     * "12" and miditem "X" give "12 X".
     */
    private suspend fun updateMiddleCategories(bigCategoryId: AdoptDrugBigCategoryId) {
        val list = todoRepository.getAdoptDrugMiddleCategories(bigCategoryId).map{ it.toContentValues() }

        dslv.setDragEnabled(false)
        mAdapter.isDrag = false
        mAdapter.isSelection = true
        mAdapter.listType = AdoptArrayAdapter.ListType.Single
        mAdapter.clear()
        list.forEach {
            it.put("title",it.getAsString("midid") + " " + it.getAsString("miditem"))
            mAdapter.add(it)
        }
    }

    /**
     * Fetches at most 50 rows starting at offset, converts them to ContentValues and rebuilds the
     * adapter in preview mode, with drag and selection turned off.
     */
    internal suspend fun search(big: Int?,
                                mid: Int?,
                                small: String?,
                                word: String?,
                                adopt: String?,
                                generic: String?,
                                zaikei: String?,
                                offset: Int)
    {
        val bigCategoryId = big?.let { AdoptDrugBigCategoryId(it) }
        val midCategoryId = mid?.let { AdoptDrugMiddleCategoryId(it) }
        val smallCategoryId = small?.let { AdoptDrugSmallCategoryId(it) }
        val list = todoRepository.searchAdoptDrug(bigCategoryId, midCategoryId, smallCategoryId, word, adopt, generic, zaikei, 50, offset).map { it.toContentValues() }

        dslv.setDragEnabled(false)
        mAdapter.isDrag = false
        mAdapter.isSelection = false
        mAdapter.listType = AdoptArrayAdapter.ListType.Preview

        // The choice reads adoptSearch.offset, not the offset parameter, so callers set
        // adoptSearch.offset before calling. A nonzero value keeps the earlier pages by merging
        // them through concatData.
        val newList = if(adoptSearch.offset == 0) list else mAdapter.concatData(list)

        mAdapter.clear()

        // A header is added the first time each group title appears, so rows from groups A, A, B
        // give header A, two rows, header B, one row. The group title uses smallid and smallitem
        // when smallid is present, and otherwise midid and miditem.
        val sections = mutableListOf<String>()
        newList.forEach {
            val smallId = it.getAsString("smallid")
            val title = (if(smallId != null) "$smallId ${it.getAsString("smallitem")}" else "${it.getAsString("midid")} ${it.getAsString("miditem")}")

            if (!sections.contains(title)) {
                sections.add(title)
                mAdapter.add(mAdapter.Section(title, false))
            }

            // The row title shows shouhinkanji and the preview line shows ippankanji.
            val item1 = it.getAsString("shouhinkanji")
            val item2 = it.getAsString("ippankanji")

            it.put("title",item1)
            it.put("preview",item2)
            mAdapter.add(it)
        }

        // The Next row is added only when this fetch returned more than 50 rows; clicking it loads
        // the following page starting at dataCount.
        if(list.size > 50) {
            mAdapter.add(mAdapter.Next("次の50件"))
        }
    }

}
