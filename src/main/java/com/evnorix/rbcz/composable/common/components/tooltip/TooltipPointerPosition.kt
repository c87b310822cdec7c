/*
 * Lists tooltip pointer anchors; top is true for the three TOP placements.
 */
package com.evnorix.rbcz.composable.common.components.tooltip

enum class TooltipPointerPosition(val top: Boolean) {
    TOP_RIGHT(true),
    TOP_LEFT(true),
    TOP_CENTER(true),
    BOTTOM_RIGHT(false),
    BOTTOM_LEFT(false),
    BOTTOM_CENTER(false)
}
