/*
 * Computes the screen height in dp minus the status bar's top inset. For example, an 800dp screen
 * with a 24dp status bar gives 776.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun getAvailableHeight(): Float {
    val density = LocalDensity.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
    // Keyed on the screen height and inset, so the result is recomputed when either changes.
    val availableHeight = remember(screenHeight, statusBarHeight) {
        screenHeight - statusBarHeight
    }
    // The .value call drops the Dp unit, so callers get a dp count, not pixels.
    return availableHeight.value
}
