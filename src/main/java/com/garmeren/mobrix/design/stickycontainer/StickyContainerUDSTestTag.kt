package com.garmeren.mobrix.design.stickycontainer

/**
 * Test tags of StickyContainerUDS, one for each of its parts that tests look up.
 */
data class StickyContainerUDSTestTag(
    val testTag: String = "StickyContainerUDS.testTag",
)
