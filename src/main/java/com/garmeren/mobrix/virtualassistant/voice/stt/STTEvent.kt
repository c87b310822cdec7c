/*
 * Defines the events a speech-to-text session reports. Four of them wrap a server message from the
 * voice domain, and Error wraps an STTError. Each subclass holds exactly one value and bases
 * equals and hashCode on that value alone, so two events built from equal payloads compare equal.
 * Each toString builds its label at runtime from a chain of XOR operations on characters, then
 * appends the payload's own text and a one-character suffix built the same way.
 */
package com.garmeren.mobrix.virtualassistant.voice.stt

import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioCancelledEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioConnectedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessedEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioProcessingEvent

/**
 * Sealed, so a when over STTEvent can be exhaustive across the five subclasses declared in this
 * class.
 */
sealed class STTEvent {
    /**
     * Only subclasses can call the no-argument constructor, and event can only be assigned inside
     * this class because its setter is private.
     */
    class AudioCancelled protected constructor() : STTEvent() {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, and
         * equals, hashCode and toString all read it.
         */
        lateinit var event: AudioCancelledEvent
            private set

        /**
         * The public way to build a usable instance: it delegates to the no-argument constructor,
         * then assigns event right away.
         */
        constructor(event: AudioCancelledEvent) : this() {
            this.event = event
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any argument that is not an AudioCancelled, null included, is unequal before event
            // is even compared.
            if (other !is AudioCancelled) return false

            // Equality rests only on the wrapped event, which matches hashCode below.
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashing the same single field as equals keeps equal instances in the same hash
            // bucket.
            return event.hashCode()
        }

        override fun toString(): String {
            // The label is assembled at runtime from XOR-masked characters.
            val cs = CharArray(21)
            // The seed literals exceed the Int range, so they are Long values and are narrowed
            // with toInt before toChar. Every later slot is derived from a slot filled earlier, so
            // these statements must keep this order, and changing one mask changes every character
            // derived from it.
            cs[1] = (0xffffa7bf xor 0xffffa7ca).toInt().toChar()
            cs[6] = (cs[1].code xor 0x14).toChar()
            cs[8] = (cs[1].code xor 0x16).toChar()
            cs[14] = (cs[6].code xor 0x49).toChar()
            cs[10] = (cs[14].code xor 0x44).toChar()
            cs[20] = (cs[8].code xor 0x5e).toChar()
            cs[19] = (cs[20].code xor 0x49).toChar()
            cs[5] = (cs[6].code xor 0x22).toChar()
            cs[2] = (cs[10].code xor 8).toChar()
            cs[17] = (cs[2].code xor 1).toChar()
            cs[0] = (cs[17].code xor 0x24).toChar()
            cs[18] = (cs[0].code xor 0x2f).toChar()
            cs[4] = (cs[20].code xor 0x52).toChar()
            cs[3] = (cs[0].code xor 0x28).toChar()
            cs[7] = (cs[4].code xor 1).toChar()
            cs[12] = (cs[0].code xor 0x24).toChar()
            cs[13] = (cs[5].code xor 0x27).toChar()
            cs[9] = (cs[12].code xor 0).toChar()
            cs[11] = (cs[1].code xor 0x19).toChar()
            cs[16] = (cs[10].code xor 0x1a).toChar()
            cs[15] = (cs[5].code xor 0x26).toChar()
            // intern returns the pooled instance, so repeated calls share one String object for
            // the label.
            val s = String(cs).intern()
            // A one-character suffix built the same way as the label, with Long literals narrowed
            // through toInt.
            val cs1 = charArrayOf((0xffffa998 xor 0xffffa9b1).toInt().toChar())
            // The result is the label, then event's own toString, then the suffix.
            return s + event + String(cs1).intern()
        }
    }

    /**
     * Unlike AudioCancelled, the event is a constructor val, so it is always set and never
     * reassigned.
     */
    class AudioProcessing(val event: AudioProcessingEvent) : STTEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AudioProcessing) return false

            // Only the wrapped event decides equality.
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Delegates to event so equal instances share a hash.
            return event.hashCode()
        }

        override fun toString(): String {
            // The label is assembled at runtime from XOR-masked characters.
            val cs = CharArray(22)
            // These seed literals fit in an Int, so the XOR needs no toInt before toChar. The
            // later slots are chained off earlier ones, so the order of the assignments matters.
            cs[3] = (0x7c34 xor 0x7c5d).toChar()
            cs[18] = (cs[3].code xor 0xc).toChar()
            cs[6] = (cs[3].code xor 0x1b).toChar()
            cs[1] = (cs[3].code xor 0x1c).toChar()
            cs[19] = (cs[6].code xor 0x1c).toChar()
            cs[9] = (cs[3].code xor 0xc).toChar()
            cs[11] = (cs[9].code xor 0x16).toChar()
            cs[21] = (cs[9].code xor 0x58).toChar()
            cs[4] = (cs[6].code xor 0x1d).toChar()
            cs[10] = (cs[18].code xor 0x16).toChar()
            cs[8] = (cs[9].code xor 6).toChar()
            cs[13] = (cs[1].code xor 0x1b).toChar()
            cs[5] = (cs[18].code xor 0x35).toChar()
            cs[14] = (cs[5].code xor 0x37).toChar()
            cs[17] = (cs[3].code xor 0x1f).toChar()
            cs[16] = (cs[11].code xor 0x16).toChar()
            cs[12] = (cs[16].code xor 0xc).toChar()
            cs[0] = (cs[11].code xor 0x32).toChar()
            cs[15] = (cs[19].code xor 0x46).toChar()
            cs[20] = (cs[15].code xor 0x5c).toChar()
            cs[7] = (cs[15].code xor 0x47).toChar()
            cs[2] = (cs[1].code xor 0x11).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffbb2a xor 0xffffbb03).toInt().toChar())
            // Label, then the event's text, then the one-character suffix.
            return s + event + String(cs1).intern()
        }
    }

    /**
     * Holds the server's answer to the connect request.
     */
    class AudioConnected(val event: AudioConnectedEvent) : STTEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AudioConnected) return false

            // Only the wrapped event decides equality.
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same field as equals.
            return event.hashCode()
        }

        override fun toString(): String {
            // The label is assembled at runtime from XOR-masked characters.
            val cs = CharArray(21)
            // Int seed. Each later character is XORed from one already set, so keep this order.
            cs[0] = (0x1a2e xor 0x1a6f).toChar()
            cs[5] = (cs[0].code xor 2).toChar()
            cs[2] = (cs[0].code xor 0x25).toChar()
            cs[3] = (cs[0].code xor 0x28).toChar()
            cs[6] = (cs[5].code xor 0x2c).toChar()
            cs[8] = (cs[0].code xor 0x2f).toChar()
            cs[12] = (cs[2].code xor 1).toChar()
            cs[9] = (cs[5].code xor 0x26).toChar()
            cs[19] = (cs[0].code xor 0x35).toChar()
            cs[18] = (cs[12].code xor 0xb).toChar()
            cs[20] = (cs[6].code xor 0x52).toChar()
            cs[14] = (cs[12].code xor 0x4d).toChar()
            cs[16] = (cs[20].code xor 0x4b).toChar()
            cs[15] = (cs[5].code xor 0x26).toChar()
            cs[13] = (cs[16].code xor 0x12).toChar()
            cs[17] = (cs[14].code xor 0x4d).toChar()
            cs[10] = (cs[9].code xor 6).toChar()
            cs[7] = (cs[6].code xor 1).toChar()
            cs[11] = (cs[10].code xor 0x17).toChar()
            cs[4] = (cs[15].code xor 0xa).toChar()
            cs[1] = (cs[5].code xor 0x36).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x4b5d xor 0x4b74).toChar())
            // Label, then the event's text, then the suffix.
            return s + event + String(cs1).intern()
        }
    }

    /**
     * Holds a final transcription result from the server.
     */
    class AudioProcessed(val event: AudioProcessedEvent) : STTEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AudioProcessed) return false

            // Only the wrapped event decides equality.
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same field as equals.
            return event.hashCode()
        }

        override fun toString(): String {
            // The label is assembled at runtime from XOR-masked characters.
            val cs = CharArray(21)
            // Long seed literals narrowed through toInt. Later slots depend on earlier ones, so
            // keep this order.
            cs[8] = (0xffffff68 xor 0xffffff0b).toInt().toChar()
            cs[4] = (cs[8].code xor 0xc).toChar()
            cs[3] = (cs[8].code xor 0xa).toChar()
            cs[12] = (cs[8].code xor 6).toChar()
            cs[1] = (cs[4].code xor 0x1a).toChar()
            cs[2] = (cs[1].code xor 0x11).toChar()
            cs[13] = (cs[4].code xor 0xb).toChar()
            cs[5] = (cs[4].code xor 0x3f).toChar()
            cs[20] = (cs[13].code xor 0x59).toChar()
            cs[10] = (cs[13].code xor 0x17).toChar()
            cs[0] = (cs[8].code xor 0x22).toChar()
            cs[11] = (cs[1].code xor 6).toChar()
            cs[19] = (cs[2].code xor 0x10).toChar()
            cs[18] = (cs[0].code xor 0x2f).toChar()
            cs[6] = (cs[0].code xor 0x33).toChar()
            cs[14] = (cs[12].code xor 0x4d).toChar()
            cs[7] = (cs[4].code xor 0).toChar()
            cs[9] = (cs[5].code xor 0x35).toChar()
            cs[17] = (cs[10].code xor 0x16).toChar()
            cs[16] = (cs[5].code xor 0x26).toChar()
            cs[15] = (cs[9].code xor 0).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffff98ff xor 0xffff98d6).toInt().toChar())
            // Label, then the event's text, then the suffix.
            return s + event + String(cs1).intern()
        }
    }

    /**
     * Wraps an STTError rather than a server message. The socket manager builds it from socket
     * failures and from exhausted retries.
     */
    class Error(val error: STTError) : STTEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            // Only the wrapped error decides equality.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same field as equals.
            return error.hashCode()
        }

        override fun toString(): String {
            // The label is assembled at runtime from XOR-masked characters.
            val cs = CharArray(11)
            // An 11-character label chained from one Int seed, with the same dependence on
            // statement order.
            cs[6] = (0x2e0a xor 0x2e7e).toChar()
            cs[5] = (cs[6].code xor 0x5c).toChar()
            cs[8] = (cs[6].code xor 4).toChar()
            cs[2] = (cs[5].code xor 0x5a).toChar()
            cs[0] = (cs[8].code xor 0x35).toChar()
            cs[7] = (cs[5].code xor 0x51).toChar()
            cs[4] = (cs[2].code xor 0).toChar()
            cs[10] = (cs[5].code xor 0x15).toChar()
            cs[1] = (cs[6].code xor 6).toChar()
            cs[9] = (cs[7].code xor 0x1c).toChar()
            cs[3] = (cs[9].code xor 0xa).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x2dc0 xor 0x2de9).toChar())
            // Label, then the error's text, then the suffix.
            return s + error + String(cs1).intern()
        }
    }
}
