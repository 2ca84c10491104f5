/*
 * Shows the drug products that AppDB.genericcoIyaku returns for the uid in the incoming
 * ContentValues. Rows are grouped into sections, each opened by a String title row, and can be
 * filtered with three footer bar buttons. onCreate, onActivityResult and adoptBarSelected each
 * start a SearchTask, and the task must see an initialised now and filter fields. Its background
 * step adds adoption, memo and price-ratio fields to every row, and onPostExecute fills the
 * adapter, applying the filters. The adapter then draws the rows according to listType, and the
 * row listeners change the same ContentValues objects the adapter holds.
 */
package app.drug

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.view.AppBar

import com.jalvovan.R
import com.jalvovan.databinding.ActivityGenericcoBinding
import com.wada811.viewbindingktx.viewBinding

import common.util.AppBarItems
import common.util.Def
import common.util.MyToolbarProvider
import common.util.Util
import common.view.AdoptBar
import common.view.MyToolbar

import db.AppDB
import db.UserDB

import java.text.DecimalFormat

import main.MemoEditActivity

//ジェネリッこ
class GenericcoActivity : AppCompatActivity(R.layout.activity_genericco), AdapterView.OnItemClickListener, AdoptBar.AdoptBarInterface, MyToolbarProvider {
    private val binding by viewBinding(ActivityGenericcoBinding::bind)
    private lateinit var listView : ListView
    private lateinit var appBar: AppBar
    private var adoptBar     : AdoptBar? = null
    /**
     * Read from the launching Intent in onCreate before the first search. It supplies the uid for
     * the query, the toolbar subtitle, the history entry and the bookmark and memo keys.
     */
    private lateinit var now : ContentValues
    private lateinit var adapter: GenericcoArrayAdapter
    /**
     * Read by the adapter on every getView and cycled by the refresh menu item, so changing it
     * only needs a repaint, not a new query.
     */
    private lateinit var listType: Def.GenericcoListType
    private var barAdopt = ""   //[1]採用薬のみ [2]未選択薬のみ
    /**
     * Compared as a string with each row's "generic" value in onPostExecute. An empty string turns
     * this filter off.
     */
    private var barGeneric = ""
    /**
     * Filters on the row's "zaikei" value in the same way as barGeneric, and an empty string turns
     * it off.
     */
    private var barZaikei = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = findViewById(android.R.id.list)
        listView.onItemClickListener = this

        // The three footer buttons report their selections back through adoptBarSelected, together
        // with the button's view ID.
        adoptBar = AdoptBar(this, this).apply {
            addButton(binding.footer.barAdopt)
            addButton(binding.footer.barGeneric)
            addButton(binding.footer.barZaikei)
        }

        adapter = GenericcoArrayAdapter(this)
        listView.adapter = adapter

        // Must be assigned before SearchTask starts, because doInBackground reads "uid" from it.
        now = Util.getCV(intent)

        binding.toolbar.setTitleAndSubtitle(this, "ジェネリッこ",now.getAsString("kanji"))
        appBar = AppBar(this)

        listType = Def.GenericcoListType.YAKKA

        // The list stays empty until onPostExecute runs on the UI thread.
        SearchTask().execute()
        UserDB.addAppHistory(now)
    }

    /**
     * Any returning activity triggers a full reload, whatever the request or result code. After a
     * memo edit, this is what refreshes the memo icons, because isMemo is only computed during a
     * search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        SearchTask().execute()
    }

    /**
     * Section titles are disabled in isEnabled, so a click always lands on a ContentValues row.
     * The row's "kuid" is looked up in the latest installed app with the name shown. That app's
     * contents are merged into the record, and the record is passed as extras to whichever
     * activity Util.getActivity chooses.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val iyaku = UserDB.getLatestAppID("今日の治療薬")
        val iyakuCV = iyaku?.let { UserDB.getContents(it) }
        if(iyakuCV == null)
            Toast.makeText(this,"今日の治療薬がインストールされていません。", Toast.LENGTH_SHORT).show()
        else{
            val genericcoCV = listView.getItemAtPosition(position) as ContentValues
            val record = AppDB.getOneIndex(iyaku,"今日の治療薬",genericcoCV.getAsString("kuid"), null)
            if(record != null) {
                // putAll lets keys from iyakuCV overwrite keys of the same name in record.
                record.putAll(iyakuCV)
                startActivity(Intent(this, Util.getActivity(record))
                    .putExtras(Util.setCV(record)))
            } else{
                Toast.makeText(this,"今日の治療薬に未収載のデータです。", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.genericco,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home-> {
                // The home button is turned into a back-key down and up pair, so it behaves
                // exactly like the back key.
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK))
            }
            // The chosen dialog entry is handled by toolbarDialogClickListner, which runs only
            // while appBar.btnID is menu_edit.
            R.id.menu_edit-> appBar.selectEditBtn(now,item.itemId,toolbarDialogClickListner)
            R.id.menu_refresh->{
                // The mode cycles YAKKA → PERCENT → MEMO → YAKKA. No query is needed, because
                // doInBackground already stored both "yakka" and "percent" on every row.
                when(listType){
                    Def.GenericcoListType.YAKKA-> listType = Def.GenericcoListType.PERCENT
                    Def.GenericcoListType.PERCENT-> listType = Def.GenericcoListType.MEMO
                    Def.GenericcoListType.MEMO-> listType = Def.GenericcoListType.YAKKA
                }
                adapter.notifyDataSetChanged()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * ret is stored for the pressed button and the whole list is queried again, because the
     * filters are applied only in onPostExecute.
     */
    override fun adoptBarSelected(btnID: Int, ret: String) {
       when(btnID) {
           R.id.bar_adopt      -> barAdopt = ret
           R.id.bar_generic    -> barGeneric = ret
           R.id.bar_zaikei     -> barZaikei = ret
       }
        SearchTask().execute()
    }

    //========================================================================================
    // MyToolbarProvider Interface
    override fun getMyToolbar(): MyToolbar = binding.toolbar

    /**
     * Holds mixed items: a String is a section title, and a ContentValues is a drug row.
     */
    private inner class GenericcoArrayAdapter(context: Context)
        :ArrayAdapter<Any>(context,R.layout.list_genericco) {

        private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return when(getItem(position)){
                is String        -> setSectionView(getItem(position) as String,convertView,parent)
                is ContentValues -> setListView(getItem(position) as ContentValues,convertView,parent)
                else-> convertView!!
            }
        }

        /**
         * A recycled view is reused only if its tag is a ListHolder. The adapter reports a single
         * view type, so a section view can come back here and must be replaced by a fresh inflate.
         */
        private fun setListView(cv: ContentValues,convertView: View?, parent: ViewGroup):View{
            var       v = convertView
            val   holder:ListHolder
            if(v !=null && v.tag is ListHolder){
                holder = v.tag as ListHolder
            }else{
                v = inflater.inflate(R.layout.list_genericco, parent,false)
                holder = ListHolder(
                      checkBox  = v.findViewWithTag("check"),
                      prefixView= v.findViewWithTag("prefix"),
                      titleView = v.findViewWithTag("title"),
                      yakkaView = v.findViewWithTag("yakka"),
                      memoView  = v.findViewWithTag("memo")
                      )

                // The listeners are attached once per inflated view. They find their row through
                // the view tag, which is reassigned on every bind at the checkBox and memoView tag
                // lines.
                holder.checkBox.setOnClickListener(checkClicklistner)
                holder.memoView.setOnClickListener(memoClicklistner)

                v.tag = holder
            }
            // YAKKA and PERCENT show the same column, and the text chosen for it below decides
            // which value appears.
            when(listType){
                Def.GenericcoListType.YAKKA  ->{
                    holder.yakkaView.visibility   = View.VISIBLE
                    holder.memoView.visibility    = View.GONE
                }
                Def.GenericcoListType.PERCENT->{
                    holder.yakkaView.visibility   = View.VISIBLE
                    holder.memoView.visibility    = View.GONE
                }
                Def.GenericcoListType.MEMO   ->{
                    holder.yakkaView.visibility   = View.GONE
                    holder.memoView.visibility    = View.VISIBLE
                }
            }

            val isAdoptVal = cv.getAsBoolean("isAdopt")
            val isMemoVal  = cv.getAsBoolean("isMemo")
            val generic    = cv.getAsString("generic")
            val kanji      = cv.getAsString("kanji")
            val yakka      = cv.getAsFloat("yakka")
            val percent    = cv.getAsInteger("percent")
            // For example, 1234.5 formats as "1,234.50". The integer part uses only '#', so 0.5
            // formats as ".50".
            val df3 = DecimalFormat("###,###,###,###,###.00")
            val yakkaStr   = if (yakka==null) "" else df3.format(yakka)
            // percent is absent when setPercentYakka skipped the row's section, and the column is
            // then left blank.
            val percentStr = if (percent==null) "" else "$percent%"

            holder.checkBox.isChecked    = isAdoptVal
            holder.checkBox.tag          = cv
            // generic "0" gets a red ●, and any other value gets a black ◆. setPercentYakka also
            // treats "0" as 先発.
            holder.prefixView.text       = if(generic == "0") "●" else "◆"
            holder.prefixView.setTextColor(if(generic=="0")Color.RED else Color.BLACK)
            holder.titleView.text        = kanji
            holder.yakkaView.text        = if(listType == Def.GenericcoListType.YAKKA)yakkaStr else percentStr
            val memoIconId = if (isMemoVal) R.drawable.list_adopt_memo_on else R.drawable.list_adopt_memo_off
            holder.memoView.setImageResource(memoIconId)
            holder.memoView.tag          = cv

            return v!!
        }

        /**
         * Mirrors setListView. It reuses a view only when its tag is a SectionHolder, so a
         * recycled drug row is never used for a title.
         */
        private fun setSectionView(title :String,convertView: View?, parent: ViewGroup):View{
            var        v = convertView
            val holder: SectionHolder
            if(v !=null && v.tag is SectionHolder){
                holder = v.tag as SectionHolder
            }else{
                v = inflater.inflate(R.layout.list_section, parent,false)
                holder = SectionHolder(
                     titleView = v.findViewWithTag("title")
                )
                v.tag = holder
            }
            holder.titleView.text = title

            return v!!
        }

        /**
         * Title rows are not clickable, which keeps onItemClick from casting a String to
         * ContentValues.
         */
        override fun isEnabled(position: Int): Boolean {
            return getItem(position) !is String
        }
    }

    /**
     * Views are found by their tag strings in list_genericco rather than by ID.
     */
    private class ListHolder (
        val checkBox  :CheckBox,
        val prefixView:TextView,
        val titleView :TextView,
        val yakkaView :TextView,
        val memoView  :ImageView
    )
    private class SectionHolder (
        val titleView :TextView,
    )

    /**
     * Flips isAdopt in the adapter's own ContentValues, saves it by rcode and repaints. The
     * filters are not reapplied, so with barAdopt "1", a row whose box is unchecked stays visible
     * until the next search.
     */
    private val checkClicklistner = View.OnClickListener { v->
        val cv = v.tag as ContentValues
        val isAdopt = !cv.getAsBoolean("isAdopt")
        cv.put("isAdopt",isAdopt)
        val rcode = cv.getAsString("rcode")
        UserDB.setAdopt(rcode,isAdopt)
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens the stored memo for this rcode under pkey "900002". When there is none, it builds a
     * new one with uid set to rcode and title set to kanji. It is started for a result, so
     * onActivityResult reloads the list and the memo icon.
     */
    private val memoClicklistner = View.OnClickListener { v->
        val cv    = v.tag as ContentValues
        val rcode = cv.getAsString("rcode")
        var memo = UserDB.getMemo("900002",rcode)
        if(memo == null) {
            memo = ContentValues()
            memo.put("pkey", "900002")
            memo.put("uid", rcode)
            memo.put("title", cv.getAsString("kanji"))
        }
        startActivityForResult(Intent(this,MemoEditActivity::class.java)
            .putExtras(Util.setCV(memo)),0)

    }

    /**
     * Returns one inner list per kikaku section, each with at least one row. Each row holds the
     * raw query fields plus isAdopt, isMemo, a Float yakka and, where computable, percent.
     */
    private inner class SearchTask : AsyncTask<Void, Void, List<List<ContentValues>>>() {
        override fun doInBackground(vararg args: Void): List<List<ContentValues>> {
            //[1] ジェネリックDBから配列引用
            val        rawlist = AppDB.genericcoIyaku(now.getAsString("uid"))

            //[2] メイン動作イメージ
            //     1セクション分の親リスト(大セクション)
            val allList        = mutableListOf<MutableList<ContentValues>>()
            //     1セクション分の子リスト
            var sectionList    = mutableListOf<ContentValues>()

            //[3] ユーザデータより採用薬リスト・メモ有薬リスト取得
            val adoptRCodes    = UserDB.getRCodes()   //このリストに含まれるRCODEは、全て採用薬
            val adoptWithMemo  = UserDB.getAdoptMemoRCodes()   //このリストに含まれるRCODEを持ち、更に、本文にメモあり

            //[2]で使用するセクション名リスト
            val sectionNameList = mutableListOf<String>()

            //[4] メイン処理
            for(rawCV  in rawlist){

                //[4-1] ユーザデータ上の、「採用薬」と「メモあり」(2つのリストに対象が存在するか)フラグ
                val rcode = rawCV.getAsString("rcode")
                // Both flags rely on exact string equality of rcode with the lists read from
                // UserDB.
                val isAdopt = adoptRCodes.contains(rcode)   //同じRCODEが含まれていたらtrue
                rawCV.put("isAdopt", isAdopt) //adapterから呼べる様にCVに取り込む
                val isMemo  = adoptWithMemo.contains(rcode) //同じRCODEが含まれていたらtrue
                rawCV.put("isMemo",isMemo)

                //[4-2] 薬価を文字列から数値へ
                rawCV.put("yakka",rawCV.getAsString("yakka").toFloat())
                //     薬価比は後で計算するため、この時点では省略

                //[4-3] kikakuが新しければリスト分離
                val kikaku = rawCV.getAsString("kikaku")
                // A new section starts only at the first appearance of a kikaku. Rows of one
                // kikaku must therefore arrive together: with the order A, A, B, A, the second
                // section holds B, A under the title B.
                if (!sectionNameList.contains(kikaku)) {  //新しい規格なら、
                    sectionNameList.add(kikaku)           //セクション名リスト追加
                    // The guard skips the empty list that exists when the first row arrives.
                    if(sectionList.isNotEmpty()) allList.add(sectionList) //暫定リストをallListに保持
                    sectionList = mutableListOf()                         //暫定リスト初期化
                }
                sectionList.add(rawCV)      //暫定リスト追加

            }
            //ループを抜けたらセクションリストをallListに追加
            if(sectionList.isNotEmpty()) allList.add(sectionList)

            //[5] Section単位で薬価比を加える
            setPercentYakka(allList) // 薬価比計算
            return allList    //return [allList]をonPostExecuteへ
        }

        /**
         * Clearing first means each search replaces the list. A section title is added even when
         * the filters remove every row in that section.
         */
        override fun onPostExecute(result: List<List<ContentValues>>) {

            adapter.clear()

            for(section in result){

                //[6-1] セクションタイトル追加
                adapter.add(section[0].getAsString("kikaku"))  //先頭のcvからkikakuを取得、セクションタイトル追加

                //[6-2] セクション内のアイテム追加
                for (cv in section) {
                    //絞り込み条件に従い、フィルタリング
                    val isAdopt       = cv.getAsBoolean("isAdopt")
                    val generic       = cv.getAsString("generic")
                    val zaikei        = cv.getAsString("zaikei")

                    // barAdopt "1" keeps only adopted rows, "2" keeps only rows not adopted, and
                    // any other value keeps both.
                    if(barAdopt == "1" && !isAdopt)           continue
                    if(barAdopt == "2" && isAdopt)            continue
                    if(barGeneric != "" && barGeneric != generic)   continue
                    if(barZaikei != "" && barZaikei != zaikei)     continue

                    adapter.add(cv)
                }
            }
        }

        // 薬価比計算
        private fun setPercentYakka(allList :List<List<ContentValues>>) {
            // Every row in a section is scaled against the same base price, so the ratios are
            // comparable only within their section.
            for (section in allList) {
                //[1] 先発、ジェネリック、それぞれの薬価の最高値検索
                var maxZenpatsu = 0f
                // Both maxima start at 0, so only positive prices can become the base.
                var maxGeneric = 0f
                for (cv in section) {
                    val yakkaVal = cv.getAsFloat("yakka")
                    val generic = cv.getAsString("generic")
                    // generic "0" counts toward the 先発 maximum and "1" toward the generic one.
                    // Rows with other values are ignored here but still receive a percent.
                    if (generic == "0" && maxZenpatsu < yakkaVal) {//先発
                        maxZenpatsu = yakkaVal
                    } else if (generic == "1" && maxGeneric < yakkaVal) {
                        maxGeneric = yakkaVal
                    }
                }
                //[2] 先発の最高値が0円ならジェネリックの最高値を基準にし、それも0円なら除外
                if (maxZenpatsu == 0f) maxZenpatsu = if (maxGeneric != 0f ) maxGeneric else continue
                //[3] 「薬価比」を加える
                for (cv in section) {
                    val yakkaVal = cv.getAsFloat("yakka")
                    // For example, a yakka of 12.3 with a base of 40 gives 30.75, which rounds to
                    // 31. Math.round on a double returns a Long, so toInt is needed.
                    val ritsuVal =
                        Math.round(yakkaVal / maxZenpatsu * 100.0).toInt()  //  ％の計算
                    cv.put("percent", ritsuVal)
                }
            }
        }
    }

    //[ブックマーク、メモ] ダイアログの項目選択
    private val toolbarDialogClickListner = DialogInterface.OnClickListener{ di: DialogInterface?, i: Int ->
        if(appBar.btnID == R.id.menu_edit){

            // The dialog index i selects the entry of appBar.appBarItems at the same position.
            when((appBar.appBarItems[i] as AppBarItems).itemCode){
                Def.ItemCode.Bookmark->{
                    // Each selection toggles the bookmark for now.
                    if(UserDB.isBookmark(now))    UserDB.deleteBookmark(now)
                    else                          UserDB.addBookmark(now)
                }
                Def.ItemCode.Memo->{
                    // Unlike the row memo, this is started without a result, so returning from it
                    // does not reload the list.
                    val intent = Intent(this, MemoEditActivity::class.java)
                    val pkey = now.getAsString("pkey")
                    val uid = now.getAsString("uid")
                    // On a first memo, a copy of now without "text" is passed, so the editor opens
                    // with the same keys and no body.
                    val memoCV = UserDB.getMemo(pkey, uid)
                        ?: ContentValues(now).also { it.remove("text") }     //はじめての登録時はCVがnullなので作っとく
                    intent.putExtras(Util.setCV(memoCV))
                    startActivity(intent)
                }
                else->{}
            }
        }
    }
}
