/*
 * Runs a screen for editing one memo's text. It builds its view model from the launching intent's
 * extras through a Hilt creation callback. Typing, back presses and menu clicks are passed to that
 * view model. Three flows come back from it, each collected only while the activity is at least
 * STARTED: state fills the toolbar and the text field, destinations trigger navigation or finish,
 * and errors show a toast. Launch it through createIntent so that every extra the factory reads is
 * present.
 */
package com.jalvovan.feature.memo.edit.view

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
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.memo.R
import com.jalvovan.feature.memo.databinding.ActivityMemoEditBinding
import com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModel
import com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModelFactory
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@AndroidEntryPoint
class MemoEditActivity : Hilt_MemoEditActivity(R.layout.activity_memo_edit) {

    /**
     * The product key and uid are required, so a missing one throws IllegalArgumentException when
     * the view model is first used. The line number is read with a nullable cast, so an absent or
     * null extra gives null. getBoolean falls back to false, so isLinkVisible fails only when the
     * intent or its extras are null.
     */
    private val viewModel: MemoEditViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<MemoEditViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(intent?.extras?.getString(KEY_PRODUCT_KEY)),
                    uid = requireNotNull(intent?.extras?.getString(KEY_UID)),
                    lineNumber = intent?.extras?.get(KEY_LINE_NUMBER) as Int?,
                    isLinkVisible = requireNotNull(intent?.extras?.getBoolean(KEY_IS_LINK_VISIBLE)),
                )
            }
        }
    )

    private val binding: ActivityMemoEditBinding by viewBinding(ActivityMemoEditBinding::bind)

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, which inflates the layout passed to the constructor.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        // The root takes the left, top and right bar insets but keeps its own bottom padding. The
        // bottom goes to the edit field as the larger of the nav bar and the keyboard: with a 48px
        // bar and an 800px keyboard, the padding is 800, which keeps the text above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Apply the insets paddings to the view.
            v.setPadding(bars.left, bars.top, bars.right, v.paddingBottom)
            binding.edit.setPadding(
                /* left = */ binding.edit.paddingLeft,
                /* top = */ binding.edit.paddingTop,
                /* right = */ binding.edit.paddingRight,
                /* bottom = */ maxOf(bars.bottom, ime.bottom)
            )
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        // Back does not finish directly. The activity closes only when the view model emits
        // Destination.Finish.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.memo_edit_menu, menu)
                // Visibility is read once from the current state when the menu is created, so
                // later state changes do not update the link item unless the menu is rebuilt.
                menu.findItem(R.id.link)?.let {
                    it.isVisible = viewModel.state.value.isLinkVisible
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The up button sends a synthetic back key down and up pair, so it goes
                    // through the same back callback as the system back button.
                    android.R.id.home -> {
                        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                    R.id.link -> viewModel.onClickLink()
                }
                // Every item is reported as handled, including ids not matched above.
                return true
            }
        })

        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // Every edit sends the whole current text, not a diff, to the view model.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.onInputText(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        viewModel.destination.onEach { destination ->
            when (destination) {
                is MemoEditViewModel.Destination.ApplicationBookWithContent -> {
                    // The fourth argument is passed as null.
                    applicationBookNavigator.navigate(
                        this,
                        destination.content,
                        destination.uid,
                        null,
                    )
                }
                is MemoEditViewModel.Destination.ApplicationBookWithDisplayIndex -> {
                    // The book id's value is wrapped again as a ProductKey for the navigator.
                    applicationBookNavigator.navigate(
                        context = this,
                        displayIndex = destination.displayIndex,
                        productKey = ProductKey(destination.bookId.value),
                    )
                }
                is MemoEditViewModel.Destination.Finish -> {
                    finish()
                }
                is MemoEditViewModel.Destination.Genericco -> {
                    genericcoNavigator.navigate(
                        context = this,
                        uid = destination.uid,
                    )
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        viewModel.error.onEach { error ->
            when (error) {
                is MemoEditViewModel.Error.ContentDeleted -> {
                    Toast.makeText(
                        this,
                        getString(R.string.memo_edit_error_content_deleted),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // The title type maps to a string resource, and Other or null gives an empty title.
        viewModel.state.onEach { uiState ->
            binding.toolbar.title = when (uiState.titleType) {
                MemoEditViewModel.TitleType.AdoptDrugMemo -> {
                    getString(R.string.memo_edit_title_adopt_drug_memo)
                }
                MemoEditViewModel.TitleType.MyMemo -> {
                    getString(R.string.memo_edit_title_my_memo)
                }
                is MemoEditViewModel.TitleType.Other, null -> {
                    ""
                }
            }
            binding.toolbar.subtitle = uiState.subtitle
            // setText fires onTextChanged, which calls onInputText again. Skipping equal text
            // stops that loop and avoids resetting the cursor when the state only echoes what was
            // just typed.
            if (binding.edit.text.toString() != uiState.inputText) {
                binding.edit.setText(uiState.inputText)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // This runs only on first creation. After recreation the retained view model already holds
        // its state.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {

        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_UID = "uid"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_IS_LINK_VISIBLE = "is_link_visible"

        /**
         * The keys here must match those read in the viewModels block. A null lineNumber is stored
         * as null and read back as null.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            uid: String,
            lineNumber: Int?,
            isLinkVisible: Boolean,
        ): Intent = Intent(context, MemoEditActivity::class.java)
            .putExtras(
                bundleOf(
                    KEY_PRODUCT_KEY to productKey.value,
                    KEY_UID to uid,
                    KEY_LINE_NUMBER to lineNumber,
                    KEY_IS_LINK_VISIBLE to isLinkVisible,
                )
            )
    }
}
