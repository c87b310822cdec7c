/*
 * Carries two nullable account ids, terminatedAccountId and transferAccountId, for the
 * close-account wizard. The companion fromJson builds an instance from JSON, and toString prints
 * both ids between label strings that it assembles character by character at runtime.
 */
package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that Gson can
 * call before it fills fields; keys missing from the JSON leave the ids null. The explicit
 * toString replaces the data-class one, while equals, hashCode and copy still use both ids.
 */
data class CloseAccountWizardData(val terminatedAccountId: Long? = null, val transferAccountId: Long? = null) : NewWizardDetailData() {

    override fun toString(): String {
        // Label texts are assembled character by character at runtime
        val prefix = CharArray(43)
        // Both hex literals exceed Int.MAX_VALUE, so they are Long; the XOR cancels their shared
        // high bits, and toInt().toChar() narrows the result to the seed character. Moving any
        // later line above the element it reads would make it read the array's zero default, which
        // gives a different character.
        prefix[18] = (0xfffffe96 xor 0xfffffed2).toInt().toChar()
        prefix[5] = (prefix[18].code xor 5).toChar()
        prefix[4] = (prefix[18].code xor 0x21).toChar()
        prefix[23] = (prefix[5].code xor 0x35).toChar()
        prefix[35] = (prefix[5].code xor 0x22).toChar()
        prefix[28] = (prefix[23].code xor 0x1a).toChar()
        prefix[10] = (prefix[28].code xor 0).toChar()
        prefix[6] = (prefix[18].code xor 0x27).toChar()
        prefix[30] = (prefix[10].code xor 0x1a).toChar()
        prefix[9] = (prefix[28].code xor 0x1b).toChar()
        prefix[39] = (prefix[23].code xor 0).toChar()
        prefix[34] = (prefix[39].code xor 0x17).toChar()
        prefix[24] = (prefix[34].code xor 6).toChar()
        prefix[12] = (prefix[5].code xor 0x16).toChar()
        prefix[38] = (prefix[12].code xor 0x39).toChar()
        prefix[15] = (prefix[39].code xor 0x15).toChar()
        prefix[41] = (prefix[34].code xor 7).toChar()
        prefix[20] = (prefix[15].code xor 0x15).toChar()
        prefix[26] = (prefix[20].code xor 0x19).toChar()
        prefix[11] = (prefix[41].code xor 0x10).toChar()
        prefix[31] = (prefix[41].code xor 1).toChar()
        prefix[3] = (prefix[12].code xor 0x24).toChar()
        prefix[33] = (prefix[11].code xor 0x35).toChar()
        prefix[42] = (prefix[38].code xor 0x53).toChar()
        prefix[36] = (prefix[34].code xor 0xc).toChar()
        prefix[21] = (prefix[28].code xor 0xf).toChar()
        prefix[32] = (prefix[9].code xor 0x11).toChar()
        prefix[37] = (prefix[34].code xor 0x16).toChar()
        prefix[2] = (prefix[42].code xor 0x52).toChar()
        prefix[19] = (prefix[12].code xor 0x36).toChar()
        prefix[8] = (prefix[19].code xor 0xe).toChar()
        prefix[7] = (prefix[34].code xor 0).toChar()
        prefix[27] = (prefix[26].code xor 4).toChar()
        prefix[0] = (prefix[24].code xor 0x26).toChar()
        prefix[22] = (prefix[4].code xor 0x4d).toChar()
        prefix[17] = (prefix[5].code xor 0x25).toChar()
        prefix[14] = (prefix[6].code xor 0x19).toChar()
        prefix[29] = (prefix[9].code xor 0x14).toChar()
        prefix[25] = (prefix[26].code xor 0x1f).toChar()
        prefix[13] = (prefix[8].code xor 6).toChar()
        prefix[1] = (prefix[29].code xor 0xd).toChar()
        prefix[40] = (prefix[34].code xor 0x2a).toChar()
        prefix[16] = (prefix[18].code xor 0x36).toChar()
        // The separator uses the same seed-then-chain scheme with its own seed at index 14, and
        // all 20 slots are assigned.
        val separator = CharArray(20)
        separator[14] = (0xffffe147 xor 0xffffe132).toInt().toChar()
        separator[17] = (separator[14].code xor 0x3c).toChar()
        separator[19] = (separator[17].code xor 0x74).toChar()
        separator[0] = (separator[14].code xor 0x59).toChar()
        separator[6] = (separator[17].code xor 0x3a).toChar()
        separator[5] = (separator[0].code xor 0x42).toChar()
        separator[4] = (separator[14].code xor 0x14).toChar()
        separator[8] = (separator[17].code xor 0x2c).toChar()
        separator[11] = (separator[8].code xor 6).toChar()
        separator[18] = (separator[0].code xor 0x48).toChar()
        separator[16] = (separator[17].code xor 0x3d).toChar()
        separator[13] = (separator[11].code xor 0xc).toChar()
        separator[12] = (separator[0].code xor 0x4f).toChar()
        separator[1] = (separator[5].code xor 0x4e).toChar()
        separator[10] = (separator[13].code xor 0x2e).toChar()
        separator[15] = (separator[8].code xor 0xb).toChar()
        separator[2] = (separator[13].code xor 0x1b).toChar()
        separator[9] = (separator[11].code xor 0x11).toChar()
        separator[7] = (separator[17].code xor 0x2f).toChar()
        separator[3] = (separator[10].code xor 0x33).toChar()
        // A null id prints as null in both places: toString() on a null Long? returns "null", and
        // string concatenation does the same for transferAccountId.
        return String(prefix) + terminatedAccountId.toString() + String(separator) + transferAccountId + ")"
    }

    companion object {
        /**
         * Creates a new Gson on each call; malformed JSON makes Gson throw JsonSyntaxException.
         */
        fun fromJson(json: String): CloseAccountWizardData {
            return Gson().fromJson(json, CloseAccountWizardData::class.java)
        }
    }
}
