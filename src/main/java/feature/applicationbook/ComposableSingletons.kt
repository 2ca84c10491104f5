/*
 * Holds prebuilt composable lambdas for the application book data screen: a back-arrow icon tinted
 * with the theme's inverse text color, and three lazy-list header lambdas that each pass a
 * localized memo, history or bookmark title to ApplicationBookDataHeader. Because they are vals of
 * an object, each lambda is created once and the same instance is reused on every recomposition.
 */
package feature.applicationbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

internal object ComposableSingletons {
    object ApplicationBookDataScreenKt {
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.common_content_description_back),
                tint = MaterialTheme.colors.textInverse,
            )
        }

        /**
         * The LazyItemScope receiver lets this lambda be handed straight to a lazy list's item
         * content; the header titles use the app's R class, while the back icon's description uses
         * the common module's R.
         */
        internal val memoHeader: @Composable LazyItemScope.() -> Unit = {
            ApplicationBookDataHeader(
                stringResource(com.jalvovan.R.string.application_book_data_header_memo)
            )
        }

        internal val historyHeader: @Composable LazyItemScope.() -> Unit = {
            ApplicationBookDataHeader(
                stringResource(com.jalvovan.R.string.application_book_data_header_history)
            )
        }

        internal val bookmarkHeader: @Composable LazyItemScope.() -> Unit = {
            ApplicationBookDataHeader(
                stringResource(com.jalvovan.R.string.application_book_data_header_bookmark)
            )
        }
    }
}
