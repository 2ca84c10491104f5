/*
 * Runs a drill-down category picker built from a chain of AlertDialogs. Each pick of a text item
 * goes one level deeper, stores the choice in categoryA, categoryB or categoryC, and opens a fresh
 * dialog with a fresh adapter titled by that pick. Levels one and two are filled from repository
 * category values, and level three is filled by KoujienCategoryTask with index entries held as
 * ContentValues. Picking a ContentValues entry hands it to aroundSelected, and cancelling clears
 * the current level's choice and rebuilds the parent list.
 */
package app.view

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import kotlinx.coroutines.runBlocking

import main.App

class KoujienDialog(private val context: Context, private val aroundDialogInterface: AroundDialog.AroundDialogInterface) : DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Replaced by every createDialog call, so each shown dialog has its own list.
     */
    private lateinit var adapter: KoujienDialogArrayAdapter

    private lateinit var builder: AlertDialog.Builder

    // Depth of the current category selection (0 = top level)
    private var level = 0

    /**
     * Empty means that level has no choice yet; A and B together form the lookup key for the next
     * list.
     */
    var categoryA = ""
    var categoryB = ""
    var categoryC = ""

    /**
     * Set once in init and read only by showCategories.
     */
    private var isCategoryExist = false

    // The big categories as stored; the list shows them lowercased.
    private var bigCategories = listOf<String>()

    init {
        createDialog("分類切り替え")
        isCategoryExist = loadBigCategory()
    }

    /**
     * Only builds the dialog; callers must fill the new adapter and call show themselves.
     */
    private fun createDialog(title: String) {
        adapter = KoujienDialogArrayAdapter(context)
        builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, this)
                .setOnCancelListener(this)
    }

    /**
     * Any exception returns false and leaves the adapter empty. Names are lowercased before they
     * are added; the lookups use the stored names.
     */
    private fun loadBigCategory() : Boolean {
        return try {
            bigCategories = runBlocking { App.my.todoRepository.getBigCategoryValues(ProductKey("400143")) }
            adapter.addAll(bigCategories.map { it.lowercase() })
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun onClick(dialogInterface: DialogInterface, index: Int) {
        when (val item = adapter.getItem(index)) {
            is String -> {
                // Incremented before the assignment, so the first pick from the top list sets
                // level to 1 and stores categoryA.
                when(++level) {
                    // Adapter positions follow bigCategories order, so the index recovers the
                    // stored name rather than the lowercased text.
                    1 -> categoryA = bigCategories[index]
                    2 -> categoryB = item
                    3 -> categoryC = item
                }
                // Must run before the lists are filled below, because it swaps in the adapter that
                // they fill.
                createDialog(item)
                builder.show()
                // With A = "X" and B still empty, level 1 asks for "X"; at level 2, with B = "Y",
                // it asks for "X_Y".
                when (level) {
                    1, 2 -> {
                        try {
                            val categoryValues = runBlocking {
                                getKoujienCategoryValues(categoryA, categoryB)
                            }
                            if (categoryValues.isEmpty()) {
                                Toast.makeText(context, R.string.BODY_FILE_NOT_FOUND, Toast.LENGTH_SHORT).show()
                            } else {
                                adapter.addAll(categoryValues)
                            }
                        } catch (e: Exception) {
                            Toast.makeText(context, R.string.BODY_FILE_NOT_FOUND, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // Created after createDialog, so the task binds to the adapter of the
                        // dialog just shown.
                        KoujienCategoryTask().execute()
                    }
                }
            }
            else -> {
                // Non-string items exist only at level 3, where the task stores ContentValues.
                aroundDialogInterface.aroundSelected(adapter.getItem(index) as ContentValues)
            }
        }
    }

    /**
     * Each case clears the choice made at the current level and reuses the parent's choice as the
     * title.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        var title = ""
        when (level) {
            // At the top level, cancelling just closes the dialog.
            0 -> return
            1 -> {
                categoryA = ""
                title = "分類切り替え"
            }
            2 -> {
                categoryB = ""
                title = categoryA
            }
            3 -> {
                categoryC = ""
                title = categoryB
            }
        }
        --level
        if (level == 0) {
            createDialog(title)
            // Its result is not stored in isCategoryExist, so a failed reload shows an empty list.
            loadBigCategory()
            builder.show()
            return
        }
        createDialog(title)
        builder.show()
        try {
            // Back at level 1 this uses only categoryA; at level 2 it uses "A_B".
            val categoryValues = runBlocking { getKoujienCategoryValues(categoryA, categoryB) }
            adapter.addAll(categoryValues)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.BODY_FILE_NOT_FOUND, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the builder made in init only if the big categories loaded.
     */
    fun showCategories() {
        if (isCategoryExist) {
            builder.show()
            return
        }
        Toast.makeText(context, R.string.BODY_FILE_NOT_FOUND, Toast.LENGTH_SHORT).show()
    }

    private suspend fun getKoujienCategoryValues(categoryA: String, categoryB: String) : List<String> {
        // If only one name is set, it is used alone; if both are empty, no repository call is
        // made.
        val category: String = if (categoryA == "" || categoryB == "") {
            if (categoryA == "") {
                if (categoryB == "") {
                    return emptyList()
                }
                categoryB
            } else {
                categoryA
            }

        } else {
            "${categoryA}_${categoryB}"
        }
        return App.my.todoRepository.getKoujienCategoryValues(ProductKey("400143"), category)
    }

    /**
     * Cached in each row's tag so recycled rows skip the findViewById calls.
     */
    private class Holder(val iconView: ImageView, val titleView: TextView)

    private inner class KoujienDialogArrayAdapter(context: Context) : ArrayAdapter<Any>(context, R.layout.list_simple) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: Holder
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_simple, parent, false)
                val iconView : ImageView = (view.findViewById<View>(R.id.list_simple_icon)) as ImageView
                val titleView: TextView = view.findViewById<View>(R.id.list_simple_title) as TextView
                holder = Holder(iconView, titleView)
                // Hidden only when the row is first inflated; recycled rows keep it hidden.
                holder.iconView.visibility = View.GONE
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as Holder
            }

            val item = getItem(position)
            // Text items show as they are; any other item must be ContentValues and shows its
            // "title" value.
            val str: String? = when (item) {
                is String -> item
                else -> (item as ContentValues).getAsString("title")
            }
            holder.titleView.text = str
            return view
        }
    }

    inner class KoujienCategoryTask: AsyncTask<Void,Void,List<ContentValues>>() {
        // The adapter of the dialog that started this task, kept so results stay with that list.
        private val targetAdapter: ArrayAdapter<Any> = adapter

        /**
         * Reads all three category fields when the task runs, not when it is created.
         */
        override fun doInBackground(vararg params: Void?): List<ContentValues> {
            return runBlocking {
                App.my.todoRepository.getCategoryIndexes(ProductKey.koujien, categoryA, categoryB, categoryC)
                        .map { it.toContentValues(ProductKey.koujien) }
            }
        }

        /**
         * Runs on the main thread, so adding to the adapter here updates the list safely.
         */
        override fun onPostExecute(result: List<ContentValues>) {
            targetAdapter.addAll(result)
        }
    }
}
