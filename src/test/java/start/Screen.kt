package start

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * What the Compose screens of [activity] show, and a user's taps and typing on them, through the
 * semantics of their nodes (the tree and actions Compose's own test rules use): a node is found by
 * a text it shows (a label, a button's word) or by the label of its text field.
 */
class Screen(private val activity: Activity) {
    init {
        animationsOff()
    }

    /** Every text shown, the fields' labels and values included. */
    fun texts(): List<String> = nodes().flatMap { textsOf(it) }

    fun isEnabled(text: String): Boolean = !node(text).config.contains(SemanticsProperties.Disabled)

    fun click(text: String) {
        checkNotNull(node(text).config.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" takes no click" }.invoke()
        frames()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        checkNotNull(node(label).config.getOrNull(SemanticsActions.SetText)?.action) { "\"$label\" takes no text" }
            .invoke(AnnotatedString(value))
        frames()
    }

    /** Taps the control whose icon reads [description] (its content description); false while none is on screen. */
    fun clickDescribed(description: String): Boolean {
        val action = nodes().firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            ?.let { it.config[SemanticsActions.OnClick].action!! } ?: return false
        action.invoke()
        frames()
        return true
    }

    private fun node(text: String): SemanticsNode =
        nodes().lastOrNull { text in textsOf(it) } ?: error("\"$text\" is not on screen: ${texts()}")

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The merged nodes of every Compose root in the activity's window, parents before children. */
    private fun nodes(): List<SemanticsNode> {
        frames()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun roots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper through a few frames, so that Compose recomposes and lays out. */
    private fun frames() = repeat(10) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
}

/**
 * Tests under native graphics: Coil decodes the covers on the main thread. Decoded on a worker thread,
 * the native graphics runtime aborts the test JVM ("JniConstants: Class not found: java/nio/FloatBuffer").
 */
fun decodeImagesOnMain() = coil3.SingletonImageLoader.setUnsafe {
    coil3.ImageLoader.Builder(it).decoderCoroutineContext(kotlinx.coroutines.Dispatchers.Main).build()
}

/**
 * Turns animations off as the system setting does, before a screen opens: Compose then runs no
 * endless animation (a loading spinner), which would keep the looper of a test busy for good; and
 * frames come every 16 ms of the looper's clock.
 */
fun animationsOff() {
    Settings.Global.putFloat(Program.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}

/** The next activity the program starts (waiting for its background work), as the intent it sent. */
fun nextStarted(): android.content.Intent {
    var intent: android.content.Intent? = null
    Program.until { intent = org.robolectric.Shadows.shadowOf(Program.app).nextStartedActivity; intent != null }
    return intent!!
}
