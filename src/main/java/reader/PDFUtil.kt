package reader

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object PDFUtil {
    /**
     * スケーリングの値。
     */
    var scale: Float = 1.0f

    /**
     * PDF の1ページを bitmap 化する時は、このオプションを設定する。
     * isHalfSize が true の場合は半サイズで読み込む。<BR></BR>
     * @param isHalfSize : 半サイズで読み込むかどうか
     * @return 設定した BitmapFactory.Options
     */
    fun bmpOption(isHalfSize: Boolean): BitmapFactory.Options {
        val opts = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and keeps no alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565
        // Each dimension is halved, so 2000×3000 decodes to 1000×1500, a quarter of the pixels.
        if (isHalfSize) opts.inSampleSize = 2
        return opts
    }

    /**
     * 画像のリンクのデータを元にデータ設定した LinkRect を作成する。<BR></BR>
     * 矩形が空のリンクは null を返す。
     *
     * @param map : pdf 画像のリンクデータ
     * @param offset ：LinkRect 作成時に渡す値
     *
     * @return : リンクデータを元に設定した LinkRect リンク。<BR></BR>
     * 矩形が空のリンクは null
     */
    fun linkToRect(map: Map<String, String>, offset: Int): LinkRect? {
        val ret = LinkRect(map, offset)
        // A link with an empty rectangle gives null, so callers can skip it.
        return if (ret.rect.isEmpty) null else ret
    }
}
