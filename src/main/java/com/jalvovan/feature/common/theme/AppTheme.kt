/*
 * Wraps content in a Material 3 theme and exposes the app's own color set through localColors.
 * Dark mode follows the system setting by default. The dark flag picks darkColors or lightColors
 * for the composition local, sets the window's status bar color and icon contrast, and picks the
 * Material scheme. That scheme is dynamic on API 31 and above when allowed; otherwise it is the
 * app's fixed scheme.
 */
package com.jalvovan.feature.common.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.jalvovan.feature.common.theme.color.PrimitiveColor
import com.jalvovan.feature.common.theme.color.darkColorScheme
import com.jalvovan.feature.common.theme.color.darkColors
import com.jalvovan.feature.common.theme.color.lightColorScheme
import com.jalvovan.feature.common.theme.color.lightColors
import com.jalvovan.feature.common.theme.color.localColors

@Composable
fun AppTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    useDynamicColors: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors =
        if (useDarkTheme) darkColors
        else lightColors

    CompositionLocalProvider(
        localColors provides colors,
    ) {
        val view = LocalView.current
        // Skipped in edit mode, such as a layout preview, where the view may not belong to a real
        // Activity window.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful recomposition, so the window follows changes
            // to useDarkTheme. The as? cast skips contexts that are not an Activity.
            SideEffect {
                (view.context as? Activity)?.window?.let { window ->
                    window.statusBarColor =
                        if (useDarkTheme) PrimitiveColor.Main07.toArgb()
                        else PrimitiveColor.Gray01.toArgb()
                    // Light status bars draw dark icons, so they are enabled only for the light
                    // theme.
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                        useDarkTheme.not()
                }
            }
        }
        // Dynamic schemes need API 31 (S). On older devices useDynamicColors is ignored and the
        // fixed schemes apply.
        val scheme =
            if (useDynamicColors && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val context = LocalContext.current
                if (useDarkTheme) {
                    dynamicDarkColorScheme(context)
                } else {
                    dynamicLightColorScheme(context)
                }
            } else {
                if (useDarkTheme) {
                    darkColorScheme
                } else {
                    lightColorScheme
                }
            }
        MaterialTheme(
            colorScheme = scheme,
            typography = Typography(),
            content = content,
        )
    }
}
