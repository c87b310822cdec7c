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
    // Without keys, the first result is kept even if the screen height or inset changes later.
    val availableHeight = remember {
        screenHeight - statusBarHeight
    }
    // Plain dp as Float, e.g. 800dp screen minus a 24dp status bar gives 776f.
    return availableHeight.value
}
