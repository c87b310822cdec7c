/*
 * Holds the six values sent for a phone-call authentication request and replaces the generated
 * toString with its own text builder. That toString fills five char arrays at call time, each slot
 * derived by XOR from a slot filled before it. It then interleaves them with the property values
 * in constructor order and ends with a closing parenthesis. No property value passes through the
 * arrays, so they contribute only the fixed text between the values.
 */
package com.evnorix.rbcz.data.mch.model.request

/**
 * The compiler-generated equals, hashCode, copy and componentN cover all six constructor
 * properties; clientId is the only nullable one.
 */
data class AuthPhoneCallRequest(
    val clientId: String?,
    val sessionId: String,
    val sourcePhoneNumber: String,
    val appVersion: String,
    val osVersion: String,
    val phoneType: String
){
    /**
     * Nothing is cached, so every call rebuilds all five arrays before assembling the result.
     */
    override fun toString(): String {
        // Text pieces are assembled from obfuscated char arrays
        val head = CharArray(30)
        // Both literals exceed Int range and are therefore Long; their matching high bits cancel
        // in the XOR, and toInt() narrows the result before it becomes a Char.
        head[19] = (0xfffffda6 xor 0xfffffdd2).toInt().toChar()
        head[9] = (head[19].code xor 0x37).toChar()
        head[3] = (head[9].code xor 0x2b).toChar()
        head[27] = (head[19].code xor 0x3d).toChar()
        head[10] = (head[19].code xor 0x15).toChar()
        head[23] = (head[10].code xor 8).toChar()
        head[20] = (head[23].code xor 0x41).toChar()
        head[21] = (head[27].code xor 0x2a).toChar()
        head[0] = (head[9].code xor 2).toChar()
        head[26] = (head[10].code xor 0x15).toChar()
        head[1] = (head[27].code xor 0x3c).toChar()
        head[13] = (head[21].code xor 0x31).toChar()
        head[4] = (head[3].code xor 0x38).toChar()
        head[25] = (head[27].code xor 0x27).toChar()
        head[16] = (head[23].code xor 0x1c).toChar()
        head[18] = (head[1].code xor 6).toChar()
        head[22] = (head[13].code xor 0x3e).toChar()
        head[14] = (head[1].code xor 0x10).toChar()
        head[24] = (head[1].code xor 0x10).toChar()
        head[2] = (head[19].code xor 0).toChar()
        head[28] = (head[22].code xor 8).toChar()
        head[12] = (head[14].code xor 9).toChar()
        head[7] = (head[25].code xor 0).toChar()
        head[11] = (head[14].code xor 9).toChar()
        head[8] = (head[7].code xor 0xb).toChar()
        head[17] = (head[18].code xor 0x16).toChar()
        head[5] = (head[7].code xor 6).toChar()
        head[15] = (head[12].code xor 0x1d).toChar()
        head[29] = (head[19].code xor 0x49).toChar()
        head[6] = (head[11].code xor 3).toChar()

        // All 12 slots are assigned once, and the same ordering rule holds: every source slot is
        // filled before it is read.
        val afterClientId = CharArray(12)
        // Both operands are Int literals with the same high byte, so the XOR stays within Char
        // range.
        afterClientId[0] = (0x7884 xor 0x78a8).toChar()
        afterClientId[10] = (afterClientId[0].code xor 0x48).toChar()
        afterClientId[11] = (afterClientId[10].code xor 0x59).toChar()
        afterClientId[8] = (afterClientId[0].code xor 0x42).toChar()
        afterClientId[1] = (afterClientId[0].code xor 0xc).toChar()
        afterClientId[2] = (afterClientId[11].code xor 0x4e).toChar()
        afterClientId[7] = (afterClientId[8].code xor 1).toChar()
        afterClientId[4] = (afterClientId[11].code xor 0x4e).toChar()
        afterClientId[9] = (afterClientId[0].code xor 0x65).toChar()
        afterClientId[5] = (afterClientId[2].code xor 0).toChar()
        afterClientId[6] = (afterClientId[11].code xor 0x54).toChar()
        afterClientId[3] = (afterClientId[8].code xor 0xb).toChar()

        // All 20 slots are filled. The chain is seeded at index 9, and every other slot is derived
        // from it directly or through earlier slots.
        val afterSessionId = CharArray(20)
        afterSessionId[9] = (0xf53 xor 0xf3b).toChar()
        afterSessionId[4] = (afterSessionId[9].code xor 0x1d).toChar()
        afterSessionId[8] = (afterSessionId[9].code xor 0x38).toChar()
        afterSessionId[14] = (afterSessionId[8].code xor 0x25).toChar()
        afterSessionId[19] = (afterSessionId[14].code xor 0x48).toChar()
        afterSessionId[6] = (afterSessionId[8].code xor 0x33).toChar()
        afterSessionId[7] = (afterSessionId[14].code xor 0x10).toChar()
        afterSessionId[0] = (afterSessionId[19].code xor 0x11).toChar()
        afterSessionId[10] = (afterSessionId[9].code xor 7).toChar()
        afterSessionId[1] = (afterSessionId[6].code xor 0x43).toChar()
        afterSessionId[3] = (afterSessionId[10].code xor 0).toChar()
        afterSessionId[15] = (afterSessionId[3].code xor 2).toChar()
        afterSessionId[16] = (afterSessionId[15].code xor 0xf).toChar()
        afterSessionId[5] = (afterSessionId[6].code xor 0x11).toChar()
        afterSessionId[17] = (afterSessionId[10].code xor 0xa).toChar()
        afterSessionId[12] = (afterSessionId[0].code xor 0x49).toChar()
        afterSessionId[18] = (afterSessionId[6].code xor 0x11).toChar()
        afterSessionId[11] = (afterSessionId[12].code xor 0xb).toChar()
        afterSessionId[13] = (afterSessionId[17].code xor 0x2b).toChar()
        afterSessionId[2] = (afterSessionId[7].code xor 0x16).toChar()

        // As in head, the seed uses Long literals whose high bits cancel, followed by toInt()
        // before toChar().
        val afterSourcePhoneNumber = CharArray(13)
        afterSourcePhoneNumber[9] = (0xffff9547 xor 0xffff952e).toInt().toChar()
        afterSourcePhoneNumber[3] = (afterSourcePhoneNumber[9].code xor 0x19).toChar()
        afterSourcePhoneNumber[11] = (afterSourcePhoneNumber[3].code xor 0x1e).toChar()
        afterSourcePhoneNumber[10] = (afterSourcePhoneNumber[3].code xor 0x1f).toChar()
        afterSourcePhoneNumber[12] = (afterSourcePhoneNumber[9].code xor 0x54).toChar()
        afterSourcePhoneNumber[8] = (afterSourcePhoneNumber[12].code xor 0x4e).toChar()
        afterSourcePhoneNumber[2] = (afterSourcePhoneNumber[9].code xor 8).toChar()
        afterSourcePhoneNumber[0] = (afterSourcePhoneNumber[11].code xor 0x42).toChar()
        afterSourcePhoneNumber[1] = (afterSourcePhoneNumber[2].code xor 0x41).toChar()
        afterSourcePhoneNumber[6] = (afterSourcePhoneNumber[9].code xor 0xc).toChar()
        afterSourcePhoneNumber[4] = (afterSourcePhoneNumber[12].code xor 0x4d).toChar()
        afterSourcePhoneNumber[7] = (afterSourcePhoneNumber[3].code xor 2).toChar()
        afterSourcePhoneNumber[5] = (afterSourcePhoneNumber[11].code xor 0x38).toChar()

        // All 12 slots are filled from a seed at index 0. Changing any constant changes only the
        // fixed text after appVersion.
        val afterAppVersion = CharArray(12)
        afterAppVersion[0] = (0x4559 xor 0x4575).toChar()
        afterAppVersion[4] = (afterAppVersion[0].code xor 0x7a).toChar()
        afterAppVersion[10] = (afterAppVersion[4].code xor 0x38).toChar()
        afterAppVersion[2] = (afterAppVersion[10].code xor 1).toChar()
        afterAppVersion[6] = (afterAppVersion[2].code xor 0x1d).toChar()
        afterAppVersion[7] = (afterAppVersion[2].code xor 0x1c).toChar()
        afterAppVersion[5] = (afterAppVersion[2].code xor 0xa).toChar()
        afterAppVersion[11] = (afterAppVersion[6].code xor 0x4f).toChar()
        afterAppVersion[3] = (afterAppVersion[5].code xor 0x16).toChar()
        afterAppVersion[1] = (afterAppVersion[7].code xor 0x53).toChar()
        afterAppVersion[9] = (afterAppVersion[2].code xor 0).toChar()
        afterAppVersion[8] = (afterAppVersion[11].code xor 0x54).toChar()

        // This seed is built from two small Int literals. All 12 slots are filled, and some lines
        // XOR with 0 and simply copy another slot.
        val afterOsVersion = CharArray(12)
        afterOsVersion[6] = (0xa3 xor 0xc6).toChar()
        afterOsVersion[11] = (afterOsVersion[6].code xor 0x58).toChar()
        afterOsVersion[10] = (afterOsVersion[6].code xor 0).toChar()
        afterOsVersion[5] = (afterOsVersion[6].code xor 0xb).toChar()
        afterOsVersion[0] = (afterOsVersion[6].code xor 0x49).toChar()
        afterOsVersion[1] = (afterOsVersion[0].code xor 0xc).toChar()
        afterOsVersion[2] = (afterOsVersion[11].code xor 0x4d).toChar()
        afterOsVersion[8] = (afterOsVersion[1].code xor 0x59).toChar()
        afterOsVersion[7] = (afterOsVersion[6].code xor 0x31).toChar()
        afterOsVersion[3] = (afterOsVersion[10].code xor 0xd).toChar()
        afterOsVersion[4] = (afterOsVersion[1].code xor 0x4f).toChar()
        afterOsVersion[9] = (afterOsVersion[2].code xor 0).toChar()

        // The append order fixes the layout: a fixed piece, then a value, repeated for each
        // property in constructor order.
        return buildString {
            // intern() returns the pooled instance for equal text, so repeated calls share one
            // String per piece, although the char arrays are still rebuilt every time.
            append(String(head).intern())
            // When clientId is null, StringBuilder.append(String?) writes the four characters
            // "null" rather than failing.
            append(clientId)
            append(String(afterClientId).intern())
            append(sessionId)
            append(String(afterSessionId).intern())
            append(sourcePhoneNumber)
            append(String(afterSourcePhoneNumber).intern())
            append(appVersion)
            append(String(afterAppVersion).intern())
            append(osVersion)
            append(String(afterOsVersion).intern())
            append(phoneType)
            // This closing parenthesis is the only literal text in the method; every other fixed
            // piece comes from the arrays.
            append(")")
        }
    }
}
