package com.ralderel.sdk.core.internal.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Size classes for the current configuration, recomputed when a new configuration arrives, such as
 * after rotation.
 */
@Composable
internal fun rememberWindowSize(): WindowSize {
    val configuration = LocalConfiguration.current
    // Keyed on configuration so a changed configuration replaces the remembered dimensions instead
    // of keeping stale ones.
    val widthDp by remember(configuration) { mutableStateOf(configuration.screenWidthDp) }
    val heightDp by remember(configuration) { mutableStateOf(configuration.screenHeightDp) }

    return WindowSize(
        widthSize = widthToWindowType(widthDp),
        heightSize = heightToWindowType(heightDp)
    )
}

/**
 * Width breakpoints in dp: 600 is already Medium, 840 already Expanded.
 */
internal fun widthToWindowType(width: Int): WindowType {
    return when {
        width < 600 -> WindowType.Compact
        width < 840 -> WindowType.Medium
        else -> WindowType.Expanded
    }
}

/**
 * Height breakpoints in dp: 480 is already Medium, 900 already Expanded.
 */
internal fun heightToWindowType(height: Int): WindowType {
    return when {
        height < 480 -> WindowType.Compact
        height < 900 -> WindowType.Medium
        else -> WindowType.Expanded
    }
}
