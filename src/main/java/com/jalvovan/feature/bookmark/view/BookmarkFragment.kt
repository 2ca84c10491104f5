/*
 * Hosts the bookmark list: a view-based toolbar plus a ComposeView that renders BookmarkScreen,
 * both fed by one BookmarkViewModel. The fragment sends user actions (menu taps, dialog choices,
 * resume) to the view model and reacts to its three flows. The state flow styles the toolbar. The
 * destination flow opens pickers, confirmation dialogs and other screens. The error flow shows
 * toasts. Each flow is collected only while the view lifecycle is at least STARTED, inside the
 * view lifecycle scope, so collection ends when the view is destroyed.
 */
package com.jalvovan.feature.bookmark.view

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.jalvovan.feature.bookmark.R
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel.Destination
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel.Error
import com.jalvovan.feature.common.androidview.dialog.ItemPickerDialog
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.common.utility.ImageSourceResolver
import com.jalvovan.feature.common.utility.ImageSourceResolver.Source
import com.jalvovan.feature.common.utility.MainActivityWrapper
import com.jalvovan.feature.bookmark.databinding.FragmentBookmarkBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt injects the navigator fields, so they can be used from onViewCreated on; the layout
 * resource passed to the base class supplies the view that onViewCreated binds.
 */
@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment(R.layout.fragment_bookmark) {

    companion object {
        /**
         * Creates the fragment with no arguments; nothing here reads a Bundle.
         */
        fun newInstance(): BookmarkFragment = BookmarkFragment()
    }

    /**
     * The three navigators are used only inside the destination collector, each for the screen
     * named by its Destination case.
     */
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var versionNavigator: VersionNavigator

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes while the
     * fragment's view is rebuilt.
     */
    private val viewModel: BookmarkViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding and the state collector exist only inside this block, so they are skipped if
        // the view is null.
        this.view?.let {
            val binding = FragmentBookmarkBinding.bind(it)

            binding.toolbar.inflateMenu(R.menu.bookmark_menu)
            // The listener returns true for every item, so each tap counts as handled, including
            // ids other than filter and trash.
            binding.toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_filter -> viewModel.onClickFilter()
                    R.id.menu_trash -> viewModel.onClickTrash()
                }
                true
            }
            binding.toolbar.title = getString(R.string.bookmark_title)
            (requireActivity() as? MainActivityWrapper)?.setupDrawer(binding.toolbar)

            // The Compose tree gets the same view model instance, so list content and toolbar
            // react to one shared state.
            with(view.findViewById<ComposeView>(R.id.compose_view)) {
                setContent {
                    BookmarkScreen(viewModel = viewModel)
                }
            }

            // A null subtitle uses the regular title style. Any subtitle switches to the smaller
            // style so title and subtitle fit together. The style is set again on each emission.
            viewModel.state
                .onEach { state ->
                    binding.toolbar.subtitle = state.subtitle
                    binding.toolbar.setTitleTextAppearance(
                        requireActivity(),
                        if (state.subtitle == null) {
                            com.jalvovan.feature.common.R.style.common_ToolbarTitleTextAppearance
                        } else {
                            com.jalvovan.feature.common.R.style.common_ToolbarTitleTextAppearanceSmall
                        },
                    )
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Each emitted destination is acted on once per emission. Dialogs and navigation started
        // here call back into the view model through its onClick methods rather than changing
        // state directly.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is Destination.Filter -> {
                        // Position 0 is the "all" entry; the others map to bookmarks[position - 1].
                        ItemPickerDialog(
                            context = requireActivity(),
                            title = getString(R.string.bookmark_filter_title),
                            itemCount = destination.bookmarks.size + 1,
                            getImageUri = { position ->
                                if (position != 0) {
                                    // Picker rows are shifted by one for the "all" row. With 3
                                    // bookmarks itemCount is 4, and position 2 reads bookmarks[1].
                                    val bookmark = destination.bookmarks[position - 1]
                                    // A row gets an image only when the bookmark has a product key
                                    // that resolves to a URL. A drawable source, a null key or the
                                    // "all" row give a null Uri.
                                    bookmark.productKey
                                        ?.let { ImageSourceResolver.resolve(it) }
                                        ?.let {
                                            when (it) {
                                                is Source.Drawable -> null
                                                is Source.Url -> Uri.parse(it.url)
                                            }
                                        }
                                } else {
                                    null
                                }
                            },
                            getItemTitle = { position ->
                                if (position == 0) {
                                    getString(R.string.bookmark_filter_all)
                                } else {
                                    // A bookmark with no product name shows an empty title rather
                                    // than failing.
                                    destination.bookmarks[position - 1].productName ?: ""
                                }
                            },
                            onClickItem = { position ->
                                if (position == 0) {
                                    // The "all" row clears the filter through a separate call from
                                    // the per-bookmark choice, which passes the bookmark itself.
                                    viewModel.onClickFilterAll()
                                } else {
                                    viewModel.onClickFilterBookmark(
                                        destination.bookmarks[position - 1],
                                    )
                                }
                            },
                        )
                            .show()
                    }

                    is Destination.ApplicationBookWithContent -> {
                        // Two navigate overloads open the same book screen: one from stored
                        // content with its uid and title, the other from a display index within a
                        // product.
                        applicationBookNavigator.navigate(
                            activity = requireActivity(),
                            content = destination.content,
                            contentUid = destination.uid,
                            contentTitle = destination.title,
                        )
                    }

                    is Destination.ApplicationBookWithDisplayIndex -> {
                        applicationBookNavigator.navigate(
                            activity = requireActivity(),
                            displayIndex = destination.displayIndex,
                            productKey = destination.productKey,
                        )
                    }

                    is Destination.Genericco -> {
                        // Only the uid is passed; the Genericco screen is expected to load the
                        // rest itself.
                        genericcoNavigator.navigate(requireActivity(), destination.uid)
                    }

                    is BookmarkViewModel.Destination.DeleteConfirm -> {
                        // The transparent icon is a placeholder that makes the dialog keep an icon
                        // slot, which the block after show() fills from the bookmark's product
                        // key.
                        AlertDialog.Builder(requireActivity())
                            .setIcon(android.R.color.transparent)
                            .setTitle(R.string.bookmark_delete_confirm_title)
                            .setMessage(
                                getString(
                                    R.string.bookmark_delete_confirm_message,
                                    destination.bookmark.title,
                                ),
                            )
                            .setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                                viewModel.onClickDeleteOk(destination.bookmark)
                            }
                            .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                            .create()
                            .apply {
                                // The icon view is looked up on the shown dialog. If it is absent,
                                // the safe calls skip both the drawable and the URL branch.
                                show()
                                destination.bookmark.productKey?.let { productKey ->
                                    when (val source = ImageSourceResolver.resolve(productKey)) {
                                        is Source.Drawable -> {
                                            // A drawable source is set synchronously from its
                                            // resource id.
                                            findViewById<ImageView>(android.R.id.icon)
                                                ?.setImageResource(source.resId)
                                        }

                                        is Source.Url -> {
                                            val uri = source.url
                                            findViewById<ImageView>(android.R.id.icon)
                                                ?.let { imageView ->
                                                    val loader = Coil.imageLoader(imageView.context)
                                                    // Coil loads the URL asynchronously into the icon
                                                    // view, so the transparent placeholder stays until
                                                    // the load finishes.
                                                    val request = ImageRequest.Builder(imageView.context)
                                                        .data(uri)
                                                        .target(imageView)
                                                        .build()
                                                    loader.enqueue(request)
                                                }
                                        }
                                    }
                                }
                            }
                    }

                    is BookmarkViewModel.Destination.DeleteAllConfirm -> {
                        // No icon is set here, unlike the single-bookmark dialog. The positive and
                        // negative buttons are chained onto the same builder before show().
                        val dialog = AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.bookmark_delete_confirm_title)
                            .setMessage(R.string.bookmark_delete_all_confirm_message)
                        dialog.setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                            viewModel.onClickDeleteAllOk()
                        }
                            .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                            .show()
                    }

                    is BookmarkViewModel.Destination.DeleteProductBookmarksConfirm -> {
                        // The message names the bookmark's product, and OK passes the whole
                        // bookmark so the view model can remove every bookmark of that product.
                        activity.let { context ->
                            AlertDialog.Builder(context)
                                .setTitle(R.string.bookmark_delete_confirm_title)
                                .setMessage(
                                    getString(
                                        R.string.bookmark_delete_product_confirm_message,
                                        destination.bookmark.productName,
                                    ),
                                )
                                .setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                                    viewModel.onClickDeleteProductBookmarksOk(
                                        destination.bookmark,
                                    )
                                }
                                .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                                .show()
                        }
                    }

                    // Version carries no data, so it is matched by equality instead of a type
                    // check.
                    BookmarkViewModel.Destination.Version -> {
                        versionNavigator.navigate(requireActivity())
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Errors arrive on their own flow, separate from destinations. ContentDeleted is the only
        // case handled and shows a short toast.
        viewModel.error
            .onEach { error ->
                when (error) {
                    is Error.ContentDeleted -> {
                        Toast.makeText(
                            requireActivity(),
                            R.string.bookmark_error_content_deleted,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The view model is told each time the fragment resumes, after the base class has done its own
     * resume work.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
