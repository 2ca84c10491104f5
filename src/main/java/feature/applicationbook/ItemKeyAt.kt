/*
 * Turns a per-item key function into an index-based lookup over a list, giving the key for each
 * position.
 */
package feature.applicationbook

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
