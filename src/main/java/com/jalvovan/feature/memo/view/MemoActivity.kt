/*
 * Shows an editable memo in a toolbar screen driven by MemoViewModel, which is built from intent
 * extras through a Hilt assisted factory. User actions such as typing, the link menu item, system
 * back and the up button are forwarded to the view model. The view model's destination, error and
 * state flows are collected only while the activity is at least STARTED, and they drive
 * navigation, toasts and rendering. The view model's onCreate runs only when there is no saved
 * instance state.
 */
package com.jalvovan.feature.memo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.memo.R
import com.jalvovan.feature.memo.databinding.ActivityMemoBinding
import com.jalvovan.feature.memo.viewmodel.MemoViewModel
import com.jalvovan.feature.memo.viewmodel.MemoViewModelFactory
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MemoActivity : Hilt_MemoActivity(R.layout.activity_memo) {

    companion object {
        /**
         * The extra keys are shared by createIntent and the view model's extras producer, so both
         * sides must use the same names.
         */
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_UID = "uid"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_IS_LINK_VISIBLE = "is_link_visible"

        /**
         * The activity expects to be started through this intent. A null lineNumber is still
         * stored under its key, and the reader turns it back into null.
         */
        fun createIntent(
            context: Context,
            productKey: String,
            uid: String,
            lineNumber: Int?,
            isLinkVisible: Boolean
        ): Intent {
            return Intent(context, MemoActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey,
                        KEY_UID to uid,
                        KEY_LINE_NUMBER to lineNumber,
                        KEY_IS_LINK_VISIBLE to isLinkVisible
                    )
                )
            }
        }
    }

    /**
     * The extras producer runs when the view model is first created. A missing product key or uid
     * makes requireNotNull throw. getBoolean defaults to false, so isLinkVisible fails only when
     * there are no extras at all. The as? Int cast yields null for an absent or non-Int line
     * number.
     */
    private val viewModel: MemoViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<MemoViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(intent?.extras?.getString(KEY_PRODUCT_KEY)),
                    uid = requireNotNull(intent?.extras?.getString(KEY_UID)),
                    lineNumber = intent?.extras?.get(KEY_LINE_NUMBER) as? Int,
                    isLinkVisible = requireNotNull(intent?.extras?.getBoolean(KEY_IS_LINK_VISIBLE))
                )
            }
        }
    )

    /**
     * Hilt field-injects this during super.onCreate, and only the destination collector uses it.
     */
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var versionNavigator: VersionNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    /**
     * Binds to the layout passed to the superclass constructor.
     */
    private val binding by viewBinding(ActivityMemoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // The callback is always enabled, so system back never closes the screen directly. The
        // screen closes only when the view model emits Finish.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.memo_menu, menu)
                    // Visibility is read once from the current state when the menu is built. A
                    // later change to isLinkVisible does not update it by itself.
                    menu.findItem(R.id.link)?.apply {
                        isVisible = viewModel.state.value.isLinkVisible
                    }
                }

                // Every item is reported as handled, including ids not matched below.
                override fun onMenuItemSelected(menuItem: MenuItem) = true.also {
                    when (menuItem.itemId) {
                        R.id.link -> {
                            viewModel.onClickLink()
                        }
                        android.R.id.home -> {
                            // Route the up button through the back handling
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                    }
                }
            }
        )

        binding.edit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit.also {
                    // Each edit sends the whole current text, not a diff.
                    viewModel.onInputText(s.toString())
                }

                override fun afterTextChanged(editable: Editable) = Unit
            }
        )

        // flowWithLifecycle collects only while the activity is at least STARTED and cancels on
        // stop, so navigation never runs from a stopped activity.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is MemoViewModel.Destination.ApplicationBookWithContent -> {
                    applicationBookNavigator.navigate(
                        activity = this,
                        content = destination.content,
                        uid = destination.uid,
                        displayIndex = null
                    )
                }
                is MemoViewModel.Destination.ApplicationBookWithDisplayIndex -> {
                    applicationBookNavigator.navigate(
                        activity = this,
                        displayIndex = destination.displayIndex,
                        productKey = destination.productKey
                    )
                }
                is MemoViewModel.Destination.Finish -> {
                    finish()
                }
                is MemoViewModel.Destination.Version -> {
                    versionNavigator.navigate(this)
                }
                is MemoViewModel.Destination.Genericco -> {
                    genericcoNavigator.navigate(this, destination.uid)
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // ContentDeleted is the only error case, and it shows a short toast.
        viewModel.error.onEach { error ->
            when (error) {
                is MemoViewModel.Error.ContentDeleted ->
                    Toast.makeText(
                        this,
                        getString(R.string.memo_error_content_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        viewModel.state.onEach { state ->
            binding.toolbar.title = when (state.titleType) {
                MemoViewModel.TitleType.AdoptDrugMemo ->
                    getString(R.string.memo_title_adopt_drug_memo)
                MemoViewModel.TitleType.MyMemo ->
                    getString(R.string.memo_title_my_memo)
                is MemoViewModel.TitleType.Other, null ->
                    ""
            }

            binding.toolbar.subtitle = state.subtitle

            // Without this check, setText would fire onTextChanged, send the same text back
            // through onInputText and reset the cursor on every state update while the user types.
            if (binding.edit.text.toString() != state.inputText) {
                binding.edit.setText(state.inputText)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // Skipped when the activity is recreated with saved state, so initialization in the view
        // model is not repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
