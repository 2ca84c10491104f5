/*
 * Memo counterpart of the index-based content-type lookup: reads items[index] and applies
 * contentType.
 */
package feature.applicationbook

class MemoItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
