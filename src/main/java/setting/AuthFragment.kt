/*
 * Shows the contents whose license can be switched between valid and invalid on this device, and
 * lets the user switch them in bulk. getMulti fetches the server's concurrent-license products
 * into multiList. updateList then filters the local contents against multiList and fills the
 * adapter. Tapping rows flips each row's "check" flag, and the menu action copies the checked rows
 * (or every row) into selectedList. A dialog chosen by selectedType then sends the tapped index to
 * onClick, which calls activate or deactivate for each item and reloads the list. showProgress and
 * dismissProgress share the single progressDialog field.
 */
package setting

import adapter.AuthArrayAdapter
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import common.util.Def
import common.util.License
import common.util.Product
import common.util.Util
import dagger.hilt.android.AndroidEntryPoint
import ext.domain.data.toContentValues
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment(), DialogInterface.OnClickListener {
    /**
     * Starts true and is set to false after onClick processes its first item; only while it is
     * true does updateList copy the server's valid state into the local contents.
     */
    private var isInit: Boolean = true
    private var progressDialog: ProgressDialog? = null
    private lateinit var adapter: AuthArrayAdapter
    private var drawableAll: Drawable? = null
    private var drawableDone: Drawable? = null
    /**
     * Snapshot of the rows the pending dialog acts on; onOptionsItemSelected fills it, and both
     * selectedType and onClick read it.
     */
    private val selectedList: MutableList<ContentValues> = mutableListOf()
    /**
     * Assigned in onCreateOptionsMenu; onListItemClick and the end of onClick expect the menu to
     * exist already.
     */
    private lateinit var menuItemAuthAction: MenuItem
    /**
     * Assigned only after a successful getConcurrent while logged in; updateList reads it.
     */
    private lateinit var multiList: List<Product>

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var todoRepository: TodoRepository

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    private val argTitle: String
        get() = requireNotNull(arguments?.getString(KEY_TITLE))

    private val selectedType: Def.AuthSelectedType
        get() {
            // A row counts as valid only when its "valid" value is exactly "YES"; any other value,
            // including null, counts as invalid.
            val valid = selectedList.filter {
                "YES" == it.getAsString("valid")
            }.size
            val invalid = selectedList.filter {
                "YES" != it.getAsString("valid")
            }.size

            // Example: two "YES" rows and no others give ONLY_VALID, one of each gives MIX, and an
            // empty selection also falls to MIX because neither count is positive.
            return when {
                invalid == 0 && valid > 0 -> {
                    Def.AuthSelectedType.ONLY_VALID
                }
                valid == 0 && invalid > 0 -> {
                    Def.AuthSelectedType.ONLY_INVALID
                }
                else -> {
                    Def.AuthSelectedType.MIX
                }
            }
        }

    private val checkedItems: List<ContentValues>
        get() = allItems.filter {
            // Rows that were never tapped have no "check" value, so getAsBoolean gives null and
            // the comparison with true treats them as unchecked.
            it.getAsBoolean("check") == true
        }

    private val allItems
        get() = (0 until adapter.count).map {
            // Reads every row now in the adapter, in position order; the !! assumes getItem
            // returns a row for every index below count.
            adapter.getItem(it)!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu is not called and menuItemAuthAction is never set.
        setHasOptionsMenu(true)

        val view: View = inflater.inflate(R.layout.view_listview, container, false)
        // The action item shows drawableAll while nothing is checked and drawableDone otherwise.
        drawableAll = resources.getDrawable(R.drawable.action_all, null)
        drawableDone = resources.getDrawable(R.drawable.action_done, null)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist before getMulti, because updateList clears and fills it.
        adapter = AuthArrayAdapter(requireActivity())
        listAdapter = adapter

        getMulti()
    }

    override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
        adapter.getItem(position)!!.let {
            // A row with no flag becomes checked; notifyDataSetChanged redraws the row before the
            // icon is updated.
            it.put("check", it.getAsBoolean("check") != true)
            adapter.notifyDataSetChanged()
            if (checkedItems.isEmpty()) {
                menuItemAuthAction.setIcon(drawableAll)
            } else {
                menuItemAuthAction.setIcon(drawableDone)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.auth, menu)
        menuItemAuthAction = menu.findItem(R.id.menu_auth_action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_auth_action -> {
                (checkedItems.ifEmpty { allItems }).let {
                    selectedList.clear()
                    selectedList.addAll(it)
                }
                createAuthSelectDialog()
            }
        }

        return true
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the index tapped in the dialog from createAuthSelectDialog, so each branch must
        // follow the order of the matching Def.AUTH_ITEMS_* list; an unmapped index returns with
        // no action.
        val actionType: Def.AuthActionType = when (selectedType) {
            Def.AuthSelectedType.MIX -> {
                when (which) {
                    0 -> Def.AuthActionType.INVALID
                    1 -> Def.AuthActionType.VALID
                    2 -> Def.AuthActionType.CHANGE
                    else -> return
                }
            }
            Def.AuthSelectedType.ONLY_VALID -> {
                when (which) {
                    0 -> Def.AuthActionType.INVALID
                    else -> return
                }
            }
            Def.AuthSelectedType.ONLY_INVALID -> {
                when (which) {
                    0 -> Def.AuthActionType.VALID
                    else -> return
                }
            }
        }

        // Keeps only the rows the action would change: INVALID keeps valid rows, VALID keeps
        // invalid rows, and CHANGE keeps every row. Example: two "YES" rows and one "NO" row with
        // VALID leave only the "NO" row.
        val list = selectedList.filter { values ->
            val valid = "YES" == values.getAsString("valid")

            (valid && actionType == Def.AuthActionType.INVALID)
                    || (!valid && actionType == Def.AuthActionType.VALID)
                    || actionType == Def.AuthActionType.CHANGE
        }

        if (list.isNotEmpty()) {
            // Items are processed one after another inside a coroutine tied to the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                showProgress(0, null, null, "通信中...")
                list.forEachIndexed { index, contentValues ->
                    val valid = "YES" == contentValues.getAsString("valid")
                    val pid = ProductId(License.PID)
                    val pkey = ProductKey(contentValues.getAsString("pkey"))
                    val version = Util.version
                    val model = Build.MODEL
                    var text = if (valid) "無効化中..." else "有効化中..."
                    // Example: the second of five items shows the verb followed by "2/5".
                    text += " " + (index + 1) + "/" + list.size
                    progressDialog?.setMessage(text)
                    try {
                        // The server is called only when logged in, but the local flag is always
                        // set to the opposite of its current value. If the server call throws, the
                        // local update is skipped for that item.
                        if (valid) {
                            if (authRepository.isLoggedIn()) {
                                todoRepository.putConcurrentDeactivate(pid, pkey, version, model)
                            }
                        } else {
                            if (authRepository.isLoggedIn()) {
                                todoRepository.putConcurrentActivate(pid, pkey, version, model)
                            }
                        }
                        todoRepository.updateContentsValid(pkey, !valid)
                    } catch (e: AppException.Api.Unauthorized) {
                        Timber.e(e)
                        Util.showErrorDialog(requireActivity(), R.string.TITLE_AUTH_ERR, R.string.BODY_AUTH_ERR)
                        try {
                            authRepository.logout()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        loginIntroductionNavigator.navigate(requireContext())
                        requireActivity().finish()
                    } catch (e: AppException.License.ActivationFailed) {
                        Timber.e(e)
                        // Each license error shows a dialog only when a single item was selected;
                        // in a batch it is only logged and the next item is tried.
                        if (list.size == 1) {
                            Util.showErrorDialog(requireActivity(), R.string.TITLE_ERR, "有効化出来ません。\n他の端末で対象コンテンツを無効化後にご利用下さい。")
                        }
                    } catch (e: AppException.License.ContentsNotFound) {
                        Timber.e(e)
                        if (list.size == 1) {
                            Util.showErrorDialog(requireActivity(), R.string.TITLE_ERR, "コンテンツが見付かりません。\nご利用アカウントをご確認下さい。")
                        }
                    } catch (e: AppException.License.DeviceLimitExceeded) {
                        Timber.e(e)
                        if (list.size == 1) {
                            Util.showErrorDialog(requireActivity(), R.string.TITLE_ERR, "このコンテンツは複数端末でのご利用を制限しております。")
                        }
                    } catch (e: AppException.License.NotFound) {
                        Timber.e(e)
                        if (list.size == 1) {
                            Util.showErrorDialog(requireActivity(), R.string.TITLE_ERR, "この端末で登録中のコンテンツが見付かりません。\nライセンス状況をご確認下さい。")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        // Any other failure closes the progress dialog and shows a connection
                        // error before the loop continues.
                        dismissProgress()
                        Util.showErrorDialog(requireActivity(), R.string.TITLE_CONNECTION_ERR, R.string.BODY_CONNECTION_ERR)
                    }

                    // Set after every item, whether it succeeded or failed, so later updateList
                    // calls skip the server sync.
                    isInit = false
                }

                dismissProgress()

                menuItemAuthAction.setIcon(drawableAll)
                try {
                    // Errors while reloading are only logged; the list keeps its previous rows.
                    updateList()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Rebuilds the adapter from the repository contents, keeping only keys listed in multiList, so
     * multiList must be assigned first.
     */
    private suspend fun updateList() {
        val contents = todoRepository.getContents().map {
            it.toContentValues()
        }

        adapter.clear()

        // A row is kept only if its pkey appears in multiList, isShowContents accepts it,
        // isCalcApp rejects it and isTrial is false; isTrial is a suspend call, so runBlocking
        // waits for it for each row.
        val f = contents.filter {
            val pkey = it.getAsString("pkey")
            multiList.map { product -> product.pkey }.contains(pkey)
                    && Util.isShowContents(pkey)
                    && !Util.isCalcApp(pkey)
                    && !runBlocking { todoRepository.isTrial(ProductKey(pkey)) }
        }

        // On the first load, local valid flags are synced with the server state
        if (isInit) {
            f.forEach { values ->
                val valid = "YES" == values.getAsString("valid")

                // Example: a local "NO" row whose server product has valid true is set to "YES"
                // and stored as valid; rows that already match are left unchanged.
                multiList.filter {
                    it.pkey == values.getAsString("pkey") && it.valid != valid
                }.forEach {
                    values.put("valid", if (it.valid) "YES" else "NO")
                    val pkey = ProductKey(it.pkey)
                    todoRepository.updateContentsValid(pkey, it.valid)
                }
            }
        }

        adapter.addAll(f)
        // This closes the progress dialog that getMulti opened.
        dismissProgress()
    }

    private fun getMulti() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                showProgress(0, null, null, "ライセンスを確認中...")
                val pid = ProductId(License.PID)
                // When the user is not logged in, the method returns before fetching, so multiList
                // is not assigned and updateList does not run.
                if (!authRepository.isLoggedIn()) {
                    return@launch
                }
                // The !! assumes a non-null result; a null becomes an exception that the generic
                // catch reports as a connection error.
                multiList = todoRepository.getConcurrent(
                    productId = pid,
                    appVersionCode = Util.version,
                    deviceModel = Build.MODEL
                )!!.map {
                    Product(pkey = it.key.value, valid = it.isValid)
                }.toMutableList()

                updateList()
            } catch (e: AppException.Api.Unauthorized) {
                Timber.e(e)
                Util.showErrorDialog(requireActivity(), R.string.TITLE_AUTH_ERR, R.string.BODY_AUTH_ERR)
                try {
                    authRepository.logout()
                } catch (e: Exception) {
                    Timber.e(e)
                }
                loginIntroductionNavigator.navigate(requireContext())
                requireActivity().finish()
            } catch (e: Exception) {
                Timber.e(e)
                dismissProgress()
                Util.showErrorDialog(requireActivity(), R.string.TITLE_CONNECTION_ERR, R.string.BODY_CONNECTION_ERR)
            }
        }
    }

    private fun createAuthSelectDialog() {
        // Passing this fragment as the listener sends the tapped item index to onClick(dialog,
        // which).
        AlertDialog.Builder(activity).apply {
            setItems(
                when (selectedType) {
                    Def.AuthSelectedType.MIX -> {
                        Def.AUTH_ITEMS_MIX
                    }
                    Def.AuthSelectedType.ONLY_VALID -> {
                        Def.AUTH_ITEMS_ONLY_VALID
                    }
                    Def.AuthSelectedType.ONLY_INVALID -> {
                        Def.AUTH_ITEMS_ONLY_INVALID
                    }
                },
                this@AuthFragment
            )
            show()
        }
    }

    private fun showProgress(style: Int, bmp: Bitmap?, title: String?, msg: String?) {
        // Only one progress dialog exists at a time; any earlier one is closed before the field is
        // replaced.
        dismissProgress()
        progressDialog = ProgressDialog(activity).apply {
            // Title and icon are set only when both are given; every caller here passes null for
            // them, so only the message shows.
            if (title != null && bmp != null) {
                setTitle(title)
                setIcon(BitmapDrawable(resources, bmp))
            }
            setProgressStyle(style)
            setMessage(msg)
            // The dialog cannot be cancelled by the user, so it closes only through
            // dismissProgress.
            setCancelable(false)
            show()
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    companion object {
        private const val KEY_TITLE = "title"
        /**
         * Stores the title under KEY_TITLE, which argTitle reads back.
         */
        fun newInstance(title: String): AuthFragment {
            return AuthFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                }
            }
        }
    }
}
