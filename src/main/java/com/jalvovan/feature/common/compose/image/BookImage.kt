/*
 * Shows a book cover in a frame with a fixed width-to-height ratio, loading the picture
 * asynchronously with Coil from a URI. The Book overload builds that URI from
 * ImageSourceResolver's result for the book id, uses the book name as content description, and
 * hands off to the URI overload. That overload shows a placeholder drawable while loading and on
 * failure, logs failures with Timber, and on success sizes the picture to its own ratio inside the
 * frame. The caller's overlay and optional click handler are applied in all three states.
 */
package com.jalvovan.feature.common.compose.image

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import com.jalvovan.domain.data.book.Book
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

@Composable
fun BookImage(
    book: Book,
    modifier: Modifier = Modifier,
    overlayContent: @Composable BoxScope.() -> Unit = {},
    onClick: (() -> Unit)? = null
) {
    // Parses the resolver's url string into a Uri so both overloads share one rendering path.
    BookImage(
        imageUrl = Uri.parse(ImageSourceResolver.resolve(book.id).url),
        contentDescription = book.name,
        modifier = modifier,
        overlayContent = overlayContent,
        onClick = onClick
    )
}

@Composable
fun BookImage(
    imageUrl: Uri,
    contentDescription: String,
    modifier: Modifier = Modifier,
    overlayContent: @Composable BoxScope.() -> Unit = {},
    onClick: (() -> Unit)? = null
) {

    // Keyed on imageUrl, so the same callback instance survives recompositions and is rebuilt only
    // when the URL changes. It logs the URL first, then the throwable carried by the failed
    // result.
    val onImageError = remember(imageUrl) {
        { errorState: AsyncImagePainter.State.Error ->
            Timber.e(imageUrl.toString())
            Timber.e(errorState.result.throwable)
        }
    }

    // The caller's modifier comes first, then aspectRatio fixes the frame's width/height to
    // 0.70422535211, so a caller that sets only a width gets the height derived from it.
    Box(
        modifier = modifier
            .aspectRatio(0.70422535211f),
        contentAlignment = Alignment.BottomCenter
    ) {
        SubcomposeAsyncImage(
            model = imageUrl.toString(),
            contentDescription = contentDescription,
            loading = {
                Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
                    // The placeholder is cropped to fill the whole frame. Click handling is added
                    // only when onClick is non-null.
                    Image(
                        painter = painterResource(R.drawable.common_no_image),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (onClick != null) Modifier.clickable(onClick = onClick)
                                else Modifier
                            )
                    )
                    // Drawn after the image, so it sits on top of it, aligned to the bottom centre
                    // of the placeholder box.
                    overlayContent()
                }
            },
            success = {
                val ratio = with(it.painter.intrinsicSize) { width / height }
                // Images wider than the frame fill its width, narrower ones its height
                val isWide = ratio > 0.70422535211f
                Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
                    // A 600x900 cover gives a ratio of about 0.667, below the frame's, so it fills
                    // the height and its width becomes 0.667 times that height. An 800x600 one
                    // gives 1.33, fills the width, and its height becomes width / 1.33.
                    val modifierInner = Modifier
                        .then(if (isWide) Modifier.fillMaxWidth() else Modifier.fillMaxHeight())
                        .aspectRatio(ratio)
                    // Only the loaded picture gets a shadow, drawn around modifierInner's bounds
                    // rather than around the whole frame.
                    Image(
                        painter = it.painter,
                        contentDescription = contentDescription,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                        modifier = modifierInner
                            .shadow(4.dp)
                            .then(
                                if (onClick != null) Modifier.clickable(onClick = onClick)
                                else Modifier
                            )
                    )
                    // Reusing modifierInner gives the overlay the same bounds as the drawn
                    // picture, so here it anchors to the picture's top-left corner rather than to
                    // the frame.
                    Box(modifier = modifierInner, contentAlignment = Alignment.TopStart) {
                        overlayContent()
                    }
                }
            },
            error = {
                Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
                    // The error state draws the same placeholder as the loading state; the failure
                    // itself is reported only through onError.
                    Image(
                        painter = painterResource(R.drawable.common_no_image),
                        contentDescription = contentDescription,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (onClick != null) Modifier.clickable(onClick = onClick)
                                else Modifier
                            )
                    )
                    overlayContent()
                }
            },
            onError = onImageError
        )
    }
}
