/*
 * Declares a serializable event record whose identifier defaults to a fixed string that a private
 * helper assembles at runtime.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults, running defaultEventId each time.
 */
@Serializable
data class AudioCancelledEvent(
    val eventId: String = defaultEventId(),
    val retryCount: Int = 0,
    val reason: String? = null
)

// Builds the default value of eventId from its encoded characters.
private fun defaultEventId(): String {
    val chars = CharArray(15)
    chars[0] = (0xffffbe88 xor 0xffffbee9).toInt().toChar()
    /**
     * Each later character XORs one already set, so reordering these steps would read an unset
     * zero.
     */
    chars[12] = (chars[0].code xor 0xd).toChar()
    chars[2] = (chars[0].code xor 5).toChar()
    chars[6] = (chars[12].code xor 0xf).toChar()
    chars[8] = (chars[12].code xor 2).toChar()
    chars[11] = (chars[6].code xor 0xf).toChar()
    chars[14] = (chars[6].code xor 7).toChar()
    chars[3] = (chars[6].code xor 0xa).toChar()
    chars[13] = (chars[6].code xor 6).toChar()
    chars[1] = (chars[14].code xor 0x11).toChar()
    chars[5] = (chars[1].code xor 0x2a).toChar()
    chars[4] = (chars[1].code xor 0x1a).toChar()
    chars[10] = (chars[6].code xor 6).toChar()
    chars[9] = (chars[5].code xor 0x3c).toChar()
    chars[7] = (chars[6].code xor 2).toChar()
    /**
     * Interning makes every call return one shared instance.
     */
    return String(chars).intern()
}
