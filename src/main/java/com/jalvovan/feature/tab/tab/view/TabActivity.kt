/*
 * Runs the tabbed main screen: a bottom navigation bar bound to a navigation graph in a fragment
 * container, plus a viewer button that shows the cover of the most recently accessed book. User
 * actions such as tab taps, the viewer button, fragment results and dialog choices are passed to
 * TabViewModel. The activity renders three flows from that view model: state for visibility, tab
 * selection and the button image; destination events that become navigator calls, dialogs or
 * finishing; and error events shown as a snackbar, toast or license alert. All three flows are
 * collected only while the activity is at least STARTED.
 */
package com.jalvovan.feature.tab.tab.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.google.android.material.snackbar.Snackbar
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.CrossSearchFilterNavigator
import com.jalvovan.feature.common.navigator.CustomizeAreaModalNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.common.utility.ImageSourceResolver
import com.jalvovan.feature.tab.tab.R
import com.jalvovan.feature.tab.tab.databinding.ActivityTabBinding
import com.jalvovan.feature.tab.tabcommon.view.SnackbarPresenter
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

@AndroidEntryPoint
class TabActivity : Hilt_TabActivity(R.layout.activity_tab), SnackbarPresenter {
    companion object {
        /**
         * Carries no extras, because everything the screen shows comes from the view model.
         */
        fun createIntent(context: Context) = Intent(context, TabActivity::class.java)
    }

    /**
     * Activity-scoped, so it survives configuration changes; the savedInstanceState check at the
     * end of onCreate relies on this.
     */
    private val viewModel: TabViewModel by viewModels()
    private val binding: ActivityTabBinding by viewBinding(ActivityTabBinding::bind)

    @Inject
    lateinit var crossSearchFilterNavigator: CrossSearchFilterNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var customizeAreaModalNavigator: CustomizeAreaModalNavigator

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is configured before any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Registered in every onCreate, so it is attached again after recreation. The filter
        // opened by the CrossSearchFilter destination returns its result under this key.
        // requireNotNull throws if the bundle holds no "book_id" BookId.
        supportFragmentManager.setFragmentResultListener(
            "cross_search_filter",
            this,
        ) { _, bundle ->
            viewModel.onSelectCrossSearchFilterBook(
                requireNotNull(BundleCompat.getParcelable(bundle, "book_id", BookId::class.java)),
            )
        }

        binding.viewerButton.setOnClickListener {
            viewModel.onClickViewer()
        }

        // Re-renders the whole screen from each emitted state; nothing is cached between
        // emissions.
        viewModel.state.onEach { state ->
            binding.cardView.isVisible = state.isTabVisible
            // A null selectedTab leaves the current selection alone. Setting selectedItemId runs
            // the item-selected listener installed below, so a change made by state also notifies
            // the view model and navigates unless that destination is already current.
            state.selectedTab?.let {
                binding.bottomNavigationView.selectedItemId = when (it) {
                    TabItem.HOME -> R.id.navigation_home
                    TabItem.BOOKSHELF -> R.id.navigation_bookshelf
                    TabItem.STORE -> R.id.navigation_store
                    TabItem.OTHER -> R.id.navigation_other
                    // VIEWER has no real tab, so it maps to the placeholder menu item.
                    TabItem.VIEWER -> R.id.navigation_placeholder
                }
            }

            // Shown only when both are true: for example, a visible tab bar with no recent book
            // still hides the button.
            binding.viewerButton.isVisible = state.isTabVisible && state.recentAccessBook != null

            // The elvis branch runs only when recentAccessBook is null, because enqueue returns a
            // non-null value. A book without a cover therefore never clears the image.
            state.recentAccessBook?.let {
                val imageView = binding.viewerButton
                val request = ImageRequest.Builder(imageView.context)
                    .data(ImageSourceResolver.resolve(it.id).url)
                    .target(imageView)
                    .placeholder(CommonR.drawable.common_no_image)
                    .error(CommonR.drawable.common_no_image)
                    .build()
                // Loads asynchronously; the no-image drawable is shown while loading and also on
                // failure.
                SingletonImageLoader.get(imageView.context).enqueue(request)
            } ?: binding.viewerButton.setImageDrawable(null)
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // Each destination event is handled once, as it arrives.
        viewModel.destination.onEach {
            when (it) {
                is TabViewModel.Destination.ApplicationBookWithContent -> {
                    applicationBookNavigator.navigate(this, it.content)
                }

                is TabViewModel.Destination.ApplicationBookWithHistory -> {
                    applicationBookNavigator.navigate(this, it.content, it.uid, it.title)
                }

                is TabViewModel.Destination.ApplicationBookWithContentDisplayIndex -> {
                    applicationBookNavigator.navigate(
                        this,
                        it.content.productKey,
                        it.displayIndex,
                        it.content,
                    )
                }

                is TabViewModel.Destination.LoginIntroduction -> {
                    loginIntroductionNavigator.navigate(this)
                    // Removes the tab screen, so going back from the login introduction does not
                    // return here.
                    finish()
                }

                is TabViewModel.Destination.EbookImage -> {
                    // The page viewer expects a ProductKey, which is built from the book id's raw
                    // value; the PDF branch below does the same.
                    ebookImageNavigator.navigate(this, ProductKey(it.bookId.value), it.page)
                }

                is TabViewModel.Destination.EbookPdf -> {
                    ebookPdfNavigator.navigate(this, ProductKey(it.bookId.value), it.page)
                }

                is TabViewModel.Destination.CrossSearchFilter -> {
                    // The chosen book comes back through the "cross_search_filter" result listener
                    // registered at the top of onCreate.
                    crossSearchFilterNavigator.navigate(supportFragmentManager, it.bookIds)
                }

                is TabViewModel.Destination.StoreTabConfirm -> {
                    // List index 0 is plain OK and index 1 also suppresses the prompt. Cancel
                    // sends nothing to the view model.
                    CommonAlertDialogBuilder(this)
                        .setTitle(getString(R.string.tab_store_confirm_title))
                        .setItems(
                            listOf(
                                getString(R.string.tab_store_confirm_ok),
                                getString(R.string.tab_store_confirm_ok_do_not_show_again),
                            ),
                        ) { which ->
                            when (which) {
                                0 -> viewModel.onClickStoreConfirmOk()
                                1 -> viewModel.onClickStoreConfirmOkDoNotShowAgain()
                            }
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel))
                        .show()
                }

                is TabViewModel.Destination.CustomizeAreaModal -> {
                    customizeAreaModalNavigator.navigate(this, it.customizeArea)
                }

                is TabViewModel.Destination.ExternalApp -> {
                    externalAppLauncher.open(it.url)
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // Only the Error type chooses the presentation; the text comes from ErrorMessageResolver
        // in both message cases.
        viewModel.error.onEach {
            when (it) {
                is TabViewModel.Error.Snackbar -> {
                    showSnackbar(ErrorMessageResolver.getMessage(this, it.e))
                }

                is TabViewModel.Error.Toast -> {
                    Toast.makeText(
                        this,
                        ErrorMessageResolver.getMessage(this, it.e),
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                is TabViewModel.Error.NoLicenseAlert -> {
                    // Only the positive button reports back to the view model; Close just
                    // dismisses the dialog.
                    CommonAlertDialogBuilder(this)
                        .setTitle(getString(CommonR.string.common_error_no_license_title))
                        .setMessage(
                            getString(
                                CommonR.string.common_error_no_license_message,
                                it.bookName,
                            ),
                        )
                        .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                            viewModel.onClickOpenLicenseOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_close))
                        .show()
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // If the container fragment is missing, the graph and the bottom bar wiring are both
        // skipped without an error.
        supportFragmentManager.findFragmentById(R.id.container_view)?.findNavController()?.apply {
            setGraph(R.navigation.tab_navigation)

            // Must run before the custom listener below, which then replaces the listener this
            // call installs.
            binding.bottomNavigationView.setupWithNavController(this)

            // The listener's return value decides whether the item is shown as selected. Example:
            // tapping Store while Home is current calls onClickStore and then returns whatever
            // onNavDestinationSelected reports.
            binding.bottomNavigationView.setOnItemSelectedListener { item ->
                // Reselecting the tab that is already shown does nothing
                if (currentDestination?.id == item.itemId) {
                    return@setOnItemSelectedListener false
                }

                // The placeholder item has no branch here, so the view model is not told about it,
                // though navigation is still attempted.
                when (item.itemId) {
                    R.id.navigation_home -> viewModel.onClickHome()
                    R.id.navigation_bookshelf -> viewModel.onClickBookshelf()
                    R.id.navigation_store -> viewModel.onClickStore()
                    R.id.navigation_other -> viewModel.onClickOther()
                }
                NavigationUI.onNavDestinationSelected(item, this)
            }
        }

        // Runs only on a fresh launch, not after recreation, because the activity-scoped view
        // model has already been initialised.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()

        // Unlike onCreate, this is forwarded on every resume, including returns from other
        // screens.
        viewModel.onResume()
    }

    override fun showSnackbar(text: String) {
        // Anchoring to the bottom bar places the snackbar just above the bar instead of over it.
        Snackbar.make(binding.bottomNavigationView, text, Snackbar.LENGTH_SHORT)
            .setAnchorView(binding.bottomNavigationView)
            .setBackgroundTint(
                ResourcesCompat.getColor(resources, CommonR.color.common_bg, null),
            )
            .setTextColor(
                ResourcesCompat.getColor(resources, CommonR.color.common_text_black, null),
            )
            .apply {
                // Lifts the default line limit so long error messages are not cut off; the safe
                // call skips this if the text view is not found.
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines =
                    Int.MAX_VALUE
            }
            .show()
    }
}
