/*
 * Defines the closed set of messages that pass across the call bridge: events about the local
 * publisher, the session and remote streams, replies that pair a message with a string, JSON,
 * exception or no payload, and a UI request. Every level is sealed, so a when over BridgeEvent can
 * match all cases. Names for the session, UI, Received and Dropped events come from private
 * top-level helpers; Published and PublishStateChanged take their name from the caller. Each
 * overridden toString joins a helper-built prefix, the payload and a one-character suffix computed
 * from two constants, and rebuilds the prefix on every call.
 */
package com.ralderel.sdk.core.internal.call.bridge

import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Root of the hierarchy. Because it is sealed, all subtypes are declared here, and a when over
 * BridgeEvent needs no else branch.
 */
internal sealed interface BridgeEvent {

    /**
     * Groups the events the bridge emits, as opposed to ResponseEvent replies and UiEvent
     * requests. Its three sealed branches differ in where eventName lives and how it gets set.
     */
    sealed interface EmitEvent : BridgeEvent {

        /**
         * Base for changes to local publisher state. Here eventName is a mutable body property
         * rather than a constructor parameter, so the generated equals, hashCode and copy of the
         * subclasses ignore it.
         */
        sealed class PublisherEvent : EmitEvent {
            /**
             * Has no initial value, so reading it before it has been assigned throws
             * UninitializedPropertyAccessException.
             */
            lateinit var eventName: String
                /**
                 * The private setter means only code inside PublisherEvent itself can assign it.
                 * Subclasses and callers can only read it.
                 */
                private set

            /**
             * Carries the new audio publish flag. Data-class equality compares only
             * audioPublished, so two instances with the same flag are equal whatever eventName
             * holds.
             */
            internal data class AudioPublishedChanged(
                val audioPublished: Boolean,
            ) : PublisherEvent() {
                override fun toString(): String {
                    // String concatenation calls Boolean.toString, so an instance built with true
                    // renders as the prefix, then true, then the suffix character. The prefix
                    // helper builds a new array on each call.
                    return audioPublishedChangedPrefix() + audioPublished + String(charArrayOf((0x635d xor 0x6374).toChar())).intern()
                }
            }

            /**
             * Video counterpart of AudioPublishedChanged with the same equality rule: only
             * videoPublished takes part.
             */
            internal data class VideoPublishedChanged(
                val videoPublished: Boolean,
            ) : PublisherEvent() {
                override fun toString(): String {
                    // Same shape as the audio variant: the helper prefix, then the flag text from
                    // Boolean.toString, then a one-character suffix.
                    return videoPublishedChangedPrefix() + videoPublished + String(charArrayOf((0x5807 xor 0x582e).toChar())).intern()
                }
            }

            /**
             * Reports the selected audio output device. Equality depends only on
             * audioOutputDevice.
             */
            internal data class AudioOutputChangedEvent(
                val audioOutputDevice: EAudioOutputDevice,
            ) : PublisherEvent() {
                override fun toString(): String {
                    // Appends audioOutputDevice through its own toString, so the text depends on
                    // how EAudioOutputDevice renders itself.
                    return audioOutputChangedEventPrefix() + audioOutputDevice + String(charArrayOf((0x6d51 xor 0x6d78).toChar())).intern()
                }
            }
        }

        /**
         * The private constructor means only the nested objects can extend this class. Each object
         * passes in a name built by a helper, so eventName is fixed per singleton.
         */
        sealed class SessionEvent private constructor(val eventName: String) : EmitEvent {
            /**
             * Object initialisation runs on first access, so sessionConnectedName is called once
             * and its interned result stays in eventName from then on.
             */
            internal object SessionConnected : SessionEvent(sessionConnectedName())

            /**
             * Same pattern as SessionConnected, with its own name helper. The two objects are
             * distinct singletons, so === tells them apart.
             */
            internal object SessionDisconnected : SessionEvent(sessionDisconnectedName())
        }

        /**
         * Holds a name and the affected remote stream. The private constructor can be reached only
         * from the nested subclasses, which either accept a caller-chosen name or fix one through
         * a helper.
         */
        sealed class RemoteStreamEvent private constructor(
            val eventName: String,
            val stream: MobileCallStream,
        ) : EmitEvent {
            /**
             * The name comes from the caller, unlike Received and Dropped. remoteStream repeats
             * the value passed up as stream, and the overrides below read this private copy.
             */
            internal class Published(eventName: String, private val remoteStream: MobileCallStream) : RemoteStreamEvent(eventName, remoteStream) {
                /**
                 * Equality ignores eventName: Published("x", s) equals Published("y", s) for the
                 * same s. Because of the type check, it never equals a PublishStateChanged, even
                 * one holding the same stream.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Published) return false
                    return remoteStream == other.remoteStream
                }

                /**
                 * Matches equals: hashing only remoteStream gives equal instances the same hash
                 * regardless of eventName.
                 */
                override fun hashCode(): Int {
                    return remoteStream.hashCode()
                }

                /**
                 * eventName is left out of the text too. Only the stream appears between the
                 * prefix and the suffix.
                 */
                override fun toString(): String {
                    // Both literals exceed the Int range, so Kotlin types them as Long. Their
                    // shared upper bits cancel under xor, and toInt then toChar keep the low bits
                    // as one character.
                    return publishedPrefix() + remoteStream + String(charArrayOf((0xffffb06c xor 0xffffb045).toInt().toChar())).intern()
                }
            }
            /**
             * Same structure and caller-supplied name as Published. The two are told apart only by
             * their class.
             */
            internal class PublishStateChanged(eventName: String, private val remoteStream: MobileCallStream) : RemoteStreamEvent(eventName, remoteStream) {
                /**
                 * As with Published, eventName plays no part, and the is-check makes this unequal
                 * to a Published holding the same stream.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is PublishStateChanged) return false
                    return remoteStream == other.remoteStream
                }

                override fun hashCode(): Int {
                    return remoteStream.hashCode()
                }

                override fun toString(): String {
                    // The output differs from Published only in which prefix helper it calls.
                    return publishStateChangedPrefix() + remoteStream + String(charArrayOf((0xffffe70f xor 0xffffe726).toInt().toChar())).intern()
                }
            }
            /**
             * Data class whose only constructor property is remoteStream, so the generated equals,
             * hashCode and copy look at the stream alone. receivedName runs on every construction,
             * including each copy.
             */
            internal data class Received(val remoteStream: MobileCallStream) : RemoteStreamEvent(receivedName(), remoteStream) {
                override fun toString(): String {
                    // Overrides the generated data-class toString, so the output uses the helper
                    // prefix instead of the class name and property list.
                    return receivedPrefix() + remoteStream + String(charArrayOf((0xffffe88b xor 0xffffe8a2).toInt().toChar())).intern()
                }
            }
            /**
             * Mirror of Received for a stream that has gone away. The name comes from droppedName
             * on each construction, and equality rests on remoteStream.
             */
            internal data class Dropped(val remoteStream: MobileCallStream) : RemoteStreamEvent(droppedName(), remoteStream) {
                override fun toString(): String {
                    // Same layout as Received: helper prefix, stream text, one-character suffix.
                    return droppedPrefix() + remoteStream + String(charArrayOf((0xffffe068 xor 0xffffe041).toInt().toChar())).intern()
                }
            }
        }
    }

    /**
     * Replies sent back across the bridge. Each subtype pairs a message with one kind of payload,
     * or with none in the case of EmptyResponse.
     */
    sealed class ResponseEvent : BridgeEvent {

        /**
         * Equality covers both message and value, so two replies with the same message but
         * different values are not equal.
         */
        internal data class StringResponse(
            val message: String,
            val value: String,
        ) : ResponseEvent() {
            override fun toString(): String {
                // The layout is prefix, message, separator, value, suffix. Both helpers are
                // rebuilt on each call.
                return stringResponsePrefix() + message + stringResponseSeparator() + value + String(charArrayOf((0xffffd78c xor 0xffffd7a5).toInt().toChar())).intern()
            }
        }

        /**
         * Equality also involves json, so it relies on JSONObject.equals rather than on a
         * comparison of the JSON text.
         */
        internal data class JsonObjectResponse(
            val message: String,
            val json: JSONObject,
        ) : ResponseEvent() {
            override fun toString(): String {
                // json is appended through JSONObject.toString.
                return jsonObjectResponsePrefix() + message + jsonObjectResponseSeparator() + json + String(charArrayOf((0xffffe942 xor 0xffffe96b).toInt().toChar())).intern()
            }
        }

        /**
         * Array variant of JsonObjectResponse. Equality likewise goes through JSONArray.equals.
         */
        internal data class JsonArrayResponse(
            val message: String,
            val array: JSONArray,
        ) : ResponseEvent() {
            override fun toString(): String {
                // Uses its own prefix and separator helpers. The payload text comes from
                // JSONArray.toString.
                return jsonArrayResponsePrefix() + message + jsonArrayResponseSeparator() + array + String(charArrayOf((0x75e5 xor 0x75cc).toChar())).intern()
            }
        }
        /**
         * Wraps a WebViewApiException as the payload. Equality includes the exception, so it
         * depends on that type's equals.
         */
        internal data class ExceptionResponse(
            val message: String,
            val exception: WebViewApiException,
        ) : ResponseEvent() {
            override fun toString(): String {
                // The exception is appended through its own toString.
                return exceptionResponsePrefix() + message + exceptionResponseSeparator() + exception + String(charArrayOf((0x1558 xor 0x1571).toChar())).intern()
            }
        }
        /**
         * Carries only a message, so the generated equality and hashCode use message alone.
         */
        internal data class EmptyResponse(
            val message: String,
        ) : ResponseEvent() {
            override fun toString(): String {
                // With no payload there is no separator: the text is the prefix, the message and
                // the suffix.
                return emptyResponsePrefix() + message + String(charArrayOf((0xffff835c xor 0xffff8375).toInt().toChar())).intern()
            }
        }
    }

    /**
     * Requests aimed at the UI layer. The private constructor keeps all subtypes nested here, and
     * each carries a fixed name.
     */
    sealed class UiEvent private constructor(val eventName: String) : BridgeEvent {
        /**
         * Singleton whose eventName is computed once by showCallUiName when the object is first
         * used.
         */
        internal object ShowCallUi : UiEvent(showCallUiName())
    }
}

// Event names and toString texts are assembled from encoded characters at runtime.

private fun droppedName(): String {
    // Builds an 18-character name. One slot is seeded from two constants, and each other slot is
    // derived by xor from a slot filled on an earlier line, so the statement order matters:
    // reordering would read a slot still holding its zero default and change the result. All 18
    // indices are assigned exactly once.
    val chars = CharArray(18)
    chars[7] = (0xfffff1d3 xor 0xfffff1a1).toInt().toChar()
    chars[1] = chars[7].code.xor(6).toChar()
    chars[12] = chars[1].code.xor(16).toChar()
    chars[10] = chars[1].code.xor(4).toChar()
    chars[5] = chars[1].code.xor(25).toChar()
    chars[3] = chars[7].code.xor(23).toChar()
    chars[15] = chars[12].code.xor(1).toChar()
    chars[4] = chars[3].code.xor(4).toChar()
    chars[8] = chars[1].code.xor(27).toChar()
    chars[6] = chars[4].code.xor(37).toChar()
    chars[16] = chars[4].code.xor(15).toChar()
    chars[9] = chars[5].code.xor(29).toChar()
    chars[2] = chars[5].code.xor(31).toChar()
    chars[17] = chars[4].code.xor(21).toChar()
    chars[13] = chars[16].code.xor(43).toChar()
    chars[14] = chars[17].code.xor(2).toChar()
    chars[0] = chars[7].code.xor(33).toChar()
    chars[11] = chars[16].code.xor(11).toChar()
    // intern returns the pooled instance, so repeated calls yield the same String object even
    // though each call builds a new array.
    return String(chars).intern()
}

/**
 * Same scheme as droppedName over 18 slots, seeded at index 2. Indices 0 through 17 are each
 * assigned once.
 */
private fun receivedName(): String {
    val chars = CharArray(18)
    // The constants are Long. toInt keeps the low 32 bits once the matching upper bits have
    // cancelled.
    chars[2] = (0xfffff5ae xor 0xfffff5dc).toInt().toChar()
    chars[7] = chars[2].code.xor(23).toChar()
    chars[0] = chars[7].code.xor(54).toChar()
    chars[14] = chars[2].code.xor(4).toChar()
    chars[10] = chars[0].code.xor(37).toChar()
    chars[1] = chars[2].code.xor(6).toChar()
    chars[15] = chars[14].code.xor(19).toChar()
    chars[13] = chars[7].code.xor(32).toChar()
    chars[3] = chars[14].code.xor(19).toChar()
    chars[17] = chars[7].code.xor(17).toChar()
    chars[16] = chars[1].code.xor(26).toChar()
    chars[5] = chars[17].code.xor(25).toChar()
    chars[12] = chars[10].code.xor(18).toChar()
    chars[4] = chars[10].code.xor(23).toChar()
    chars[9] = chars[3].code.xor(12).toChar()
    chars[6] = chars[1].code.xor(38).toChar()
    chars[11] = chars[1].code.xor(17).toChar()
    chars[8] = chars[11].code.xor(6).toChar()
    return String(chars).intern()
}

/**
 * Builds the 21-slot name for SessionConnected, seeded at index 18. The seed feeds several slots
 * directly.
 */
private fun sessionConnectedName(): String {
    val chars = CharArray(21)
    chars[18] = (0xffff9ed9 xor 0xffff9ebc).toInt().toChar()
    chars[4] = chars[18].code.xor(12).toChar()
    chars[0] = chars[18].code.xor(54).toChar()
    chars[20] = chars[18].code.xor(17).toChar()
    chars[12] = chars[18].code.xor(6).toChar()
    chars[19] = chars[4].code.xor(7).toChar()
    chars[1] = chars[20].code.xor(17).toChar()
    chars[14] = chars[12].code.xor(6).toChar()
    chars[9] = chars[0].code.xor(61).toChar()
    // An xor with 0 copies slot 9, and slot 10 below repeats slot 9's derivation from slot 0, so
    // slots 6, 9 and 10 hold the same character.
    chars[6] = chars[9].code.xor(0).toChar()
    chars[13] = chars[18].code.xor(17).toChar()
    chars[3] = chars[0].code.xor(32).toChar()
    chars[11] = chars[3].code.xor(22).toChar()
    chars[17] = chars[11].code.xor(19).toChar()
    chars[5] = chars[14].code.xor(10).toChar()
    chars[7] = chars[11].code.xor(38).toChar()
    chars[16] = chars[7].code.xor(6).toChar()
    chars[10] = chars[0].code.xor(61).toChar()
    chars[15] = chars[20].code.xor(16).toChar()
    chars[8] = chars[10].code.xor(1).toChar()
    chars[2] = chars[15].code.xor(23).toChar()
    return String(chars).intern()
}

/**
 * Builds the 24-slot name for SessionDisconnected, seeded at index 12. All 24 indices are assigned
 * once.
 */
private fun sessionDisconnectedName(): String {
    val chars = CharArray(24)
    chars[12] = (0x25ec xor 0x2582).toChar()
    chars[10] = chars[12].code.xor(13).toChar()
    chars[22] = chars[10].code.xor(13).toChar()
    // Slots 6 and 13 are copies of the seed through xor 0. Later, slots 1 and 14 both come from
    // slot 10 xor 6 and so match.
    chars[6] = chars[12].code.xor(0).toChar()
    chars[3] = chars[22].code.xor(29).toChar()
    chars[13] = chars[12].code.xor(0).toChar()
    chars[1] = chars[10].code.xor(6).toChar()
    chars[14] = chars[10].code.xor(6).toChar()
    chars[0] = chars[1].code.xor(54).toChar()
    chars[23] = chars[6].code.xor(26).toChar()
    chars[18] = chars[3].code.xor(23).toChar()
    chars[8] = chars[6].code.xor(7).toChar()
    chars[16] = chars[23].code.xor(0).toChar()
    chars[15] = chars[13].code.xor(13).toChar()
    chars[11] = chars[0].code.xor(60).toChar()
    chars[5] = chars[3].code.xor(28).toChar()
    chars[7] = chars[3].code.xor(55).toChar()
    chars[2] = chars[16].code.xor(7).toChar()
    chars[9] = chars[3].code.xor(0).toChar()
    // Slot 21 copies slot 14, and slot 9 copies slot 3. Changing how a source slot is derived
    // therefore also changes its copies.
    chars[21] = chars[14].code.xor(0).toChar()
    chars[20] = chars[1].code.xor(19).toChar()
    chars[4] = chars[2].code.xor(26).toChar()
    chars[17] = chars[20].code.xor(19).toChar()
    chars[19] = chars[12].code.xor(43).toChar()
    return String(chars).intern()
}

/**
 * Builds the 10-slot name for ShowCallUi, seeded at index 7. Indices 0 to 9 are each assigned
 * once.
 */
private fun showCallUiName(): String {
    val chars = CharArray(10)
    chars[7] = (0x3ad0 xor 0x3abc).toChar()
    chars[3] = chars[7].code.xor(27).toChar()
    chars[6] = chars[3].code.xor(27).toChar()
    chars[0] = chars[7].code.xor(31).toChar()
    chars[4] = chars[3].code.xor(52).toChar()
    chars[9] = chars[7].code.xor(5).toChar()
    chars[1] = chars[3].code.xor(31).toChar()
    chars[5] = chars[3].code.xor(22).toChar()
    chars[8] = chars[5].code.xor(52).toChar()
    chars[2] = chars[0].code.xor(28).toChar()
    return String(chars).intern()
}

/**
 * Prefix for AudioOutputChangedEvent.toString: 29 slots seeded at index 13, rebuilt on every
 * toString call.
 */
private fun audioOutputChangedEventPrefix(): String {
    val chars = CharArray(29)
    chars[13] = (0xffffdeb3 xor 0xffffded2).toInt().toChar()
    // An xor with 0 copies the seed into slot 27. Likewise, slots 26 and 22 both derive from slot
    // 20 xor 17, and slot 7 copies slot 22.
    chars[27] = chars[13].code.xor(0).toChar()
    chars[20] = chars[27].code.xor(4).toChar()
    chars[8] = chars[20].code.xor(21).toChar()
    chars[26] = chars[20].code.xor(17).toChar()
    chars[6] = chars[26].code.xor(1).toChar()
    chars[14] = chars[26].code.xor(26).toChar()
    chars[5] = chars[14].code.xor(33).toChar()
    chars[17] = chars[20].code.xor(1).toChar()
    chars[25] = chars[8].code.xor(17).toChar()
    chars[12] = chars[13].code.xor(9).toChar()
    chars[16] = chars[14].code.xor(11).toChar()
    chars[19] = chars[14].code.xor(24).toChar()
    chars[9] = chars[14].code.xor(27).toChar()
    chars[24] = chars[25].code.xor(5).toChar()
    chars[3] = chars[12].code.xor(1).toChar()
    chars[18] = chars[25].code.xor(36).toChar()
    chars[2] = chars[24].code.xor(0).toChar()
    chars[4] = chars[20].code.xor(10).toChar()
    chars[1] = chars[16].code.xor(16).toChar()
    chars[28] = chars[14].code.xor(83).toChar()
    chars[15] = chars[27].code.xor(6).toChar()
    chars[23] = chars[2].code.xor(76).toChar()
    chars[21] = chars[12].code.xor(6).toChar()
    chars[11] = chars[6].code.xor(54).toChar()
    chars[22] = chars[20].code.xor(17).toChar()
    chars[10] = chars[13].code.xor(21).toChar()
    chars[7] = chars[22].code.xor(0).toChar()
    chars[0] = chars[4].code.xor(46).toChar()
    return String(chars).intern()
}

/**
 * Prefix for AudioPublishedChanged: 27 slots seeded at index 26. Several slots are later read as
 * sources, so each must be set before any line that reads it.
 */
private fun audioPublishedChangedPrefix(): String {
    val chars = CharArray(27)
    chars[26] = (0xffffff17 xor 0xffffff2a).toInt().toChar()
    chars[22] = chars[26].code.xor(89).toChar()
    chars[8] = chars[22].code.xor(8).toChar()
    chars[21] = chars[8].code.xor(68).toChar()
    chars[5] = chars[26].code.xor(109).toChar()
    chars[17] = chars[5].code.xor(62).toChar()
    // Slots 1 and 6 share the same derivation from slot 5. Slot 12 copies slot 19, and slot 2
    // matches slot 20 because both come from slot 23 xor 5.
    chars[1] = chars[5].code.xor(37).toChar()
    chars[6] = chars[5].code.xor(37).toChar()
    chars[23] = chars[26].code.xor(92).toChar()
    chars[9] = chars[21].code.xor(65).toChar()
    chars[24] = chars[5].code.xor(36).toChar()
    chars[4] = chars[23].code.xor(14).toChar()
    chars[25] = chars[4].code.xor(14).toChar()
    chars[18] = chars[1].code.xor(18).toChar()
    chars[19] = chars[9].code.xor(12).toChar()
    chars[12] = chars[19].code.xor(0).toChar()
    chars[2] = chars[23].code.xor(5).toChar()
    chars[10] = chars[23].code.xor(18).toChar()
    chars[11] = chars[9].code.xor(1).toChar()
    chars[20] = chars[23].code.xor(5).toChar()
    chars[3] = chars[25].code.xor(8).toChar()
    chars[15] = chars[26].code.xor(85).toChar()
    chars[14] = chars[21].code.xor(107).toChar()
    chars[16] = chars[18].code.xor(6).toChar()
    chars[7] = chars[18].code.xor(5).toChar()
    chars[13] = chars[25].code.xor(5).toChar()
    chars[0] = chars[17].code.xor(47).toChar()
    return String(chars).intern()
}

/**
 * Prefix for VideoPublishedChanged: 27 slots seeded at index 17. Slot 1 copies slot 9 through xor
 * 0.
 */
private fun videoPublishedChangedPrefix(): String {
    val chars = CharArray(27)
    chars[17] = (0x23e5 xor 0x238b).toChar()
    chars[9] = chars[17].code.xor(7).toChar()
    chars[0] = chars[17].code.xor(56).toChar()
    chars[18] = chars[9].code.xor(14).toChar()
    chars[16] = chars[18].code.xor(6).toChar()
    chars[1] = chars[9].code.xor(0).toChar()
    chars[4] = chars[17].code.xor(1).toChar()
    chars[11] = chars[9].code.xor(1).toChar()
    chars[13] = chars[17].code.xor(10).toChar()
    chars[21] = chars[13].code.xor(76).toChar()
    chars[5] = chars[18].code.xor(55).toChar()
    chars[10] = chars[5].code.xor(35).toChar()
    chars[14] = chars[1].code.xor(42).toChar()
    chars[24] = chars[5].code.xor(36).toChar()
    chars[25] = chars[5].code.xor(49).toChar()
    chars[8] = chars[13].code.xor(8).toChar()
    chars[3] = chars[14].code.xor(38).toChar()
    chars[6] = chars[11].code.xor(29).toChar()
    chars[7] = chars[13].code.xor(6).toChar()
    chars[19] = chars[25].code.xor(4).toChar()
    chars[20] = chars[7].code.xor(6).toChar()
    chars[2] = chars[0].code.xor(50).toChar()
    chars[15] = chars[4].code.xor(7).toChar()
    chars[22] = chars[4].code.xor(11).toChar()
    chars[12] = chars[16].code.xor(4).toChar()
    chars[26] = chars[8].code.xor(81).toChar()
    chars[23] = chars[3].code.xor(4).toChar()
    return String(chars).intern()
}

/**
 * 13-slot prefix for Dropped.toString, seeded at index 3.
 */
private fun droppedPrefix(): String {
    val chars = CharArray(13)
    chars[3] = (0xffffe227 xor 0xffffe257).toInt().toChar()
    chars[7] = chars[3].code.xor(88).toChar()
    chars[12] = chars[3].code.xor(77).toChar()
    chars[1] = chars[7].code.xor(90).toChar()
    chars[11] = chars[1].code.xor(19).toChar()
    chars[4] = chars[7].code.xor(88).toChar()
    chars[9] = chars[7].code.xor(73).toChar()
    chars[0] = chars[11].code.xor(37).toChar()
    chars[2] = chars[1].code.xor(29).toChar()
    chars[8] = chars[4].code.xor(20).toChar()
    chars[6] = chars[11].code.xor(5).toChar()
    chars[10] = chars[7].code.xor(92).toChar()
    chars[5] = chars[12].code.xor(88).toChar()
    return String(chars).intern()
}

/**
 * 25-slot prefix for PublishStateChanged.toString, seeded at index 11. Slots 8 and 22 are both
 * copies of slot 10.
 */
private fun publishStateChangedPrefix(): String {
    val chars = CharArray(25)
    chars[11] = (0x39a2 xor 0x39c7).toChar()
    chars[13] = chars[11].code.xor(13).toChar()
    chars[10] = chars[11].code.xor(17).toChar()
    chars[8] = chars[10].code.xor(0).toChar()
    chars[12] = chars[11].code.xor(38).toChar()
    chars[5] = chars[8].code.xor(7).toChar()
    chars[6] = chars[5].code.xor(27).toChar()
    chars[24] = chars[12].code.xor(126).toChar()
    chars[4] = chars[11].code.xor(12).toChar()
    chars[20] = chars[10].code.xor(16).toChar()
    chars[15] = chars[11].code.xor(11).toChar()
    chars[16] = chars[6].code.xor(15).toChar()
    chars[3] = chars[5].code.xor(31).toChar()
    chars[9] = chars[5].code.xor(18).toChar()
    chars[7] = chars[5].code.xor(32).toChar()
    chars[23] = chars[15].code.xor(15).toChar()
    chars[21] = chars[20].code.xor(5).toChar()
    chars[22] = chars[8].code.xor(0).toChar()
    chars[19] = chars[24].code.xor(21).toChar()
    chars[1] = chars[10].code.xor(1).toChar()
    chars[2] = chars[22].code.xor(22).toChar()
    chars[14] = chars[22].code.xor(21).toChar()
    chars[17] = chars[4].code.xor(12).toChar()
    chars[18] = chars[11].code.xor(1).toChar()
    chars[0] = chars[23].code.xor(49).toChar()
    return String(chars).intern()
}

/**
 * 15-slot prefix for Published.toString, seeded at index 7.
 */
private fun publishedPrefix(): String {
    val chars = CharArray(15)
    chars[7] = (0x3dd0 xor 0x3db5).toChar()
    chars[8] = chars[7].code.xor(1).toChar()
    chars[4] = chars[7].code.xor(12).toChar()
    chars[9] = chars[8].code.xor(76).toChar()
    chars[12] = chars[7].code.xor(17).toChar()
    chars[10] = chars[12].code.xor(16).toChar()
    chars[11] = chars[7].code.xor(4).toChar()
    chars[6] = chars[10].code.xor(12).toChar()
    chars[2] = chars[7].code.xor(7).toChar()
    chars[1] = chars[2].code.xor(23).toChar()
    chars[3] = chars[11].code.xor(13).toChar()
    chars[0] = chars[4].code.xor(57).toChar()
    chars[13] = chars[10].code.xor(5).toChar()
    chars[14] = chars[1].code.xor(72).toChar()
    chars[5] = chars[11].code.xor(18).toChar()
    return String(chars).intern()
}

/**
 * 14-slot prefix for Received.toString, seeded at index 3. Slots 7 and 9 both come from slot 13
 * xor 89, and slots 10 and 12 both come from slot 9 xor 5.
 */
private fun receivedPrefix(): String {
    val chars = CharArray(14)
    chars[3] = (0xffff892e xor 0xffff894b).toInt().toChar()
    chars[8] = chars[3].code.xor(77).toChar()
    chars[13] = chars[3].code.xor(88).toChar()
    chars[7] = chars[13].code.xor(89).toChar()
    chars[1] = chars[8].code.xor(77).toChar()
    chars[5] = chars[7].code.xor(18).toChar()
    chars[4] = chars[3].code.xor(12).toChar()
    chars[0] = chars[5].code.xor(36).toChar()
    chars[9] = chars[13].code.xor(89).toChar()
    chars[2] = chars[3].code.xor(6).toChar()
    chars[6] = chars[9].code.xor(1).toChar()
    chars[10] = chars[9].code.xor(5).toChar()
    chars[11] = chars[4].code.xor(29).toChar()
    chars[12] = chars[9].code.xor(5).toChar()
    return String(chars).intern()
}

/**
 * 17-slot prefix for EmptyResponse.toString, seeded at index 11.
 */
private fun emptyResponsePrefix(): String {
    val chars = CharArray(17)
    chars[11] = (0xffffa3e4 xor 0xffffa397).toInt().toChar()
    chars[4] = chars[11].code.xor(10).toChar()
    chars[6] = chars[4].code.xor(28).toChar()
    chars[2] = chars[4].code.xor(9).toChar()
    chars[15] = chars[2].code.xor(20).toChar()
    chars[16] = chars[4].code.xor(68).toChar()
    chars[3] = chars[4].code.xor(13).toChar()
    chars[7] = chars[6].code.xor(22).toChar()
    chars[12] = chars[7].code.xor(22).toChar()
    chars[0] = chars[12].code.xor(32).toChar()
    chars[5] = chars[7].code.xor(33).toChar()
    chars[10] = chars[5].code.xor(60).toChar()
    chars[1] = chars[16].code.xor(80).toChar()
    chars[8] = chars[6].code.xor(21).toChar()
    chars[13] = chars[1].code.xor(69).toChar()
    chars[14] = chars[6].code.xor(12).toChar()
    chars[9] = chars[16].code.xor(82).toChar()
    return String(chars).intern()
}

/**
 * 21-slot prefix placed before the message in ExceptionResponse.toString. Slot 13 copies slot 7.
 */
private fun exceptionResponsePrefix(): String {
    val chars = CharArray(21)
    chars[3] = (0xffffceb5 xor 0xffffced0).toInt().toChar()
    chars[0] = chars[3].code.xor(32).toChar()
    chars[1] = chars[3].code.xor(29).toChar()
    chars[17] = chars[1].code.xor(80).toChar()
    chars[6] = chars[0].code.xor(44).toChar()
    chars[12] = chars[1].code.xor(8).toChar()
    chars[7] = chars[17].code.xor(71).toChar()
    chars[4] = chars[0].code.xor(53).toChar()
    chars[5] = chars[12].code.xor(4).toChar()
    chars[18] = chars[17].code.xor(65).toChar()
    chars[20] = chars[17].code.xor(21).toChar()
    chars[9] = chars[6].code.xor(59).toChar()
    chars[13] = chars[7].code.xor(0).toChar()
    chars[10] = chars[13].code.xor(10).toChar()
    chars[15] = chars[18].code.xor(26).toChar()
    chars[19] = chars[15].code.xor(23).toChar()
    chars[14] = chars[17].code.xor(70).toChar()
    chars[8] = chars[7].code.xor(1).toChar()
    chars[11] = chars[6].code.xor(26).toChar()
    chars[2] = chars[11].code.xor(16).toChar()
    chars[16] = chars[9].code.xor(55).toChar()
    return String(chars).intern()
}

/**
 * 12-character text placed between the message and the exception in ExceptionResponse.toString.
 */
private fun exceptionResponseSeparator(): String {
    val chars = CharArray(12)
    chars[1] = (0x5992 xor 0x59b2).toChar()
    chars[6] = chars[1].code.xor(80).toChar()
    chars[0] = chars[1].code.xor(12).toChar()
    chars[2] = chars[6].code.xor(21).toChar()
    chars[4] = chars[2].code.xor(6).toChar()
    chars[8] = chars[4].code.xor(10).toChar()
    chars[11] = chars[0].code.xor(17).toChar()
    chars[10] = chars[8].code.xor(7).toChar()
    chars[7] = chars[6].code.xor(4).toChar()
    chars[5] = chars[1].code.xor(69).toChar()
    chars[3] = chars[7].code.xor(12).toChar()
    chars[9] = chars[0].code.xor(67).toChar()
    return String(chars).intern()
}

/**
 * 21-slot prefix for JsonArrayResponse. Slots 1 and 15 both derive from slot 3 xor 29.
 */
private fun jsonArrayResponsePrefix(): String {
    val chars = CharArray(21)
    chars[18] = (0xffff9c47 xor 0xffff9c2e).toInt().toChar()
    chars[12] = chars[18].code.xor(25).toChar()
    chars[7] = chars[18].code.xor(8).toChar()
    chars[11] = chars[7].code.xor(18).toChar()
    chars[4] = chars[18].code.xor(40).toChar()
    chars[3] = chars[18].code.xor(7).toChar()
    chars[15] = chars[3].code.xor(29).toChar()
    chars[1] = chars[3].code.xor(29).toChar()
    chars[9] = chars[15].code.xor(33).toChar()
    chars[20] = chars[7].code.xor(92).toChar()
    chars[19] = chars[12].code.xor(20).toChar()
    chars[5] = chars[19].code.xor(22).toChar()
    chars[17] = chars[3].code.xor(70).toChar()
    chars[6] = chars[20].code.xor(79).toChar()
    chars[0] = chars[5].code.xor(56).toChar()
    chars[13] = chars[20].code.xor(82).toChar()
    chars[10] = chars[20].code.xor(88).toChar()
    chars[16] = chars[17].code.xor(77).toChar()
    chars[2] = chars[10].code.xor(10).toChar()
    chars[14] = chars[13].code.xor(1).toChar()
    chars[8] = chars[20].code.xor(68).toChar()
    return String(chars).intern()
}

/**
 * 7-character text placed between the message and the array in JsonArrayResponse.toString.
 */
private fun jsonArrayResponseSeparator(): String {
    val chars = CharArray(7)
    chars[4] = (0xffffeed8 xor 0xffffeeac).toInt().toChar()
    chars[5] = chars[4].code.xor(21).toChar()
    chars[2] = chars[4].code.xor(16).toChar()
    chars[0] = chars[4].code.xor(88).toChar()
    chars[1] = chars[0].code.xor(12).toChar()
    chars[3] = chars[0].code.xor(77).toChar()
    chars[6] = chars[0].code.xor(17).toChar()
    return String(chars).intern()
}

/**
 * 22-slot prefix for JsonObjectResponse, seeded at index 16. Slot 11 copies slot 17.
 */
private fun jsonObjectResponsePrefix(): String {
    val chars = CharArray(22)
    chars[16] = (0x2a62 xor 0x2a11).toChar()
    chars[15] = chars[16].code.xor(29).toChar()
    chars[7] = chars[16].code.xor(22).toChar()
    chars[10] = chars[7].code.xor(55).toChar()
    chars[20] = chars[10].code.xor(54).toChar()
    chars[2] = chars[20].code.xor(11).toChar()
    chars[17] = chars[15].code.xor(11).toChar()
    chars[9] = chars[15].code.xor(26).toChar()
    chars[6] = chars[16].code.xor(25).toChar()
    chars[11] = chars[17].code.xor(0).toChar()
    chars[0] = chars[15].code.xor(36).toChar()
    chars[18] = chars[2].code.xor(71).toChar()
    chars[12] = chars[15].code.xor(29).toChar()
    chars[14] = chars[9].code.xor(27).toChar()
    chars[4] = chars[11].code.xor(42).toChar()
    chars[21] = chars[0].code.xor(119).toChar()
    chars[1] = chars[18].code.xor(91).toChar()
    chars[13] = chars[15].code.xor(30).toChar()
    chars[19] = chars[18].code.xor(65).toChar()
    chars[8] = chars[11].code.xor(6).toChar()
    chars[3] = chars[2].code.xor(1).toChar()
    chars[5] = chars[20].code.xor(6).toChar()
    return String(chars).intern()
}

/**
 * 7-character text placed between the message and json in JsonObjectResponse.toString.
 */
private fun jsonObjectResponseSeparator(): String {
    val chars = CharArray(7)
    chars[1] = (0x1496 xor 0x14b6).toChar()
    chars[0] = chars[1].code.xor(12).toChar()
    chars[5] = chars[0].code.xor(77).toChar()
    chars[4] = chars[0].code.xor(88).toChar()
    chars[2] = chars[1].code.xor(68).toChar()
    chars[3] = chars[1].code.xor(65).toChar()
    chars[6] = chars[0].code.xor(17).toChar()
    return String(chars).intern()
}

/**
 * 18-slot prefix for StringResponse, seeded at index 14. Slots 8 and 12 both derive from slot 2
 * xor 1.
 */
private fun stringResponsePrefix(): String {
    val chars = CharArray(18)
    chars[14] = (0xffff88d6 xor 0xffff88fe).toInt().toChar()
    chars[5] = chars[14].code.xor(79).toChar()
    chars[4] = chars[5].code.xor(9).toChar()
    chars[3] = chars[14].code.xor(65).toChar()
    chars[2] = chars[5].code.xor(21).toChar()
    chars[12] = chars[2].code.xor(1).toChar()
    chars[1] = chars[4].code.xor(26).toChar()
    chars[8] = chars[2].code.xor(1).toChar()
    chars[9] = chars[8].code.xor(3).toChar()
    chars[15] = chars[9].code.xor(25).toChar()
    chars[17] = chars[15].code.xor(84).toChar()
    chars[10] = chars[3].code.xor(6).toChar()
    chars[11] = chars[3].code.xor(7).toChar()
    chars[7] = chars[10].code.xor(10).toChar()
    chars[0] = chars[2].code.xor(33).toChar()
    chars[6] = chars[15].code.xor(59).toChar()
    chars[13] = chars[12].code.xor(22).toChar()
    chars[16] = chars[6].code.xor(54).toChar()
    return String(chars).intern()
}

/**
 * 7-character text placed between the message and value in StringResponse.toString. Slot 5 copies
 * slot 3.
 */
private fun stringResponseSeparator(): String {
    val chars = CharArray(7)
    chars[1] = (0x5d10 xor 0x5d30).toChar()
    chars[4] = chars[1].code.xor(84).toChar()
    chars[3] = chars[1].code.xor(65).toChar()
    chars[6] = chars[3].code.xor(92).toChar()
    chars[5] = chars[3].code.xor(0).toChar()
    chars[0] = chars[6].code.xor(17).toChar()
    chars[2] = chars[6].code.xor(89).toChar()
    return String(chars).intern()
}
