/*
 * Hosts the advanced settings Compose screen inside a fragment and turns each destination the view
 * model emits into a dialog or a screen change. The view model is the source of events: button
 * choices in the notification dialog are passed back to it, while the save-location dialog asks
 * the repository for storage paths, sizes and the current base directory and then moves that base
 * directory itself. The three other destinations hand off to injected navigators. Events are
 * collected only while the view is at least started.
 */
package com.jalvovan.feature.advancedsetting.view

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.feature.advancedsetting.R
import com.jalvovan.feature.advancedsetting.viewmodel.AdvancedSettingViewModel
import com.jalvovan.feature.common.ext.androidview.getParentViewId
import com.jalvovan.feature.common.navigator.SearchTargetSettingNavigator
import com.jalvovan.feature.common.navigator.StartupContentSettingNavigator
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdvancedSettingFragment : Hilt_AdvancedSettingFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes; this is why onCreate is
     * called only on first creation.
     */
    private val viewModel: AdvancedSettingViewModel by viewModels()

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var startupContentSettingNavigator: StartupContentSettingNavigator

    @Inject
    lateinit var visibleSettingNavigator: VisibleSettingNavigator

    @Inject
    lateinit var searchTargetSettingNavigator: SearchTargetSettingNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole UI is a ComposeView; there is no layout inflation.
        return ComposeView(requireContext()).apply {
            setContent {
                AdvancedSettingScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.advancedsetting_title)

        // Each emitted destination is handled once per emission. The handler runs on the view
        // lifecycle, so dialogs use the current activity.
        viewModel.destination.onEach { destination ->
            when (destination) {
                AdvancedSettingViewModel.Destination.NotificationConfirm -> {
                    AlertDialog.Builder(requireActivity()).apply {
                        setTitle(R.string.advancedsetting_notification_title)
                        setMessage(R.string.advancedsetting_notification_message)
                        // The dialog only reports the choice back; what happens next is decided by
                        // the view model.
                        setPositiveButton(com.jalvovan.feature.common.R.string.common_yes) { _, _ ->
                            viewModel.onClickNotificationOk()
                        }
                        setNegativeButton(com.jalvovan.feature.common.R.string.common_no) { _, _ ->
                            viewModel.onClickNotificationCancel()
                        }
                        show()
                    }
                }

                AdvancedSettingViewModel.Destination.SelectSaveLocation -> {
                    // Read once here; the item index chosen later is looked up in this same list,
                    // so its order must match the labels built below.
                    val externalStorages = appRepository.externalStorages
                    val choises = arrayListOf<String>()

                    AlertDialog.Builder(activity).apply {
                        val internalStorage = Environment.getExternalStorageDirectory().absolutePath
                        val total = appRepository.getExternalStorageUsedByte()
                        // Used bytes are shown in GB above 1 GiB and in MB otherwise. For example,
                        // 2147483648 bytes gives "2.0GB" and 524288000 bytes gives "500.0MB".
                        val available = if (1024 * 1024 * 1024 < total) {
                            "(" + DecimalFormat("0.0").format((total / 1024f / 1024f / 1024f)) + "GB 使用中)"
                        } else {
                            "(" + DecimalFormat("0.0").format((total / 1024f / 1024f)) + "MB 使用中)"
                        }
                        val sortLabel = "ストレージを選択$available"
                        setTitle(sortLabel)
                        // Each label says internal or external storage, depending on whether the
                        // path starts with the primary external storage path. It then adds the
                        // free space in GB, and a selected marker when the current base directory
                        // lies under that storage.
                        externalStorages.forEach { stroage ->
                            var storageName = if (stroage.absolutePath.startsWith(internalStorage)) {
                                "内部"
                            } else {
                                "外部"
                            }
                            val free = File(stroage.absolutePath).freeSpace
                            val totalStr = DecimalFormat("0.0").format((free / 1024f / 1024f / 1024f)).toString() + "GB"
                            // Assumes a base directory is always set; a null here throws before
                            // the dialog appears.
                            val currentSDName = appRepository.getExternalStorageBaseDirectory()!!.absolutePath
                            storageName += "ストレージ　空き:$totalStr${if (currentSDName.startsWith(stroage.absolutePath)) "　選択中" else ""}"
                            choises.add(storageName)
                        }
                        setItems(choises.toTypedArray()) { _, select ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                val changeSD = externalStorages[select].absolutePath

                                val currentSDName = appRepository.getExternalStorageBaseDirectory()!!.absolutePath
                                // Choosing the storage that already holds the base directory does
                                // nothing. The prefix match means a nested path also counts.
                                if (currentSDName.startsWith(changeSD)) return@launch

                                val free = File(changeSD).freeSpace
                                // The move is refused unless the target has strictly more free
                                // bytes than the used total. With 3 GB used, a target with exactly
                                // 3 GB free is rejected.
                                if (total >= free) {
                                    Toast.makeText(activity, "空き領域が不足しています", Toast.LENGTH_SHORT).show()
                                    return@launch
                                }
                                // The dialog cannot be cancelled, so the user waits until the
                                // change finishes. The finally block dismisses it on both success
                                // and failure.
                                val progressDialog = ProgressDialog(activity).apply {
                                    setCancelable(false)
                                    setProgressStyle(ProgressDialog.STYLE_SPINNER) // くるくるスタイル
                                    setMessage("保存場所を変更しています。")
                                    show()
                                }
                                val oldBaseDir = appRepository.getExternalStorageBaseDirectory() ?: return@launch
                                try {
                                    appRepository.changeExternalStorageBaseDirectory(
                                        oldBaseDir = oldBaseDir,
                                        newBaseDir = File(changeSD)
                                    )
                                    Toast.makeText(activity, "保存場所を変更しました。", Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    Toast.makeText(activity, "保存場所の変更に失敗しました。", Toast.LENGTH_SHORT).show()
                                } finally {
                                    progressDialog.dismiss()
                                }
                            }
                        }
                        setNegativeButton("キャンセル", null)
                        show()
                    }
                }

                AdvancedSettingViewModel.Destination.SearchTargetSetting -> {
                    // If the fragment has no parent view id, the event is dropped; return@onEach
                    // leaves only this emission's handler.
                    val id = getParentViewId() ?: return@onEach
                    searchTargetSettingNavigator.navigate(parentFragmentManager, id)
                }

                AdvancedSettingViewModel.Destination.StartupContentSetting -> {
                    val id = getParentViewId() ?: return@onEach
                    startupContentSettingNavigator.navigate(parentFragmentManager, id)
                }

                AdvancedSettingViewModel.Destination.VisibleSetting -> {
                    val id = getParentViewId() ?: return@onEach
                    visibleSettingNavigator.navigate(parentFragmentManager, id)
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)

        // Skipped when state is restored, so the view model's start logic is not repeated after
        // recreation.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {
        /**
         * Factory with no arguments; the fragment takes no bundle.
         */
        fun newInstance(): AdvancedSettingFragment {
            return AdvancedSettingFragment()
        }
    }
}
