package com.garmeren.mobrix.design.tables.tooltip

/**
 * Where the pointer of a tooltip sits: on the [top] or bottom edge, at its left, centre or right.
 */
enum class PointerPosition(val top: Boolean) {
    TOP_LEFT(true),
    TOP_CENTER(true),
    TOP_RIGHT(true),
    BOTTOM_LEFT(false),
    BOTTOM_CENTER(false),
    BOTTOM_RIGHT(false),
}
