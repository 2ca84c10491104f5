/*
 * Shows a bottom sheet that hosts a Compose filter screen for the book ids given to newInstance,
 * and hands the chosen book id back to the caller as a fragment result. newInstance stores the ids
 * in the arguments. The view model reads them back through an assisted factory when it is first
 * accessed. onViewCreated collects the view model's destination and error flows while the view is
 * started, then calls viewModel.onCreate only on a fresh creation.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel
import com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class CrossSearchFilterBottomSheetDialogFragment : Hilt_CrossSearchFilterBottomSheetDialogFragment() {

    // The assisted factory receives the book ids passed in via the fragment arguments.
    private val viewModel: CrossSearchFilterViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CrossSearchFilterViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(
                        BundleCompat.getParcelableArrayList(
                            requireArguments(),
                            KEY_BOOK_IDS,
                            BookId::class.java
                        )
                    )
                )
            }
        }
    )

    /**
     * Uses the shared bottom-sheet theme, so this sheet looks the same as other sheets in the app.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), com.jalvovan.feature.common.R.style.AppTheme_BottomSheetDialog)
            .apply {
                // Hideable lets the user drag the sheet away entirely; with skipCollapsed false, a
                // hide from expanded settles in the collapsed state first.
                behavior.isHideable = true
                behavior.skipCollapsed = false
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The Compose screen gets the same view model instance, so its actions drive the
        // destination and error flows collected below.
        return ComposeView(requireContext()).apply {
            setContent {
                CrossSearchFilterScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection pauses below STARTED and is cancelled with the view lifecycle, so no result
        // or dismiss happens for a stopped or destroyed view.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is CrossSearchFilterViewModel.Destination.Dismiss -> {
                        // Callers listening on the "cross_search_filter" key receive the book
                        // under "book_id"; the result is set before dismiss so it is recorded
                        // first.
                        setFragmentResult(
                            "cross_search_filter",
                            bundleOf("book_id" to destination.bookId)
                        )
                        dismiss()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each error is shown as a short toast, with the text resolved from the wrapped exception.
        viewModel.error
            .onEach { error ->
                when (error) {
                    is CrossSearchFilterViewModel.Error.Toast ->
                        Toast.makeText(
                            requireContext(),
                            error.e.let { ErrorMessageResolver.getMessage(requireContext(), it) },
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }

            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null state means the fragment was recreated and the retained view model already
        // ran onCreate, so it is not repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {

        /**
         * Written in newInstance and read in the view model factory; without these arguments,
         * requireArguments or requireNotNull throws.
         */
        private const val KEY_BOOK_IDS = "book_ids"

        fun newInstance(bookIds: List<BookId>): CrossSearchFilterBottomSheetDialogFragment =
            CrossSearchFilterBottomSheetDialogFragment()
                .apply {
                    // Copies the ids into an ArrayList so they are stored in the form
                    // getParcelableArrayList reads back.
                    arguments = bundleOf(KEY_BOOK_IDS to ArrayList(bookIds))
                }

    }
}
