/*
 * Turns a JSON object into one of two payload types, chosen by which pair of required keys the
 * object holds, and returns null when it holds neither pair. Every key name is rebuilt at call
 * time. Each private helper sets one slot of a fixed-length CharArray from its Int argument, then
 * fills every other slot exactly once by xor with a slot set on an earlier line. deserialize wraps
 * that array in a String. Each call site passes a constant expression, so the key text depends on
 * both that expression and the helper, and the Visa pair is tested before the MasterCard pair.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evnorix.rbcz.data.mch.model.InAppVerificationPayload
import com.evnorix.rbcz.data.mch.model.InAppVerificationPayloadMasterCard
import com.evnorix.rbcz.data.mch.model.InAppVerificationPayloadVisa
import java.lang.reflect.Type

/**
 * Registered with a GsonBuilder, so Gson calls deserialize whenever it is asked for
 * InAppVerificationPayload; typeOfT and context are never read here.
 */
class InAppVerificationPayloadDeserializer : JsonDeserializer<InAppVerificationPayload> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): InAppVerificationPayload? {
        // A null element yields null, while asJsonObject throws IllegalStateException for an array
        // or primitive, so only JSON objects reach the key checks below.
        val root = json?.asJsonObject ?: return null

        // The four required key names are built up front because both when conditions test them,
        // while optional names are built inline only in the branch that uses them. intern()
        // returns the pooled instance of the same text and does not change how the JsonObject
        // matches it.
        val visaSecondKey = String(visaSecondFieldChars((0x644bdf12 xor 0x36990889) + 90)).intern()
        val visaFirstKey = String(visaFirstFieldChars(2118730941 - 970317078 - 36)).intern()
        val masterCardSecondKey = String(masterCardSecondFieldChars((0x222ec6e6 xor 0x1e62577d) - 81)).intern()
        val masterCardFirstKey = String(masterCardFirstFieldChars(1024563708 - -931027590 + 83)).intern()

        // Branch order decides overlaps: an object holding both required Visa keys and both
        // MasterCard keys becomes a Visa payload. Holding only one key of a pair fails that
        // branch, and an object matching neither pair falls through to null.
        return when {

            // Visa card
            root.has(visaSecondKey)
                    && root.has(visaFirstKey) -> {
                // Arguments go in this order: the first required value, the second required value,
                // then four optional ones. For each optional key, an absent key (get returns null)
                // and an explicit JSON null both give a null argument, so {"k":null} and {} are
                // treated alike for key k.
                InAppVerificationPayloadVisa(
                    root.get(visaFirstKey).asString,
                    root.get(visaSecondKey).asString,
                    root.get(String(visaThirdFieldChars(1408734491 - 1059235852 - 2)).intern())?.takeUnless { it.isJsonNull }?.asString,
                    root.get(String(visaFourthFieldChars((0x6e70e243 xor 0x4bcc71b8) + 72)).intern())?.takeUnless { it.isJsonNull }?.asString,
                    root.get(String(visaFifthFieldChars(698493349 - 584175881 - 118)).intern())?.takeUnless { it.isJsonNull }?.asString,
                    root.get(String(visaSixthFieldChars((0x7fceb2c8 xor 0x3bd9ad82) - 14)).intern())?.takeUnless { it.isJsonNull }?.asString
                )
            }

            // MasterCard
            root.has(masterCardSecondKey)
                    && root.has(masterCardFirstKey) -> {
                // Same shape as the Visa branch, with two required values followed by three
                // optional ones; Kotlin accepts the trailing comma after the last argument.
                InAppVerificationPayloadMasterCard(
                    root.get(masterCardFirstKey).asString,
                    root.get(masterCardSecondKey).asString,
                    root.get(String(masterCardThirdFieldChars((-2 - 1505761325) xor 0x8c3189df.toInt())).intern())?.takeUnless { it.isJsonNull }?.asString,
                    root.get(String(masterCardFourthFieldChars((45 - 1972719402) xor 0xb573b7ca.toInt())).intern())?.takeUnless { it.isJsonNull }?.asString,
                    root.get(String(masterCardFifthFieldChars(507419361 - 377341650 - 48)).intern())?.takeUnless { it.isJsonNull }?.asString,
                )
            }

            else -> null
        }
    }


    /**
     * Builds a 16-char key with slot 9 taken from the seed and the other fifteen derived from it
     * by xor. toChar keeps only the low 16 bits of the Int; for example, 0x12345.toChar() is the
     * char 0x2345.
     */
    private fun visaFirstFieldChars(seed: Int): CharArray {
        val chars = CharArray(16)
        chars[9] = (0x67f1 xor seed).toChar()
        chars[6] = (chars[9].code xor 0x17).toChar()
        chars[15] = (chars[9].code xor 0x36).toChar()
        chars[13] = (chars[9].code xor 0x17).toChar()
        chars[12] = (chars[9].code xor 0x11).toChar()
        chars[1] = (chars[12].code xor 0xc).toChar()
        chars[5] = (chars[1].code xor 0x3d).toChar()
        chars[14] = (chars[12].code xor 0x2a).toChar()
        chars[8] = (chars[15].code xor 0x21).toChar()
        chars[10] = (chars[8].code xor 0).toChar()
        chars[0] = (chars[9].code xor 6).toChar()
        chars[2] = (chars[12].code xor 8).toChar()
        chars[7] = (chars[14].code xor 0x2f).toChar()
        chars[11] = (chars[10].code xor 0xb).toChar()
        chars[3] = (chars[5].code xor 0x37).toChar()
        chars[4] = (chars[8].code xor 0xb).toChar()
        return chars
    }

    /**
     * Builds a 16-char key seeded at slot 3. Each line reads only slots assigned on earlier lines,
     * so moving a line above the one that sets its source would xor against the zero char and
     * change the key.
     */
    private fun masterCardSecondFieldChars(seed: Int): CharArray {
        val chars = CharArray(16)
        // 0xffff9125.toInt() is negative as an Int, but only its low 16 bits survive toChar, so
        // the sign never affects the resulting char.
        chars[3] = (0xffff9125.toInt() xor seed).toChar()
        chars[13] = (chars[3].code xor 9).toChar()
        chars[1] = (chars[13].code xor 5).toChar()
        chars[12] = (chars[1].code xor 5).toChar()
        chars[15] = (chars[1].code xor 0x1b).toChar()
        chars[4] = (chars[1].code xor 0x16).toChar()
        chars[10] = (chars[13].code xor 0x35).toChar()
        chars[8] = (chars[3].code xor 0xe).toChar()
        chars[9] = (chars[3].code xor 1).toChar()
        chars[11] = (chars[15].code xor 0xd).toChar()
        chars[0] = (chars[9].code xor 0xf).toChar()
        chars[5] = (chars[15].code xor 0x16).toChar()
        chars[2] = (chars[13].code xor 5).toChar()
        chars[7] = (chars[11].code xor 0x25).toChar()
        chars[6] = (chars[9].code xor 0x1a).toChar()
        chars[14] = (chars[12].code xor 0xf).toChar()
        return chars
    }

    /**
     * Builds a 16-char key seeded at slot 12; the remaining slots chain from slot 12, mostly
     * through slots 5, 10 and 11.
     */
    private fun visaFourthFieldChars(seed: Int): CharArray {
        val chars = CharArray(16)
        chars[12] = (0xffff942c.toInt() xor seed).toChar()
        chars[5] = (chars[12].code xor 0x3d).toChar()
        chars[14] = (chars[12].code xor 0x26).toChar()
        chars[10] = (chars[5].code xor 0x21).toChar()
        chars[3] = (chars[12].code xor 0xa).toChar()
        chars[4] = (chars[10].code xor 0x1d).toChar()
        chars[11] = (chars[10].code xor 7).toChar()
        chars[1] = (chars[3].code xor 0xa).toChar()
        chars[9] = (chars[10].code xor 0x16).toChar()
        chars[15] = (chars[11].code xor 0x30).toChar()
        chars[0] = (chars[5].code xor 0x26).toChar()
        chars[13] = (chars[15].code xor 0x36).toChar()
        chars[7] = (chars[0].code xor 5).toChar()
        chars[6] = (chars[12].code xor 0xa).toChar()
        chars[2] = (chars[11].code xor 0x1f).toChar()
        chars[8] = (chars[2].code xor 0x1e).toChar()
        return chars
    }

    /**
     * Builds a 14-char key seeded at slot 7; the xor 0 lines make slot 9 a copy of slot 2 and slot
     * 8 a copy of slot 4.
     */
    private fun visaThirdFieldChars(seed: Int): CharArray {
        val chars = CharArray(14)
        chars[7] = (0xffffed7f.toInt() xor seed).toChar()
        chars[11] = (chars[7].code xor 0x17).toChar()
        chars[12] = (chars[11].code xor 0x2c).toChar()
        chars[2] = (chars[11].code xor 0xb).toChar()
        chars[9] = (chars[2].code xor 0).toChar()
        chars[10] = (chars[9].code xor 0xd).toChar()
        chars[6] = (chars[12].code xor 0x2c).toChar()
        chars[13] = (chars[11].code xor 0x21).toChar()
        chars[1] = (chars[11].code xor 4).toChar()
        chars[0] = (chars[13].code xor 0x34).toChar()
        chars[5] = (chars[7].code xor 0x14).toChar()
        chars[4] = (chars[1].code xor 4).toChar()
        chars[3] = (chars[9].code xor 0x3c).toChar()
        chars[8] = (chars[4].code xor 0).toChar()
        return chars
    }

    /**
     * Builds a 20-char key seeded at slot 2. Here the mask has no 0xffff prefix, so the seed's own
     * high bits stay in the Int until toChar drops them.
     */
    private fun masterCardFourthFieldChars(seed: Int): CharArray {
        val chars = CharArray(20)
        chars[2] = (0x6b0 xor seed).toChar()
        chars[5] = (chars[2].code xor 0x17).toChar()
        chars[15] = (chars[5].code xor 0).toChar()
        chars[13] = (chars[15].code xor 0x1a).toChar()
        chars[6] = (chars[5].code xor 0x1a).toChar()
        chars[8] = (chars[13].code xor 4).toChar()
        chars[3] = (chars[2].code xor 0x14).toChar()
        chars[17] = (chars[2].code xor 0x1c).toChar()
        chars[12] = (chars[17].code xor 0x16).toChar()
        chars[14] = (chars[8].code xor 0x11).toChar()
        chars[16] = (chars[6].code xor 0x17).toChar()
        chars[10] = (chars[12].code xor 0x3a).toChar()
        chars[18] = (chars[3].code xor 0x24).toChar()
        chars[19] = (chars[2].code xor 0x1d).toChar()
        chars[1] = (chars[8].code xor 0x11).toChar()
        chars[0] = (chars[15].code xor 0x1e).toChar()
        chars[4] = (chars[0].code xor 0x15).toChar()
        chars[7] = (chars[1].code xor 0x20).toChar()
        chars[11] = (chars[19].code xor 0xa).toChar()
        chars[9] = (chars[13].code xor 4).toChar()
        return chars
    }

    /**
     * Builds an 8-char key seeded at slot 4; slots 1 and 5 are both slot 2 xor 0x13, so they
     * always hold the same char.
     */
    private fun visaFifthFieldChars(seed: Int): CharArray {
        val chars = CharArray(8)

        chars[4] = (0x5845 xor seed).toChar()
        chars[2] = (chars[4].code xor 0x15).toChar()
        chars[1] = (chars[2].code xor 0x13).toChar()
        chars[6] = (chars[2].code xor 0x3f).toChar()
        chars[7] = (chars[6].code xor 0x2d).toChar()
        chars[5] = (chars[2].code xor 0x13).toChar()
        chars[3] = (chars[4].code xor 0xa).toChar()
        chars[0] = (chars[1].code xor 1).toChar()
        return chars
    }

    /**
     * Builds a 20-char key seeded at slot 8, from which most slots derive directly; the xor 0
     * lines make slot 0 a copy of slot 8, slot 15 of slot 19 and slot 17 of slot 11.
     */
    private fun masterCardThirdFieldChars(seed: Int): CharArray {
        val chars = CharArray(20)

        chars[8] = (0x6e7e xor seed).toChar()
        chars[3] = (chars[8].code xor 0x1d).toChar()
        chars[18] = (chars[8].code xor 0x39).toChar()
        chars[19] = (chars[8].code xor 0x14).toChar()
        chars[15] = (chars[19].code xor 0).toChar()
        chars[9] = (chars[3].code xor 0x1d).toChar()
        chars[14] = (chars[3].code xor 4).toChar()
        chars[0] = (chars[8].code xor 0).toChar()
        chars[11] = (chars[19].code xor 0x16).toChar()
        chars[12] = (chars[8].code xor 0x1f).toChar()
        chars[5] = (chars[8].code xor 0x1e).toChar()
        chars[4] = (chars[8].code xor 0x15).toChar()
        chars[16] = (chars[12].code xor 0xa).toChar()
        chars[2] = (chars[4].code xor 0x1c).toChar()
        chars[10] = (chars[11].code xor 0x22).toChar()
        chars[13] = (chars[10].code xor 0x26).toChar()
        chars[1] = (chars[12].code xor 0xe).toChar()
        chars[6] = (chars[8].code xor 4).toChar()
        chars[7] = (chars[12].code xor 0x2e).toChar()
        chars[17] = (chars[11].code xor 0).toChar()
        return chars
    }

    /**
     * Builds a 13-char key seeded at slot 11; slot 2 is the direct source of slots 6, 4, 9 and 10.
     */
    private fun masterCardFifthFieldChars(seed: Int): CharArray {
        val chars = CharArray(13)
        chars[11] = (0xffffd3ad.toInt() xor seed).toChar()
        chars[2] = (chars[11].code xor 0x11).toChar()
        chars[6] = (chars[2].code xor 0x17).toChar()
        chars[4] = (chars[2].code xor 0x16).toChar()
        chars[9] = (chars[2].code xor 0x13).toChar()
        chars[10] = (chars[2].code xor 0xa).toChar()
        chars[1] = (chars[10].code xor 0xa).toChar()
        chars[3] = (chars[11].code xor 0x1d).toChar()
        chars[8] = (chars[1].code xor 0x1b).toChar()
        chars[0] = (chars[6].code xor 0x15).toChar()
        chars[12] = (chars[10].code xor 0x10).toChar()
        chars[7] = (chars[12].code xor 0x3c).toChar()
        chars[5] = (chars[11].code xor 0x1c).toChar()
        return chars
    }

    /**
     * Builds a 20-char key seeded at slot 16; through xor 0, slots 19, 12 and 3 are exact copies
     * of slot 16.
     */
    private fun masterCardFirstFieldChars(seed: Int): CharArray {
        val chars = CharArray(20)

        chars[16] = (0xfffff4b0.toInt() xor seed).toChar()
        chars[19] = (chars[16].code xor 0).toChar()
        chars[12] = (chars[16].code xor 0).toChar()
        chars[15] = (chars[19].code xor 0x17).toChar()
        chars[4] = (chars[15].code xor 0x1c).toChar()
        chars[5] = (chars[4].code xor 0x3b).toChar()
        chars[11] = (chars[12].code xor 0x37).toChar()
        chars[0] = (chars[12].code xor 0x11).toChar()
        chars[6] = (chars[11].code xor 0x3c).toChar()
        chars[7] = (chars[15].code xor 0x1b).toChar()
        chars[9] = (chars[0].code xor 1).toChar()
        chars[2] = (chars[7].code xor 2).toChar()
        chars[10] = (chars[0].code xor 0x11).toChar()
        chars[17] = (chars[5].code xor 0x3b).toChar()
        chars[8] = (chars[4].code xor 0x1f).toChar()
        chars[1] = (chars[19].code xor 0xa).toChar()
        chars[3] = (chars[19].code xor 0).toChar()
        chars[14] = (chars[6].code xor 0xb).toChar()
        chars[18] = (chars[1].code xor 0xc).toChar()
        chars[13] = (chars[0].code xor 0x12).toChar()
        return chars
    }

    /**
     * Builds a 15-char key seeded at slot 12; slot 5 is an exact copy of it through xor 0.
     */
    private fun visaSixthFieldChars(seed: Int): CharArray {
        val chars = CharArray(15)

        chars[12] = (0x1f48 xor seed).toChar()
        chars[5] = (chars[12].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0x11).toChar()
        chars[3] = (chars[4].code xor 9).toChar()
        chars[14] = (chars[12].code xor 0x30).toChar()
        chars[7] = (chars[14].code xor 0x27).toChar()
        chars[13] = (chars[3].code xor 0x25).toChar()
        chars[8] = (chars[4].code xor 6).toChar()
        chars[11] = (chars[14].code xor 0x2a).toChar()
        chars[0] = (chars[7].code xor 0x14).toChar()
        chars[1] = (chars[4].code xor 4).toChar()
        chars[6] = (chars[12].code xor 0x35).toChar()
        chars[10] = (chars[8].code xor 0x16).toChar()
        chars[2] = (chars[10].code xor 0x19).toChar()
        chars[9] = (chars[14].code xor 0x2b).toChar()
        return chars
    }

    /**
     * Builds an 8-char key seeded at slot 2. Every other slot derives from slot 2, so a different
     * seed changes every char of the key.
     */
    private fun visaSecondFieldChars(seed: Int): CharArray {
        val chars = CharArray(8)

        chars[2] = (0xffffd79b.toInt() xor seed).toChar()
        chars[3] = (chars[2].code xor 0x22).toChar()
        chars[0] = (chars[2].code xor 0x1e).toChar()
        chars[1] = (chars[0].code xor 0x11).toChar()
        chars[7] = (chars[2].code xor 0x5a).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[6] = (chars[0].code xor 4).toChar()
        chars[5] = (chars[4].code xor 0x12).toChar()
        return chars
    }
}
