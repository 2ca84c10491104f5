package reader.image

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.text.Regex

fun EbookImageViewerActivity.touchLinkMovie(urlStr: String) {
    lifecycleScope.launch {
        // trailing empty entries are dropped, as with Java's String.split
        val movies = urlStr.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (movies.size == 1) {
            // single motion picture
            val videoView = myVideoView
            if (videoView != null) {
                val path = movies[0].replace("movie://", "")
                videoView.setPath(path, appRepository)
            }
        } else if (movieAlert != null) {
            movieAlert?.setItems(
                movies
            ) { dialog, i ->
                lifecycleScope.launch {
                    // playMovie suspends, so the click callback starts a new coroutine for it.
                    playMovie(movies, i)
                }
            }?.show()
        }
    }
}
