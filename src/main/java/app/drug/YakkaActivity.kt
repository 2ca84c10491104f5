/*
 * Shows the price rows for the item passed in the launching intent. onCreate unpacks the extras
 * into now, builds the toolbar title and starts SearchTask, which calls AppDB.getYakka off the
 * main thread and fills YakkaArrayAdapter on the main thread. Rows are tappable only when the isMQ
 * extra is true. A tap looks up the tapped row's kuid in the latest installed reference data and
 * opens the matching screen, or shows a toast if that data or row is missing.
 */
package app.drug

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.wada811.viewbindingktx.viewBinding

import common.util.Util

import db.AppDB
import db.UserDB

class YakkaActivity : AppCompatActivity(R.layout.activity_listview), AdapterView.OnItemClickListener {

    private lateinit var adapter: YakkaArrayAdapter
    /**
     * Filled from the intent in onCreate; SearchTask reads pkey and uid from it, so it must be set
     * before the task starts.
     */
    private lateinit var now: ContentValues
    /**
     * Defaults to false when the extra is absent. It gates both the click listener and the
     * adapter's isEnabled, so both change together.
     */
    private var isMQ = false

    private val binding: ActivityListviewBinding by viewBinding(ActivityListviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = YakkaArrayAdapter(this)
        binding.listviewList.adapter = adapter

        now = Util.getCV(intent)
        // TextUtils.isEmpty is true for null and for an empty string, so kanji is used in either
        // case.
        val title = if (!TextUtils.isEmpty(now.getAsString("title"))) now.getAsString("title") else now.getAsString("kanji")
        binding.listviewToolbar.setTitleAndSubtitle(this, now.getAsString("name") ?: "", "薬価:$title")

        isMQ = now.getAsBoolean("isMQ") ?: false
        if (isMQ) binding.listviewList.onItemClickListener = this

        // Started last because doInBackground reads now and isMQ.
        SearchTask().execute()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A null app ID skips getContents, leaves original null and leads to the "not installed"
        // toast.
        val fileName = UserDB.getLatestAppID("今日の治療薬")
        val original = if (fileName != null) UserDB.getContents(fileName) else null

        if (original != null) {
            // The lookup key is the kuid of the tapped row. A null result means this row is not
            // listed in that data.
            val cv = AppDB.getOneIndex(fileName, "今日の治療薬", (binding.listviewList.getItemAtPosition(position) as ContentValues).getAsString("kuid"), null)
            if (cv != null) {
                // putAll writes the contents of original over the index row, so keys present in
                // both take original's values.
                cv.putAll(original)
                val intent = Intent(this, Util.getActivity(cv))
                intent.putExtras(Util.setCV(cv))
                startActivity(intent)
            } else {
                Toast.makeText(this, "今日の治療薬に未収載のデータです。", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "今日の治療薬がインストールされていません。", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treat the toolbar home button as a back key press
        if (item.itemId == android.R.id.home) {
            // A full press needs both the down and the up event.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class SearchTask : AsyncTask<Void, Void, List<ContentValues>>() {

        override fun doInBackground(vararg args: Void): List<ContentValues> {
            return AppDB.getYakka(now.getAsString("pkey"), now.getAsString("uid"), isMQ)
        }

        override fun onPostExecute(results: List<ContentValues>) {
            // Clearing first keeps rows from piling up if results are delivered more than once.
            adapter.clear()
            adapter.addAll(results)
        }
    }

    private inner class YakkaArrayAdapter(context: Context) : ArrayAdapter<ContentValues>(context, R.layout.list_genericco) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: Holder
            val cv = getItem(position)

            // A recycled view is reused only if its tag is a Holder; any other view is inflated
            // fresh.
            if (convertView != null && convertView.tag is Holder) {
                view = convertView
                holder = convertView.tag as Holder
            } else {
                view = inflater.inflate(R.layout.list_genericco, parent, false)
                holder = Holder(
                    view.findViewWithTag("check"),
                    view.findViewWithTag("prefix"),
                    view.findViewWithTag("padding"),
                    view.findViewWithTag("title"),
                    view.findViewWithTag("yakka"),
                    view.findViewWithTag("memo")
                )
                // Visibility is set only when the view is inflated. getView never changes it
                // later, so recycled rows keep this layout.
                holder.checkBox.visibility = View.GONE
                holder.prefixView.visibility = View.GONE
                holder.paddingView.visibility = View.VISIBLE
                holder.memoView.visibility = View.GONE
                view.tag = holder
            }

            if (cv != null) {
                val note = cv.getAsString("kikaku")
                if (note != null) {
                    // Only the exact string "0" gets the first suffix. Any other value, including
                    // null, gets the second. For example, kikaku "10mg" with generic "1" shows
                    // "10mg（後）".
                    val generic = if (cv.getAsString("generic") == "0") "（先）" else "（後）"
                    val yakka = cv.getAsString("yakka")
                    holder.titleView.text = note + generic
                    holder.yakkaView.text = yakka
                } else {
                    // A recycled view would otherwise keep the text of the row it showed before.
                    holder.titleView.text = ""
                    holder.yakkaView.text = ""
                }
            }

            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // When isMQ is false, every row is disabled, so taps have no effect.
            return isMQ
        }
    }

    private class Holder(val checkBox: CheckBox, val prefixView: TextView, val paddingView: TextView, val titleView: TextView, val yakkaView: TextView, val memoView: ImageView)
}
