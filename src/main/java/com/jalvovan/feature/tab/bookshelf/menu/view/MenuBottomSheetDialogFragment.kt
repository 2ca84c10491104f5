/*
 * Shows the bookshelf menu as a Compose bottom sheet and turns the view model's destination events
 * into navigation. onCreateDialog builds the themed sheet, onCreateView hosts MenuBottomSheet
 * bound to the same MenuViewModel, and onViewCreated collects viewModel.destination, passing each
 * handled Destination to its injected navigator and then dismissing the sheet. viewModel.onCreate
 * runs only on first creation, not after recreation from saved state.
 */
package com.jalvovan.feature.tab.bookshelf.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.navigator.BookDeleteNavigator
import com.jalvovan.feature.common.navigator.BookmarkNavigator
import com.jalvovan.feature.common.navigator.FolderSortNavigator
import com.jalvovan.feature.common.navigator.HistoryNavigator
import com.jalvovan.feature.common.navigator.MarkerNavigator
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.jalvovan.feature.common.navigator.StickyNavigator
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel.Destination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt fills the lateinit navigator fields through the generated base class when the fragment
 * attaches, so they are ready before onViewCreated reads them.
 */
@AndroidEntryPoint
class MenuBottomSheetDialogFragment : Hilt_MenuBottomSheetDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments Bundle.
         */
        fun newInstance() = MenuBottomSheetDialogFragment()
    }

    @Inject
    lateinit var bookDeleteNavigator: BookDeleteNavigator

    @Inject
    lateinit var bookmarkNavigator: BookmarkNavigator

    @Inject
    lateinit var folderSortNavigator: FolderSortNavigator

    @Inject
    lateinit var historyNavigator: HistoryNavigator

    @Inject
    lateinit var markerNavigator: MarkerNavigator

    @Inject
    lateinit var memoNavigator: MemoNavigator

    @Inject
    lateinit var stickyNavigator: StickyNavigator

    /**
     * viewModels() scopes the instance to this fragment, so the Compose content and the
     * destination collector share one view model that outlives configuration changes.
     */
    private val viewModel: MenuViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.AppTheme_BottomSheetDialog
        ).apply {
            // Hideable lets the user swipe the sheet away, and with skipCollapsed false a downward
            // drag can first stop at the collapsed peek height.
            behavior.isHideable = true
            behavior.skipCollapsed = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole sheet body is a ComposeView; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                MenuBottomSheet(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle pauses collection below STARTED and the view lifecycle scope cancels
        // it when the view is destroyed. This keeps requireContext and dismiss from running on a
        // detached fragment. Every branch navigates first and then closes the menu.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    Destination.BookDelete -> {
                        bookDeleteNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.Bookmark -> {
                        bookmarkNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.FolderSort -> {
                        folderSortNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.History -> {
                        historyNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.Marker -> {
                        markerNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.Memo -> {
                        memoNavigator.navigate(requireContext())
                        dismiss()
                    }
                    Destination.Sticky -> {
                        stickyNavigator.navigate(requireContext())
                        dismiss()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null bundle means first creation. After recreation the retained view model already ran
        // onCreate, so calling it again is skipped.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
