package reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.VideoView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Robolectric's SurfaceView holder hands out no canvas. This one keeps a bitmap of the surface's
 * size, so that what a page view draws can be read back; [show] plays the system giving it a size.
 */
@Implements(SurfaceView::class)
open class PaintedSurfaceView : ShadowSurfaceView() {
    val painted = Holder()

    @Implementation
    public override fun getHolder(): SurfaceHolder = painted

    fun show(width: Int, height: Int) = painted.show(width, height)

    class Holder : SurfaceHolder {
        private val callbacks = mutableListOf<SurfaceHolder.Callback>()
        var bitmap: Bitmap? = null

        fun show(width: Int, height: Int) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            callbacks.toList().forEach { it.surfaceCreated(this); it.surfaceChanged(this, 0, width, height) }
        }

        override fun addCallback(callback: SurfaceHolder.Callback) { callbacks += callback }
        override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks -= callback }
        override fun isCreating() = false
        @Deprecated("") override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = bitmap?.let { Canvas(it) }
        override fun lockCanvas(dirty: Rect?): Canvas? = lockCanvas()
        override fun unlockCanvasAndPost(canvas: Canvas) {}
        override fun getSurfaceFrame() = Rect(0, 0, bitmap?.width ?: 0, bitmap?.height ?: 0)
        override fun getSurface(): Surface? = null
    }
}

/** VideoView is a SurfaceView: its shadow must be one too (it keeps the real VideoView code). */
@Implements(VideoView::class)
class PaintedVideoView : PaintedSurfaceView()
