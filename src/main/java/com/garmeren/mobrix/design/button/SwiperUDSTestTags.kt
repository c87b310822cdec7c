package com.garmeren.mobrix.design.button

/**
 * Test tags of SwiperUDS, one for each of its parts that tests look up.
 */
data class SwiperUDSTestTags(
    val header: String = "SwiperUDS.header",
    val content: String = "SwiperUDS.content",
)
