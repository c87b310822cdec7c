/*
 * Holds a numeric id and an expiration Date, and overrides toString to place each one after a
 * label rebuilt from XOR chains at call time, ending with ")". Both properties are non-null, so
 * the result always contains their own text.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.util.Date

data class WizardCreateResponse(
    val id: Long,
    val expirationDate: Date
) {
    override fun toString(): String {
        // Each label is assembled from characters derived from each other by XOR
        val chars = CharArray(24)
        // This builds a 24-slot label. The seed has no dependency, and every other slot is set
        // exactly once from a slot assigned earlier, so reordering lines would pull in the zero
        // default.
        chars[8] = (0x75c xor 0x739).toChar()
        chars[17] = (chars[8].code xor 0xb).toChar()
        chars[21] = (chars[8].code xor 0xc).toChar()
        chars[0] = (chars[21].code xor 0x3e).toChar()
        chars[7] = (chars[0].code xor 0x25).toChar()
        chars[14] = (chars[7].code xor 1).toChar()
        // XOR with 0 copies chars[8] unchanged, so slots 13 and 8 hold the same character.
        chars[13] = (chars[8].code xor 0).toChar()
        chars[16] = (chars[8].code xor 0xa).toChar()
        chars[15] = (chars[17].code xor 0x1e).toChar()
        chars[4] = (chars[14].code xor 1).toChar()
        chars[6] = (chars[16].code xor 0x2c).toChar()
        chars[12] = (chars[17].code xor 0x3c).toChar()
        chars[18] = (chars[16].code xor 0x1c).toChar()
        chars[20] = (chars[6].code xor 0x6b).toChar()
        chars[3] = (chars[12].code xor 0x33).toChar()
        chars[1] = (chars[6].code xor 0x2a).toChar()
        chars[5] = (chars[21].code xor 0xd).toChar()
        chars[22] = (chars[20].code xor 0x4c).toChar()
        chars[23] = (chars[4].code xor 0x4f).toChar()
        chars[19] = (chars[20].code xor 0x4d).toChar()
        chars[10] = (chars[22].code xor 0x10).toChar()
        chars[11] = (chars[4].code xor 0x17).toChar()
        chars[2] = (chars[14].code xor 9).toChar()
        chars[9] = (chars[4].code xor 0x13).toChar()
        val part0 = String(chars).intern()
        val id = id
        val chars1 = CharArray(17)
        // The 17-slot label follows the same single-seed rule, with chars1[7] at the root of every
        // chain in this block.
        chars1[7] = (0x5509 xor 0x5568).toChar()
        chars1[1] = (chars1[7].code xor 0x41).toChar()
        chars1[8] = (chars1[7].code xor 0x15).toChar()
        chars1[12] = (chars1[7].code xor 0x25).toChar()
        chars1[16] = (chars1[12].code xor 0x79).toChar()
        chars1[5] = (chars1[8].code xor 0x1d).toChar()
        chars1[6] = (chars1[1].code xor 0x52).toChar()
        chars1[0] = (chars1[6].code xor 0x5e).toChar()
        chars1[14] = (chars1[16].code xor 0x49).toChar()
        chars1[3] = (chars1[6].code xor 0xa).toChar()
        chars1[2] = (chars1[6].code xor 0x17).toChar()
        chars1[4] = (chars1[12].code xor 0x34).toChar()
        chars1[10] = (chars1[3].code xor 0x17).toChar()
        chars1[11] = (chars1[8].code xor 0x1a).toChar()
        chars1[9] = (chars1[12].code xor 0x2d).toChar()
        chars1[15] = (chars1[1].code xor 0x45).toChar()
        chars1[13] = (chars1[12].code xor 0x25).toChar()
        val part1 = String(chars1).intern()
        val expirationDate = expirationDate
        val s = ")"
        // expirationDate is rendered by Date.toString, which uses the JVM's default time zone, so
        // the same instant can print differently on devices set to other zones.
        return "$part0$id$part1$expirationDate$s"
    }
}
