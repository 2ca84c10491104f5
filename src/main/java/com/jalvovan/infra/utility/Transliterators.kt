/*
 * Holds one shared ICU Hiragana-to-Katakana transliterator, built when the object is first used.
 */
package com.jalvovan.infra.utility

import com.ibm.icu.text.Transliterator

object Transliterators {
    /**
     * HiraganaToKatakana
     */
    val hiraganaToKatakana: Transliterator = Transliterator.getInstance("Hiragana-Katakana")
}
