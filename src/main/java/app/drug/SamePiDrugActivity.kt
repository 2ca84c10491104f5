/*
 * Shows a list of drugs related to the entry passed in the launching intent, each row carrying a
 * checkbox for adoption and a memo icon. onCreate reads that entry into `now`, then SearchTask
 * loads rows from AppDB off the main thread and adds adoption and memo flags from UserDB. The
 * adapter binds each row's ContentValues into recycled views and stores it in the view tags, so
 * the click listeners can find it. Ticking the checkbox writes adoption straight to UserDB,
 * tapping a row opens the matching index entry, and the memo icon opens MemoEditActivity for a
 * result, which triggers a reload.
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

import androidx.appcompat.app.AppCompatActivity

import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.wada811.viewbindingktx.viewBinding

import common.util.Util

import db.AppDB
import db.UserDB

import main.MemoEditActivity

class SamePiDrugActivity: AppCompatActivity(R.layout.activity_listview), AdapterView.OnItemClickListener {

    private val binding by viewBinding(ActivityListviewBinding::bind)

    private lateinit var adapter : SamePiDrugArrayAdapter
    /**
     * The entry from the intent, set in onCreate before any SearchTask starts; SearchTask,
     * onItemClick and the title all read its keys.
     */
    private lateinit var now: ContentValues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.listviewList.onItemClickListener = this

        adapter = SamePiDrugArrayAdapter(this)
        binding.listviewList.adapter = adapter

        // ヘッダー
        now = Util.getCV(intent)
        val word = now.getAsString("word")
        // A missing name falls back to an empty title string, while word is shown as-is.
        val s = now.getAsString( "name" ) ?: ""
        binding.listviewToolbar.setTitleAndSubtitle(this, s, "同効薬一覧:$word")
        SearchTask().execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, so every return from a started activity
        // reloads the list and shows any changed memo flags.
        SearchTask().execute()
    }

    private inner class SearchTask : AsyncTask<Void, Void, List<ContentValues>>() {
        /**
         * Runs on a worker thread and queries by the pkey and word of `now`.
         */
        override fun doInBackground(vararg args: Void?): List<ContentValues> {
            // DBから読み込む
           val list = AppDB.funsaiSameDrug(now.getAsString("pkey"), now.getAsString("word"))
            // 採用、メモ情報をセットする
            val adoptList = UserDB.getRCodes()
            val memoList = UserDB.getAdoptMemoRCodes()
            for(tmp in list) {
                val rc = tmp.getAsString("rcode")
                // pname is copied to title because the adapter and the memo listener read the
                // title key.
                tmp.put("title", tmp.getAsString("pname"))
                // Both flags are set on every row, so getView and the checkbox listener can read
                // them without null checks.
                tmp.put("isAdopt", adoptList.contains(rc))
                tmp.put("isMemo", memoList.contains(rc))
            }
            return list
        }
        override fun onPostExecute(list: List<ContentValues>) {
            // Runs on the main thread and replaces all rows, so a reload does not add duplicates.
            adapter.clear()
            adapter.addAll(list)
        }
    }

    // 同効薬アダプタ
    private inner class SamePiDrugArrayAdapter(context: Context) : ArrayAdapter<ContentValues>(context, R.layout.list_adopt) {
        private val inflater: LayoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Holder pattern
            val view: View
            val holder: Holder
            // A view is inflated and its listeners attached only when nothing is recycled; the
            // listeners stay shared and find their row through the tags set on each bind.
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_adopt, parent, false)
                val c = view.findViewById<CheckBox>(R.id.list_adopt_check)
                val t = view.findViewById<TextView>(R.id.list_adopt_title1)
                val m = view.findViewById<ImageView>(R.id.list_adopt_memo)
                holder = Holder(c, t, m)
                holder.checkBox.setOnClickListener(checkClicklistner)
                holder.memoView.setOnClickListener(memoClicklistner)

                // 不要なViewを消す
                view.findViewById<View>(R.id.list_adopt_layout2).visibility = View.GONE
                view.findViewById<View>(R.id.list_adopt_drag).visibility = View.GONE

                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as Holder
            }

            // View Renderer
            val cv = getItem(position) ?: return view
            val check = cv.getAsBoolean("isAdopt")
            val memo = cv.getAsBoolean("isMemo")
            val title = cv.getAsString("title")
            holder.checkBox.isChecked = check
            // The tags are reset on every bind because a recycled view now shows a different row.
            holder.checkBox.tag = cv
            holder.titleView.text = title
            holder.memoView.setImageResource(if(memo) R.drawable.list_adopt_memo_on
                else R.drawable.list_adopt_memo_off)
            holder.memoView.tag = cv
            return view
        }
    }

    // 採用薬のViewHolder
    private class Holder(val checkBox: CheckBox, val titleView: TextView, val memoView: ImageView)

    ////////////////////////////////
    // リスナ
    // 同効薬一覧タップ→同薬品まで移動
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val cv = binding.listviewList.getItemAtPosition( position ) as ContentValues
        // 該当のIndexを探す
        val indexcv = AppDB.getOneIndex( now.getAsString("pkey"),  now.getAsString("name"),
                        cv.getAsString( "uid"), null) ?: return
        // 新たなActivityを開く
        val it = Intent(this, Util.getActivity( indexcv ))
        it.putExtras( Util.setCV( indexcv) )
        startActivity(it)
    }
    private val checkClicklistner = View.OnClickListener { v ->
        val cv = v.tag as ContentValues
        var check = cv.getAsBoolean("isAdopt")
        // For example, a row with isAdopt true becomes false; the row is updated so the redraw
        // shows the new state, and UserDB is updated so it persists.
        check = !check
        // アダプタの更新
        cv.put( "isAdopt", check)
        val rcode = cv.getAsString("rcode")
        UserDB.setAdopt(rcode, check)
        adapter.notifyDataSetChanged()
    }
    // メモクリックでActivityの起動
    private val memoClicklistner = View.OnClickListener { v ->
        val cv = v.tag as ContentValues
        val rcode = cv.getAsString("rcode")
        // Uses the stored memo for this rcode under key "900002" if there is one; otherwise it
        // builds a new one with that key, the rcode as uid and the row's title.
        val memo = UserDB.getMemo("900002", rcode!!) ?: ContentValues().also {
            it.put("pkey", "900002")
            it.put("uid", rcode)
            it.put("title", cv.getAsString("title"))
        }
        // MemoEditを起動
        val it = Intent(this, MemoEditActivity::class.java)
        it.putExtras( Util.setCV(memo ) )
        startActivityForResult(it, 0)
    }

    // メニュー
    // backボタンの追加
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends a full down and up back key pair, so the toolbar home button acts like the
            // back button.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

}
