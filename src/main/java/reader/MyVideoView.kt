/*
 * Plays a video clip above the page and lets the user drag it, pinch-scale it and tap it for
 * playback controls. setPath points the view at a file under the external storage base directory
 * and a folder named by Common.getMD5Str(PDFInfo.isbn), and records a start offset for onPrepared
 * to seek to before starting. When the surface goes away, the hosting viewer activity's
 * finishMovie is called, unless stopMovie set isUserCancel. setPath must run before preparation
 * completes, because seekTime is read in onPrepared.
 */
package reader

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import com.jalvovan.domain.repository.AppRepository
import common.Common
import kotlin.math.roundToInt
import reader.image.EbookImageViewerActivity
import reader.pdf.EbookPdfViewerActivity

/**
 * ビデオ再生する VideoView クラス。
 */
class MyVideoView(context: Context, attrs: AttributeSet) :
    VideoView(context, attrs), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    private var gestureDetector: GestureDetector
    private var scaleGestureDetector : ScaleGestureDetector
    private var controller: MediaController? = null
    /**
     * Start offset in milliseconds, applied in onPrepared.
     */
    private var seekTime: Int = 0
    /**
     * Set by stopMovie and cleared by setPath; it stops surfaceDestroyed from calling finishMovie.
     */
    private var isUserCancel = false

    /**
     * ビデオファイルの設定。<BR></BR>
     * 動画再生の準備もこのメソッド内で行う。
     * @param path : ビデオファイルのパス（相対。電子書籍のトップからの相対パスで記述。）<BR></BR>
     * と時間。例　"dir/okdaff.avi#12:00"
     */
    suspend fun setPath(path: String, appRepository: AppRepository) {

        // 再生対象のビデオを MediaPlayer にセットする。
        setVisibility(View.VISIBLE)
        setZOrderMediaOverlay(true)

        // まず "#" でパスと時間を分ける。
        val targets = path.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()

        // パスを MediaPlayer にセットして、再生準備。
        val dir = appRepository.getExternalStorageBaseDirectory()
        setVideoPath("$dir/${Common.getMD5Str(PDFInfo.isbn)}/${targets[0]}")

        // Example: "dir/a.avi#12:00" splits into "dir/a.avi" and "12:00", so time is ["12","00"]
        // and seekTime = 0*1000 + 12*60*1000 = 720000 ms. The first field is minutes and the
        // second is seconds. A trailing "#" is dropped by dropLastWhile, which leaves one element
        // and offset 0.
        if (targets.size > 1) {
            val time = targets[1].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()

            // ビデオの開始位置を指定するため、再生開始する時間を計算。
            seekTime = (time[1].toInt() * 1000 + time[0].toInt() * 60 * 1000)
        } else {
            // Resets the offset so a reused view does not seek to the previous clip's start time.
            seekTime = 0
        }
        // Clears any earlier cancel so the end of this clip reports finishMovie again.
        isUserCancel = false
    }

    /**
     * ビデオの準備完了時の処理。
     */
    override fun onPrepared(paramMediaPlayer: MediaPlayer) {
        // 指定時間から再生。
        seekTo(seekTime)
        // ビデオ再生開始。
        start()
    }

    /**
     * ビデオ再生完了時の処理。
     *
     * @param paramMediaPlayer ビデオを再生する MediaPlayer オブジェクト。
     */
    override fun onCompletion(paramMediaPlayer: MediaPlayer) {
        // Hiding the view destroys its surface, which leads to surfaceDestroyed and then
        // finishMovie.
        setVisibility(View.GONE)
    }

    /**
     * ビデオをタッチした時の処理。
     * @param paramMotionEvent : ジェスチャーイベント
     */
    override fun onTouchEvent(paramMotionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(paramMotionEvent)
        scaleGestureDetector.onTouchEvent(paramMotionEvent)
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        return true
    }

    val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Zero means no previous point yet, so the first scroll step of a drag moves nothing.
        var prevX: Int = 0
        var prevY: Int = 0

        override fun onDown(paramMotionEvent: MotionEvent): Boolean {
            prevX = 0
            prevY = 0

            return false
        }

        override fun onScroll(
            paramMotionEvent1: MotionEvent?, paramMotionEvent2: MotionEvent,
            paramFloat1: Float, paramFloat2: Float
        ): Boolean {
            // Raw screen coordinates are used so that moving the view does not shift the finger
            // position being measured.
            val x = Math.round(paramMotionEvent2.rawX)
            val y = Math.round(paramMotionEvent2.rawY)
            val xScroll = if (prevX == 0) {
                0
            } else {
                prevX - x
            }

            val yScroll = if (prevY == 0) {
                0
            } else {
                prevY - y
            }

            val leftX = getLeft()
            val topY = getTop()
            val rightX = getRight()
            val bottomY = getBottom()
            // Example: with prevX 200 and x 180, xScroll is 20, so the view shifts 20 pixels left
            // and follows the finger.
            layout(leftX - xScroll, topY - yScroll, rightX - xScroll, bottomY - yScroll)
            prevX = x
            prevY = y
            return false
        }

        override fun onSingleTapUp(paramMotionEvent: MotionEvent): Boolean {
            // ビデオコントローラー表示。
            setMediaController(controller)
            controller?.show()
            return true
        }
    }

    val scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {

            // The factor is relative to the previous scale event, so each call resizes the current
            // bounds a little more.
            val span = detector.getScaleFactor()
            Common.LOG("onScale:$span")

            val scale = span
            val left = getLeft()
            val top = getTop()
            // The new size is first computed anchored at the current left and top edges, then
            // centred by the shift below.
            val right = left + ((getRight() - getLeft()) * scale).roundToInt()
            val bottom = top + ((getBottom() - getTop()) * scale).roundToInt()

            // Example: left 100, right 300, factor 1.1 scale to 100..320, xScroll is 10, and the
            // view is laid out at 90..310.
            val xScroll = (right - this@MyVideoView.right) / 2
            val yScroll = (bottom - this@MyVideoView.bottom) / 2
            layout(left - xScroll, top - yScroll, right - xScroll, bottom - yScroll)

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true lets the scale gesture begin, so onScale is called.
            return true
        }
    }

    init {
        setOnPreparedListener(this)

        // リスナー設定
        setOnCompletionListener(this)

        // SurfaceHolder のコールバックを設定。
        getHolder().addCallback(this)

        // ビデオコントローラー設定
        controller = MediaController(context)

        // The detectors are built here because the listener properties, declared above, are
        // already initialized when this init block runs.
        gestureDetector = GestureDetector(context, gestureListener)

        scaleGestureDetector = ScaleGestureDetector(context, scaleListener)
    }

    /**
     * 再生停止
     */
    fun stopMovie() {
        // The flag is set before hiding because hiding triggers surfaceDestroyed, which then skips
        // finishMovie. If nothing is playing, this method does nothing.
        if (isPlaying()) {
            isUserCancel = true
            setVisibility(View.GONE)
        }
    }

    /**
     * surface が変化した時の処理。
     *
     * @param holder : ビデオを表示する SurfaceHolder オブジェクト
     * @param format : フォーマットの変化
     * @param width : 幅の変化
     * @param height : 高さの変化
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * surface 生成時の処理。
     *  動画再生は OnPreparedListerner 内 onPerpared で処理。
     *
     * @param holder : ビデオを表示する SurfaceHolder オブジェクト
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    /**
     * surface 破棄の処理。
     *
     * @param holder : ビデオを表示する SurfaceHolder
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // This runs after completion or a stop, or whenever the surface is torn down. Only the two
        // viewer activities are notified; any other context is ignored.
        if (!this.isUserCancel) {
            val context = getContext()

            if (context is EbookPdfViewerActivity) {
                val actibity: EbookPdfViewerActivity = context

                actibity.finishMovie()
            } else if (context is EbookImageViewerActivity) {
                val activity = context

                activity.finishMovie()
            }
        }
    }
}
