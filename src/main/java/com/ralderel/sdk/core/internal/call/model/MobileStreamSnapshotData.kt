/*
 * Serializes a stream snapshot's session id, stream id and participant id into a new org.json
 * JSONObject, storing all three as strings. The class only holds the constructor values, and
 * toJson reads them on each call. Every key is rebuilt at run time in a char array before it is
 * passed to put. A JSONException raised while filling the object surfaces as an
 * IllegalArgumentException that carries the JSONException as its cause, and no object is returned
 * in that case.
 */
package com.ralderel.sdk.core.internal.call.model

import org.json.JSONException
import org.json.JSONObject

internal class MobileStreamSnapshotData(
    private var sessionId: String,
    private var streamId: String,
    private var participantId: String
) {
    /**
     * Each call builds and returns a separate JSONObject. Callers can change the result without
     * affecting later calls.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                val keyChars1 = CharArray(10)
                // The leading bits of the two Long constants cancel under xor. Converting through
                // toInt to toChar keeps only the low 16 bits.
                keyChars1[6] = (0xffffab79 xor 0xffffab3d).toInt().toChar()
                keyChars1[9] = (keyChars1[6].code xor 0x25).toChar()
                keyChars1[1] = (keyChars1[6].code xor 0x25).toChar()
                keyChars1[2] = (keyChars1[1].code xor 0x12).toChar()
                keyChars1[8] = (keyChars1[1].code xor 0x15).toChar()
                keyChars1[5] = (keyChars1[2].code xor 0x47).toChar()
                // XOR with 0 copies slot 9's char unchanged, so slots 7 and 9 hold the same
                // character.
                keyChars1[7] = (keyChars1[9].code xor 0).toChar()
                keyChars1[3] = (keyChars1[7].code xor 4).toChar()
                keyChars1[4] = (keyChars1[8].code xor 0x42).toChar()
                keyChars1[0] = (keyChars1[5].code xor 0x56).toChar()
                // The key is interned before use, so repeated calls reuse one pooled String for
                // it.
                put(String(keyChars1).intern(), sessionId)
                // The second key has eight slots, seeded at index 7 and derived in dependency
                // order like the first.
                val keyChars2 = CharArray(8)
                // These operands are Int literals that fit in a char after xor, so no toInt step
                // is needed here, unlike the Long seeds above.
                keyChars2[7] = (0x7bf8 xor 0x7b9d).toChar()
                keyChars2[2] = (keyChars2[7].code xor 8).toChar()
                keyChars2[3] = (keyChars2[2].code xor 8).toChar()
                keyChars2[5] = (keyChars2[2].code xor 0x14).toChar()
                keyChars2[4] = (keyChars2[7].code xor 0x31).toChar()
                keyChars2[6] = (keyChars2[5].code xor 9).toChar()
                keyChars2[0] = (keyChars2[6].code xor 0x1d).toChar()
                keyChars2[1] = (keyChars2[2].code xor 4).toChar()
                // The stream id is stored as a JSON string under the second key.
                put(String(keyChars2).intern(), streamId)
                // The third key is seeded at index 2. Every other slot derives from slot 2 or from
                // a slot built from it.
                val keyChars3 = CharArray(8)
                keyChars3[2] = (0x2fd9 xor 0x2fab).toChar()
                keyChars3[0] = (keyChars3[2].code xor 1).toChar()
                keyChars3[6] = (keyChars3[2].code xor 0x3b).toChar()
                keyChars3[5] = (keyChars3[2].code xor 0x1f).toChar()
                keyChars3[7] = (keyChars3[6].code xor 0x2d).toChar()
                keyChars3[3] = (keyChars3[0].code xor 0x16).toChar()
                keyChars3[4] = (keyChars3[2].code xor 0x13).toChar()
                keyChars3[1] = (keyChars3[6].code xor 0x3d).toChar()
                // The participant id is the last value stored, and it is also kept as a string.
                put(String(keyChars3).intern(), participantId)
            } catch (e: JSONException) {
                // The failure message is assembled only on the error path, using the same
                // seed-then-derive order across 35 slots.
                val messageChars = CharArray(35)
                messageChars[9] = (0x2ba xor 0x2d5).toChar()
                messageChars[7] = (messageChars[9].code xor 0x4f).toChar()
                messageChars[30] = (messageChars[7].code xor 0x54).toChar()
                messageChars[11] = (messageChars[30].code xor 0x1d).toChar()
                messageChars[8] = (messageChars[30].code xor 0x39).toChar()
                messageChars[10] = (messageChars[11].code xor 0xb).toChar()
                messageChars[12] = (messageChars[11].code xor 5).toChar()
                messageChars[18] = (messageChars[30].code xor 0x15).toChar()
                // XOR with 0 copies slot 12's char unchanged into slot 4.
                messageChars[4] = (messageChars[12].code xor 0).toChar()
                messageChars[3] = (messageChars[9].code xor 0xe).toChar()
                messageChars[29] = (messageChars[10].code xor 3).toChar()
                messageChars[23] = (messageChars[30].code xor 4).toChar()
                messageChars[14] = (messageChars[10].code xor 0x31).toChar()
                messageChars[21] = (messageChars[29].code xor 0xf).toChar()
                messageChars[28] = (messageChars[8].code xor 9).toChar()
                messageChars[6] = (messageChars[10].code xor 6).toChar()
                messageChars[15] = (messageChars[30].code xor 0).toChar()
                messageChars[16] = (messageChars[11].code xor 0x1b).toChar()
                messageChars[27] = (messageChars[18].code xor 0x15).toChar()
                messageChars[24] = (messageChars[6].code xor 0x17).toChar()
                messageChars[32] = (messageChars[9].code xor 0x4e).toChar()
                messageChars[2] = (messageChars[28].code xor 0x32).toChar()
                messageChars[25] = (messageChars[11].code xor 1).toChar()
                messageChars[26] = (messageChars[3].code xor 0xe).toChar()
                messageChars[1] = (messageChars[26].code xor 1).toChar()
                messageChars[33] = (messageChars[12].code xor 0x53).toChar()
                messageChars[0] = (messageChars[32].code xor 0x68).toChar()
                messageChars[19] = (messageChars[28].code xor 0x29).toChar()
                messageChars[31] = (messageChars[10].code xor 3).toChar()
                messageChars[22] = (messageChars[15].code xor 0x15).toChar()
                messageChars[13] = (messageChars[0].code xor 0x2c).toChar()
                messageChars[34] = (messageChars[25].code xor 0x49).toChar()
                messageChars[5] = (messageChars[2].code xor 0x1f).toChar()
                messageChars[20] = (messageChars[2].code xor 0x25).toChar()
                messageChars[17] = (messageChars[1].code xor 0xb).toChar()
                // Rethrowing inside apply ends toJson before a value is returned, and e remains
                // available to callers as the cause.
                throw IllegalArgumentException(String(messageChars).intern(), e)
            }
        }
    }
}
