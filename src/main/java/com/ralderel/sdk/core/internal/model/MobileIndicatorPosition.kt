/*
 * Names four corner positions; isLeft reports whether a position lies on the left edge.
 */
package com.ralderel.sdk.core.internal.model

enum class MobileIndicatorPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT;

    /**
     * The when has no else branch, so adding a constant causes a compile error until it is
     * classified here.
     */
    fun isLeft() = when (this) {
        TOP_LEFT, BOTTOM_LEFT -> true
        TOP_RIGHT, BOTTOM_RIGHT -> false
    }
}
