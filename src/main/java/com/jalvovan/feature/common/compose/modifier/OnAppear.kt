/*
 * Runs a callback when a composable first overlaps the host view's visible area while the
 * lifecycle is at least RESUMED, and re-arms it once the composable leaves view or the lifecycle
 * drops below RESUMED. Positioning updates a visibility state, and that state together with the
 * lifecycle and the appeared flag restarts the first effect, which fires or resets. A file-level
 * SparseBooleanArray, keyed by composite key hash plus key hash, stores the appeared flags so a
 * recomposition does not fire the callback again. The second effect deletes the entry when the
 * modifier leaves composition, except during a configuration change.
 */
package com.jalvovan.feature.common.compose.modifier

import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalvovan.feature.common.ext.android.findActivity
import com.jalvovan.feature.common.ext.compose.rememberState
import androidx.compose.ui.geometry.Rect as ComposeRect

/**
 * Passes key 0, whose hashCode is 0, so the map key is the composite key hash alone.
 */
fun Modifier.onAppear(
    onAppear: () -> Unit,
): Modifier = this.onAppear(key = 0, onAppear = onAppear)

fun Modifier.onAppear(
    key: Any?,
    onAppear: () -> Unit,
): Modifier = composed {
    val view = LocalView.current
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.rememberState()
    val isLifecycleAtLeastResumed = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)

    // Null until the first positioning pass, so neither branch below fires or resets before
    // visibility is known.
    val isReallyVisible = remember { mutableStateOf<Boolean?>(null) }

    // Int addition wraps on overflow, and two different sums can collide and share one flag.
    val modifierHashCode = currentCompositeKeyHash + (key?.hashCode() ?: 0)

    // SparseBooleanArray.get returns false for a missing entry, so new keys start not appeared.
    val isAppeared = remember(modifierHashCode) {
        mutableStateOf(isAppearedMap.get(modifierHashCode))
    }

    // Lets the effect call the newest lambda without adding it as a key that would restart the
    // effect.
    val action by rememberUpdatedState(onAppear)

    DisposableEffect(isLifecycleAtLeastResumed, isReallyVisible.value, isAppeared.value) {
        when {
            isLifecycleAtLeastResumed && isReallyVisible.value == true -> {
                if (!isAppeared.value) {
                    isAppeared.value = true
                    isAppearedMap.put(modifierHashCode, true)

                    action()
                }
            }

            // A null visibility with a resumed lifecycle matches neither branch and leaves the
            // flag as it is.
            !isLifecycleAtLeastResumed || isReallyVisible.value == false -> {
                isAppeared.value = false
                isAppearedMap.delete(modifierHashCode)
            }
        }

        onDispose {
        }
    }

    DisposableEffect(modifierHashCode) {
        onDispose {
            // Keep the appeared state across configuration changes
            val activity = view.context.findActivity()
            // The entry survives so the recreated composition reads true and does not fire again.
            if (activity?.isChangingConfigurations == true) {
                return@onDispose
            }

            isAppearedMap.delete(modifierHashCode)
        }
    }

    onGloballyPositioned { coords ->
        isReallyVisible.value = isVisible(coords, view)
    }
}

/**
 * Returns false when the layout is detached or the host view has no visible part; otherwise it
 * tests overlap, and Compose Rect.overlaps counts edges that only touch as no overlap.
 */
private fun isVisible(coordinates: LayoutCoordinates, view: View): Boolean {
    if (coordinates.isAttached.not()) {
        return false
    }

    val bounds = Rect()
    if (view.getGlobalVisibleRect(bounds).not()) {
        return false
    }

    val composeViewRect = ComposeRect(
        bounds.left.toFloat(),
        bounds.top.toFloat(),
        bounds.right.toFloat(),
        bounds.bottom.toFloat(),
    )

    return coordinates.boundsInWindow().overlaps(composeViewRect)
}

// Appeared flags by composite key hash, shared across recompositions
private val isAppearedMap = SparseBooleanArray()
