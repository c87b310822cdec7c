package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults

/**
 * Calling an instance runs the wrapped composable, so it must happen inside composition.
 */
class SquircleContentLambda(private val squircleContent: @Composable () -> Unit) {
    @Composable
    operator fun invoke() = squircleContent()

  @Composable
  override fun invoke() {
    // Loading is always false here, so this cell never shows the button's loading state; palette,
    // size, label and click handler pass straight through from the squircle.
    SquircleIconButton(
      squircle.slot,
      enabled = enabled,
      color = squircle.palette,
      size = squircle.size,
      style = squircle.style ?: SquircleUDSDefaults.squircleStyleSecondary(),
      shapeType = squircle.shapeType ?: SquircleUDSDefaults.defaultShapeType(),
      contentDescription = squircle.label,
      loading = false,
      onClick = squircle.onClick,
    )
  }
}

// Draws the leading squircle of a list cell, using the library defaults when no style or shape is set.
