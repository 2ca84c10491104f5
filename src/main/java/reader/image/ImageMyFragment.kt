/*
 * Shows one page image in a pager. newInstance stores the page index in the arguments, and
 * onCreate copies it out. onCreateView passes that index and the layout's progress bar to an
 * ImageMySurfaceView and keeps a reference to that view. onDestroyView then asks the view to kill
 * its task and bitmap.
 */
package reader.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.jalvovan.R

class ImageMyFragment : Fragment() {
    private var fragmentIdx: Int = 0
    /**
     * Throws only when there is no arguments bundle at all. A bundle without the key yields 0,
     * because getInt defaults to 0.
     */
    private val argFragmentIndex: Int get() = arguments?.getInt(KEY_FRAGMENT_INDEX) ?: throw IllegalArgumentException("Required value was null.")
    private lateinit var surfaceView: ImageMySurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentIdx = argFragmentIndex
    }

    override fun onCreateView(_inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = LayoutInflater.from(activity)
        // Because the parent is null, layout_ attributes on the root are not resolved against the
        // container.
        val rootView = inflater.inflate(R.layout.fragment_image_my, null)
        val imageMySurfaceView = rootView.findViewById<ImageMySurfaceView>(R.id.my_surface_view)!!
        imageMySurfaceView.fragmentIdx = fragmentIdx
        imageMySurfaceView.progress = rootView.findViewById<ProgressBar>(R.id.surface_progress)
        surfaceView = imageMySurfaceView
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // surfaceView is set in onCreateView, which always runs before onDestroyView, so the
        // lateinit is initialized by this point.
        surfaceView.killTaskAndBitmap()
    }

    companion object {
        private const val KEY_FRAGMENT_INDEX = "fragment_index"

        fun newInstance(index: Int): ImageMyFragment = ImageMyFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_FRAGMENT_INDEX, index)
            }
        }
    }
}
