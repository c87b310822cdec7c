/*
 * Sets status and navigation bar colors and icon lightness on an Android window through
 * WindowInsetsControllerCompat. Each color setter first requests the icon lightness and then reads
 * it back. If dark icons were requested but are not reported, the caller's transform adjusts the
 * color before it is written.
 */
package com.garmeren.mobrix.design.util

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class AndroidSystemUiController(private val view: View, private val window: Window?) :
    SystemUiController {

    /**
     * Null when there is no window, which makes every appearance call a no-op and skips every
     * color write.
     */
    private val insetsController: WindowInsetsControllerCompat? =
        if (window != null) WindowCompat.getInsetsController(window, view) else null

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Must run before the read-back below. With a null controller, `null != true` holds, so
        // darkIcons alone triggers the transform.
        setStatusBarAppearanceLight(darkIcons)
        window?.statusBarColor = when {
            darkIcons && insetsController?.isAppearanceLightStatusBars != true ->
                transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setNavigationBarAppearanceLight(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        window?.navigationBarColor = when {
            darkIcons && insetsController?.isAppearanceLightNavigationBars != true ->
                transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    fun setNavigationBarContrastEnforced(navigationBarContrastEnforced: Boolean) {
        // This window flag exists only from API 29 on. On older versions the request is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            window?.isNavigationBarContrastEnforced = navigationBarContrastEnforced
    }

    fun setNavigationBarAppearanceLight(darkIcons: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = darkIcons
    }

    fun setStatusBarAppearanceLight(darkIcons: Boolean) {
        insetsController?.isAppearanceLightStatusBars = darkIcons
    }
}
