/*
 * Copies the string to a char array and adds 96 to each code in 12352..12447, e.g. 12354 becomes
 * 12450, leaving other characters unchanged.
 */
package common.util

object StringUtil {

    // ひらがな(U+3040..U+309F)をカタカナへ変換する
    fun toKana(Kanji: String): String {
        val cs = Kanji.toCharArray()
        for (i in Kanji.indices) {
            val c = cs[i].code
            if (12352 <= c && c < 12448) {
                cs[i] = (c + 96).toChar()
            }
        }
        return String(cs)
    }
}
