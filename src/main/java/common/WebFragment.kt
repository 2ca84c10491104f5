package common

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Shows one local file (a page or an image) in a WebView, with the title and the book name in the
 * action bar. anchor, when set, is the place in the page to open at; isZoom turns on pinch zoom.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = args.getString(KEY_TITLE)
            subtitle = args.getString(KEY_NAME)
        }
        val webView = view as WebView
        webView.settings.allowFileAccess = true
        webView.settings.builtInZoomControls = args.getBoolean(KEY_ZOOM)
        webView.settings.displayZoomControls = false
        val url = Uri.fromFile(File(requireNotNull(args.getString(KEY_FILE)))).toString()
        webView.loadUrl(args.getString(KEY_ANCHOR)?.let { "$url#$it" } ?: url)
    }

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_TITLE = "title"
        private const val KEY_ANCHOR = "anchor"
        private const val KEY_FILE = "file"
        private const val KEY_ZOOM = "zoom"

        fun newInstance(name: String?, title: String, anchor: String?, file: String, isZoom: Boolean): WebFragment =
            WebFragment().apply {
                arguments = bundleOf(
                    KEY_NAME to name,
                    KEY_TITLE to title,
                    KEY_ANCHOR to anchor,
                    KEY_FILE to file,
                    KEY_ZOOM to isZoom,
                )
            }
    }
}
