/*
 * Hosts the bookshelf tab as a Compose screen and turns the view model's destination and error
 * flows into navigation, dialogs, snackbars and toasts. onCreateView builds the Compose content
 * from the fragment-scoped and activity-scoped view models. onViewCreated collects both flows only
 * while the view is at least STARTED, and it calls viewModel.onCreate only when there is no saved
 * state. Dialog buttons report back through the view model's onClick callbacks, so the view model
 * decides what happens next and the fragment only shows it. onResume forwards each resume to the
 * view model.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.FolderEditNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.tab.bookshelf.R
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.bookshelf.menu.view.MenuBottomSheetDialogFragment
import com.jalvovan.feature.tab.tabcommon.view.SnackbarPresenter
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

/**
 * Hilt fills the lateinit navigator and launcher fields when the fragment attaches, so they are
 * set before onViewCreated starts collecting destinations that use them.
 */
@AndroidEntryPoint
class BookshelfTabFragment : Hilt_BookshelfTabFragment() {
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is removed for good.
     */
    private val viewModel: BookshelfTabViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so its state is shared with any other fragment of that
     * activity that asks for the same type.
     */
    private val activityViewModel: TabViewModel by activityViewModels()

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    lateinit var folderEditNavigator: FolderEditNavigator

    /**
     * Returns a ComposeView instead of inflating a layout. The screen gets both view models, and
     * this fragment only reacts to the events they emit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BookshelfTabScreen(
                    viewModel = viewModel,
                    activityViewModel = activityViewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted destination runs on the main thread inside the view lifecycle scope.
        // flowWithLifecycle at STARTED pauses collection while the view is stopped, and the scope
        // cancels it when the view is destroyed, so dialogs are never built for a stopped or
        // destroyed view.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is BookshelfTabViewModel.Destination.ApplicationBook -> {
                    applicationBookNavigator.navigate(requireContext(), destination.content)
                }

                is BookshelfTabViewModel.Destination.EbookPdf -> {
                    // The destination id is unwrapped to its raw value and rewrapped as a
                    // ProductKey. The last argument is passed as null.
                    ebookPdfNavigator.navigate(requireContext(), ProductKey(destination.id.value), null)
                }

                is BookshelfTabViewModel.Destination.EbookImage -> {
                    // Takes the same ProductKey conversion and null argument as the PDF case, but
                    // sends the user to the image reader.
                    ebookImageNavigator.navigate(requireContext(), ProductKey(destination.id.value), null)
                }

                is BookshelfTabViewModel.Destination.LoginIntroduction -> {
                    // Starts the login introduction and then finishes the hosting activity, so
                    // pressing back from login does not return to this tab.
                    loginIntroductionNavigator.navigate(requireContext())
                    requireActivity().finish()
                }

                is BookshelfTabViewModel.Destination.FolderEdit -> {
                    folderEditNavigator.navigate(requireContext(), destination.mode)
                }

                is BookshelfTabViewModel.Destination.ExternalApp -> externalAppLauncher.open(destination.url)

                is BookshelfTabViewModel.Destination.Menu -> {
                    // Shown with childFragmentManager, so the sheet is tied to this fragment's
                    // lifecycle. The tag lets the manager find the sheet again.
                    MenuBottomSheetDialogFragment.newInstance()
                        .show(childFragmentManager, "MenuBottomSheetDialogFragment")
                }

                is BookshelfTabViewModel.Destination.CreateFolder -> {
                    // Holds the latest text from the edit-text callback. If the user confirms
                    // without typing, onClickCreateFolderOk receives the empty starting value.
                    var folderName = ""
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.bookshelf_folder_dialog_create_title))
                        .setMessage(getString(R.string.bookshelf_folder_dialog_create_message))
                        .setEditText(getString(R.string.bookshelf_folder_dialog_input_placeholder)) {
                            folderName = it
                        }
                        .setPositiveButton(getString(R.string.bookshelf_folder_dialog_create_ok)) {
                            // Reads folderName when the button is clicked, not when the dialog is
                            // built, so it sees the latest edit.
                            viewModel.onClickCreateFolderOk(folderName)
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel)) {
                            viewModel.onClickCreateFolderCancel()
                        }
                        .show()
                }

                is BookshelfTabViewModel.Destination.DeleteFolder -> {
                    // The folder name from the destination is formatted into the title. The delete
                    // button calls onClickDeleteFolderOk without a name, so the view model must
                    // already know which folder is meant.
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.bookshelf_folder_dialog_delete_title, destination.folderName))
                        .setMessage(getString(R.string.bookshelf_folder_dialog_delete_message))
                        .setPositiveButton(getString(R.string.bookshelf_folder_dialog_delete_ok)) {
                            viewModel.onClickDeleteFolderOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel)) {
                            viewModel.onClickDeleteFolderCancel()
                        }
                        .show()
                }

                is BookshelfTabViewModel.Destination.RenameFolder -> {
                    // Holds the latest text from the edit-text callback and is read when the
                    // rename button is clicked. It starts as the shown default, so confirming
                    // without an edit keeps the name.
                    var folderName = destination.folderName
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.bookshelf_folder_dialog_rename_title))
                        .setMessage(getString(R.string.bookshelf_folder_dialog_rename_message))
                        .setEditText(
                            editTextPlaceholder = getString(R.string.bookshelf_folder_dialog_input_placeholder),
                            editTextDefaultValue = destination.folderName,
                        ) {
                            folderName = it
                        }
                        .setPositiveButton(getString(R.string.bookshelf_folder_dialog_rename_ok)) {
                            // Passes the last value set by the edit-text callback. That is the
                            // default name if the user never edited it.
                            viewModel.onClickRenameFolderOk(folderName)
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel)) {
                            viewModel.onClickRenameFolderCancel()
                        }
                        .show()
                }

                is BookshelfTabViewModel.Destination.FolderSettingSelect -> {
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.bookshelf_folder_setting_title))
                        .setItems(
                            listOf(
                                getString(R.string.bookshelf_folder_setting_rename),
                                getString(R.string.bookshelf_folder_setting_delete),
                            ),
                        ) {
                            // The index follows the order of the list above, so 0 means rename and
                            // 1 means delete. Any other index does nothing, and reordering the
                            // list needs a matching change here.
                            when (it) {
                                0 -> viewModel.onClickFolderSettingSelectRename()
                                1 -> viewModel.onClickFolderSettingSelectDelete()
                            }
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel)) {
                            // Cancel is reported to the view model so it can clear the pending
                            // folder selection.
                            viewModel.onClickFolderSettingSelectCancel()
                        }
                        .show()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected under the same STARTED and view-scope rules as destinations, so errors raised
        // while the view is stopped are not handled until collection resumes.
        viewModel.error.onEach { e ->
            when (e) {
                is BookshelfTabViewModel.Error.DeviceLimitExceededAlert -> {
                    // The license page URL is formatted into the message text. Only the OK button
                    // calls back to the view model. Close has no handler, so dismissing the dialog
                    // that way is not reported.
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(CommonR.string.common_error_license_device_limit_exceeded_title))
                        .setMessage(
                            getString(
                                CommonR.string.common_error_license_device_limit_exceeded_message,
                                ExternalApp.LicencePage.url.toString()
                            )
                        )
                        .setPositiveButton(getString(CommonR.string.common_error_license_device_limit_exceeded_ok)) {
                            viewModel.onClickOpenLicenseOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_close))
                        .show()
                }

                is BookshelfTabViewModel.Error.NoLicenseAlert -> {
                    // Unlike the other dialogs, this one is built from the activity rather than
                    // the fragment context. The book name from the error fills the message.
                    CommonAlertDialogBuilder(requireActivity())
                        .setTitle(getString(CommonR.string.common_error_no_license_title))
                        .setMessage(getString(CommonR.string.common_error_no_license_message, e.bookName))
                        .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                            viewModel.onClickOpenLicenseOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_close))
                        .show()
                }

                is BookshelfTabViewModel.Error.Snackbar -> {
                    (requireActivity() as? SnackbarPresenter)?.showSnackbar(ErrorMessageResolver.getMessage(requireContext(), e.e))
                }

                is BookshelfTabViewModel.Error.Toast -> {
                    // Uses the same ErrorMessageResolver lookup as the snackbar case, but shows
                    // the result as a short toast, which does not depend on the activity being a
                    // SnackbarPresenter.
                    Toast.makeText(requireContext(), ErrorMessageResolver.getMessage(requireContext(), e.e), Toast.LENGTH_SHORT).show()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs onCreate only on the first creation of this fragment, not when it is restored from
        // saved state.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from the screens opened by the navigators
        // above.
        viewModel.onResume()
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the view models.
         */
        fun newInstance(): BookshelfTabFragment = BookshelfTabFragment()
    }
}
