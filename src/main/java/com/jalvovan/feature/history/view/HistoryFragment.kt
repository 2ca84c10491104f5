/*
 * Shows the history list and turns the view model's output into toolbar changes, dialogs and
 * screen changes. The toolbar menu, the dialog buttons and the picker rows all call back into
 * HistoryViewModel. The view model answers through three flows: state updates the toolbar
 * subtitle, destination opens a dialog or calls a navigator, and error shows a toast. All three
 * are collected only while the view is at least STARTED. The list itself is drawn by HistoryScreen
 * inside a ComposeView, which gets the same view model instance.
 */
package com.jalvovan.feature.history.view

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.jalvovan.feature.common.androidview.dialog.ItemPickerDialog
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.common.utility.ImageSourceResolver
import com.jalvovan.feature.common.utility.MainActivityWrapper
import com.jalvovan.feature.history.R
import com.jalvovan.feature.history.databinding.FragmentHistoryBinding
import com.jalvovan.feature.history.viewmodel.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

/**
 * View of History.
 */
@AndroidEntryPoint
class HistoryFragment : Fragment(R.layout.fragment_history) {

    /**
     * Hilt fills these navigator fields before onViewCreated runs, so they are set by the time any
     * destination arrives. Each navigator serves one Destination subtype in the when block below.
     */
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var versionNavigator: VersionNavigator

    /**
     * viewModels() ties the view model to this fragment, so it survives configuration changes. The
     * same instance is passed to HistoryScreen, so Compose and the toolbar react to one state
     * source.
     */
    private val viewModel: HistoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the view just created. If it were null, only the toolbar and state setup would
        // be skipped; the destination and error flows below are still collected.
        this.view?.let {
            // bind only wraps the view already inflated from the layout given to the Fragment
            // constructor; it does not inflate anything new.
            val binding = FragmentHistoryBinding.bind(it)
            binding.toolbar.apply {
                inflateMenu(R.menu.history_menu)
                // Returns true for every item, including ids not matched here, so every menu click
                // counts as handled.
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.menu_filter -> {
                            viewModel.onClickFilter()
                        }
                        R.id.menu_trash -> {
                            viewModel.onClickTrash()
                        }
                    }
                    true
                }
                title = getString(R.string.history_title)
            }
            (requireActivity() as? MainActivityWrapper)
                ?.setupDrawer(binding.toolbar)
            binding.composeView.setContent {
                HistoryScreen(viewModel)
            }
            // The collector uses viewLifecycleOwner's scope, so it is cancelled when the view is
            // destroyed and never touches a stale binding. flowWithLifecycle also pauses it below
            // STARTED and resumes it when the view returns.
            viewModel.state
                .onEach { state ->
                    binding.toolbar.subtitle = state.subtitle
                    // A non-null subtitle switches the title to the smaller style so that title
                    // and subtitle fit together. When the subtitle goes back to null, the title
                    // returns to the normal style.
                    binding.toolbar.setTitleTextAppearance(
                        requireActivity(),
                        if (state.subtitle == null) {
                            CommonR.style.common_ToolbarTitleTextAppearance
                        } else {
                            CommonR.style.common_ToolbarTitleTextAppearanceSmall
                        },
                    )
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Each Destination is turned into exactly one UI action. The when covers every subtype the
        // code names, and Version is matched by value, not with is.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is HistoryViewModel.Destination.ApplicationBook -> {
                        applicationBookNavigator.navigate(
                            context = requireActivity(),
                            content = destination.content,
                            uid = destination.uid,
                            title = destination.title,
                        )
                    }
                    is HistoryViewModel.Destination.DeleteConfirm -> {
                        // The transparent icon makes the dialog's android.R.id.icon view present,
                        // so the product image can be put into it after the dialog is shown.
                        val dialog = AlertDialog.Builder(requireActivity())
                            .setIcon(android.R.color.transparent)
                            .setTitle(R.string.history_delete_confirm_title)
                            .setMessage(getString(R.string.history_delete_confirm_message, destination.history.title))
                            .setPositiveButton(CommonR.string.common_ok) { _, _ ->
                                viewModel.onClickDeleteOk(destination.history)
                            }
                            .setNegativeButton(CommonR.string.common_cancel, null)
                            .create()
                        // show must come before findViewById: the AlertDialog builds its content
                        // views when it is shown, and before that the lookup finds nothing.
                        dialog.show()
                        // A Drawable source is set at once. A Url source is loaded by Coil in the
                        // background and drawn into the icon when it arrives. If the icon view is
                        // missing, both branches do nothing.
                        when (val resolve = ImageSourceResolver.resolve(destination.history.productKey)) {
                            is ImageSourceResolver.Source.Drawable -> {
                                dialog.findViewById<ImageView>(android.R.id.icon)?.setImageResource(resolve.resId)
                            }
                            is ImageSourceResolver.Source.Url -> {
                                dialog.findViewById<ImageView>(android.R.id.icon)
                                    ?.let { imageView ->
                                        Coil.imageLoader(imageView.context).enqueue(
                                            ImageRequest.Builder(imageView.context)
                                                .data(resolve.url)
                                                .target(imageView)
                                                .build(),
                                        )
                                    }
                            }
                        }
                    }
                    is HistoryViewModel.Destination.DeleteAllConfirm -> {
                        // show() both creates and shows the dialog. Only confirming calls
                        // onClickDeleteAllOk; Cancel just closes it.
                        AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.history_delete_confirm_title)
                            .setMessage(R.string.history_delete_all_confirm_message)
                            .setPositiveButton(CommonR.string.common_ok) { _, _ ->
                                viewModel.onClickDeleteAllOk()
                            }
                            .setNegativeButton(CommonR.string.common_cancel, null)
                            .show()
                    }
                    is HistoryViewModel.Destination.DeleteProductHistoriesConfirm -> {
                        // The message names the product, and confirming passes the whole history
                        // item back so the view model can pick out that product's entries.
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.history_delete_confirm_title)
                            .setMessage(
                                getString(
                                    R.string.history_delete_product_confirm_message,
                                    destination.history.productName,
                                ),
                            )
                            .setPositiveButton(CommonR.string.common_ok) { _, _ ->
                                viewModel.onClickDeleteProductHistoriesOk(destination.history)
                            }
                            .setNegativeButton(CommonR.string.common_cancel, null)
                            .show()
                    }
                    is HistoryViewModel.Destination.EbookImage -> {
                        // The page from the destination is passed on, so the image viewer opens at
                        // that page rather than at the start.
                        ebookImageNavigator.navigate(
                            context = requireActivity(),
                            productKey = destination.productKey,
                            page = destination.page,
                        )
                    }
                    is HistoryViewModel.Destination.EbookPdf -> {
                        // Same as the image viewer, but it opens the PDF reader for the product at
                        // the given page.
                        ebookPdfNavigator.navigate(
                            context = requireActivity(),
                            productKey = destination.productKey,
                            page = destination.page,
                        )
                    }
                    is HistoryViewModel.Destination.Filter -> {
                        // Row 0 is the fixed "all" entry, and row p for p ≥ 1 maps to histories[p
                        // - 1], which is why itemCount is size + 1. Example: with 3 histories the
                        // picker has 4 rows, and row 2 shows histories[1].
                        val histories = destination.histories
                        ItemPickerDialog(
                            context = requireActivity(),
                            title = getString(R.string.history_filter_title),
                            itemCount = histories.size + 1,
                            loadImage = { position ->
                                when (position) {
                                    // The "all" row has no image. Below, only a Url source gives
                                    // an image; a Drawable source also gives null, so those rows
                                    // show no picture.
                                    0 -> null
                                    else -> {
                                        when (val resolve = ImageSourceResolver.resolve(histories[position - 1].productKey)) {
                                            is ImageSourceResolver.Source.Drawable -> {
                                                null
                                            }
                                            is ImageSourceResolver.Source.Url -> {
                                                Uri.parse(resolve.url)
                                            }
                                        }
                                    }
                                }
                            },
                            loadTitle = { position ->
                                when (position) {
                                    0 -> {
                                        getString(R.string.history_filter_all)
                                    }
                                    else -> {
                                        // A null product name is shown as an empty string, so the
                                        // row still appears.
                                        histories[position - 1].productName.orEmpty()
                                    }
                                }
                            },
                            onClickItem = { position ->
                                when (position) {
                                    // Choosing row 0 clears the filter. Any other row filters by
                                    // the matching history, using the same position - 1 offset as
                                    // the image and title.
                                    0 -> {
                                        viewModel.onClickFilterAll()
                                    }
                                    else -> {
                                        viewModel.onClickFilterHistory(histories[position - 1])
                                    }
                                }
                            },
                        ).show()
                    }
                    is HistoryViewModel.Destination.Genericco -> {
                        // Only the uid is needed to open this destination.
                        genericcoNavigator.navigate(
                            context = requireActivity(),
                            uid = destination.uid,
                        )
                    }
                    // Version is an object, so it carries no data, and the navigator needs only
                    // the activity.
                    HistoryViewModel.Destination.Version -> {
                        versionNavigator.navigate(requireActivity())
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // ContentDeleted is the one error handled here; it shows a short toast and leaves the
        // screen where it is.
        viewModel.error
            .onEach { error ->
                when (error) {
                    is HistoryViewModel.Error.ContentDeleted -> {
                        Toast.makeText(
                            requireActivity(),
                            R.string.history_error_content_deleted,
                            Toast.LENGTH_SHORT,
                        )
                            .show()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Tells the view model each time the fragment resumes, including after coming back from a
     * screen opened by one of the navigators above.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {

        /**
         * Takes no arguments and sets no arguments Bundle; the fragment gets its data from
         * HistoryViewModel.
         */
        fun newInstance() = HistoryFragment()
    }
}
