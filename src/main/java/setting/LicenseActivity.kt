/*
 * Shows the signed-in user's license status for each product key as a sectioned list. onCreate
 * sets up the toolbar and adapter, returns early when not logged in, and otherwise opens a
 * progress dialog whose show listener loads the downloaded contents' product keys into downloads
 * before calling getData. getData fetches the licenses, flattens them into JSONObject rows with a
 * header row at each change of product key, and fills the adapter. ContentsAdapter then labels
 * each row by comparing its p_id with myPID and its key with downloads, so both must be set before
 * rows render.
 */
package setting

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.wada811.viewbindingktx.viewBinding

import common.util.License

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import main.App

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class LicenseActivity : Hilt_LicenseActivity(R.layout.activity_listview) {

    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var todoRepository: TodoRepository
    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    private val binding: ActivityListviewBinding by viewBinding(ActivityListviewBinding::bind)

    private lateinit var progressDialog: ProgressDialog
    private var myPID = ""
    private lateinit var adapter: ContentsAdapter
    /**
     * Holds the license fetch from getData so the dialog's cancel listener can stop it; it stays
     * null until getData runs, in which case the safe-call cancel does nothing.
     */
    private var licenseJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Edge-to-edge drawing lets content run under the system bars, so the root is padded by
        // their insets to keep the toolbar and list visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        lifecycleScope.launch {
            binding.toolbar.let { tb ->
                tb.title = "ライセンス状況の確認"
                tb.setNavigationOnClickListener { onBackPressed() }
            }

            adapter = ContentsAdapter(this@LicenseActivity)
            binding.listviewList.let { lv ->
                lv.adapter = adapter
            }

            //ログインチェック
            if (!authRepository.isLoggedIn()) {
                //ログインされていない
                return@launch
            }

            progressDialog = ProgressDialog(this@LicenseActivity)
            progressDialog.setMessage("ライセンス状況を確認中...")
            // Loading starts from the show listener, so the dialog is already on screen. getData
            // is reached only if getContents succeeds, and downloads is filled first so status
            // rows can tell downloaded keys apart.
            progressDialog.setOnShowListener {
                lifecycleScope.launch { //バックグランド処理
                    try {
                        val contents = todoRepository.getContents()
                        val keys = ArrayList<String>()
                        contents.forEach { item ->
                            keys.add(item.productKey.value)
                        }
                        downloads = keys

                        getData()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            // Cancelling by back or outside touch dismisses the dialog and cancels licenseJob, so
            // the adapter is not filled afterwards.
            progressDialog.setOnCancelListener {
                progressDialog.dismiss()
                licenseJob?.cancel()
            }
            progressDialog.show()
        }
    }

    private fun getData() {
        // Captured before the fetch because getView compares each row's p_id against myPID.
        myPID = License.PID
        licenseJob = lifecycleScope.launch {
            try{
                //ログインチェック
                if (!authRepository.isLoggedIn()) {
                    //ログインされていない
                    return@launch
                }

                // Headers are added only when the product key differs from the previous item's, so
                // grouping relies on the order of this list. For keys A, A, B the rows become
                // header A, A, A, header B, B; interleaved keys such as A, B, A produce a second
                // header for A.
                val list = todoRepository.getLicenses()
                val jsonArray = ArrayList<JSONObject>()
                var pkey: ProductKey? = null
                list.forEach { item ->
                    //セクションヘッダー
                    if (pkey == null || item.productKey != pkey) {
                        val titleJson = JSONObject()
                            .put("pkey", item.productKey.value)
                            .put("name", item.name)
                            .put("section", "YES")
                        // Both header and item rows get p_id only when productId is non-null. A
                        // missing p_id is what getView treats as unregistered.
                        item.productId?.let { titleJson.put("p_id", it.value) }
                        jsonArray.add(titleJson)
                    }
                    val json = JSONObject()
                        .put("pkey", item.productKey.value)
                        .put("name", item.name)
                    item.productId?.let { json.put("p_id", it.value) }
                    jsonArray.add(json)
                    pkey = item.productKey
                }

                // Clearing first replaces rather than appends, so running getData again does not
                // duplicate rows.
                adapter.clear()
                adapter.addAll(jsonArray)
                progressDialog.dismiss()
            }catch(e: Exception){
                Timber.e(e)
                //タイムアウトなど
                progressDialog.dismiss()
                // Any failure, including a timeout, closes the dialog and shows a connection error
                // toast; only the unauthorized case leaves the screen.
                Toast.makeText(
                    App.ctx,
                    R.string.TITLE_CONNECTION_ERR,
                    Toast.LENGTH_SHORT
                ).show()

                // A logout failure is only logged, so the user still reaches the login flow and
                // this activity is finished either way.
                if (e is AppException.Api.Unauthorized) {
                    // セッション切れの場合ログアウトしてからログインへ
                    try {
                        authRepository.logout()
                    } catch (logoutException: Exception) {
                        Timber.e(logoutException)
                    }
                    loginIntroductionNavigator.navigate(this@LicenseActivity)
                    finish()
                }
            }
        }
    }

    //====== アダプター
    private class ViewHolder(
        val section: LinearLayout,
        val content: LinearLayout,
        val imageView : ImageView,
        val nameView : TextView,
        val stateView : TextView,
        val pidView : TextView
    )

    /**
     * Keys of contents already downloaded, filled in the progress dialog's show listener and read
     * by getView to choose between the downloaded and not-downloaded labels.
     */
    private var downloads = listOf<String>()

    private inner class ContentsAdapter(ctx: Context)  :
        ArrayAdapter<JSONObject>(ctx, R.layout.list_content)
    {
        private val _context = ctx
        /**
         * Recycled views carry their ViewHolder in the tag, so findViewById runs only when a row
         * is first inflated. Every branch below sets visibility and text again, so a reused row
         * never keeps the previous row's state.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val vh : ViewHolder
            val view: View

            if (convertView != null) {
                view = convertView
                vh = convertView.tag as ViewHolder
            }else{
                val    inflater  = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.list_content, parent, false)

                val section: LinearLayout = view.findViewById(R.id.content_section)!!
                val content: LinearLayout = view.findViewById(R.id.content_content)!!
                val imageView : ImageView = view.findViewById(R.id.content_icon)!!
                val nameView : TextView = view.findViewById(R.id.content_name)!!
                val stateView : TextView = view.findViewById(R.id.content_state)!!
                val pidView : TextView = view.findViewById(R.id.content_pid)!!

                vh = ViewHolder(
                    section, content, imageView, nameView, stateView, pidView,
                )
                view.tag = vh
            }
            // Every row, header or not, carries pkey, so the key is read before branching; a row
            // counts as a header only because it has the section field, whatever its value.
            val json = getItem(position)!!
            val key = json.getString("pkey")
            if (json.has("section")) {
                //セクションヘッダー
                vh.section.visibility = View.VISIBLE
                vh.content.visibility = View.GONE
                val imageView = vh.imageView
                // Headers show the product icon and name; the header's own p_id is ignored here.
                val icon = App.iconCache().getIcon(imageView, key, true)
                imageView.setImageBitmap(icon)
                vh.nameView.text = json.getString("name")
                vh.nameView.setTextColor(resources.getColor(R.color.black, null))
                vh.section.setBackgroundResource(R.color.grey_300)
            }else{
                vh.section.visibility = View.GONE
                vh.content.visibility = View.VISIBLE
                vh.content.setBackgroundColor(resources.getColor(R.color.white, null))

                // isNull is true both when p_id was never put and when it holds JSON null, so
                // items without a productId fall into the unregistered state.
                if(json.isNull("p_id")){
                    //未登録
                    vh.stateView.text = "未登録"
                    vh.stateView.setTextColor(Color.GRAY)
                    vh.pidView.text = ""
                }else {
                    val pid = json.getString("p_id")
                    // A p_id equal to this device's myPID means the license is registered here,
                    // shown in blue with the downloaded or not-downloaded label depending on
                    // downloads. Any other p_id means another device holds it, shown in red; in
                    // both cases the pid itself is shown.
                    if (pid == myPID) {
                        //登録済み
                        if(downloads.contains(key)) {
                            vh.stateView.text = "ダウンロード済み"
                        }else{
                            vh.stateView.text = "未ダウンロード"
                        }
                        vh.stateView.setTextColor(Color.BLUE)
                    }else{
                        //他の機器が登録中
                        vh.stateView.text = "他の端末で利用中"
                        vh.stateView.setTextColor(Color.RED)
                    }
                    vh.pidView.text = pid
                }
            }
            return view
        }
    }

    companion object {
        /**
         * Builds the explicit Intent that other screens use to open this activity.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, LicenseActivity::class.java)
    }
}
