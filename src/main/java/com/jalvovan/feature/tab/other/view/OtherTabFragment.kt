/*
 * Hosts the "other" tab. Its screen is drawn with Compose and shares the fragment-scoped view
 * model. Taps on the screen reach the view model, which emits destinations. The fragment collects
 * those destinations and turns each one into a navigator call, a confirm dialog or an external
 * launch. Resume events are forwarded so the view model can refresh its state.
 */
package com.jalvovan.feature.tab.other.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.AboutThisApplicationNavigator
import com.jalvovan.feature.common.navigator.BookDownloadNavigator
import com.jalvovan.feature.common.navigator.CalculatorListNavigator
import com.jalvovan.feature.common.navigator.CheckLicenseNavigator
import com.jalvovan.feature.common.navigator.LicenseSettingNavigator
import com.jalvovan.feature.common.navigator.UserInformationNavigator
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator
import com.jalvovan.feature.common.navigator.WebNavigator
import com.jalvovan.feature.tab.other.R
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class OtherTabFragment : Hilt_OtherTabFragment() {

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached and the view model gets no initial
         * parameters from here.
         */
        fun newInstance(): OtherTabFragment = OtherTabFragment()
    }

    /**
     * One instance per fragment, shared by the composed screen and the destination collector so UI
     * events and navigation use the same state.
     */
    private val viewModel: OtherTabViewModel by viewModels()

    /**
     * Hilt injects these fields before the view exists, so the destination handlers below can use
     * them without checks.
     */
    @Inject
    lateinit var aboutThisApplicationNavigator: AboutThisApplicationNavigator

    @Inject
    lateinit var bookDownloadNavigator: BookDownloadNavigator

    @Inject
    lateinit var calculatorListNavigator: CalculatorListNavigator

    @Inject
    lateinit var checkLicenseNavigator: CheckLicenseNavigator

    @Inject
    lateinit var licenseSettingNavigator: LicenseSettingNavigator

    @Inject
    lateinit var userInformationNavigator: UserInformationNavigator

    @Inject
    lateinit var visibleSettingNavigator: VisibleSettingNavigator

    @Inject
    lateinit var webNavigator: WebNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces an XML layout, and the screen gets this same viewModel rather
        // than creating its own.
        return ComposeView(requireContext()).apply {
            setContent {
                OtherTabScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is tied to the view lifecycle. It runs only while the view is at least
        // STARTED and is cancelled when the view is destroyed, so no navigation fires in the
        // background or against a dead view. Each destination maps to exactly one action, and the
        // when has no else branch.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is OtherTabViewModel.Destination.AboutThisApplication -> {
                    aboutThisApplicationNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.Web -> {
                    // The view model carries only a string resource id, so the title text is
                    // resolved here with the fragment's resources.
                    webNavigator.navigate(
                        context = requireContext(),
                        url = destination.url,
                        title = getString(destination.titleResId),
                    )
                }

                is OtherTabViewModel.Destination.BookDownload -> {
                    bookDownloadNavigator.navigate(requireContext(), destination.mode)
                }

                is OtherTabViewModel.Destination.CalculatorList -> {
                    calculatorListNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.CheckLicense -> {
                    checkLicenseNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.LicenseSetting -> {
                    licenseSettingNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.UserInformation -> {
                    userInformationNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.VisibleSetting -> {
                    visibleSettingNavigator.navigate(requireContext())
                }

                is OtherTabViewModel.Destination.ClearBookThumbnailCacheConfirm -> {
                    // Clearing the cache is two-step: only the positive button reports back to the
                    // view model, and the negative button has no listener.
                    CommonAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.other_clear_book_thumbnail_cache_confirm_title))
                        .setMessage(getString(R.string.other_clear_book_thumbnail_cache_confirm_message))
                        .setPositiveButton(getString(R.string.other_clear_book_thumbnail_cache_confirm_ok)) {
                            viewModel.onClickClearBookThumbnailCacheOk()
                        }
                        .setNegativeButton(getString(com.jalvovan.feature.common.R.string.common_no))
                        .show()
                }

                is OtherTabViewModel.Destination.ExternalWeb -> {
                    // Opens the URL outside the app, unlike the Web case, which goes through the
                    // in-app webNavigator with a title.
                    externalAppLauncher.open(destination.url)
                }
            }
        }
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including returns from screens opened above, so the view
        // model can reload anything those screens may have changed.
        viewModel.onResume()
    }
}
