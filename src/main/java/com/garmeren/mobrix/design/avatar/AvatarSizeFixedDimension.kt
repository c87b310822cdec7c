/*
 * Always returns a fixed 100 dp avatar size that ignores the theme.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AvatarSizeFixedDimension {
    @Composable
    fun resolveSize(): Dp {
        return 100.dp
    }
}
