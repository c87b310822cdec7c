/*
 * Holds one legend item's label and color, an optional description, and a visibility flag that
 * defaults to shown.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.ui.graphics.Color

public data class LegendData(
  public val label: String,
  public val color: Color,
  public val description: String? = null,
  public val visible: Boolean = true,
)
