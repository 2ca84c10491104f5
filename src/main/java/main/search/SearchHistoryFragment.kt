/*
 * Shows the search start screen: a list of past searches, a list of frequent search words, and
 * tabs that switch between a search-all panel and a draggable book list fed by SearchInfo.
 * onCreateView inflates and wires every view and leaves them ready to fill. onActivityCreated then
 * loads the repository data in a view-scoped coroutine and fills the adapters built earlier.
 * Tapping a word passes it to the host SearchActivity, and any touch closes its keyboard. Tapping
 * a book-list row reads its ContentValues and opens a screen chosen by Util.getActivity2.
 */
package main.search

import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.ListFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.AppActivity

import com.google.android.material.tabs.TabLayout
import com.jalvovan.R
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.CalculatorNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.home.foldercontents.view.HomeFolderContentsActivity
import com.mobeta.android.dslv.DragSortListView

import common.util.Def
import common.util.StringUtil
import common.util.Util

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import reader.ReaderActivity
import reader.SearchInfo
import reader.VersionActivity

import timber.log.Timber

@AndroidEntryPoint
class SearchHistoryFragment : ListFragment() {
    companion object {
        fun newInstance() = SearchHistoryFragment()
    }

    /**
     * Hilt injects these before onCreateView runs, so both lifecycle methods below can use them.
     */
    @Inject
    lateinit var todoRepository: TodoRepository
    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator
    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator
    @Inject
    lateinit var calculatorNavigator: CalculatorNavigator

    /**
     * All of these lateinit views and adapters are first set in onCreateView; touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var historyLayout: LinearLayout
    private lateinit var historyManager: StaggeredGridLayoutManager
    private lateinit var historyAdapter: SearchAdapter
    lateinit var historyRecycler: RecyclerView
    private lateinit var recentTitle: TextView
    private lateinit var recentAdapter: SearchAdapter
    private lateinit var recentRecycler: RecyclerView

    /**
     * Both adapters share this listener. The tapped word is trimmed and handed to the host; a null
     * activity is skipped by the safe call, and a host that is not a SearchActivity is only
     * logged.
     */
    private val clickListener = object : SearchAdapter.RecyclerClickListener {
        override fun touchWord(word: String) {
            try {
                val modWord = StringUtil.trim(word)
                (activity as SearchActivity?)?.selectWord(modWord)
            } catch (e: ClassCastException) {
                Util.Log(e.toString())
            }
        }
    }
    /**
     * Returns false so the touch is not consumed and scrolling and item taps still work after the
     * keyboard is closed.
     */
    private val touchListener = View.OnTouchListener { _, _ ->
        try {
            (activity as SearchActivity?)?.closeKeyboard()
        } catch (e: ClassCastException) {
            Util.Log(e.toString())
        };false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_presearch, container, false)
        root.setOnTouchListener(touchListener)
        this.historyLayout = root.findViewById(R.id.layout_history)
        // Starts with three horizontal rows; onActivityCreated lowers spanCount to match the
        // number of history entries.
        this.historyManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        this.historyAdapter = SearchAdapter(context, clickListener)
        this.historyRecycler = root.findViewById(R.id.history_view)
        this.historyRecycler.setOnTouchListener(touchListener)
        this.historyRecycler.layoutManager = this.historyManager
        this.historyRecycler.adapter = this.historyAdapter
        // Asks for confirmation before deleting. Nothing happens unless the positive button is
        // pressed.
        root.findViewById<View>(R.id.history_delete).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("検索履歴を削除")
                .setMessage("検索履歴をすべて削除してもよろしいですか？")
                .setPositiveButton("削除する") { _, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            todoRepository.deleteSearchHistories(ProductKey("across"))
                            historyLayout.visibility = View.GONE
                            historyRecycler.visibility = View.GONE
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
                .setNegativeButton("キャンセル", null)
                .show()
        }

        this.recentTitle = root.findViewById(R.id.history_recent_title)
        this.recentAdapter = SearchAdapter(context, clickListener)
        this.recentRecycler = root.findViewById(R.id.history_recent)
        this.recentRecycler.setOnTouchListener(touchListener)
        // Unlike the history grid, the frequent-word grid always keeps three rows.
        this.recentRecycler.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
        this.recentRecycler.adapter = this.recentAdapter
        val layout = root.findViewById<View>(R.id.across_search)
        val listView = root.findViewById<DragSortListView>(android.R.id.list)
        // Waits until SearchInfo has its adapter built from the repository, because getAdapter()
        // must already return the populated adapter when it is attached.
        viewLifecycleOwner.lifecycleScope.launch {
            SearchInfo.setAdaptor(todoRepository)
            listView.adapter = SearchInfo.getAdapter()
        }
        // Turns off dragging so the DragSortListView behaves as a plain clickable list.
        listView.setDragEnabled(false)
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        // Position 0 shows the search-all panel and sets ACROSS; position 1 shows the book list
        // and sets BOOK. Other positions change nothing. Until a tab is selected, visibility comes
        // from the layout XML.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        layout.visibility = View.VISIBLE
                        listView.visibility = View.GONE
                        SearchInfo.setSearchType(Def.SearchType.ACROSS)
                    }
                    1 -> {
                        layout.visibility = View.GONE
                        listView.visibility = View.VISIBLE
                        SearchInfo.setSearchType(Def.SearchType.BOOK)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        return root
    }

    /**
     * This runs after onCreateView, so the lateinit views it fills are already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val histories = todoRepository.getSearchHistories(ProductKey("across"))
                // With no history the section keeps its layout-defined visibility and the adapter
                // stays empty.
                if (histories.isNotEmpty()) {
                    this@SearchHistoryFragment.historyLayout.visibility = View.VISIBLE
                    this@SearchHistoryFragment.historyRecycler.visibility = View.VISIBLE
                    // More history entries are spread over more rows
                    this@SearchHistoryFragment.historyManager.spanCount =
                        if (histories.size < 5) 1 else if (histories.size < 10) 2 else 3
                    // For example, 4 entries give 1 row, 7 give 2, and 12 or more give 3.
                    this@SearchHistoryFragment.historyAdapter.addALL(histories)
                }
                // When logged out the list is empty, but the title and grid are still made
                // visible.
                val recents = if (!authRepository.isLoggedIn()) {
                    emptyList()
                } else {
                    todoRepository.getSearchWordFrequent()
                }
                this@SearchHistoryFragment.recentTitle.visibility = View.VISIBLE
                this@SearchHistoryFragment.recentRecycler.visibility = View.VISIBLE
                this@SearchHistoryFragment.recentAdapter.addALL(recents)
            } catch (_: AppException.Api.Unauthorized) {
                try {
                    authRepository.logout()
                } catch (e: Exception) {
                    Timber.e(e)
                }
                loginIntroductionNavigator.navigate(requireContext())
                requireActivity().finish()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The row is read from SearchInfo's shared adapter rather than from l, and it must be a
     * ContentValues or the cast throws.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val item = SearchInfo.getAdapter().getItem(position)
        startActivityByValue(item as ContentValues)
    }

    /**
     * Each branch reads only the keys it needs from cv: "pkey" for the calculator and both
     * readers, "directory_id" for folders, and "uid" for GENERICCO. APP passes the whole cv on.
     */
    private fun startActivityByValue(cv: ContentValues) {
        when (Util.getActivity2(cv)) {
            Util.ActivityType2.CALC -> {
                // The calculator key is parsed from the "pkey" string, so a non-numeric value
                // throws NumberFormatException.
                calculatorNavigator.navigate(
                    requireActivity(),
                    ProductKeyBase.Calculator(cv.getAsString("pkey").toInt())
                )
            }
            Util.ActivityType2.FOLDER_CONTENTS -> {
                startActivity(
                    HomeFolderContentsActivity.createIntent(
                        requireActivity(),
                        FolderId(cv.getAsInteger("directory_id"))
                    )
                )
            }
            // The version screen gets no data from cv.
            Util.ActivityType2.VERSION -> {
                startActivity(VersionActivity.createIntent(requireActivity(), null, null))
            }
            Util.ActivityType2.APP -> {
                startActivity(AppActivity.createIntent(requireActivity(), cv))
            }
            // NEW_READER and OLD_READER build the same ProductKey from "pkey" and differ only in
            // which ReaderActivity is started.
            Util.ActivityType2.NEW_READER -> {
                startActivity(
                    ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(cv.getAsString("pkey")),
                        null,
                        null,
                        null
                    )
                )
            }
            Util.ActivityType2.OLD_READER -> {
                startActivity(
                    reader.old.ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(cv.getAsString("pkey")),
                        null,
                        null,
                        null
                    )
                )
            }
            Util.ActivityType2.GENERICCO -> {
                genericcoNavigator.navigate(requireActivity(), cv.getAsString("uid"))
            }
        }
    }
}
