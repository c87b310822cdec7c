package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.evnorix.rbcz.util.getFragmentActivity

/**
 * Paints the status and navigation bars of the screen's activity in [color], with dark bar icons
 * on a light colour and light icons on a dark one. It is applied after every composition.
 */
@Composable
fun changeSystemBarsColor(color: Color) {
    val view = LocalView.current
    SideEffect {
        val window = view.context.getFragmentActivity()?.window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        window.navigationBarColor = color.toArgb()
        val lightBars = color.luminance() > 0.5f
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }
    }
}
