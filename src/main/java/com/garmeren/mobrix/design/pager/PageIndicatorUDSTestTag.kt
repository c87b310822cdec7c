package com.garmeren.mobrix.design.pager

/**
 * Test tags of PageIndicatorUDS, one for each of its parts that tests look up.
 */
data class PageIndicatorUDSTestTag(
    val tag: String = "PageIndicatorUDS.tag",
)
