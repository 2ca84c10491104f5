/*
 * Hosts the application book marker screen: a Compose view draws the list from the view model, and
 * the toolbar menu forwards filter and trash clicks to it. Three view model flows (state,
 * destination and error) are collected on the view lifecycle while it is at least STARTED. State
 * sets the toolbar subtitle and title style, errors become toasts, and each destination either
 * navigates to another screen or opens a dialog. A choice made in a dialog goes back to the view
 * model through an onClick or onClickDelete callback, which can then emit new state or
 * destinations.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.view

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.common.androidview.dialog.ItemPickerDialog
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.common.utility.ImageSourceResolver
import com.jalvovan.feature.common.utility.MainActivityWrapper
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.databinding.FragmentApplicationBookMarkerBinding
import com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel.ApplicationBookMarkerFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The layout id is passed to the superclass constructor, so the fragment's view is inflated from
 * that layout and onViewCreated binds to it rather than inflating its own.
 */
@AndroidEntryPoint
class ApplicationBookMarkerFragment : Hilt_ApplicationBookMarkerFragment(
    R.layout.fragment_application_book_marker
) {
    companion object {
        /**
         * Takes no arguments and sets no argument bundle, so everything the screen shows comes
         * from the view model.
         */
        fun newInstance() = ApplicationBookMarkerFragment()
    }

    /**
     * Scoped to this fragment, so the Compose screen and every collector below share one instance
     * and one state.
     */
    private val viewModel by viewModels<ApplicationBookMarkerFragmentViewModel>()

    /**
     * Field injection fills this before onViewCreated runs, and it is used only from destination
     * events.
     */
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var versionNavigator: VersionNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar, Compose content and state collection are set up only when the view is non-null;
        // the destination and error collectors below are set up regardless.
        this.view?.let {
            val binding = FragmentApplicationBookMarkerBinding.bind(it)

            // ツールバーの設定
            binding.toolbar.title = getString(R.string.application_book_marker_fragment_title)
            // Inflated on every view creation, so the menu matches the new view after recreation.
            binding.toolbar.inflateMenu(R.menu.application_book_menu_marker)
            binding.toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_filter -> viewModel.onClickFilter()
                    R.id.menu_trash -> viewModel.onClickTrash()
                }
                // Returning true marks every menu click as handled, including ids that match
                // neither branch.
                true
            }
            // ハンバーガーメニュー
            (requireActivity() as? MainActivityWrapper)?.setupDrawer(binding.toolbar)

            // The Compose screen gets the same view model, so list taps and toolbar actions act on
            // one state.
            binding.composeView.setContent {
                ApplicationBookMarkerFragmentScreen(viewModel)
            }

            viewModel.state.onEach { state ->
                binding.toolbar.apply {
                    subtitle = state.subtitle
                    // A null subtitle keeps the regular title appearance; any subtitle switches to
                    // the smaller one, so the style changes each time the subtitle appears or
                    // clears.
                    setTitleTextAppearance(
                        this@ApplicationBookMarkerFragment.context,
                        if (state.subtitle == null) {
                            com.jalvovan.feature.common.R.style.common_ToolbarTitleTextAppearance
                        } else {
                            com.jalvovan.feature.common.R.style.common_ToolbarTitleTextAppearanceSmall
                        }
                    )
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Navigation events are collected on the view's lifecycle and scope. This collector stops
        // when the view is destroyed and runs only while the view is at least STARTED.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is ApplicationBookMarkerFragmentViewModel.Destination.ApplicationBook ->
                    applicationBookNavigator.navigate(requireActivity(), destination.marker)

                is ApplicationBookMarkerFragmentViewModel.Destination.Version ->
                    versionNavigator.navigate(requireActivity())

                is ApplicationBookMarkerFragmentViewModel.Destination.Filter -> {

                    // Row 0 is the "all" entry and marker rows are shifted by one. With 3 markers,
                    // itemCount is 4, and row 2 maps to markers[1] in the icon, text and click
                    // lambdas alike.
                    val dialog = ItemPickerDialog(
                        context = requireActivity(),
                        title = getString(R.string.application_book_marker_filter_title),
                        itemCount = destination.markers.size + 1,
                        getIcon = {
                            if (it == 0) {
                                // The "all" row has no icon.
                                null
                            } else {
                                // Only a URL source yields an icon URI; a Drawable source gives
                                // null, so that row shows no icon in this dialog.
                                when (val s = ImageSourceResolver.resolve(destination.markers[it - 1].productKey)) {
                                    is ImageSourceResolver.Source.Drawable -> null
                                    is ImageSourceResolver.Source.Url -> Uri.parse(s.url)
                                }
                            }
                        },
                        getText = { index ->
                            if (index == 0) {
                                getString(R.string.application_book_marker_filter_all)
                            } else {
                                // A marker with no product name shows an empty label instead of
                                // failing.
                                destination.markers[index - 1].productName ?: ""
                            }
                        },
                        onClick = { index ->
                            if (index == 0) {
                                // Picking "all" clears the marker filter in the view model.
                                viewModel.onClickFilterAll()
                            } else {
                                // The chosen marker object is passed back, not its row index.
                                viewModel.onClickFilterMarker(destination.markers[index - 1])
                            }
                        }
                    )
                    dialog.show()
                }

                is ApplicationBookMarkerFragmentViewModel.Destination.DeleteConfirm -> {
                    // Asks before deleting one marker, naming its target text. OK hands the same
                    // marker back to the view model; cancel has no listener and only dismisses.
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.application_book_marker_delete_confirm_title)
                        .setMessage(
                            getString(
                                R.string.application_book_marker_delete_confirm_message,
                                destination.marker.targetText
                            )
                        ).setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                            viewModel.onClickDeleteOk(destination.marker)
                        }
                        .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                        .show()
                }

                is ApplicationBookMarkerFragmentViewModel.Destination.DeleteProductConfirm -> {
                    // Asks before deleting by product, naming the product. OK sends the marker to
                    // onClickDeleteProductOk, which receives the whole marker rather than only its
                    // product fields.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.application_book_marker_delete_confirm_title)
                        .setMessage(
                            getString(
                                R.string.application_book_marker_delete_product_confirm_message,
                                destination.marker.productName
                            )
                        ).setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                            viewModel.onClickDeleteProductOk(destination.marker)
                        }
                        .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                        .show()
                }

                is ApplicationBookMarkerFragmentViewModel.Destination.DeleteAllConfirm -> {
                    // Confirms clearing every marker; the message needs no argument, and OK calls
                    // the view model without one.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.application_book_marker_delete_confirm_title)
                        .setMessage(
                            R.string.application_book_marker_delete_all_confirm_message
                        ).setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                            viewModel.onClickDeleteAllOk()
                        }
                        .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                        .show()

                }
            }
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Error events are collected the same way as navigation events. ContentDeleted is the only
        // case and shows a short toast.
        viewModel.error.onEach { error ->
            when (error) {
                is ApplicationBookMarkerFragmentViewModel.Error.ContentDeleted ->
                    Toast.makeText(
                        requireActivity(),
                        R.string.application_book_marker_error_content_deleted,
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including a return from a screen opened through the
        // navigators, so the view model can refresh its data.
        viewModel.onResume()
    }
}
