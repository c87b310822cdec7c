package com.garmeren.mobrix.design.pager

/**
 * Enum class representing the orientation of a pager.
 *
 * @property Vertical The pager is vertical.
 * @property Horizontal The pager is horizontal.
 * */
enum class PagerOrientation {
    Vertical,
    /**
     * Card previews use Horizontal, matching HorizontalPagerWithScrollOptions.
     */
    Horizontal
}
