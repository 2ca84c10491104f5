/*
 * Exposes a Lifecycle's current state as Compose state, so callers recompose when the lifecycle
 * moves.
 */
package com.jalvovan.feature.common.ext.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
public fun Lifecycle.rememberState(): Lifecycle.State {
    val state = remember { mutableStateOf(currentState) }

    // Keyed on the lifecycle, so a new receiver removes the old observer and adds a fresh one.
    DisposableEffect(key1 = this) {
        val observer = LifecycleEventObserver { _, _ ->
            // Update the state when any lifecycle event is called
            state.value = currentState
        }

        addObserver(observer)

        onDispose { removeObserver(observer) }
    }

    return state.value
}
