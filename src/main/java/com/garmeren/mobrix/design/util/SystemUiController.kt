package com.garmeren.mobrix.design.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Controls the appearance of the system bars, choosing dark or light bar foregrounds based on
 * the luminance of the bar color by default.
 */
@Stable
public interface SystemUiController {
    /**
     * Sets the color of the status bar. By default, dark icons are used when the luminance of
     * [color] is above 0.5.
     *
     * @param color The [Color] to set.
     * @param darkIcons Whether status bar icons should be dark or light
     * @param transformColorForLightContent A lambda which will be invoked to transform [color]
     * for light content.
     */
    public fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = defaultTransformColorForLightContent()
    )

    /**
     * Sets the color of the navigation bar. By default, dark icons are used when the luminance
     * of [color] is above 0.5.
     *
     * @param color The [Color] to set.
     * @param darkIcons Whether navigation bar icons should be dark or light
     * @param transformColorForLightContent A lambda which will be invoked to transform [color]
     * for light content.
     */
    public fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = defaultTransformColorForLightContent()
    )
}

/**
 * Remembers a [SystemUiController] for the window that hosts the current view (a dialog's window
 * inside a dialog, else the activity's).
 */
@Composable
public fun rememberSystemUiController(window: Window? = findWindow()): SystemUiController {
    val view = LocalView.current
    return remember(view, window) { AndroidSystemUiController(view, window) }
}

@Composable
private fun findWindow(): Window? =
    (LocalView.current.parent as? DialogWindowProvider)?.window
        ?: LocalView.current.context.findWindow()

private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}

private val BlackScrim = Color(0f, 0f, 0f, 0.3f) // 30% opaque black

/** Darkens a bar colour with a black scrim, for when dark icons can't be drawn on it. */
internal fun defaultTransformColorForLightContent(): (Color) -> Color = { original ->
    BlackScrim.compositeOver(original)
}
