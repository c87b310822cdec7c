package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

// Wraps the given squircle content so it can be passed on as a composable block.
internal class SquirclePainterContent(
  private val squircleContent: @Composable () -> Unit,
) : @Composable () -> Unit {
  /**
   * Calls the wrapped block directly, so it composes wherever this is invoked.
   */
  @Composable
  override fun invoke() = squircleContent()
}
