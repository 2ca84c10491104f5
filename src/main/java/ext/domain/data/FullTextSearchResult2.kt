package ext.domain.data

import com.jalvovan.domain.data.FullTextSearchResult2
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.utility.StringConverter

/**
 * Builds a result map with an excerpt of up to 120 characters starting at the first match of [lastWord].
 * Returns an empty map when there is no sentence or no match.
 */
fun FullTextSearchResult2.toMap(productKey: ProductKey, name: String, lastWord: String): Map<String, String> {
    val sentence = this.sentence ?: return mapOf()
    val escaped = StringConverter.escapeFtsSpecialCharacters(lastWord)
    val upperCased = escaped.uppercase()
    val search = arrayOf(
        escaped,
        StringConverter.convertKanaToKatakana(escaped),
        StringConverter.convertHalfWidthAlphanumericToFullWidth(escaped)
    )
    // Takes the earliest position among the three variants, ignoring case. It is -1 when none
    // occurs.
    val matchFirst = sentence.indexOfAny(search.toSet(), ignoreCase = true)
    if(matchFirst == -1) {
        return mapOf()
    }
    // The excerpt is at most 120 chars. For length 200 and a match at 50 it keeps 50..169; for
    // length 100 it keeps 50..99.
    val matchedSentence = if(sentence.length > (matchFirst + 120))
        sentence.substring(matchFirst, matchFirst + 120)
    else
        sentence.substring(matchFirst)

    val data = mapOf(
        "ISBN" to productKey.value,
        "Name" to name,
        "Page" to (this.page ?: ""),
        "Nombre" to this.nombre,
        "Title" to (this.title ?: ""),
        "Sentence" to matchedSentence,
        "matchWord" to matchedSentence.substring(0, upperCased.length)
    )

    return data
}
