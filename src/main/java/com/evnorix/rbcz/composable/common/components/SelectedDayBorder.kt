/*
 * Adds a 1 dp circular border to the given modifier.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SelectedDayBorder {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Reading LocalContentColor requires composition, so invoke is @Composable, and the border
        // follows the surrounding content colour.
        return modifier.border(1.dp, LocalContentColor.current, shape = CircleShape)
    }
}
