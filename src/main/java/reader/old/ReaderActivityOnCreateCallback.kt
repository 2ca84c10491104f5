/*
 * Wraps a ReaderActivity as a no-argument function that shows its content when invoked.
 */
package reader.old

/**
 * コンテンツ表示のコールバック
 * @see	 showContent
 */
private class ReaderActivityOnCreateCallback(private val receiver: ReaderActivity):() -> Unit {
    override fun invoke()
    {
        receiver.showContent()
    }
}
