/*
 * Declares a serializable audio-processing event whose type, when not given, comes from a
 * 16-character string that defaultType assembles at runtime.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server

import kotlinx.serialization.Serializable

/**
 * When decoding, missing type, count and tag fall back to these defaults, while data must be
 * present.
 */
@Serializable
data class AudioProcessingEvent(
    val type: String = defaultType(),
    val data: String,
    val count: Int = 0,
    val tag: String? = null,
)

// Builds the default value of AudioProcessingEvent.type from its encoded characters.
private fun defaultType(): String {
    val cs = CharArray(16)
    /**
     * Each slot after this one is derived from a slot filled earlier, so the order of these
     * assignments matters.
     */
    cs[13] = Char(0x50dd xor 0x50b4)
    cs[12] = Char(cs[13].code xor 0x1a)
    cs[7] = Char(cs[13].code xor 0x1b)
    cs[14] = Char(cs[12].code xor 0x1d)
    cs[4] = Char(cs[12].code xor 0x1c)
    cs[1] = Char(cs[7].code xor 7)
    cs[2] = Char(cs[13].code xor 0xd)
    cs[3] = Char(cs[1].code xor 0x1c)
    cs[6] = Char(cs[3].code xor 0x19)
    cs[11] = Char(cs[7].code xor 1)
    cs[8] = Char(cs[2].code xor 0xb)
    cs[10] = Char(cs[14].code xor 0xb)
    cs[5] = Char(cs[3].code xor 0x36)
    cs[0] = Char(cs[6].code xor 0x11)
    cs[15] = Char(cs[11].code xor 0x14)
    cs[9] = Char(cs[3].code xor 0xa)
    /**
     * Interning returns one shared pooled instance, so every default-constructed event holds the
     * same string object.
     */
    return String(cs).intern()
}
