/*
 * Shows a search result list for one word across several targets, with the word and target list
 * carried in the fragment's arguments. The search starts once the activity is created, and
 * AcrossSearch reports back through acrossSearchFinish and acrossMoreFinish. Results are grouped
 * under section headers, with at most ten rows each plus a "もっとみる" row when more exist; tapping
 * that row fetches the next page into the same section. Tapping a result opens the app,
 * calculator, version screen or reader chosen from its pkey, and any touch on the list closes a
 * SearchActivity's keyboard.
 */
package main.search

import adapter.NormalArrayAdapter
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.AppActivity
import app.util.AppUtil
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.feature.common.navigator.CalculatorNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import common.Common
import common.Common.BookType
import common.util.Util
import common.util.Util.ActivityType
import main.App
import reader.VersionActivity
import reader.old.ReaderActivity

class SearchResultFragment : Fragment(), AcrossSearch.AcrossSearchInterface, AdapterView.OnItemClickListener {
    /**
     * Both navigators are read from the App instance on each access, and they throw when the
     * fragment has no context.
     */
    private val calculatorNavigator: CalculatorNavigator
        get() = (context?.applicationContext as App).calculatorNavigator
    private val genericcoNavigator get() = (context?.applicationContext as App).genericcoNavigator

    private lateinit var adapter: NormalArrayAdapter
    private lateinit var listView: ListView
    private lateinit var acrossSearch: AcrossSearch

    /**
     * Copied from the arguments in onActivityCreated and passed to the reader screens, so a book
     * opens with the same search word.
     */
    private var word: String? = null
    /**
     * Both throw through requireNotNull when the argument is missing.
     */
    private val argWord get() = requireNotNull(arguments?.getString(KEY_WORD))
    private val argTargets get() = requireNotNull(arguments?.getParcelableArrayList<ContentValues>(KEY_TARGETS))

    companion object {
        private const val KEY_WORD = "word"
        private const val KEY_TARGETS = "targets"

        // The targets are copied into an ArrayList because putParcelableArrayList takes only that
        // type.
        fun newInstance(word: String, targets: List<ContentValues>): SearchResultFragment {
            val arg = Bundle()
            arg.putString(KEY_WORD, word)
            arg.putParcelableArrayList(KEY_TARGETS, ArrayList(targets))
            val fragment = SearchResultFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.view_listview, container, false)

        val context = context ?: return root
        adapter = NormalArrayAdapter(context)
        listView = root.findViewById<ListView>(android.R.id.list).apply {
            setOnTouchListener(touchListener)
            setOnItemClickListener(this@SearchResultFragment)
            adapter = this@SearchResultFragment.adapter
        }
        // AcrossSearch gets this fragment as its callback, so its results arrive in
        // acrossSearchFinish and acrossMoreFinish.
        acrossSearch = AcrossSearch(context, this)

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        word = argWord
        // The search runs after onCreateView has built the adapter and list, so the callbacks have
        // somewhere to add rows.
        acrossSearch.search(argTargets, argWord)
    }

    override fun acrossSearchFinish(allResults: List<Pair<String, List<ContentValues>>>) {
        // Each pair is a section title and its hits; for 15 hits the adapter gets the header, rows
        // for hits 0–9 and one "もっとみる" row, while hits 11–14 add nothing.
        allResults.forEach { pair ->
            adapter.add(adapter.Section(pair.first, false))
            // Only indices 0–9 of each section become result rows. Later indices add one "もっとみる"
            // entry instead.
            pair.second!!.forEachIndexed { index, values ->
                if (index < 10) {
                    val parseValues = AppUtil.parseIndexData(false, values)
                    parseValues.put("highlight", parseValues.getAsString("title"))
                    adapter.add(parseValues)
                } else if (index == 10) {
                    adapter.add(adapter.Next("もっとみる"))
                }
            }
        }

        // A host other than SearchActivity only logs the ClassCastException, and a null activity
        // skips the call.
        try {
            (activity as SearchActivity?)?.closeKeyboard()
        } catch (e: ClassCastException) {
            Util.Log(e.toString())
        }

    }

    /**
     * The same ten-row limit and "もっとみる" row apply to each fetched page.
     */
    override fun acrossMoreFinish(position: Int, results: List<ContentValues>) {
        val items: MutableList<Any> = ArrayList()
        results.forEachIndexed { index, values->
            if (index < 10) {
                val parseValues = AppUtil.parseIndexData(false, values)
                parseValues.put("highlight", parseValues.getAsString("title"))
                items.add(parseValues)
            } else if (index == 10) {
                items.add(adapter.Next("もっとみる"))
            }
        }

        // The section is looked up before the row at position is removed, and the new items go
        // into that section.
        val newSection = adapter.getSection(position)
        adapter.remove(position)
        adapter.insertSectionItems(newSection, items)

        try {
            (activity as SearchActivity?)?.closeKeyboard()
        } catch (e: ClassCastException) {
            Util.Log(e.toString())
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = listView.getItemAtPosition(position)
        if (item is ContentValues) {
            val values = item
            val pkey = values.getAsString("pkey")!!
            val page = values.getAsString("page")

            // The pkey alone decides the book type; only application entries look further into the
            // values to pick a screen.
            when (Common.getBookType(pkey)) {
                BookType.APPLICATION -> {
                    when (Util.getActivity(values)) {
                        ActivityType.APP -> {
                            startActivity(AppActivity.createIntent(requireActivity(), values))
                        }
                        ActivityType.CALC -> {
                            calculatorNavigator.navigate(requireActivity(), ProductKeyBase.Calculator(values.getAsString("pkey").toInt()))
                        }
                        ActivityType.GENERICCO -> {
                            genericcoNavigator.navigate(requireActivity(), values.getAsString("uid"))
                        }
                        ActivityType.VERSION -> {
                            startActivity(VersionActivity.createIntent(requireActivity(), null, null))
                        }
                    }
                }
                BookType.EBOOK_OLD -> {
                    // Both reader kinds get the search word and the row's page, which may be null.
                    startActivity(ReaderActivity.createIntent(requireActivity(), ProductKey(pkey), word, page, null))
                }
                BookType.EBOOK -> {
                    startActivity(reader.ReaderActivity.createIntent(requireActivity(), ProductKey(pkey), word, page, null))
                }
            }
        } else if (item is NormalArrayAdapter.Next) {
            val section = adapter.getSection(position)
            // The section's current item count becomes the offset for the next page request.
            val offset = adapter.getSectionItemCount(section)
            // A "もっとみる" row is only added right after a section's tenth result row, so the row
            // above it is a ContentValues from that section.
            val values = listView.getItemAtPosition(position - 1) as ContentValues
            acrossSearch.more(values, offset, position)
        }
    }

    /**
     * Returns false so the touch isn't consumed and the list still scrolls and takes item clicks.
     */
    private val touchListener = View.OnTouchListener { _, _ ->
        try {
            (activity as SearchActivity?)?.closeKeyboard()
        } catch (e: ClassCastException) {
            Util.Log(e.toString())
        }
        false
    }
}
