/*
 * Stateless text helpers that shift character codes to turn hiragana into katakana and ASCII
 * letters and digits into full-width forms. They also split text into words on half- or full-width
 * spaces and remove characters that break FTS queries.
 */
package com.jalvovan.infra.utility

@Deprecated("Use Transliterator.")
object StringConverter {

    /**
     * ひらがな → カタカナ変換
     * 入力文字列のひらがなをカタカナに変換して返す
     * @param text 入力文字列
     * @return 変換後の文字列
     */
    fun convertKanaToKatakana(text: String): String {
        val strArray = text.toCharArray()
        var charCode: Int
        for (i in strArray.indices) {
            charCode = strArray[i].code
            // The range covers the whole hiragana block, and every code in it moves up by 0x60,
            // e.g. あ 0x3042 becomes ア 0x30A2.
            if (charCode in 0x3040..0x309f) {
                charCode = charCode + ('ァ' - 'ぁ')
                strArray[i] = charCode.toChar()
            }
        }
        return String(strArray)
    }

    /**
     * 半角英数字 → 全角英数字
     * 入力文字列の半角英数字を全角英数字に変換して返す
     * @param text 入力文字列
     * @return 変換後の文字列
     */
    fun convertHalfWidthAlphanumericToFullWidth(text: String): String {
        // The builder starts as a copy of text, so indexes line up and characters that are not
        // converted stay as they are.
        val stringBuilder = StringBuilder(text)
        var index = 0
        while (index < text.length) {
            val char = text[index]

            if ('a' <= char && char <= 'z') {
                val fullWidthChar = char + ('ａ' - 'a')
                stringBuilder.setCharAt(index, fullWidthChar)
            } else if ('A' <= char && char <= 'Z') {
                val fullWidthChar = char + ('Ａ' - 'A')
                stringBuilder.setCharAt(index, fullWidthChar)
            } else if ('0' <= char && char <= '9') {
                // Full-width ASCII forms share one offset, so Z's offset also maps digits, e.g.
                // '5' to '５'.
                val fullWidthChar = char + ('Ｚ' - 'Z')
                stringBuilder.setCharAt(index, fullWidthChar)
            }
            index++
        }
        return stringBuilder.toString()
    }

    /**
     * 入力文字列をワードに分割する
     * @param string 入力文字列
     * @return ワードのリスト
     */
    fun convertStringToWords(string: String): List<String> {
        return string.trim().split("[ 　]".toRegex()).filter {
            it.isNotEmpty()
        }
    }

    /**
     * fts row searchでエラーを出る記号を取り除く
     *
     * @param text 入力文字列
     */
    fun escapeFtsSpecialCharacters(text: String) = text.replace("""[-*"():]""".toRegex(), "")
}
