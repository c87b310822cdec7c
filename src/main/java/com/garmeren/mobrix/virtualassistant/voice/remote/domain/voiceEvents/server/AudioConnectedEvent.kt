/*
 * Declares a serializable event describing a connected audio stream's format, with fixed defaults
 * for any field left out when it is constructed or decoded.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server

import kotlinx.serialization.Serializable

@Serializable
data class AudioConnectedEvent(
	val encoding: String = defaultEncoding(),
	val sampleRate: Int = 16000,
	val channels: Int = 2,
	val mode: Int = 1,
)

// Builds the default value of [AudioConnectedEvent.encoding].
private fun defaultEncoding(): String {
	/**
	 * All 15 slots get filled below, each from cs[1] directly or through an earlier slot, so a
	 * slot must be set before another is XORed from it.
	 */
	val cs = CharArray(15)
	cs[1] = (0x90a xor 0x97f).toChar()
	cs[4] = (cs[1].code xor 0x1a).toChar()
	cs[5] = (cs[1].code xor 0x2a).toChar()
	cs[6] = (cs[4].code xor 0xc).toChar()
	cs[0] = (cs[5].code xor 0x3e).toChar()
	cs[8] = (cs[1].code xor 0x1b).toChar()
	cs[11] = (cs[0].code xor 2).toChar()
	cs[13] = (cs[8].code xor 0xb).toChar()
	cs[3] = (cs[5].code xor 0x36).toChar()
	cs[9] = (cs[5].code xor 0x31).toChar()
	cs[2] = (cs[5].code xor 0x3b).toChar()
	cs[14] = (cs[13].code xor 1).toChar()
	cs[7] = (cs[11].code xor 0xc).toChar()
	cs[12] = (cs[5].code xor 0x2b).toChar()
	cs[10] = (cs[7].code xor 0xa).toChar()
	/**
	 * intern() returns the pooled instance, so repeated calls yield the same String object.
	 */
	return String(cs).intern()
}
