/*
 * Builds a license key from the product id and a mask, and checks a stored key against it.
 */
package common.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import kotlinx.coroutines.runBlocking

import main.App

/**
 * ライセンス関連処理管理クラス
 */
object License {

    /**
     * Each read blocks the calling thread until the repository returns the id.
     */
    val PID: String
        get() = runBlocking {
            App.my.appRepository.getProductId().value
        }

    /**
     * Each character of the id without "G", and each mask character, must be a decimal digit, and
     * the mask needs at least as many characters as the id. Example digit: id 7 and mask 3 give 7
     * xor 3 = 4, then (3 + 4) % 10 = 7.
     */
    fun getKey(mask: String): String {
        val pidStr = PID.replace("G".toRegex(), "")
        val pidBy = pidStr.toByteArray(charset("UTF-8"))
        val mskBy = mask.toByteArray(charset("UTF-8"))
        var muscut = 0
        var lkey = ""
        for (i in pidBy.indices) {
            val pidNm = ("" + pidBy[i].toChar()).toInt()
            val mskNm = ("" + mskBy[muscut].toChar()).toInt()
            val tmpNm = (pidNm xor mskNm) % 10 // 0～9に。
            val laskNm = (mskNm + tmpNm) % 10
            lkey += laskNm
            muscut++
        }
        return lkey
    }

    /**
     * Merges the stored content for pkey into cv, then compares its lkey with getKey(mask). An
     * IllegalStateException during the lookup returns true.
     */
    fun isValid(cv: ContentValues): Boolean {
        val pkey = cv.getAsString("pkey")
        val value = try { runBlocking {
                    App.my.todoRepository.getContent(ProductKey(pkey!!))?.toContentValues()
                }
        } catch (e: IllegalStateException) {
            return true
        }
            cv.putAll(value)

        val mask = cv.getAsString("mask")
        val lkey = cv.getAsString("lkey")
        return lkey == getKey(mask!!)
    }
}
