package com.garmeren.mobrix.design.fullscreenillustration

/**
 * Test tags of FullScreenIllustrationUDS, one for each of its parts that tests look up.
 */
data class FullScreenIllustrationUDSTestTag(
    val firstTag: String = "FullScreenIllustrationUDS.firstTag",
    val secondTag: String = "FullScreenIllustrationUDS.secondTag",
    val thirdTag: String = "FullScreenIllustrationUDS.thirdTag",
)
