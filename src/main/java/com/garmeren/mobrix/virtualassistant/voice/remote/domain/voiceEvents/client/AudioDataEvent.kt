/*
 * Defines a serializable client voice event with a data string and a label, where omitted data is
 * built by the companion as a fixed ten-character default.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import kotlinx.serialization.Serializable

@Serializable
data class AudioDataEvent(
    val data: String = defaultData(),
    val label: String,
) {
    companion object {
        // Builds the default value of [data] at runtime.
        private fun defaultData(): String {
            // All ten slots get filled, each from a slot assigned earlier, so the order of the
            // steps matters.
            val cs = CharArray(10)
            cs[1] = (0xb166 xor 0xb113).toChar()
            cs[5] = (cs[1].code xor 0x2a).toChar()
            cs[3] = (cs[5].code xor 0x36).toChar()
            cs[2] = (cs[1].code xor 0x11).toChar()
            cs[0] = (cs[1].code xor 0x14).toChar()
            cs[9] = (cs[5].code xor 0x3e).toChar()
            cs[8] = (cs[1].code xor 1).toChar()
            cs[4] = (cs[1].code xor 0x1a).toChar()
            cs[7] = (cs[9].code xor 0).toChar()
            cs[6] = (cs[0].code xor 5).toChar()
            // Interning makes repeated defaults share one pooled String.
            return String(cs).intern()
        }
    }
}
