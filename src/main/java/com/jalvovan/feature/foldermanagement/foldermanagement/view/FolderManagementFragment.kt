/*
 * Hosts the folder management screen. It draws a Compose screen bound to the view model, adds a
 * create action to the host activity's menu, and turns each destination the view model emits into
 * an activity start or a dialog. User choices flow back to the view model in two ways: direct
 * calls from menu and dialog handlers, and fragment results under the keys "create" and "rename".
 * The view model holds the shared state and decides what is shown next.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.FolderId
import com.jalvovan.feature.foldermanagement.R
import com.jalvovan.feature.foldermanagement.foldercontentselection.view.FolderContentSelectionActivity
import com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel.FolderManagementViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FolderManagementFragment : Hilt_FolderManagementFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the view is rebuilt.
     */
    private val viewModel: FolderManagementViewModel by viewModels()

    companion object {
        fun newInstance(): FolderManagementFragment {
            return FolderManagementFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose. This fragment only wires menus, results and navigation around
        // it.
        return ComposeView(requireContext()).apply {
            setContent {
                FolderManagementScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.title = getString(R.string.foldermanagement_folder_management_title)
        }

        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed. A
        // recreated view therefore does not stack a second create item. The item is shown only
        // while that lifecycle is at least RESUMED.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.foldermanagement_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.create -> viewModel.onClickCreate()
                    }
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Registered on the parent fragment manager, the same one the name edit dialogs are shown
        // with, which is how their results reach this fragment. If the bundle has no "name", the
        // listener returns without calling the view model.
        setFragmentResultListener("create") { _, result ->
            viewModel.onFragmentResultCreate(result.getString("name") ?: return@setFragmentResultListener)
        }

        // getInt yields 0 when "id" is absent. Only a missing name skips the call.
        setFragmentResultListener("rename") { _, result ->
            viewModel.onFragmentResultRename(
                FolderId(result.getInt("id")),
                name = result.getString("name") ?: return@setFragmentResultListener
            )
        }

        // Collected only while the view is at least STARTED, in the view's lifecycle scope.
        // Dialogs and activity starts are never attempted on a stopped or destroyed view.
        viewModel.destination.onEach {
            when (it) {
                is FolderManagementViewModel.Destination.FolderContentSelection -> {
                    startActivity(FolderContentSelectionActivity.createIntent(requireActivity(), it.id))
                }
                FolderManagementViewModel.Destination.Create -> {
                    FolderManagementNameEditDialogFragment.newInstanceForCreate().show(parentFragmentManager, null)
                }
                is FolderManagementViewModel.Destination.Menu -> {
                    AlertDialog.Builder(requireActivity())
                        .setItems(
                            arrayOf(
                                getString(R.string.foldermanagement_folder_management_menu_rename),
                                getString(R.string.foldermanagement_folder_management_menu_delete)
                            )
                        ) { _, which ->
                            when (which) {
                                // The index follows the array order above: 0 is rename and 1 is
                                // delete. Reordering the strings would swap the actions.
                                0 -> viewModel.onClickRename(it.id)
                                1 -> viewModel.onClickDelete(it.id)
                            }
                        }
                        .show()
                }
                is FolderManagementViewModel.Destination.Rename -> {
                    FolderManagementNameEditDialogFragment.newInstanceForRename(it.id, name = it.name)
                        .show(parentFragmentManager, null)
                }
                is FolderManagementViewModel.Destination.DeleteConfirm -> {
                    // Deletion happens only through the positive button. The negative button just
                    // dismisses the dialog with no view model call.
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.foldermanagement_folder_management_delete_confirm_message)
                        .setPositiveButton(com.jalvovan.feature.common.R.string.common_yes) { _, _ ->
                            viewModel.onClickDeleteOk(it.id)
                        }
                        .setNegativeButton(com.jalvovan.feature.common.R.string.common_no, null)
                        .show()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs only on first creation. After recreation the retained view model already holds its
        // state, so this call is not repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
