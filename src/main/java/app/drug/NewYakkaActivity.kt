/*
 * Shows the prices of the drug passed in through the intent, as rows grouped under section headers
 * by their kikaku value, with footer filters, an adoption checkbox and a memo link on each row.
 * onCreate reads the intent's ContentValues into now, sets the toolbar, hands AppDB's util entries
 * to the AdoptBar, then starts SearchTask. SearchTask loads rows on a background thread, marks
 * them from UserDB, groups them and works out percentages; onPostExecute refills the adapter with
 * header Strings and the rows that pass the filters. Every filter change, and every return from
 * another activity, reruns SearchTask, while the menu's list-type toggle only redraws the rows.
 */
package app.drug

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.jalvovan.R
import com.jalvovan.databinding.ActivityYakkaNewBinding
import com.wada811.viewbindingktx.viewBinding

import common.util.Def
import common.util.Util
import common.view.AdoptBar

import db.AppDB
import db.UserDB

import java.text.DecimalFormat

import main.MemoEditActivity

class NewYakkaActivity : AppCompatActivity(R.layout.activity_yakka_new), AdoptBar.AdoptBarInterface {
    //view
    private val binding by viewBinding(ActivityYakkaNewBinding::bind)
    private lateinit var listView: ListView
    private lateinit var adoptBar: AdoptBar
    //選択値
    private var listType = Def.NewYakkaListType.YAKKA
    /**
     * Filter values set by adoptBarSelected. Null or empty means no filter, except barAdopt, where
     * "1" keeps only adopted rows and "2" keeps only rows that are not adopted.
     */
    private var barAdopt: String? = null
    private var barGeneric: String? = null
    private var barZaikei: String? = null
    /**
     * onCreate may preset this to the incoming item's kuid, so the first search is already
     * narrowed to that entry.
     */
    private var barKUID: String? = null
    //データ
    private lateinit var adapter: YakkaArrayAdapter
    /**
     * Incoming record; its pkey and uid key the util query in onCreate and the price query in
     * every SearchTask run.
     */
    private lateinit var now: ContentValues
    private var utilGArray: List<ContentValues>? = null

    //Activity Override------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Set View
        adapter = YakkaArrayAdapter(this)
        listView = findViewById<ListView>(android.R.id.list).apply {
            adapter = this@NewYakkaActivity.adapter
        }
        adoptBar = AdoptBar(this, this).apply {
            addButton(binding.footer.barAdopt)
            addButton(binding.footer.barGeneric)
            addButton(binding.footer.barZaikei)
            addButton(binding.footer.barItemname)
        }
        //Set Data
        now = Util.getCV(intent)
        val pkey = now.getAsString("pkey")
        val uid = now.getAsString("uid")
        // Uses title unless it is null or empty, then falls back to kanji.
        val drugname = if (!TextUtils.isEmpty(now.getAsString("title"))) now.getAsString("title") else now.getAsString("kanji")
        val dayofchange = now.getAsString("name")
        binding.toolbar.setTitleAndSubtitle(this, dayofchange, "薬価:${drugname}")
        utilGArray = AppDB.getDrugUtilG(pkey, uid)
        utilGArray?.let {
            adoptBar.addUtilG(it)
            for (utilg in it) {
                // Stops at the first util entry whose kuid matches. If none matches, the bar label
                // is left as it is and barKUID stays null, so no kuid filter applies.
                if (now.getAsString("kuid") == utilg.getAsString("kuid")) {
                    binding.footer.barItemname.text = utilg.getAsString("drugname")
                    barKUID = now.getAsString("kuid")
                    break
                }
            }
        }
        //Background Task
        SearchTask().execute()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after any result, including a return from MemoEditActivity, so the memo icons
        // catch up. Request and result codes are not checked.
        SearchTask().execute()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.yakka_new, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sends a down and up BACK key pair, so the home arrow acts like the back key.
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            R.id.menu_refresh -> {
                // Cycles YAKKA to PERCENT to MEMO and back. The percentages were already worked
                // out by SearchTask, so only a redraw is needed, not a new query.
                listType = when (listType) {
                    Def.NewYakkaListType.YAKKA -> Def.NewYakkaListType.PERCENT
                    Def.NewYakkaListType.PERCENT -> Def.NewYakkaListType.MEMO
                    Def.NewYakkaListType.MEMO -> Def.NewYakkaListType.YAKKA
                }
                adapter.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //Interface Override-----------------------
    override fun adoptBarSelected(btnID: Int, ret: String) {
        when (btnID) {
            R.id.bar_adopt -> barAdopt = ret
            R.id.bar_generic -> barGeneric = ret
            R.id.bar_zaikei -> barZaikei = ret
            R.id.bar_itemname -> barKUID = ret
        }
        // Each selection reruns the whole query and filter pass, not an in-memory refilter.
        SearchTask().execute()
    }
    //Click Listner----------------------------
    private val checkClicklistner = View.OnClickListener {
        // The tag is the row's ContentValues set in setListView. Flipping isAdopt here changes the
        // same object the adapter draws, and UserDB keeps the new state. The adoption filter is
        // not applied again until the next search.
        val cv = it.tag as ContentValues
        val isAdopt = !cv.getAsBoolean("isAdopt")
        cv.put("isAdopt", isAdopt)
        UserDB.setAdopt(cv.getAsString("rcode"), isAdopt)
        adapter.notifyDataSetChanged()
    }
    private val memoClicklistner = View.OnClickListener {
        val cv = it.tag as ContentValues
        val rcode = cv.getAsString("rcode")
        // Reuses the stored memo under pkey "900002" with the rcode as uid. If there is none, it
        // builds a new record titled with the row's name.
        val memoCV = UserDB.getMemo("900002", rcode) ?: ContentValues().apply {
            put("pkey", "900002")
            put("uid", rcode)
            put("title", cv.getAsString("name"))
        }
        val intent = Intent(this@NewYakkaActivity, MemoEditActivity::class.java)
        intent.putExtras(Util.setCV(memoCV))
        startActivityForResult(intent, 0)
    }
    //Adapter Class----------------------------
    private inner class YakkaArrayAdapter(context: Context): ArrayAdapter<Any>(context, R.layout.list_genericco) {
        private val inflater = LayoutInflater.from(context)
        /**
         * Groups digits and always prints two decimals, so 1234.5 becomes "1,234.50". Because the
         * integer part uses only #, 0.5 becomes ".50".
         */
        private val decimalFormat = DecimalFormat("###,###,###,###,###.00")

        /**
         * Every item is disabled, so the list ignores item clicks. Rows respond only through the
         * checkbox and the memo icon.
         */
        override fun isEnabled(position: Int): Boolean {
            return false
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            when (val obj = getItem(position)) {
                is String -> view = setSectionView(obj, view, parent)
                is ContentValues -> view = setListView(obj, view, parent)
            }
            // onPostExecute adds only Strings and ContentValues, so one of the two branches sets
            // view.
            return view!!
        }

        private fun setSectionView(title: String, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            var holder: SectionHolder
            // A recycled view may come from the other item kind. Checking the tag's type forces a
            // fresh inflate instead of misusing a row view.
            if (view == null || view.tag !is SectionHolder) {
                view = inflater.inflate(R.layout.list_section, parent, false)
                holder = SectionHolder(
                        view.findViewWithTag("title")
                )
                view.tag = holder
            } else {
                holder = view.tag as SectionHolder
            }

            holder.titleView.text = title
            return view
        }

        private fun setListView(cv: ContentValues, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            var holder: Holder
            if (view == null || view.tag !is Holder) {
                view = inflater.inflate(R.layout.list_genericco, parent, false)
                val checkBox = view.findViewWithTag<CheckBox>("check").apply {
                    setOnClickListener(checkClicklistner)
                }
                val memoView = view.findViewWithTag<ImageView>("memo").apply {
                    setOnClickListener(memoClicklistner)
                }
                holder = Holder(
                        checkBox,
                        view.findViewWithTag("prefix"),
                        view.findViewWithTag("title"),
                        view.findViewWithTag("yakka"),
                        memoView
                )
                view.tag = holder
            } else {
                holder = view.tag as Holder
            }
            // YAKKA and PERCENT show the text column, and MEMO swaps it for the memo icon. Both
            // views are set on each bind because recycled views keep their old visibility.
            if (listType == Def.NewYakkaListType.YAKKA || listType == Def.NewYakkaListType.PERCENT) {
                holder.yakkaView.visibility = View.VISIBLE
                holder.memoView.visibility = View.GONE
            } else {
                holder.yakkaView.visibility = View.GONE
                holder.memoView.visibility = View.VISIBLE
            }

            val isAdopt = cv.getAsBoolean("isAdopt")
            val isMemo = cv.getAsBoolean("isMemo")
            val generic = cv.getAsString("generic")
            val name = cv.getAsString("name")
            val yakka = cv.getAsFloat("yakka")
            val percent = cv.getAsInteger("percent")
            val yakkaStr = if (yakka != null) decimalFormat.format(yakka) else ""
            // percent is missing when setPercentYakka skipped the row's group, and the column is
            // then left blank.
            val percentStr = if (percent != null) "${percent.toInt()}%" else ""
            val reject = cv.containsKey("reject") && cv.getAsString("reject") == "1"

            holder.checkBox.isChecked = isAdopt
            holder.checkBox.tag = cv
            // generic "0" gets a red ●. Any other value gets a ◆, gray when reject is "1" and
            // black otherwise.
            holder.prefixView.text = if (generic == "0") "●" else "◆"
            if (generic == "0") {
                holder.prefixView.setTextColor(Color.RED)
            } else if (reject) {
                holder.prefixView.setTextColor(Color.GRAY)
            } else {
                holder.prefixView.setTextColor(Color.BLACK)
            }
            holder.titleView.text = name
            holder.yakkaView.text = if (listType == Def.NewYakkaListType.YAKKA) yakkaStr else percentStr
            holder.memoView.setImageResource(if (isMemo) R.drawable.list_adopt_memo_on else R.drawable.list_adopt_memo_off)
            // Tagging both clickable views with the current cv lets the shared listeners find the
            // row they belong to after recycling.
            holder.memoView.tag = cv

            return view
        }
    }
    private class SectionHolder(
        val titleView: TextView
    )
    private class Holder(
        val checkBox: CheckBox,
        val prefixView: TextView,
        val titleView: TextView,
        val yakkaView: TextView,
        val memoView: ImageView
    )
    //Background Task--------------------------
    private inner class SearchTask: AsyncTask<Void, Void, List<List<ContentValues>>>() {
        override fun doInBackground(vararg args: Void?): List<List<ContentValues>> {
            val pkey = now.getAsString("pkey")
            val uid = now.getAsString("uid")
            // getAsBoolean on isAdopt and isMemo later relies on the two puts below being made for
            // each returned row.
            val allItems = AppDB.getNewYakka(pkey, uid)
            //既採用品
            val allList = mutableListOf<List<ContentValues>>()
            var listItems = mutableListOf<ContentValues>()
            val allAdoptList = UserDB.getRCodes()
            val allAdoptMemoList = UserDB.getAdoptMemoRCodes()
            // Records every kikaku seen so far, not just the group that is open now.
            val kikakuList = mutableListOf<String>()

            for (cv in allItems) {
                val rcode = cv.getAsString("rcode")
                cv.put("isAdopt", allAdoptList.contains(rcode))
                cv.put("isMemo", allAdoptMemoList.contains(rcode))
                val yakka = cv.getAsFloat("yakka")
                try {
                    cv.put("yakka", yakka)
                    // group consecutive items by kikaku
                    val kikaku = cv.getAsString("kikaku")
                    // A kikaku seen before, even one whose group is already closed, appends to the
                    // group that is currently open. Groups match kikaku exactly only when the
                    // query returns equal kikaku one after another.
                    if (kikakuList.contains(kikaku)) {
                        listItems.add(cv)
                    } else {
                        // Closes the open group before starting a new one. The final open group is
                        // added after the loop.
                        if (listItems.isNotEmpty()) allList.add(listItems)
                        kikakuList.add(kikaku)
                        listItems = mutableListOf()
                        listItems.add(cv)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            if (listItems.isNotEmpty()) allList.add(listItems)

            setPercentYakka(allList)
            return allList
        }

        /**
         * For each group, the reference price is the highest yakka among generic "0" rows. If none
         * is positive, it is the highest among generic "1" rows. Groups with no positive reference
         * get no percent at all.
         */
        private fun setPercentYakka(allList: List<List<ContentValues>>) {
            for (kikakuList in allList) {
                var higherYakka = 0f
                var lowerYakka = 0f
                for (cv in kikakuList) {
                    val yakka = cv.getAsFloat("yakka") ?: 0f
                    // The 0f fallback makes generic non-String. A row with null generic then
                    // equals neither "0" nor "1" and is ignored when picking the reference.
                    val generic = cv.getAsString("generic") ?: 0f
                    if (generic == "0" && higherYakka < yakka) {
                        higherYakka = yakka
                    } else if (generic == "1" && lowerYakka < yakka) {
                        lowerYakka = yakka
                    }
                }
                if (higherYakka == 0f) higherYakka = lowerYakka

                if (higherYakka == 0f) continue
                for (cv in kikakuList) {
                    val yakka = (cv.getAsFloat("yakka") ?: 0f)
                    // The result is rounded to a whole percent. With a reference of 100.0, a row
                    // at 35.4 gets 35, and the reference row gets 100. A generic "1" row priced
                    // above the generic "0" maximum gets more than 100.
                    cv.put("percent", Math.round(yakka / higherYakka * 100.0).toInt())
                }
            }
        }

        override fun onPostExecute(allList: List<List<ContentValues>>) {
            // Rebuilds the list from scratch. Each group's header is added before its rows are
            // filtered, so a header can appear with no rows under it.
            adapter.clear()
            for (kikakuList in allList) {
                adapter.add(kikakuList[0].getAsString("kikaku"))
                for (cv in kikakuList) {
                    val isAdopt = cv.getAsBoolean("isAdopt")
                    val generic = cv.getAsString("generic")
                    val zaikei = cv.getAsString("zaikei")
                    val kuid = cv.getAsString("kuid")
                    // && binds tighter than ||, so each adoption mode is tested on its own pair.
                    if (barAdopt == "1" && !isAdopt
                        || barAdopt == "2" && isAdopt) {
                        continue
                    } else if (!TextUtils.isEmpty(barGeneric) && barGeneric != generic) {
                        continue
                    } else if (!TextUtils.isEmpty(barZaikei) && barZaikei != zaikei) {
                        continue
                    } else if (!TextUtils.isEmpty(barKUID) && barKUID != kuid) {
                        continue
                    }
                    adapter.add(cv)
                }
            }
            // The toast appears only when the query gave no groups. Filters that hide every row
            // show headers alone and no toast.
            if (allList.isEmpty()) {
                Toast.makeText(this@NewYakkaActivity, "薬価が収載されていません。", Toast.LENGTH_SHORT).show()
            }
        }
    }
    //Background Task End----------------------
}
