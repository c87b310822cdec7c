/*
 * Named tooltip width presets, each holding a fraction: 1 or 0.5.
 */
package com.garmeren.mobrix.design.tables.tooltip

enum class TooltipWidth(val fraction: Float) {
    FULL_SCREEN(1f),
    HALF_SCREEN(0.5f)
}
