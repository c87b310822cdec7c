/*
 * Defines a serializable client event whose event type defaults to a string assembled at runtime
 * by defaultEventType, alongside audio-format defaults.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioConnectEvent(
    val eventType: String = defaultEventType(),
    val sampleRate: Int = 16000,
    val channelCount: Int = 2,
    val mode: Int = 1,
)

// Builds the default event type from its encoded characters.
private fun defaultEventType(): String {
    /**
     * Fills 13 slots out of index order; most derive from an already-filled slot, so reordering
     * these assignments would read unset characters.
     */
    val cs = CharArray(13)
    cs[0] = (0x1ad4 xor 0x1ab5).toChar()
    cs[3] = (cs[0].code xor 8).toChar()
    cs[1] = (cs[0].code xor 0x14).toChar()
    cs[2] = (cs[0].code xor 5).toChar()
    cs[4] = (cs[1].code xor 0x1a).toChar()
    cs[12] = (cs[0].code xor 0x15).toChar()
    cs[7] = (cs[4].code xor 0).toChar()
    cs[8] = (cs[0].code xor 0xf).toChar()
    cs[11] = (cs[4].code xor 0xc).toChar()
    cs[10] = (cs[12].code xor 0x11).toChar()
    cs[5] = (cs[8].code xor 0x31).toChar()
    cs[6] = (cs[1].code xor 0x16).toChar()
    cs[9] = (cs[6].code xor 0xd).toChar()
    /**
     * Interning returns one shared String instance for equal values.
     */
    return String(cs).intern()
}
