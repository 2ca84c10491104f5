/*
 * Shows the book selection Compose screen in a bottom sheet dialog, built for a list of book IDs
 * given at creation. The IDs go through the fragment arguments into a view model factory, and the
 * Compose content renders that view model. Two view model flows drive the rest: one sets a
 * fragment result and closes the sheet, the other shows error toasts.
 */
package com.jalvovan.feature.bookselect.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModelFactory
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class BookSelectBottomSheetDialogFragment : Hilt_BookSelectBottomSheetDialogFragment() {
    companion object {
        private const val KEY_BOOK_IDS = "book_ids"

        /**
         * Use this rather than the constructor, because the view model reads its IDs from these
         * arguments and throws if they are missing.
         */
        fun newInstance(bookIds: List<BookId>): BookSelectBottomSheetDialogFragment {
            return BookSelectBottomSheetDialogFragment().apply {
                arguments = bundleOf(KEY_BOOK_IDS to ArrayList(bookIds))
            }
        }
    }

    /**
     * The creation callback hands the IDs to the factory; requireNotNull fails fast if the
     * argument is absent or cannot be read as BookId items.
     */
    private val viewModel by viewModels<BookSelectViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<BookSelectViewModelFactory> { factory ->
            val bookIds =
                BundleCompat.getParcelableArrayList<BookId>(requireArguments(), KEY_BOOK_IDS, BookId::class.java)
            factory.create(requireNotNull(bookIds))
        }
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Hideable lets a downward drag dismiss the sheet; with skipCollapsed false, a drag from
        // the expanded state stops at collapsed before hiding.
        return BottomSheetDialog(requireContext(), com.jalvovan.feature.common.R.style.AppTheme_BottomSheetDialog).apply {
            behavior.isHideable = true
            behavior.skipCollapsed = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BookSelectScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected only while the view is at least STARTED and cancelled with the view lifecycle,
        // so no event touches a destroyed view.
        viewModel.destination.onEach {
            when (it) {
                is BookSelectViewModel.Destination.Dismiss -> {
                    // The result is set before dismiss so the listener on the "book_select" key
                    // receives the chosen ID under "book_id".
                    setFragmentResult("book_select", bundleOf("book_id" to it.bookId))
                    dismiss()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.error.onEach {
            when (it) {
                is BookSelectViewModel.Error.Toast -> {
                    val message = ErrorMessageResolver.getMessage(requireContext(), it.e)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Init
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
