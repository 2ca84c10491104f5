/*
 * Converts a Link into a string map of eight capitalized keys, turning each null into an empty
 * string so every key is present and non-null.
 */
package ext.domain.data

import com.jalvovan.domain.data.Link

/**
 * [Map]に変換.
 */
fun Link.toMap(): Map<String, String> {
    return mapOf(
        "Id" to (id?.toString() ?: ""),
        "Page" to (page?.toString() ?: ""),
        "X" to (x ?: ""),
        "Y" to (y ?: ""),
        "Width" to (width ?: ""),
        "Height" to (height ?: ""),
        "Url" to (url ?: ""),
        "Word" to (word ?: ""),
    )
}
