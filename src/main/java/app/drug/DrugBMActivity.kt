/*
 * Lists the drug rows for one record passed in the intent, with a checkbox per row showing whether
 * that drug has a bookmark or a memo, depending on the isBook extra. onCreate stores the intent's
 * ContentValues in now and sets the toolbar text. Each onStart runs SearchTask, which loads the
 * rows in the background, marks them, and then refills the adapter. A tap on a row either toggles
 * the bookmark in place or opens the memo editor, using pkey from now and kuid from the row.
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
import androidx.appcompat.app.AppCompatActivity
import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.wada811.viewbindingktx.viewBinding
import common.util.Util
import db.AppDB
import db.UserDB
import main.MemoEditActivity

class DrugBMActivity: AppCompatActivity(R.layout.activity_listview), AdapterView.OnItemClickListener {

    private val binding: ActivityListviewBinding by viewBinding(ActivityListviewBinding::bind)
    private lateinit var adapter: DrugBMArrayAdapter
    /**
     * Set once in onCreate from the "isBook" extra, defaulting to false. It chooses between
     * bookmark mode and memo mode for the toolbar text, the query and the click handling.
     */
    private var isBook = false
    /**
     * Must be set in onCreate before onStart starts SearchTask, which requires its pkey and uid to
     * be non-null.
     */
    private lateinit var now: ContentValues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            listviewList.onItemClickListener = this@DrugBMActivity
            adapter = DrugBMArrayAdapter(this@DrugBMActivity)
            listviewList.adapter = adapter
        }

        now = Util.getCV(intent)
        val b = intent.extras!!
        isBook = b.getBoolean("isBook", false)
        val head = if (isBook) "ブックマーク" else "メモ"

        // Falls back to kanji when title is null or empty.
        val title = if (TextUtils.isEmpty(now.getAsString("title"))) now.getAsString("kanji") else now.getAsString("title")
        val name = now.getAsString("name") ?: ""
        binding.listviewToolbar.setTitleAndSubtitle(this, name, "$head:$title")
    }

    override fun onStart() {
        super.onStart()
        // Querying here instead of in onCreate reloads the list whenever the screen becomes
        // visible again, so a memo saved in MemoEditActivity shows as checked on return.
        SearchTask().execute()
    }

    override fun onItemClick(parent: AdapterView<*>, v: View, pos: Int, id: Long) {
        val cv = adapter.getItem(pos) ?: return
        val uid = cv.getAsString("kuid")
        val pkey = now.getAsString("pkey")
        val title = cv.getAsString("drugname")

        if(isBook) {
            // The new state is the inverse of the shown one. For example, an unchecked row gives n
            // = true, so addBookmark runs. The !! relies on SearchTask having set isCheck on every
            // row.
            val n = !cv.getAsBoolean("isCheck")!!
            val ins = ContentValues().apply {
                put("pkey", pkey)
                put("uid", uid)
                put("title", title)
            }
            if(n) UserDB.addBookmark(ins) else UserDB.deleteBookmark(ins)
            // Updating the row in place and notifying the adapter refreshes the checkbox without
            // running a new query.
            cv.put("isCheck", n)
            adapter.notifyDataSetChanged()
        } else {
            // Opens the stored memo if one exists. Otherwise it starts a new one with pkey, uid
            // and the drug name as its title.
            val memo = UserDB.getMemo(pkey!!, uid!!) ?: ContentValues().apply {
                put("pkey", pkey)
                put("uid", uid)
                put("title", title)
            }
            startActivity(Intent(this, MemoEditActivity::class.java).putExtras(Util.setCV(memo)))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) { // Toolbar の back アイコン
            // A down/up pair of back key events makes the toolbar home icon behave like the
            // hardware back key.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class DrugBMArrayAdapter(context: Context)
        : ArrayAdapter<ContentValues>(context, R.layout.list_simple)
    {
        private val inflater = LayoutInflater.from(context)

        /**
         * The child views are looked up only when a row is inflated and are cached in the tag for
         * recycled rows.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: Holder
            if (null == convertView) {
                view = inflater.inflate(R.layout.list_simple, parent, false)

                holder = Holder(
                    iconView = view.findViewById(R.id.list_simple_icon)!!,
                    titleView = view.findViewById(R.id.list_simple_title)!!,
                    checkBox = view.findViewById(R.id.list_simple_check)!!)

                // The visibility changes are made only at inflation, because recycled views keep
                // them.
                holder.iconView.visibility = View.GONE
                holder.checkBox.visibility = View.VISIBLE
                view.findViewById<View>(R.id.list_simple_radio)!!.visibility = View.GONE
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as Holder
            }

            // A row with no item is returned without binding.
            val obj = getItem(position) ?: return view
            val drugname = obj.getAsString("drugname")
            val isCheck = obj.getAsBoolean("isCheck")

            holder.titleView.text = drugname
            holder.checkBox.isChecked = isCheck!!

            return view
        }
    }

    private class Holder(val iconView: ImageView, val titleView: TextView, val checkBox: CheckBox)

    private inner class SearchTask : AsyncTask<Void, Void, List<ContentValues>>() {

        override fun doInBackground(vararg voids: Void?): List<ContentValues> {
            val pkey = now.getAsString("pkey")!!
            val uid = now.getAsString("uid")!!

            // A row is checked when its kuid matches the uid of any saved entry for the same pkey.
            // For example, memo uids A, A, B give nn = [A, B], so a row with kuid B is checked and
            // a row with kuid C is not.
            val l = AppDB.getDrugUtilG(pkey, uid)
            val ll = if (isBook) UserDB.getBookmarks(pkey) else UserDB.getMemos(pkey)
            val lll = mutableListOf<String?>()
            for (i in ll) lll.add(i.getAsString("uid"))
            val nn = lll.distinct()
            for (i in l) {
                i.put("isCheck", nn.contains(i.getAsString("kuid")))
            }
            return l
        }

        override fun onPostExecute(result: List<ContentValues>?) {
            // Clearing before addAll replaces the list instead of adding to it.
            adapter.clear()
            adapter.addAll(result!!)
        }
    }
}
