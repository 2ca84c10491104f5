/*
 * Shows the marker filter screen in a Compose-backed bottom sheet for the book ids passed through
 * newInstance. Those ids are read back from the fragment arguments and handed to the view model
 * through its Hilt creation callback. The fragment collects two view model flows. Each destination
 * event posts a result under the "marker_filter" request key and then closes the sheet. Each error
 * event shows a short toast.
 */
package com.jalvovan.feature.marker.filter.view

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
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * マーカーフィルター情報ボトムシートダイアログフラグメント
 */
@AndroidEntryPoint
class MarkerFilterBottomSheetDialogFragment() : Hilt_MarkerFilterBottomSheetDialogFragment() {

    /**
     * [MarkerFilterViewModel]
     */
    private val viewModel: MarkerFilterViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<MarkerFilterViewModelFactory> { factory ->
                val bookIds = requireNotNull(
                    BundleCompat.getParcelableArrayList(
                        requireArguments(),
                        KEY_BOOK_IDS,
                        BookId::class.java,
                    )
                )

                // If the fragment was not created through newInstance, the arguments lack
                // KEY_BOOK_IDS and requireNotNull throws when the view model is first accessed.
                factory.create(bookIds)
            }
        }
    )

    /**
     * @inheritDoc
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            com.jalvovan.feature.common.R.style.AppTheme_BottomSheetDialog,
        )

        // The sheet can be dragged away, and because skipCollapsed is false it passes through the
        // collapsed state before it is hidden.
        dialog.behavior.apply {
            isHideable = true
            skipCollapsed = false
        }

        return dialog
    }

    /**
     * @inheritDoc
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen gets the same view model instance that this fragment observes below, so
        // events raised from the UI reach these collectors.
        return ComposeView(requireContext()).apply {
            setContent {
                MarkerFilterScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    /**
     * @inheritDoc
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled when
        // the view is destroyed. Events emitted while the sheet is stopped are not handled here.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is MarkerFilterViewModel.Destination.DismissWithBookId -> {
                        // Both branches use the same request key, so the listener tells the
                        // outcomes apart by which bundle key is present: "book_id" or "color".
                        setFragmentResult(
                            requestKey = "marker_filter",
                            result = bundleOf(
                                "book_id" to destination.bookId,
                            ),
                        )
                        // The result is set before dismissing so it is already registered when the
                        // sheet closes.
                        dismiss()
                    }

                    is MarkerFilterViewModel.Destination.DismissWithColor -> {
                        setFragmentResult(
                            requestKey = "marker_filter",
                            result = bundleOf(
                                "color" to destination.color,
                            ),
                        )
                        dismiss()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Resolves the wrapped error to a localized message and shows it as a short toast.
        viewModel.error
            .onEach { e ->
                when (e) {
                    is MarkerFilterViewModel.Error.Toast -> {
                        Toast.makeText(
                            requireContext(),
                            ErrorMessageResolver.getMessage(requireContext(), e.e),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only on first creation. When the fragment is recreated with saved state, the retained
        // view model is not told to start again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {

        /**
         * Shared by newInstance, which writes the list, and the viewModels extras producer, which
         * reads it.
         */
        private const val KEY_BOOK_IDS = "book_ids"

        /**
         * @param bookIds [List] of [BookId]
         */
        fun newInstance(
            bookIds: List<BookId>,
        ) = MarkerFilterBottomSheetDialogFragment().apply {
            // The list is copied into an ArrayList so the bundle stores it as a parcelable array
            // list, which BundleCompat.getParcelableArrayList reads back.
            arguments = bundleOf(
                KEY_BOOK_IDS to ArrayList(bookIds),
            )
        }
    }
}
