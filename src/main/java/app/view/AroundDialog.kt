/*
 * Shows a dialog listing the entries around one item and reports which one the user picks. The
 * companion's show method rejects items without a uid, builds the dialog, stores the item in cv,
 * starts GetAroundTask and shows the list at once, so rows appear only after the task finishes.
 * The task asks the repository for the neighbouring groups, converts them to ContentValues and
 * flattens them into the adapter. Clicking a row passes it to the listener unless it has the
 * original item's linenumber.
 */
package app.view

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import common.util.Util
import ext.domain.data.toContentValues
import kotlinx.coroutines.runBlocking
import main.App

class AroundDialog private constructor(
    context: Context,
    private val aroundDialogInterface: AroundDialogInterface?
) : DialogInterface.OnClickListener {

    private val adapter: AroundDialogArrayAdapter = AroundDialogArrayAdapter(context)
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
        setTitle("前後項目")
        setAdapter(adapter, this@AroundDialog)
    }
    /**
     * Must be set before GetAroundTask runs, because doInBackground reads it first and show
     * assigns it before execute.
     */
    lateinit var cv: ContentValues

    inner class GetAroundTask : AsyncTask<Void, Void, List<List<ContentValues>>>() {
        /**
         * runBlocking lets the suspend repository calls run on the task's background thread,
         * blocking that thread until they return.
         */
        override fun doInBackground(vararg params: Void?): List<List<ContentValues>> = runBlocking {
            val pkey = ProductKey(cv.getAsString("pkey")!!)
            val stable = cv.getAsString("uid")
            // A missing or empty linenumber becomes null rather than being parsed.
            val linenumber = cv.getAsString("linenumber")?.takeIf { it.isNotEmpty() }?.toInt()
            // Fall back to the content's name when the item carries none
            val name = cv.getAsString("name")?.takeIf { it.isNotEmpty() }
                ?: App.my.todoRepository.getContent(pkey)?.name
            val isDrug = name != null && Util.isDrug(name)
            // Any uid containing "toc" in any case counts as a table of contents, so "ab_toc1"
            // gives true; show has already rejected an empty uid.
            val isTOC = stable!!.uppercase().contains("TOC")
            App.my.todoRepository.getArounds(pkey, stable, linenumber, isDrug, isTOC).map { it.map { it.toContentValues(pkey) } }.also {
                // The first entry of the middle group is the current item
                if (it.size == 2) {
                    it[1].firstOrNull()?.put("isNow", true)
                }
            }
        }

        override fun onPostExecute(all: List<List<ContentValues>>) {
            // Concatenates the groups in order, so [[a, b], [c]] becomes [a, b, c].
            adapter.addAll(
                all.fold(ArrayList()) { list, subList -> list.addAll(subList); list }
            )
        }
    }

    /**
     * which is the adapter position, because the adapter was handed to setAdapter.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (aroundDialogInterface != null) {
            val item = adapter.getItem(which) ?: return
            // Picking the current item, or any entry with the same linenumber, does nothing; two
            // missing linenumbers also compare equal.
            if (item.getAsString("linenumber") != cv.getAsString("linenumber")) {
                aroundDialogInterface.aroundSelected(item)
            }
        }
    }

    interface AroundDialogInterface {
        fun aroundSelected(cv: ContentValues)
    }

    private class Holder(val iconView: ImageView, val titleView: TextView)

    private inner class AroundDialogArrayAdapter(context: Context) :
        ArrayAdapter<ContentValues>(context, R.layout.list_simple) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Inflates a row only when no recycled view is given; otherwise it reuses the Holder kept
         * in the view's tag.
         */
        override fun getView(position: Int, _view: View?, parent: ViewGroup): View {
            val view: View
            val holder: Holder
            if (_view == null) {
                view = inflater.inflate(R.layout.list_simple, parent, false)

                val iconView = view.findViewById<ImageView>(R.id.list_simple_icon)
                val titleView = view.findViewById<TextView>(R.id.list_simple_title)
                holder = Holder(iconView!!, titleView!!)
                view.tag = holder
            } else {
                view = _view
                holder = _view.tag as Holder
            }

            // Recycled rows may still show an earlier star, so the icon is cleared first.
            holder.iconView.setImageBitmap(null)

            val cv = getItem(position) ?: return view
            if (cv.containsKey("isNow")) {
                holder.iconView.setImageResource(R.drawable.list_star)
            }
            // An empty or missing title falls back to kanji.
            val title = if (!TextUtils.isEmpty(cv.getAsString("title"))) cv.getAsString("title") else cv.getAsString("kanji")

            holder.titleView.text = title

            return view
        }

    }

    companion object {

        private var my: AroundDialog? = null

        fun show(context: Context, aroundDialogInterface: AroundDialogInterface, cv: ContentValues) {
            // Items without a uid open no dialog.
            if (TextUtils.isEmpty(cv.getAsString("uid"))) {
                return
            }

            val dialog = AroundDialog(context, aroundDialogInterface)
            dialog.cv = cv
            dialog.GetAroundTask().execute()
            dialog.builder.show()
            my = dialog
        }
    }
}
