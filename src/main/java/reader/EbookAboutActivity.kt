/*
 * Hosts the ebook about screen. createIntent stores the ISBN in the intent, and it is read back
 * once to build the view model through its assisted factory; the Compose screen then renders that
 * view model. Navigation comes only from the view model, whose destination stream this activity
 * turns into starting another activity, finishing, or opening a web page.
 */
package reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.common.navigator.WebNavigator
import com.jalvovan.feature.product.ebook.about.view.EbookAboutScreen
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModelFactory
import com.jalvovan.feature.product.ebook.version.view.EbookVersionActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EbookAboutActivity : Hilt_EbookAboutActivity() {

    companion object {
        /**
         * createIntent writes this extra and the view model factory reads it, so changing the key
         * in only one place breaks the lookup.
         */
        private const val KEY_ISBN = "isbn"

        fun createIntent(context: Context, isbn: Isbn): Intent {
            return Intent(context, EbookAboutActivity::class.java).apply {
                putExtras(bundleOf(KEY_ISBN to isbn.value))
            }
        }
    }

    @Inject
    lateinit var webNavigator: WebNavigator

    private val viewModel: EbookAboutViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback { factory: EbookAboutViewModelFactory ->
            factory.create(requireNotNull(intent?.extras?.getString(KEY_ISBN)))
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        viewModel.destination
            .onEach {
                when (it) {
                    is EbookAboutViewModel.Destination.EbookVersion -> {
                        val intent = EbookVersionActivity.createIntent(this, it.isbn)
                        startActivity(intent)
                    }

                    EbookAboutViewModel.Destination.Finish -> finish()

                    is EbookAboutViewModel.Destination.Web -> webNavigator.navigate(this, it.url, it.title)
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            EbookAboutScreen(viewModel = viewModel)
        }

        // The view model's onCreate runs only when there is no saved state, so a recreated
        // activity does not repeat it.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
