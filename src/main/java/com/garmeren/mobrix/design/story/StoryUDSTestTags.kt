package com.garmeren.mobrix.design.story

/**
 * Test tags of StoryUDS, one for each of its parts that tests look up.
 */
data class StoryUDSTestTags(
    val firstTag: String = "StoryUDS.firstTag",
    val secondTag: String = "StoryUDS.secondTag",
    val thirdTag: String = "StoryUDS.thirdTag",
)
