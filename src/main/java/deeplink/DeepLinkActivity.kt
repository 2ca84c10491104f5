/*
 * Copies a parsed link from each arriving intent into the injected repository, then calls the
 * splash navigator and finishes; onCreate and onNewIntent run these three steps in the same order.
 */
package deeplink

import android.content.Intent
import android.os.Bundle
import com.jalvovan.domain.repository.DeepLinkRepository
import com.jalvovan.domain.utility.UrlSchemeParser
import com.jalvovan.feature.common.navigator.SplashNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * DeepLink を処理するエントリポイント用Activity。
 *
 * このActivityでは状態受け渡しのみ行い、Splashへ遷移後は直ちに finish する。
 */
@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {

    @Inject
    lateinit var deepLinkRepository: DeepLinkRepository

    @Inject
    lateinit var splashNavigator: SplashNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the fields during super.onCreate, so handleIntent must come after it.
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        splashNavigator.navigate(this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        splashNavigator.navigate(this)
        finish()
    }

    private fun handleIntent(intent: Intent?) {
        // With no data URI, or a URI the parser maps to null, the repository is left unchanged,
        // but navigation and finish still happen.
        val uri = intent?.data ?: return
        UrlSchemeParser.parse(uri)?.let { deepLink ->
            deepLinkRepository.updateDeepLink(deepLink)
        }
    }
}
