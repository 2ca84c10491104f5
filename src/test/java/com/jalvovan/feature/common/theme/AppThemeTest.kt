/*
 * Checks that the palette AppTheme gets reaches its content through MaterialTheme.colors, for both
 * light and dark, with dynamic colours off. It uses a bare ComponentActivity under a plain
 * Application.
 */
package com.jalvovan.feature.common.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.color.Colors
import com.jalvovan.feature.common.theme.color.darkColors
import com.jalvovan.feature.common.theme.color.lightColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * AppTheme hands its palette to the screens inside it through MaterialTheme.colors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    private fun colorsInside(useDarkTheme: Boolean): Colors? {
        var seen: Colors? = null
        // The lambda stores MaterialTheme.colors as read inside AppTheme in seen.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme(useDarkTheme = useDarkTheme, useDynamicColors = false) {
                seen = MaterialTheme.colors
            }
        }
        // Composition runs on the main looper; without idling it, seen could still be null when
        // returned.
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun lightAndDarkPalettesReachTheContent() {
        assertEquals(lightColors, colorsInside(useDarkTheme = false))
        assertEquals(darkColors, colorsInside(useDarkTheme = true))
    }
}
