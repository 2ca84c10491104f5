/*
 * Shows the drugs that share a generic ID with the drug passed in through the intent. It lets the
 * user toggle each drug's adoption flag, open its memo, or open its entry in another app's data.
 * onCreate reads the intent's ContentValues into now, sets the toolbar and starts SearchTask.
 * SearchTask queries AppDB.getSameDrug off the main thread, tags each row with title, isAdopt and
 * isMemo from UserDB, and then replaces the adapter's contents. Each row's ContentValues object is
 * also stored as the tag of its check box and memo icon, so the click listeners change the
 * adapter's own data in place.
 */
package app.drug

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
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

import main.MemoEditActivity

class SameDrugActivity : AppCompatActivity(R.layout.activity_listview), AdapterView.OnItemClickListener {
    private val binding by viewBinding(ActivityListviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.listviewList.onItemClickListener = this
        // The adapter must exist before SearchTask starts, because onPostExecute fills it.
        adapter = SameDrugArrayAdapter(this)
        binding.listviewList.adapter = adapter

        // now must be set before SearchTask runs, since doInBackground reads pkey and genericID
        // from it.
        now = Util.getCV(intent)
        val genericName = now.getAsString("name")
        val title = now.getAsString("title")
        binding.listviewToolbar.setTitleAndSubtitle(this, genericName, "同効薬一覧:$title")

        SearchTask().execute()
    }

    /**
     * Every returning activity reruns the full search, whatever its request or result code, so
     * memo icons pick up edits made in MemoEditActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SearchTask().execute()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The latest app ID stored under this name decides where the drug is looked up. If there
        // is no ID or no contents, a toast is shown and nothing opens.
        val appID = UserDB.getLatestAppID("今日の治療薬")
        val contents = if(appID != null) UserDB.getContents(appID) else null
        if(contents != null){
            val sameDrug = binding.listviewList.getItemAtPosition(position) as ContentValues
            val kucode = sameDrug.getAsString("kuid")
            // The tapped row's kuid is matched against that app's index. A null result means the
            // drug has no entry there.
            val sameDrugFromTodaysDrug = AppDB.getOneIndex(appID, "今日の治療薬", kucode, null)
            if(sameDrugFromTodaysDrug != null){
                // The app's contents are merged into the index row, and they overwrite any keys
                // the two share. The activity class is then chosen by Util.getActivity from the
                // merged values.
                sameDrugFromTodaysDrug.putAll(contents)
                val intent = Intent(this, Util.getActivity(sameDrugFromTodaysDrug))
                intent.putExtras(Util.setCV(sameDrugFromTodaysDrug))
                startActivity(intent)
            }else{
                Toast.makeText(this, "今日の治療薬に未収載のデータです。", Toast.LENGTH_SHORT).show()
            }
        }else{
            Toast.makeText(this, "今日の治療薬がインストールされていません。", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button behaves like the back key
        if(android.R.id.home == item.itemId){
            // A down and up pair is sent so the back key counts as a full press.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Read by SearchTask on its background thread, so it must be assigned before any search
     * starts.
     */
    private lateinit var now: ContentValues
    private lateinit var adapter: SameDrugArrayAdapter



    /**
     * Caches a row's views, and is kept in the row view's tag for reuse.
     */
    private class Holder(val checkBox: CheckBox, val titleView: TextView, val memoView: ImageView)

    private inner class SameDrugArrayAdapter(context: Context) : ArrayAdapter<ContentValues>(context, R.layout.list_adopt) {
        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView: View
            val holder: Holder
            if(convertView == null){
                itemView = inflater.inflate(R.layout.list_adopt, parent, false)
                val checkBox = itemView.findViewById<CheckBox>(R.id.list_adopt_check)
                val titleView = itemView.findViewById<TextView>(R.id.list_adopt_title1)
                val memoView = itemView.findViewById<ImageView>(R.id.list_adopt_memo)
                holder = Holder(checkBox, titleView, memoView)
                // Listeners are attached only when a view is inflated. They find their data
                // through the tags set on every bind, so a recycled view acts on its current item.
                holder.checkBox.setOnClickListener(checkClicklistner)
                holder.memoView.setOnClickListener(memoClicklistner)
                itemView.tag = holder
                // These parts of the shared row layout are hidden on this screen.
                itemView.findViewById<View>(R.id.list_adopt_layout2).visibility = View.GONE
                itemView.findViewById<View>(R.id.list_adopt_drag).visibility = View.GONE
            }else{
                itemView = convertView
                holder = convertView.tag as Holder
            }

            // A null item leaves the view as it was, without binding.
            val contents = getItem(position) ?: return itemView
            // SearchTask always sets both flags, so rows it loads have them.
            val isAdopt = contents.getAsBoolean("isAdopt")
            val isMemo = contents.getAsBoolean("isMemo")
            val title = contents.getAsString("title")
            holder.checkBox.isChecked = isAdopt
            holder.checkBox.tag = contents
            holder.titleView.text = title
            holder.memoView.setImageResource(if(isMemo) R.drawable.list_adopt_memo_on else R.drawable.list_adopt_memo_off)
            holder.memoView.tag = contents

            return itemView
        }


    }

    /**
     * Flips the flag on the shared ContentValues and saves it to UserDB by rcode. The list is then
     * redrawn from the changed object without a new query.
     */
    private val checkClicklistner = View.OnClickListener {
        val contents = it.tag as ContentValues
        val isAdopt = !contents.getAsBoolean("isAdopt")
        contents.put("isAdopt", isAdopt)
        val rcode = contents.getAsString("rcode")
        UserDB.setAdopt(rcode, isAdopt)

        adapter.notifyDataSetChanged()
    }



    private val memoClicklistner = View.OnClickListener {
        val memoContents = it.tag as ContentValues
        val uid = memoContents.getAsString("rcode")
        // Loads the existing memo by this key and the row's rcode. If none exists, a new one is
        // built with that key, the rcode as uid, and the row's title.
        var contents = UserDB.getMemo("900002", uid)
        if(contents == null){
            contents = ContentValues()
            contents.put("pkey", "900002")
            contents.put("uid", uid)
            contents.put("title", memoContents.getAsString("title"))
        }
        val intent = Intent(this, MemoEditActivity::class.java)
        intent.putExtras(Util.setCV(contents))
        // Started for a result so that onActivityResult refreshes the memo flags.
        startActivityForResult(intent, 0)
    }

    private inner class SearchTask : AsyncTask<Void, Void, List<ContentValues>>() {
        /**
         * For example, a drug whose rcode appears in getRCodes gets isAdopt true. If its rcode is
         * absent from getAdoptMemoRCodes, it gets isMemo false.
         */
        override fun doInBackground(vararg args: Void?): List<ContentValues> {
            val pkey = now.getAsString("pkey")
            val genericID = now.getAsString("genericID")
            val drugList = AppDB.getSameDrug(pkey, genericID)

            val adoptList = UserDB.getRCodes()
            val memoList = UserDB.getAdoptMemoRCodes()

            for(drug in drugList){
                val rcode = drug.getAsString("rcode")
                // title is copied from shouhinmei, because the adapter and the memo listener read
                // title.
                drug.put("title", drug.getAsString("shouhinmei"))
                drug.put("isAdopt", adoptList.contains(rcode))
                drug.put("isMemo", memoList.contains(rcode))
            }

            return drugList
        }

        override fun onPostExecute(result: List<ContentValues>) {
            // Runs on the main thread and replaces the whole list instead of merging into it.
            adapter.clear()
            adapter.addAll(result)
        }
    }
}
