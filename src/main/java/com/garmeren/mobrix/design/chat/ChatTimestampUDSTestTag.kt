package com.garmeren.mobrix.design.chat

/**
 * Test tags of ChatTimestampUDS, one for each of its parts that tests look up.
 */
data class ChatTimestampUDSTestTag(
    val firstTag: String = "ChatTimestampUDS.firstTag",
    val secondTag: String = "ChatTimestampUDS.secondTag",
)
