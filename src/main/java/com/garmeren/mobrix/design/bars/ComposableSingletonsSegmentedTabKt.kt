/*
 * Holds one stored, reusable composable lambda that draws a horizontal divider.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsSegmentedTabKt {
    /**
     * Zero thickness and a transparent color leave this divider with nothing visible.
     */
    val segmentedTabInstance: @Composable () -> Unit = {
      HorizontalDivider(
          thickness = 0.dp,
          color = Color.Transparent
      )
    }
}
