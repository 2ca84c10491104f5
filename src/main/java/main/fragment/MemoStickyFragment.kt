package main.fragment

import adapter.NormalArrayAdapter

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ListFragment
import androidx.lifecycle.lifecycleScope

import com.jalvovan.R
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView

import common.Common
import common.view.ContentsDialog
import common.view.MySearchView
import common.view.MyToolbar

import ext.domain.data.toContentValues

import dagger.hilt.android.AndroidEntryPoint

import jakarta.inject.Inject

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import main.MainActivity
import main.App

import reader.ReaderActivity

import timber.log.Timber

@AndroidEntryPoint
class MemoStickyFragment : ListFragment(), AdapterView.OnItemLongClickListener, SearchView.OnQueryTextListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * Reorder and long-click hooks are attached to this view in onCreateView; setEachDraggableArea
     * also updates it.
     */
    private lateinit var dragListView: DragSortListView

    @Inject
    lateinit var memoNavigator: MemoNavigator

    @Inject
    lateinit var todoRepository: TodoRepository

    private lateinit var adapter: NormalArrayAdapter
    private lateinit var searchView: MySearchView
    private lateinit var toolbar: MyToolbar

    /**
     * Current search text; a non-empty value hides the drag handles and feeds the toolbar title.
     */
    private var word = ""
    /**
     * Holds the filter row picked in the contents dialog, read through its "pkey" and "name" keys;
     * null means the user picked the "isAll" entry.
     */
    private var selectedContent: ContentValues? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Kept so a newer query can cancel the load started by an older one.
     */
    private var searchJob: Job? = null

    /**
     * Called by DragSortListView with adapter positions, which include the section header rows.
     */
    private val onDrop = object : DragSortListView.DropListener {
        override fun drop(from: Int, to: Int) {
            // A drop onto the same slot changes nothing, so both the adapter and the repository
            // are left untouched.
            if (from == to) {
                return
            }
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // The row is moved in the adapter first so the list redraws at once; the
                    // stored order is then updated with section-relative indexes.
                    val content = adapter.getItem(from) as ContentValues
                    adapter.remove(content)
                    adapter.insert(content, to)
                    if (Common.isReaderContent(content.getAsString("pkey"))) {
                        val stickySectionIndex = getStickySectionIndex()
                        // Turns adapter positions into positions inside the sticky list. For
                        // example, memo header at 0, three memos at 1..3 and sticky header at 4: a
                        // move from 5 to 6 becomes 0 to 1.
                        val from2 = from - stickySectionIndex - 1
                        val to2 = to - stickySectionIndex - 1
                        todoRepository.updateStickyOrder(from2, to2)
                    } else {
                        val memoSectionIndex = getMemoSectionIndex()
                        // Same conversion for memos; the memo header is normally at 0, so
                        // positions 2 to 1 become 1 to 0.
                        val from1 = from - memoSectionIndex - 1
                        val to1 = to - memoSectionIndex - 1
                        todoRepository.updateMemoOrder(from1, to1)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Returns the position of the first Section row, or 0 when the scan finds none.
     */
    fun getMemoSectionIndex(): Int {
        for (i in 0..adapter.count) {
            if (adapter.getItem(i) is NormalArrayAdapter.Section) {
                return i
            }
        }
        return 0
    }

    /**
     * Scans only past the memo header, so it finds the second Section row, the sticky header;
     * returns 0 if there is none.
     */
    fun getStickySectionIndex(): Int {
        for (i in getMemoSectionIndex() + 1..adapter.count) {
            if (adapter.getItem(i) is NormalArrayAdapter.Section) {
                return i
            }
        }
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_main, container, false)
        val tb = rootView.findViewById<MyToolbar>(R.id.fragment_main_toolbar)
        // Default title, replaced by refreshTitle once a filter is chosen.
        tb.setHomeTitle("メモ・付箋")
        tb.inflateMenu(R.menu.memo)
        tb.setOnMenuItemClickListener(this)
        toolbar = tb

        val menuItem = tb.menu.findItem(R.id.menu_search)
        // The search menu item's action view is expected to be a MySearchView; a different type
        // fails this cast.
        val sv = menuItem.actionView as MySearchView
        searchView = sv
        sv.setOnQueryTextListener(this)

        dragListView = rootView.findViewById<DragSortListView>(android.R.id.list)
        val controller = DragSortController(dragListView)
        // Dragging starts only from the row's drag handle view, so ordinary taps still reach
        // onListItemClick.
        controller.dragHandleId = R.id.list_normal_drag
        dragListView.setOnTouchListener(controller)
        dragListView.setDropListener(onDrop)
        dragListView.setOnItemLongClickListener(this)
        // An empty ContentValues has no "pkey", so the first onStart loads every memo and sticky
        // unfiltered.
        selectedContent = ContentValues()
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Everything after this needs MainActivity's drawer, so any other host skips setup.
        val mainActivity = activity as? MainActivity ?: return
        val drawer = mainActivity.binding.drawerLayout
        val toggle = ActionBarDrawerToggle(
            mainActivity, drawer, toolbar,
            R.string.icon, R.string.icon
        )
        drawer.addDrawerListener(toggle)
        drawerToggle = toggle
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        toggle.syncState()

        adapter = NormalArrayAdapter(mainActivity)
        listAdapter = adapter
    }

    override fun onDestroyView() {
        // Unregisters the toggle added in onActivityCreated, so each recreated view leaves only
        // one listener on the drawer.
        drawerToggle?.let { (activity as? MainActivity)?.binding?.drawerLayout?.removeDrawerListener(it) }
        drawerToggle = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start so edits made in the memo or reader screens appear on return,
        // honouring the saved product filter.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val productKey = selectedContent?.getAsString("pkey")?.let { ProductKey(it) }
                val memos = if (productKey == null) {
                    todoRepository.getMemos()
                } else {
                    todoRepository.getMemos(productKey)
                }
                val stickies = if (productKey == null) {
                    todoRepository.getStickies()
                } else {
                    todoRepository.getStickies(productKey)
                }
                updateMemoAndStickies(memos, stickies)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val c = adapter.getItem(position) as ContentValues
        val pk = c.getAsString("pkey")
        // The "pkey" value picks the screen: app memos open through MemoNavigator by uid, e-books
        // open a reader at the stored page.
        when (Common.getBookType(pk!!)) {
            Common.BookType.APPLICATION -> {
                val productKey = ProductKey(c.getAsString("pkey"))
                val uid = c.getAsString("uid")
                memoNavigator.navigate(requireActivity(), productKey, uid, null, true)
            }

            Common.BookType.EBOOK -> {
                val page = c.getAsString("page")
                // Both reader branches use request code 10005.
                startActivityForResult(
                    ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(pk),
                        null,
                        page,
                        null,
                    ), 10005
                )
            }

            Common.BookType.EBOOK_OLD -> {
                val page = c.getAsString("page")
                startActivityForResult(
                    reader.old.ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(pk),
                        null,
                        page,
                        null,
                    ), 10005
                )
            }
        }
    }

    override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
        // The row is read from the list view by the long-pressed position; the title is shown in
        // the confirmation message.
        val content = dragListView.getItemAtPosition(position) as ContentValues
        val check = "「" + content.getAsString("title") + "」を削除しますか？"

        val builder = AlertDialog.Builder(activity)
        builder.setIcon(
            BitmapDrawable(
                resources, App.iconCache().getIcon(
                    builder,
                    content.getAsString("pkey")
                )
            )
        ).setTitle(R.string.CONFIRM_MESSAGE).setMessage(check)
            .setPositiveButton(R.string.STRING_OK) { dialog, whichButton ->
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val productKey = ProductKey(content.getAsString("pkey"))
                        // E-book rows are stickies deleted by integer id; all other rows are memos
                        // deleted by product key and uid.
                        if (productKey.isEbook) {
                            val id = content.getAsInteger("id")
                            todoRepository.deleteSticky(StickyId(id))
                        } else {
                            val uid = content.getAsString("uid")
                            todoRepository.deleteMemo(productKey, uid)
                        }
                        // The removal uses the position captured at long-press time, after the
                        // repository delete succeeds.
                        adapter.remove(position)
                        // Memo count has changed, so the drag boundary between the two sections is
                        // reset.
                        setEachDraggableArea()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }.setNegativeButton(R.string.STRING_CANCEL, null).show()
        // Returning true consumes the long press, so the dialog opens without a normal item click
        // as well.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Cancelling the previous job stops an older, slower query from overwriting the results
        // for newer text.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                word = newText
                adapter.clear()
                // Search by word ignores selectedContent; the product filter still counts toward
                // hiding drag handles.
                val memos = todoRepository.getMemos(word)
                val stickies = todoRepository.getStickies(word)
                updateMemoAndStickies(memos, stickies)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Returning false leaves the search view's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Clearing focus closes the keyboard; results already update as the text changes.
        searchView.clearFocus()
        return false
    }

    /**
     * With a filter and a search word the title shows both; with only a filter it shows the
     * default title with the filter name; otherwise the default title with the word, which may be
     * empty.
     */
    fun refreshTitle() {
        val name = selectedContent?.getAsString("name")
        if (name != null) {
            if (word != "") {
                toolbar.setHomeTitle(name, word)
            } else {
                toolbar.setHomeTitle("メモ・付箋", name)
            }
        } else {
            toolbar.setHomeTitle("メモ・付箋", word)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_contents_change) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Dialog rows come in a fixed order: one row per memo group, then two fixed
                    // product entries, then one row per sticky group.
                    val list = arrayListOf<ContentValues>()
                    for (memoContents in todoRepository.getMemosGroupByProductKey()) {
                        memoContents.memo?.toMemoStickyContentValues()?.apply {
                            put("title", memoContents.title)
                            // "ListType" is dropped so these rows are not tagged as preview rows
                            // in the dialog.
                            remove("ListType")
                            list.add(this)
                        }
                    }

                    val iPhone = ContentValues().apply {
                        put("name", "じぶんメモ")
                        put("pkey", "999999")
                    }
                    val android = ContentValues().apply {
                        put("name", "薬剤メモ")
                        put("pkey", "900002")
                    }
                    list.add(iPhone)
                    list.add(android)

                    for (stickyContents in todoRepository.getStickiesGroupByProductKey()) {
                        stickyContents.toMemoStickyContentValues().apply {
                            put("title", stickyContents.name)
                            remove("ListType")
                            list.add(this)
                        }
                    }

                    ContentsDialog(
                        activity as Context,
                        object : ContentsDialog.ContentsDialogInterface {
                            override fun contentsDialogSelected(tag: Int, cv: ContentValues) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    try {
                                        val pkey =
                                            if (cv.getAsBoolean("isAll") == true) {
                                                selectedContent = null
                                                null
                                            } else {
                                                selectedContent = cv
                                                cv.getAsString("pkey")
                                            }
                                        refreshTitle()
                                        val productKey = pkey?.let { ProductKey(it) }
                                        val memos = if (productKey == null) {
                                            todoRepository.getMemos()
                                        } else {
                                            todoRepository.getMemos(productKey)
                                        }
                                        val stickies = if (productKey == null) {
                                            todoRepository.getStickies()
                                        } else {
                                            todoRepository.getStickies(productKey)
                                        }
                                        updateMemoAndStickies(memos, stickies)
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                    }
                                }
                            }
                        }
                    ).apply {
                        setTitle("絞込")
                    }.show(list)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } else if (item.itemId == R.id.menu_mymemo) {
            // A fresh random UUID gives the new memo its own uid.
            memoNavigator.navigate(requireActivity(), ProductKey.myMemo, UUID.randomUUID().toString(), null, false)
        }
        // Every toolbar item is reported as handled, including ids not matched above.
        return true
    }

    /**
     * メモ・StickyはSection以下に追加するのでhasTwoHeadersをtrueにする
     */
    private suspend fun updateMemoAndStickies(memos: List<Memo>, stickies: List<Sticky>) {
        // Rows are rebuilt from scratch: memo header, memos, sticky header, stickies. The reorder
        // index maths depends on this order.
        adapter.clear()

        val existsProductKey = selectedContent?.getAsString("pkey")
        // Drag handles show only with no product filter and no search text, because reorder
        // indexes must match the full stored lists.
        val visibleDragButton = TextUtils.isEmpty(existsProductKey) && TextUtils.isEmpty(word)
        adapter.setDrag(visibleDragButton)
        adapter.add(adapter.Section("メモ", false))
        adapter.addAll(memos.map { it.toMemoStickyContentValues() })
        // Run after the memos are added so the drag boundary matches the memo section before the
        // stickies follow.
        setEachDraggableArea()

        adapter.add(adapter.Section("付箋", false))
        adapter.addAll(stickies.map { it.toMemoStickyContentValues() })
    }

    private suspend fun setEachDraggableArea() {
        dragListView.setHasTwoHeaders(true)
        // The first list's size comes from the repository's total memo count, not from the rows in
        // the adapter.
        dragListView.setFirstListSize(todoRepository.getMemoCount())
    }

    companion object {
        fun newInstance() = MemoStickyFragment()
    }
}

/**
 * Adds preview fields to the shared ContentValues mapping so the adapter draws a one-line preview
 * row.
 */
private fun Memo.toMemoStickyContentValues(): ContentValues {
    return toContentValues().also{
        it.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
        // Line separators become spaces so the preview stays on one line; a null text gives a null
        // preview.
        it.put("preview", text?.replace(Regex(System.getProperty("line.separator")!!), " "))
    }
}

/**
 * Sticky counterpart of the memo mapping, built from stickyText in the same way.
 */
private fun Sticky.toMemoStickyContentValues(): ContentValues {
    return toContentValues().also{
        it.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
        it.put("preview", stickyText?.replace(Regex(System.getProperty("line.separator")!!), " "))
    }
}
