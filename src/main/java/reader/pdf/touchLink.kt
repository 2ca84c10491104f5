/*
 * Plays a single movie link directly, or offers a dialog to pick among comma-separated entries.
 */
package reader.pdf

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun EbookPdfViewerActivity.touchLinkMovie(urlStr: String) {
    val tokens = urlStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    if (tokens.size == 1) {
        myVideoView?.setPath(tokens[0].replace("movie://".toRegex(), ""), appRepository)
    } else {
        movieAlert?.setItems(tokens) { _, i ->
            lifecycleScope.launch {
                playMovie(tokens, i)
            }
        }?.show()
    }
}
