/*
 * Holds a pair of strings, name and code, that defaults to text built at construction by chaining
 * XORs over character arrays. equals and hashCode both use only these two fields, so two instances
 * with the same text are interchangeable as keys. toString builds a prefix, a separator and a
 * one-character suffix the same way and joins them around the two fields.
 */
package com.garmeren.mobrix.design.input.code

class CodeInputUDSTestTag(
    // Default tags are assembled from character arrays at runtime.
    val name: String = run {
        /**
         * Every slot 0 to 24 is written exactly once, and each step reads only slots already
         * filled, so reordering a line above its source slot would read an unset zero character.
         */
        val cs = CharArray(25)
        /**
         * This is the only slot seeded from constants alone, so changing it shifts every character
         * derived from it.
         */
        cs[15] = (0x211 xor 0x273).toChar()
        cs[5] = (cs[15].code xor 0xd).toChar()
        cs[20] = (cs[5].code xor 0x1d).toChar()
        cs[7] = (cs[5].code xor 0xa).toChar()
        cs[14] = (cs[5].code xor 0x30).toChar()
        cs[23] = (cs[5].code xor 1).toChar()
        cs[13] = (cs[15].code xor 0x16).toChar()
        cs[0] = (cs[23].code xor 0x1b).toChar()
        cs[4] = (cs[13].code xor 0x17).toChar()
        cs[17] = (cs[23].code xor 0xd).toChar()
        cs[6] = (cs[5].code xor 0xb).toChar()
        cs[9] = (cs[6].code xor 0xd).toChar()
        cs[10] = (cs[14].code xor 0x31).toChar()
        cs[24] = (cs[6].code xor 0).toChar()
        cs[22] = (cs[17].code xor 0x16).toChar()
        cs[1] = (cs[24].code xor 0).toChar()
        cs[16] = (cs[6].code xor 5).toChar()
        cs[11] = (cs[16].code xor 0x11).toChar()
        cs[8] = (cs[4].code xor 0x3c).toChar()
        cs[18] = (cs[4].code xor 8).toChar()
        cs[21] = (cs[6].code xor 0xb).toChar()
        cs[19] = (cs[5].code xor 8).toChar()
        cs[3] = (cs[7].code xor 0x3a).toChar()
        cs[12] = (cs[23].code xor 0x1b).toChar()
        cs[2] = (cs[7].code xor 0x16).toChar()
        /**
         * intern() returns the pooled canonical instance, so every default-built tag shares one
         * String object for this value.
         */
        String(cs).intern()
    },
    val code: String = run {
        // The same scheme is used over 20 slots, each assigned once and seeded only from slot 16.
        val cs = CharArray(20)
        cs[16] = (0x5a10 xor 0x5a79).toChar()
        cs[3] = (cs[16].code xor 0x36).toChar()
        cs[8] = (cs[16].code xor 0x36).toChar()
        cs[5] = (cs[16].code xor 6).toChar()
        cs[1] = (cs[5].code xor 0xb).toChar()
        cs[2] = (cs[5].code xor 0x1c).toChar()
        cs[19] = (cs[16].code xor 0xd).toChar()
        cs[14] = (cs[8].code xor 0).toChar()
        cs[7] = (cs[16].code xor 0xc).toChar()
        cs[13] = (cs[7].code xor 0x11).toChar()
        cs[6] = (cs[5].code xor 0xb).toChar()
        cs[15] = (cs[3].code xor 0x39).toChar()
        cs[11] = (cs[14].code xor 0x2f).toChar()
        cs[18] = (cs[15].code xor 0xa).toChar()
        cs[0] = (cs[8].code xor 0x2a).toChar()
        cs[12] = (cs[11].code xor 5).toChar()
        cs[17] = (cs[11].code xor 0x15).toChar()
        cs[10] = (cs[5].code xor 1).toChar()
        cs[4] = (cs[18].code xor 0xf).toChar()
        cs[9] = (cs[12].code xor 0x1c).toChar()
        String(cs).intern()
    }
) {

    // Identity is checked first as a shortcut, and then the type. Both fields are then compared by
    // content, so a mismatch in either one makes the result false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeInputUDSTestTag) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return true
    }

    // This uses the same two fields as equals, which keeps equal tags hashing alike. For example,
    // a name hash of 1 and a code hash of 2 give 31*1+2 = 33.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        // The prefix uses 38 slots, all filled once, each derived from slot 35 through earlier
        // slots.
        val cs = CharArray(38)
        cs[35] = (0x1dc8 xor 0x1dbd).toChar()
        cs[34] = (cs[35].code xor 0x1a).toChar()
        cs[7] = (cs[34].code xor 0x1a).toChar()
        cs[9] = (cs[34].code xor 0x3a).toChar()
        cs[19] = (cs[34].code xor 0x47).toChar()
        cs[21] = (cs[34].code xor 0).toChar()
        cs[20] = (cs[9].code xor 0x36).toChar()
        cs[24] = (cs[21].code xor 0x26).toChar()
        cs[22] = (cs[20].code xor 7).toChar()
        cs[16] = (cs[22].code xor 0x30).toChar()
        cs[5] = (cs[20].code xor 0xd).toChar()
        cs[27] = (cs[9].code xor 0x20).toChar()
        cs[12] = (cs[35].code xor 0x21).toChar()
        cs[6] = (cs[7].code xor 5).toChar()
        cs[3] = (cs[9].code xor 0x30).toChar()
        cs[10] = (cs[24].code xor 0xd).toChar()
        cs[18] = (cs[20].code xor 4).toChar()
        cs[32] = (cs[3].code xor 0x22).toChar()
        cs[33] = (cs[22].code xor 0x16).toChar()
        cs[11] = (cs[22].code xor 0x37).toChar()
        cs[14] = (cs[32].code xor 0x34).toChar()
        cs[36] = (cs[6].code xor 0).toChar()
        cs[15] = (cs[32].code xor 0x33).toChar()
        cs[8] = (cs[3].code xor 0x11).toChar()
        cs[29] = (cs[16].code xor 1).toChar()
        cs[17] = (cs[20].code xor 2).toChar()
        cs[4] = (cs[12].code xor 0x1d).toChar()
        cs[23] = (cs[8].code xor 0x11).toChar()
        cs[26] = (cs[34].code xor 0x1f).toChar()
        cs[37] = (cs[6].code xor 0x4d).toChar()
        cs[28] = (cs[10].code xor 0x30).toChar()
        cs[2] = (cs[14].code xor 0x17).toChar()
        cs[0] = (cs[35].code xor 0x36).toChar()
        cs[30] = (cs[11].code xor 0x17).toChar()
        cs[31] = (cs[22].code xor 0x37).toChar()
        cs[25] = (cs[29].code xor 0x3b).toChar()
        cs[13] = (cs[26].code xor 0x15).toChar()
        cs[1] = (cs[15].code xor 0x1b).toChar()
        val prefix = String(cs).intern()
        val cs1 = CharArray(20)
        // The two literals share their high bits, which cancel under XOR, so the seed fits in a
        // Char.
        cs1[10] = (0xffffd47d.toInt() xor 0xffffd409.toInt()).toChar()
        cs1[0] = (cs1[10].code xor 0x58).toChar()
        cs1[14] = (cs1[10].code xor 0x32).toChar()
        cs1[19] = (cs1[10].code xor 0x49).toChar()
        cs1[1] = (cs1[14].code xor 0x66).toChar()
        cs1[16] = (cs1[0].code xor 0x49).toChar()
        cs1[11] = (cs1[14].code xor 0x13).toChar()
        cs1[2] = (cs1[14].code xor 0x25).toChar()
        cs1[15] = (cs1[0].code xor 0x45).toChar()
        cs1[8] = (cs1[2].code xor 0x13).toChar()
        cs1[4] = (cs1[1].code xor 0x44).toChar()
        cs1[3] = (cs1[1].code xor 0x4f).toChar()
        cs1[7] = (cs1[4].code xor 0xa).toChar()
        cs1[13] = (cs1[8].code xor 0x23).toChar()
        cs1[6] = (cs1[19].code xor 0x74).toChar()
        cs1[5] = (cs1[1].code xor 0x45).toChar()
        cs1[18] = (cs1[10].code xor 0x10).toChar()
        cs1[17] = (cs1[18].code xor 8).toChar()
        cs1[12] = (cs1[7].code xor 0x2a).toChar()
        cs1[9] = (cs1[15].code xor 0x1c).toChar()
        val separator = String(cs1).intern()
        // The suffix is a single character, taken from one XOR of two constants.
        val cs2 = charArrayOf((0x55cc xor 0x55e5).toChar())
        // The parts are joined in a fixed order of prefix, name, separator, code and suffix, with
        // name and code inserted verbatim.
        return prefix + name + separator + code + String(cs2).intern()
    }
}
