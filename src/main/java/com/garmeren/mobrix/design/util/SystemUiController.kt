package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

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
        navigationDarkIcons: Boolean = true,
        transformColorForLightContent: (Color) -> Color = defaultTransformColorForLightContent()
    )
}
