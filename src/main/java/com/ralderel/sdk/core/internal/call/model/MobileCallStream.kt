/*
 * Turns one call stream's id and its audio and video mute flags into an org.json JSONObject. The
 * constructor captures the three values, and toJson reads them each time it runs. Each JSON key is
 * built at run time from a char array before the matching put, so the key text exists only once
 * that array is filled. Every call returns a new object, and a JSONException from any put is
 * rethrown as an IllegalArgumentException that keeps the original as its cause.
 */
package com.ralderel.sdk.core.internal.call.model

import org.json.JSONException
import org.json.JSONObject

/**
 * No code in this class writes these properties after construction, so toJson always serializes
 * the values passed to the constructor.
 */
internal class MobileCallStream(
    private var streamId: String,
    private var audioMuted: Boolean,
    private var videoMuted: Boolean,
) {
    /**
     * The object is filled inside apply, so each put targets the new JSONObject. If anything
     * throws, that object is dropped and never returned half-filled.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                val keyChars1 = CharArray(8)
                // The two Long literals share their leading bits, which cancel under xor. toInt
                // and toChar then keep only the low 16 bits of the small result.
                keyChars1[7] = (0xfffffa63 xor 0xfffffa07).toInt().toChar()
                keyChars1[3] = (keyChars1[7].code xor 1).toChar()
                keyChars1[0] = (keyChars1[3].code xor 0x16).toChar()
                keyChars1[5] = (keyChars1[3].code xor 8).toChar()
                keyChars1[4] = (keyChars1[0].code xor 0x12).toChar()
                keyChars1[2] = (keyChars1[5].code xor 0x1f).toChar()
                keyChars1[6] = (keyChars1[3].code xor 0x2c).toChar()
                keyChars1[1] = (keyChars1[2].code xor 6).toChar()
                // intern returns the pooled String instance, so equal keys built on repeated calls
                // share one object. The stream id is stored under this key as a JSON string.
                put(String(keyChars1).intern(), streamId)
                // The second key follows the same scheme: one seeded slot, then fifteen slots in
                // total, each derived from a slot filled before it.
                val keyChars2 = CharArray(15)
                keyChars2[9] = (0xffff9a58 xor 0xffff9a3f).toInt().toChar()
                keyChars2[8] = (keyChars2[9].code xor 9).toChar()
                keyChars2[7] = (keyChars2[9].code xor 0xe).toChar()
                keyChars2[13] = (keyChars2[9].code xor 0xe).toChar()
                keyChars2[1] = (keyChars2[13].code xor 0x1c).toChar()
                keyChars2[2] = (keyChars2[9].code xor 5).toChar()
                keyChars2[3] = (keyChars2[9].code xor 0xb).toChar()
                keyChars2[14] = (keyChars2[8].code xor 1).toChar()
                keyChars2[12] = (keyChars2[7].code xor 0xd).toChar()
                keyChars2[5] = (keyChars2[12].code xor 0x17).toChar()
                keyChars2[11] = (keyChars2[8].code xor 0x1b).toChar()
                keyChars2[0] = (keyChars2[3].code xor 0x1c).toChar()
                keyChars2[6] = (keyChars2[11].code xor 0x1d).toChar()
                // XOR with 0 copies slot 7's char unchanged into slot 4.
                keyChars2[4] = (keyChars2[7].code xor 0).toChar()
                keyChars2[10] = (keyChars2[2].code xor 0x23).toChar()
                // A Kotlin Boolean resolves to the boolean put overload, so the audio flag appears
                // in the JSON as a literal true or false, not as text.
                put(String(keyChars2).intern(), audioMuted)
                // The third key is built the same way from its own seed, and it must also be
                // filled in this order.
                val keyChars3 = CharArray(15)
                keyChars3[13] = (0xffffd4c2 xor 0xffffd4a7).toInt().toChar()
                keyChars3[9] = (keyChars3[13].code xor 2).toChar()
                keyChars3[10] = (keyChars3[9].code xor 0x31).toChar()
                keyChars3[0] = (keyChars3[13].code xor 0x15).toChar()
                keyChars3[3] = (keyChars3[13].code xor 9).toChar()
                keyChars3[14] = (keyChars3[10].code xor 0x39).toChar()
                keyChars3[11] = (keyChars3[10].code xor 0x3f).toChar()
                keyChars3[2] = (keyChars3[10].code xor 0x34).toChar()
                keyChars3[1] = (keyChars3[3].code xor 0x19).toChar()
                keyChars3[7] = (keyChars3[3].code xor 5).toChar()
                keyChars3[4] = (keyChars3[14].code xor 6).toChar()
                keyChars3[12] = (keyChars3[3].code xor 8).toChar()
                keyChars3[6] = (keyChars3[3].code xor 4).toChar()
                keyChars3[5] = (keyChars3[12].code xor 0x17).toChar()
                keyChars3[8] = (keyChars3[0].code xor 0x1e).toChar()
                // The video flag is stored after the other two values, so a failure here still
                // discards the whole object.
                put(String(keyChars3).intern(), videoMuted)
            } catch (e: JSONException) {
                // The message is assembled only when a put has already failed, so a successful
                // call never builds it.
                val messageChars = CharArray(27)
                messageChars[6] = (0xffffeb5c xor 0xffffeb38).toInt().toChar()
                messageChars[3] = (messageChars[6].code xor 5).toChar()
                messageChars[24] = (messageChars[6].code xor 0x45).toChar()
                messageChars[16] = (messageChars[3].code xor 0xd).toChar()
                messageChars[25] = (messageChars[16].code xor 0x53).toChar()
                messageChars[19] = (messageChars[25].code xor 0x4b).toChar()
                messageChars[1] = (messageChars[19].code xor 0x1a).toChar()
                messageChars[0] = (messageChars[25].code xor 0x76).toChar()
                messageChars[21] = (messageChars[1].code xor 0xb).toChar()
                messageChars[23] = (messageChars[21].code xor 8).toChar()
                messageChars[13] = (messageChars[0].code xor 0x2c).toChar()
                messageChars[10] = (messageChars[16].code xor 0xe).toChar()
                messageChars[5] = (messageChars[16].code xor 5).toChar()
                messageChars[4] = (messageChars[0].code xor 0x25).toChar()
                messageChars[18] = (messageChars[0].code xor 0x1a).toChar()
                messageChars[12] = (messageChars[1].code xor 2).toChar()
                messageChars[11] = (messageChars[0].code xor 0x20).toChar()
                messageChars[26] = (messageChars[3].code xor 0x40).toChar()
                messageChars[22] = (messageChars[1].code xor 0xf).toChar()
                messageChars[9] = (messageChars[10].code xor 0xd).toChar()
                messageChars[7] = (messageChars[5].code xor 0x49).toChar()
                messageChars[14] = (messageChars[0].code xor 0xa).toChar()
                messageChars[20] = (messageChars[3].code xor 0x13).toChar()
                messageChars[8] = (messageChars[13].code xor 0x28).toChar()
                messageChars[17] = (messageChars[7].code xor 0x4c).toChar()
                messageChars[15] = (messageChars[21].code xor 4).toChar()
                messageChars[2] = (messageChars[7].code xor 0x56).toChar()
                // Wrapping with e as the cause keeps the JSON failure in the stack trace while
                // callers receive an unchecked IllegalArgumentException.
                throw IllegalArgumentException(String(messageChars).intern(), e)
            }
        }
    }
}
