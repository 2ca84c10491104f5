/*
 * Shows an identification-code search screen for one product. The product key comes in as an
 * intent extra and is handed to a Hilt factory that builds the view model. Toolbar search submits,
 * search expand and collapse, and back events are all forwarded to that view model. While the
 * activity is at least STARTED, three view-model flows are collected: state sets the toolbar and
 * keeps the search action view's expansion in step, destination navigates or finishes, and error
 * shows a toast. The screen body is a Compose view backed by the same view model.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.androidview.MenuSearchActionView
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.databinding.ActivityIdentificationCodeSearchBinding
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModelFactory
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class IdentificationCodeSearchActivity : Hilt_IdentificationCodeSearchActivity(
    R.layout.activity_identification_code_search
) {

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"

        /**
         * The key is stored as its string value under KEY_PRODUCT_KEY. The view model's extras
         * producer reads that same key back with getString, so the activity must be started with
         * this intent.
         */
        fun createIntent(context: Context, productKey: ProductKey): Intent {
            val intent = Intent(context, IdentificationCodeSearchActivity::class.java)
            intent.putExtras(
                bundleOf(
                    KEY_PRODUCT_KEY to productKey.value
                )
            )
            return intent
        }
    }

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    /**
     * Set inside onCreateMenu and null until the options menu has been built. State emissions that
     * arrive before then skip the expansion sync.
     */
    private var menuSearchItem: MenuItem? = null

    /**
     * withCreationCallback passes the product key string to
     * IdentificationCodeSearchViewModelFactory.create. requireNotNull throws if the extra is
     * missing, so building the view model fails without the createIntent extras.
     */
    private val viewModel: IdentificationCodeSearchViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<IdentificationCodeSearchViewModelFactory> { factory ->
                factory.create(requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)))
            }
        }
    )

    private val binding: ActivityIdentificationCodeSearchBinding by viewBinding(ActivityIdentificationCodeSearchBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // This callback is always enabled, so system back never finishes the activity directly.
        // The view model decides, and a finish only happens through a Destination.Finish emission.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(
                    R.menu.todaydrugtherapy_menu_identification_code_search,
                    menu
                )
                menu.findItem(R.id.menu_search).let { menuItem ->
                    menuItem.setActionView(
                        MenuSearchActionView(
                            context = this@IdentificationCodeSearchActivity,
                            placeholder = getString(R.string.todaydrugtherapy_identification_code_search_search_placeholder),
                            queryTextListener = object : SearchView.OnQueryTextListener {
                                override fun onQueryTextSubmit(query: String): Boolean {
                                    viewModel.onSearchTextSubmit(query)
                                    // Returning false means the submit is not marked as handled
                                    // here, leaving SearchView's default handling in place after
                                    // the view model has been notified.
                                    return false
                                }

                                override fun onQueryTextChange(newText: String): Boolean {
                                    return false
                                }
                            }
                        )
                    )
                    menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                            viewModel.onSearchAreaExpand()
                            // Returning true lets the expansion go ahead. The view model only
                            // records the change, and the state collector reads it back.
                            return true
                        }

                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            viewModel.onSearchAreaCollapse()
                            return true
                        }
                    })
                    menuSearchItem = menuItem
                }
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    android.R.id.home -> {
                        // The up button is turned into a back key down/up pair, so it goes through
                        // onBackPressedDispatcher and the same view-model callback as the hardware
                        // back key.
                        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                }
                // Returns true for every item, including ids that are not matched above.
                return true
            }
        })

        viewModel.state.onEach { state ->
            binding.toolbar.title = state.title
            // A null subtitle in state falls back to the default subtitle string.
            binding.toolbar.subtitle = state.subtitle
                ?: getString(R.string.todaydrugtherapy_identification_code_search_subtitle)
            menuSearchItem?.let { searchItem ->
                if (state.isSearchAreaExpanded && !searchItem.isActionViewExpanded) {
                    searchItem.expandActionView()
                } else if (!state.isSearchAreaExpanded && searchItem.isActionViewExpanded) {
                    searchItem.collapseActionView()
                }
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // ApplicationBook opens the navigator with the given display index and product key and
        // leaves this activity in place. Finish closes it.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is IdentificationCodeSearchViewModel.Destination.ApplicationBook -> {
                    applicationBookNavigator.navigate(
                        context = this,
                        displayIndex = destination.displayIndex,
                        productKey = destination.productKey
                    )
                }

                is IdentificationCodeSearchViewModel.Destination.Finish -> {
                    finish()
                }
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // LoadFailed is the only error handled here and shows a short toast.
        viewModel.error.onEach { error ->
            when (error) {
                is IdentificationCodeSearchViewModel.Error.LoadFailed -> {
                    Toast.makeText(
                        this,
                        R.string.todaydrugtherapy_identification_code_search_error_load_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // The Compose screen gets the same view-model instance as the toolbar and menu wiring
        // above.
        binding.composeView.setContent {
            IdentificationCodeSearchScreen(viewModel = viewModel)
        }

        if (savedInstanceState == null) {
            // Only runs on a fresh start. When saved state exists, as after a configuration change
            // where the view model is kept, viewModel.onCreate is not called again.
            viewModel.onCreate()
        }
    }

}
