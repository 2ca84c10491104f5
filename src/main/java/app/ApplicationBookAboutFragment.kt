/*
 * Shows a product's about screen in Compose and turns the view model's one-off destinations into
 * fragment navigation, a confirm dialog and a toast. The view model is built through its Hilt
 * assisted factory from the arguments that newInstance writes, so this fragment has to be created
 * through newInstance. Once the view exists, two flows are collected only while it is at least
 * STARTED: destinations drive navigation inside the same container, and state sets the activity's
 * action bar title and subtitle. The view model's onCreate runs only on a fresh creation, not
 * after a restore from saved state.
 */
package app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.product.applicationbook.R as ApplicationBookR
import com.jalvovan.feature.product.applicationbook.about.view.ApplicationBookAboutScreen
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModelFactory
import com.jalvovan.feature.product.applicationbook.aboutweb.view.ApplicationBookAboutWebFragment
import com.jalvovan.feature.product.applicationbook.version.view.ApplicationBookVersionFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ApplicationBookAboutFragment : Hilt_ApplicationBookAboutFragment() {

    /**
     * The assisted factory receives the values read from the arguments bundle. A missing bundle or
     * product key throws here, and the subtitle may be null. Bundle.getInt gives 0 when the depth
     * key is absent, so requireNotNull fails only when there are no arguments at all.
     */
    private val viewModel: ApplicationBookAboutViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookAboutViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(arguments?.getString(KEY_PRODUCT_KEY)),
                    arguments?.getString(KEY_SUBTITLE),
                    requireNotNull(arguments?.getInt(KEY_ABOUT_DEPTH))
                )
            }
        }
    )

    /**
     * The whole UI is a ComposeView, and the screen reads what it shows from the same view model
     * this fragment observes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ApplicationBookAboutScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle pauses collection below STARTED, so no transaction, dialog or toast is
        // started while the view is stopped. Collection ends with the view lifecycle, not the
        // fragment's.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is ApplicationBookAboutViewModel.Destination.About -> {
                    // Opening a deeper page creates another instance of this same fragment with
                    // the depth chosen by the view model, so about pages can nest.
                    val fragment = newInstance(destination.productKey, destination.subtitle, destination.aboutDepth)
                    // The replace targets the container whose id this fragment occupies, so the
                    // new page takes the same slot. The back stack entry lets Back bring this page
                    // back, and the third and fourth animations play that reverse slide.
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            CommonR.anim.common_slide_in_right,
                            CommonR.anim.common_slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                        .replace(id, fragment)
                        .addToBackStack(null)
                        .commit()
                }
                is ApplicationBookAboutViewModel.Destination.Import -> {
                    val fragment = ImportFragment.newInstance(destination.productKey, destination.title, destination.importString, destination.isAdoptDrug)
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            CommonR.anim.common_slide_in_right,
                            CommonR.anim.common_slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                        .replace(id, fragment)
                        .addToBackStack(null)
                        .commit()
                }
                is ApplicationBookAboutViewModel.Destination.ResetConfirm -> {
                    // Only the positive button reports back to the view model. No dismisses the
                    // dialog without any callback.
                    AlertDialog.Builder(activity)
                        .setMessage(ApplicationBookR.string.application_book_about_reset_confirm_message)
                        .setPositiveButton(CommonR.string.common_yes) { _, _ ->
                            viewModel.onClickResetOk()
                        }
                        .setNegativeButton(CommonR.string.common_no, null)
                        .show()
                }
                is ApplicationBookAboutViewModel.Destination.ResetFinish -> {
                    Toast.makeText(requireActivity(), ApplicationBookR.string.application_book_about_reset_finish, Toast.LENGTH_SHORT).show()
                }
                is ApplicationBookAboutViewModel.Destination.Version -> {
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            CommonR.anim.common_slide_in_right,
                            CommonR.anim.common_slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                        .replace(id, ApplicationBookVersionFragment.newInstance(destination.productKey, destination.fileName))
                        .addToBackStack(null)
                        .commit()
                }
                is ApplicationBookAboutViewModel.Destination.Web -> {
                    val fragment = ApplicationBookAboutWebFragment.newInstance(destination.title, destination.subtitle, destination.url)
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            CommonR.anim.common_slide_in_right,
                            CommonR.anim.common_slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                        .replace(id, fragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The action bar belongs to the activity rather than the fragment, so the title and
        // subtitle are rewritten on each state emission.
        viewModel.state.onEach { state ->
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                title = state.title
                // A null subtitle falls back to the generic about subtitle resource, for example
                // when the page was opened with subtitle null.
                subtitle = state.subtitle ?: getString(ApplicationBookR.string.application_book_about_subtitle)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a first creation triggers onCreate. After a configuration change,
        // savedInstanceState is non-null, so the view model is not asked to start again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {
        /**
         * These keys must match the reads in the view model builder above, or requireNotNull
         * throws.
         */
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_ABOUT_DEPTH = "about_depth"

        /**
         * aboutDepth defaults to the view model's starting depth. Nested pages pass the depth
         * carried by the About destination instead.
         */
        fun newInstance(productKey: ProductKey, subtitle: String?, aboutDepth: Int = ApplicationBookAboutViewModel.DEFAULT_ABOUT_DEPTH) = ApplicationBookAboutFragment().apply {
            // The product key is stored as its raw string value
            arguments = bundleOf(KEY_PRODUCT_KEY to productKey.value, KEY_SUBTITLE to subtitle, KEY_ABOUT_DEPTH to aboutDepth)
        }
    }
}
