package app

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository

import dagger.hilt.android.AndroidEntryPoint

import ext.domain.data.toContentValues

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Import screen with two buttons that share one click listener. A click asks for confirmation and
 * then runs one of two background tasks, chosen by the isAdopt flag. Mode and inputs come from the
 * arguments bundle, which is read in onCreateView and applied to the views in onActivityCreated.
 */
@AndroidEntryPoint
class ImportFragment : Hilt_ImportFragment() {
    /**
     * The view fields are found by tag in onCreateView, and onActivityCreated and the click
     * listener need them set before they run.
     */
    private lateinit var bookLayout: LinearLayout
    private lateinit var memoLayout: LinearLayout
    private lateinit var checkBook: CheckBox
    private lateinit var checkMemo: CheckBox
    private lateinit var deleteBtn: Button
    private lateinit var addBtn: Button
    /**
     * Hilt injects this field. Only AdoptImportTask.getRCodes uses it directly.
     */
    @Inject
    lateinit var todoRepository: TodoRepository
    /**
     * In normal mode, a null or empty value makes onActivityCreated show a toast and remove the
     * fragment.
     */
    @JvmField
    var importStr: String? = null
    /**
     * Holds the product key argument's value; getRCodes compares it against a fixed key.
     */
    @JvmField
    var pkey: String = ""
    /**
     * In adopt mode the checkboxes are hidden, the buttons are relabelled and AdoptImportTask runs
     * instead of ImportTask.
     */
    private var isAdopt = false
    /**
     * Both buttons use this listener. The view tag tells them apart, and it is the same tag that
     * was used to find each button.
     */
    private val importClickListener =
        View.OnClickListener { v: View ->
            val isBook = checkBook.isChecked
            val isMemo = checkMemo.isChecked
            // In normal mode with neither box checked there is nothing to import, so the click is
            // ignored. In adopt mode the checkboxes are not consulted.
            if (!isBook && !isMemo && !isAdopt) {
                return@OnClickListener
            }
            val isDelete = v.tag as String == "import_delete"
            val btn = if (isDelete) {
                deleteBtn
            } else {
                addBtn
            }
            // The confirmation text reuses the button's current label, which onActivityCreated
            // replaced in adopt mode.
            val showMessage = btn.text.toString()
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.CONFIRM_MESSAGE)
                .setMessage(showMessage)
                .setPositiveButton(
                    R.string.STRING_OK
                ) { dialog: DialogInterface?, which: Int ->
                    if (isAdopt) {
                        AdoptImportTask(isDelete).execute()
                    } else {
                        ImportTask(isDelete, isBook, isMemo).execute()
                    }
                }
                .setNegativeButton(R.string.STRING_CANCEL, null)
                .show()
        }
    private var title: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_import, container, false)
        // With no container, the view is returned without binding any view field or reading the
        // arguments.
        if (container == null) {
            return v
        }
        bookLayout = v.findViewWithTag("book_layout")
        memoLayout = v.findViewWithTag("memo_layout")
        checkBook = v.findViewWithTag("book")
        checkMemo = v.findViewWithTag("memo")
        deleteBtn = v.findViewWithTag("import_delete")
        deleteBtn.setOnClickListener(importClickListener)
        addBtn = v.findViewWithTag("import_add")
        addBtn.setOnClickListener(importClickListener)
        // The argument getters throw IllegalArgumentException if the bundle is missing the product
        // key or title. The import string may be null.
        pkey = argProductKey.value
        title = argTitle
        importStr = argImportString
        isAdopt = argIsAdopt
        return v
    }

    /**
     * Runs after onCreateView, so the bound views and isAdopt are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.subtitle = title
        if (isAdopt) {
            bookLayout.visibility = View.GONE
            memoLayout.visibility = View.GONE
            deleteBtn.setText(R.string.import_adopt_delete)
            addBtn.setText(R.string.import_adopt_add)
        } else if (TextUtils.isEmpty(importStr)) {
            Toast.makeText(activity, "インポート対象コンテンツが不明です。", Toast.LENGTH_SHORT).show()
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.remove(this)
                ?.commit()
        }
    }

    /**
     * Background import. It builds the row list from importStr, then imports bookmarks per row and
     * memos for all rows, depending on which checkboxes were ticked.
     */
    inner class ImportTask(
        val isDelete: Boolean,
        private val isBook: Boolean,
        private val isMemo: Boolean
    ) : AsyncTask<Void?, String?, Boolean?>() {
        /**
         * Created on the UI thread in onPreExecute and dismissed in onPostExecute, so it exists
         * before any progress update arrives.
         */
        private lateinit var dialog: ProgressDialog
        override fun onPreExecute() {
            dialog = ProgressDialog(activity).apply {
                setTitle("インポート")
                setCancelable(false)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage("インポートの準備中...")
                max = 0
                show()
            }
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            // Each publishProgress call passes exactly one message, so only the first value is
            // shown.
            dialog.setMessage(values[0])
        }

        /**
         * Runs on a worker thread. Each suspend call is wrapped in runBlocking, so the steps run
         * one after another on this thread.
         */
        override fun doInBackground(vararg params: Void?): Boolean? {
            // インポート対象のRCodeを取得
            val rcodes: List<ContentValues> = importStr?.let {
                // A null importStr gives an empty list, so the bookmark loop does nothing.
                runBlocking { importContentValues(it) }
            } ?: emptyList()
            val isExchange = runBlocking { hasExchangeTable() }
            if (isBook) {
                for (rcode in rcodes) {
                    // Reads each row's "pkey" value and uses it both to load that row's bookmarks
                    // and as the key passed to importBooks.
                    val rcStr = rcode.getAsString("pkey")
                    val books = runBlocking { loadBooks(rcStr) }
                    publishProgress("ブックマークをインポートしています...")
                    runBlocking { importBooks(books, isExchange, rcStr, this@ImportTask, rcode) }
                }
            }
            // メモをインポート
            if (isMemo) {
                publishProgress("メモをインポートしています...")
                runBlocking { importMemos(rcodes, this@ImportTask, this@ImportFragment, isExchange) }
            }
            // The result is not used: onPostExecute shows the success toast no matter what happens
            // here.
            return null
        }

        override fun onPostExecute(ret: Boolean?) {
            dialog.dismiss()
            Toast.makeText(activity, "データをインポートしました。", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adopt-mode import. It loads memos, stops with false if there are none, and otherwise adopts
     * them and returns true.
     */
    inner class AdoptImportTask(val isDelete: Boolean) :
        AsyncTask<Void?, String?, Boolean?>() {
        private lateinit var dialog: ProgressDialog

        override fun onPreExecute() {
            dialog = ProgressDialog(activity).apply {
                setTitle("インポート")
                setCancelable(false)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage("インポートの準備中...")
                max = 0
                show()
            }
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
            dialog.setMessage(values[0])
        }

        override fun doInBackground(vararg params: Void?): Boolean? {
            // 採否メモを取得
            val memos = runBlocking { loadMemos() }
            // An empty result returns false, which onPostExecute turns into the no-memo message.
            if (memos.isEmpty()) {
                return false
            }
            publishProgress("薬剤メモにインポートしています...")
            runBlocking { adoptMemos(this@ImportFragment, memos) }
            return true
        }

        /**
         * Returns an empty list unless pkey equals the fixed key. Otherwise it searches the
         * repository for uid and converts each result to ContentValues.
         */
        suspend fun getRCodes(uid: String): List<ContentValues> {
            if (pkey != "400106") {
                return emptyList()
            }
            val iyakus = todoRepository.searchForGenericco(ProductKey.genericco, uid)
            return iyakus.map { iyaku -> iyaku.toContentValues(ProductKey.genericco) }
        }

        override fun onPostExecute(ret: Boolean?) {
            dialog.dismiss()
            // A null result is treated the same as false.
            val s = if (ret == true) {
                "データをインポートしました。"
            } else {
                "メモがありません。"
            }
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each getter reads the arguments bundle again on every access.
     */
    private val argProductKey: ProductKey
        get() = arguments?.getString(KEY_PRODUCT_KEY)?.let { ProductKey(it) }
            ?: throw IllegalArgumentException("Required value was null.")

    private val argTitle: String
        get() = arguments?.getString(KEY_TITLE) ?: throw IllegalArgumentException("Required value was null.")

    private val argImportString: String?
        get() = arguments?.getString(KEY_IMPORT_STRING)

    private val argIsAdopt: Boolean
        get() = arguments?.getBoolean(KEY_IS_ADOPT) ?: throw IllegalArgumentException("Required value was null.")

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_TITLE = "title"
        private const val KEY_IMPORT_STRING = "import_string"
        private const val KEY_IS_ADOPT = "is_adopt"
        // Stores the four values under the keys the getters read back. A null importString is
        // stored as null.
        fun newInstance(
            productKey: ProductKey,
            title: String,
            importString: String?,
            isAdopt: Boolean
        ): ImportFragment {
            val inListFragment = ImportFragment()
            val args = Bundle()
            args.putString(KEY_PRODUCT_KEY, productKey.value)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_IMPORT_STRING, importString)
            args.putBoolean(KEY_IS_ADOPT, isAdopt)
            inListFragment.arguments = args
            return inListFragment
        }
    }
}
