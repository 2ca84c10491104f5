/*
 * Hosts the home tab's Compose screen and turns one-off events from its view model into Android
 * actions. onCreateView returns a ComposeView that draws HomeTabScreen with the fragment-scoped
 * HomeTabViewModel and the activity-scoped TabViewModel. onViewCreated collects two view model
 * flows, destination and error, and maps each event to a navigator, the external launcher, a
 * snackbar, a toast or a dialog. The view model hears onCreate only on a fresh start and onResume
 * on every resume.
 */
package com.jalvovan.feature.tab.home.view

import android.content.Context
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
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel
import com.jalvovan.feature.tab.tabcommon.view.SnackbarPresenter
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment() {

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    /**
     * This view model is scoped to this fragment, while activityViewModel is shared with the host
     * activity and anything else scoped to it.
     */
    private val viewModel: HomeTabViewModel by viewModels()
    private val activityViewModel: TabViewModel by activityViewModels()

    companion object {
        // No arguments bundle is set, so the fragment needs no input to be created.
        fun newInstance()= HomeTabFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Both view models go to the screen, so user input reaches the view model there, and its
        // events come back through the flows collected in onViewCreated.
        setContent {
            HomeTabScreen(
                viewModel = viewModel,
                activityViewModel = activityViewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the view is below STARTED and restarts when it returns.
        // Launching in the view lifecycle's scope cancels it when the view is destroyed, so a
        // recreated view never has two collectors.
        viewModel.destination
            .onEach {
                when (it) {
                    is HomeTabViewModel.Destination.ApplicationBook -> {
                        applicationBookNavigator.navigate(requireActivity(), it.content)
                    }
                    is HomeTabViewModel.Destination.Genericco -> {
                        genericcoNavigator.navigate(requireActivity(), it.uid)
                    }
                    is HomeTabViewModel.Destination.EbookImage -> {
                        // Only the raw value of the book id is wrapped in a ProductKey, and page
                        // is null, so no start page is given.
                        ebookImageNavigator.navigate(
                            context = requireActivity(),
                            productKey = ProductKey(it.bookId.value),
                            page = null,
                        )
                    }
                    is HomeTabViewModel.Destination.EbookPdf -> {
                        ebookPdfNavigator.navigate(
                            context = requireActivity(),
                            productKey = ProductKey(it.bookId.value),
                            page = null,
                        )
                    }
                    is HomeTabViewModel.Destination.ExternalApp -> {
                        // The URL goes to the launcher unchanged.
                        externalAppLauncher.open(it.url)
                    }
                    is HomeTabViewModel.Destination.LoginIntroduction -> {
                        loginIntroductionNavigator.navigate(requireContext())
                        // Finishing the activity after starting the login screen takes the tab
                        // screen off the back stack.
                        requireActivity().finish()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.error
            .onEach {
                when (it) {
                    is HomeTabViewModel.Error.Snackbar -> {
                        (requireActivity() as? SnackbarPresenter)?.showSnackbar(
                            ErrorMessageResolver.getMessage(requireContext(), it.e)
                        )
                    }
                    is HomeTabViewModel.Error.Toast -> {
                        Toast.makeText(
                            requireContext(),
                            ErrorMessageResolver.getMessage(requireContext(), it.e),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is HomeTabViewModel.Error.NoLicenseAlert -> {
                        // The book name from the event fills the placeholder in the no-license
                        // message.
                        CommonAlertDialogBuilder(requireActivity())
                            .setTitle(getString(CommonR.string.common_error_no_license_title))
                            .setMessage(getString(CommonR.string.common_error_no_license_message, it.bookName))
                            .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                                // Only the positive button reports back to the view model.
                                viewModel.onClickOpenLicenseOk()
                            }
                            .setNegativeButton(getString(CommonR.string.common_close))
                            .show()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // savedInstanceState is non-null after a configuration change or process restore, so the
        // view model's onCreate runs once per fresh start, not on every recreated view.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including the return from any screen opened above, so the view
        // model can refresh then.
        viewModel.onResume()
    }
}
