/*
 * Shows suggestions for the word passed through newInstance as a horizontally scrolling grid of
 * tappable entries. onCreateView builds the ScrollView, RecyclerView, layout manager and adapter
 * in code, and onActivityCreated then fills the adapter, so the lateinit fields must be set before
 * loading starts. The first entry wraps the trimmed word itself and the repository's matches
 * follow it. Touching either view asks the hosting SearchActivity to close the keyboard, and
 * tapping an entry passes the plain word to its selectWord.
 */
package main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvovan.domain.repository.TodoRepository
import common.util.StringUtil
import common.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SearchAssistFragment : Fragment() {
    /**
     * Throws if the fragment was created without newInstance or the word argument is missing.
     */
    private val argWord: String
        get() = requireNotNull(arguments?.getString(KEY_WORD))

    private lateinit var adapter: SearchAdapter
    private lateinit var manager: StaggeredGridLayoutManager
    private lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var todoRepository: TodoRepository

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View? {
        // With no attached context no view is built, and the later loading would then fail on the
        // uninitialised fields.
        val context = context ?: return null
        val scrollView = ScrollView(context).also { scrollView ->
            scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            scrollView.setOnTouchListener(touchListener)
            recyclerView = RecyclerView(context)
                    .also{recyclerView->
                        recyclerView.setOnTouchListener(touchListener)
                        scrollView.addView(recyclerView)
                        manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                        recyclerView.layoutManager = manager
                        adapter = SearchAdapter(context, clickListener)
                        recyclerView.adapter = adapter
            }
        }
        return scrollView
    }
    override fun onActivityCreated(savedInstanceState:Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs in the view's lifecycle scope, so loading stops when the view is destroyed; any
        // exception, including a missing argument, is only logged and leaves the list empty.
        viewLifecycleOwner.lifecycleScope.launch {
            try{
                val word = StringUtil.trim(argWord)
                val list = listOf("「$word」で検索") + todoRepository.getAcrossSearchWords(word)
                if (list.size > 3) {
                    // With HORIZONTAL orientation the span count is the number of rows, so 7
                    // entries give 7 / 3 = 2 rows; 4 or 5 entries also give 1, the same as up to
                    // 3.
                    val span = list.size / 3
                    manager.spanCount = span
                }
                adapter.addALL(list)
            } catch (e:Exception){
                Timber.e(e)
            }
        }
    }

    private val touchListener = View.OnTouchListener { _, _ ->
        try {
            (activity as SearchActivity?)?.closeKeyboard()
        } catch (e: ClassCastException) {
            Util.Log(e.toString())
        }
        // Returning false leaves the touch unconsumed, so scrolling and row clicks still happen.
        false
    }

    private val clickListener: SearchAdapter.RecyclerClickListener = object: SearchAdapter.RecyclerClickListener {
        override fun touchWord(word: String) {
            var word_ = word
            // Unwrap the "「...」で検索" entry back to the plain search word
            if (word_.endsWith("で検索")) word_ = word_.replace("「", "").replace("」で検索", "")
            // A host that is not a SearchActivity throws ClassCastException, which is only logged,
            // and the tap selects nothing.
            try {
                word_ = StringUtil.trim(word_)
                (activity as SearchActivity?)?.selectWord(word_)
            } catch (e: ClassCastException) {
                Util.Log(e.toString())
            }
        }
    }
    companion object {
        private const val KEY_WORD = "word"
        /**
         * Stores the raw word; it is trimmed only when read for loading.
         */
        fun newInstance(word: String): SearchAssistFragment {
            val fragment= SearchAssistFragment()
            val bundle = Bundle()
            bundle.putString(KEY_WORD, word)
            fragment.arguments = bundle
            return fragment
        }
    }
}
