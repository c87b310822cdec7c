/*
 * Provides a fixed 14.dp icon size that does not depend on theme spacing values.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object IconButtonSizeFixed {

    @Composable
    fun getIconSizeFixed(): Dp {
        return 14.dp
    }
}
