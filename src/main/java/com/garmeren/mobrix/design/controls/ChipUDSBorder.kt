/*
 * Composable modifier factory that gives a chip a 1dp circular outline in the given color.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ChipUDSBorder(
    private val chipBorderColor: Color,
) : @Composable () -> Modifier {
    /**
     * CircleShape fully rounds the ends, so the outline follows a pill-shaped chip.
     */
    @Composable
    override fun invoke(): Modifier = Modifier.border(
        width = 1.dp,
        color = chipBorderColor,
        shape = CircleShape,
    )
}
