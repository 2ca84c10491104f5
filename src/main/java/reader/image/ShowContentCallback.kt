/*
 * Turns the activity's showContent call into a plain no-argument function value.
 */
package reader.image

class ShowContentCallback(private val activity: EbookImageViewerActivity) : () -> Unit {
    override fun invoke() {
        activity.showContent()
    }
}
