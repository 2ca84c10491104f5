package reader

import android.media.MediaPlayer
import com.jalvovan.domain.repository.AppRepository
import common.Common
import java.io.IOException

/**
 * 音声プレイヤークラス
 */
class MyAudioPlayer: MediaPlayer(), MediaPlayer.OnPreparedListener {
    /**
     * 音声ファイルの設定
     */
    suspend fun setPath(name: String, appRepository: AppRepository) {

        // 再生中であれば、停止させる。
        stopAudio()

        // Any failure to set the source or prepare is caught here, so the caller continues and
        // nothing plays.
        try {
            val dir = appRepository.getExternalStorageBaseDirectory()
            setDataSource("$dir/${Common.getMD5Str(PDFInfo.isbn)}/$name")
            // prepareAsync returns at once; playback starts later in onPrepared.
            prepareAsync()
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: IOException) {
        }
    }

    /**
     * 音声ファイルの準備ができた時の処理。
     *
     * @param mp 処理を行う MediaPlayer オブジェクト。
     */
    override fun onPrepared(mp: MediaPlayer) {
        // 音声ファイル再生を開始する。
        start()
    }

    /**
     * インスタンス生成
     */
    init {
        // 音声ファイルの準備が完了した時処理を行う MediaPlayer にこのクラスを設定。
        setOnPreparedListener(this)
    }

    /**
     * 音声再生を終了する。MediaPlayer の次の再生に備えて、MediaPlayer を再セットして
     * おく。
     */
    fun stopAudio() {
        // reset() returns the player to the idle state that setDataSource in setPath needs, also
        // after a clip has ended or while one is still preparing.
        if (isPlaying()) {
            stop()
        }
        reset()
    }
}
