/*
 * Holds one string value and gives it value semantics: two instances are equal exactly when their
 * strings are equal, and the hash comes from that same string. When no value is passed, the
 * constructor fills it from decodeDefaultValue, which builds a fixed string at runtime. toString
 * builds its own prefix and suffix strings the same way and places the value between them.
 */
package com.garmeren.mobrix.charts.linechart

/**
 * The default expression runs on every construction that omits value, so each such instance calls
 * decodeDefaultValue again, and all of them compare equal to each other.
 */
class ChartLineUDSTestTags(val value: String = decodeDefaultValue()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check matches only ChartLineUDSTestTags, and equals
        // stays symmetric.
        if (other !is ChartLineUDSTestTags) return false
        // String != compares content, not identity, so separately built strings with the same
        // characters count as equal.
        if (value != other.value) return false
        return true
    }
    override fun hashCode(): Int {
        // This uses only value, the same field equals compares, so equal instances always hash
        // alike, which HashMap and HashSet keys need.
        return value.hashCode()
    }
    override fun toString(): String {
        val prefixChars = CharArray(32)
        // Only slot 15 is built from constants; each later slot XORs a slot that is already
        // filled, so these lines must keep their order or a slot would be read before it is
        // assigned.
        prefixChars[15] = (0x22f xor 0x25b).toChar()
        prefixChars[22] = (prefixChars[15].code xor 0x15).toChar()
        prefixChars[8] = (prefixChars[22].code xor 4).toChar()
        prefixChars[4] = (prefixChars[8].code xor 0x11).toChar()
        prefixChars[18] = (prefixChars[15].code xor 0x13).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0x20).toChar()
        prefixChars[6] = (prefixChars[8].code xor 0xc).toChar()
        prefixChars[11] = (prefixChars[22].code xor 0x32).toChar()
        prefixChars[26] = (prefixChars[11].code xor 0x21).toChar()
        prefixChars[3] = (prefixChars[18].code xor 0x15).toChar()
        prefixChars[19] = (prefixChars[11].code xor 0x20).toChar()
        prefixChars[31] = (prefixChars[11].code xor 0x6e).toChar()
        prefixChars[17] = (prefixChars[31].code xor 0x5c).toChar()
        prefixChars[25] = (prefixChars[19].code xor 0x14).toChar()
        prefixChars[5] = (prefixChars[19].code xor 0x3f).toChar()
        prefixChars[12] = (prefixChars[11].code xor 7).toChar()
        prefixChars[1] = (prefixChars[12].code xor 0x3c).toChar()
        prefixChars[28] = (prefixChars[19].code xor 6).toChar()
        prefixChars[2] = (prefixChars[18].code xor 6).toChar()
        prefixChars[7] = (prefixChars[26].code xor 0x1c).toChar()
        prefixChars[29] = (prefixChars[18].code xor 9).toChar()
        prefixChars[14] = (prefixChars[16].code xor 0x27).toChar()
        prefixChars[30] = (prefixChars[4].code xor 0x10).toChar()
        prefixChars[9] = (prefixChars[7].code xor 0x3b).toChar()
        prefixChars[27] = (prefixChars[15].code xor 0x1b).toChar()
        prefixChars[10] = (prefixChars[11].code xor 0x17).toChar()
        prefixChars[24] = (prefixChars[14].code xor 0x18).toChar()
        prefixChars[23] = (prefixChars[4].code xor 0x17).toChar()
        prefixChars[21] = (prefixChars[9].code xor 0x37).toChar()
        prefixChars[20] = (prefixChars[17].code xor 0x49).toChar()
        prefixChars[0] = (prefixChars[24].code xor 0x28).toChar()
        prefixChars[13] = (prefixChars[20].code xor 0x4d).toChar()
        val prefix = String(prefixChars).intern()
        val suffixChars = CharArray(1)
        // The one-character suffix comes from XORing two constants directly, with no chain.
        suffixChars[0] = (0xffff8d5d.toInt() xor 0xffff8d74.toInt()).toChar()
        val suffix = String(suffixChars).intern()
        // The result is the prefix, then value unchanged, then the suffix.
        return prefix + value + suffix
    }
}

private fun decodeDefaultValue(): String {
    val defaultChars = CharArray(25)
    // Slot 22 is the only seed; the other 24 slots chain from filled slots, as in toString.
    defaultChars[22] = (0xfffff9a4.toInt() xor 0xfffff9d1.toInt()).toChar()
    defaultChars[9] = (defaultChars[22].code xor 0x2a).toChar()
    defaultChars[6] = (defaultChars[22].code xor 0x14).toChar()
    defaultChars[17] = (defaultChars[6].code xor 2).toChar()
    defaultChars[21] = (defaultChars[22].code xor 0x1a).toChar()
    // XOR with 0 copies the character, so slot 14 always equals slot 9, and slot 12 equals slot
    // 23.
    defaultChars[14] = (defaultChars[9].code xor 0).toChar()
    defaultChars[16] = (defaultChars[14].code xor 0x3e).toChar()
    defaultChars[20] = (defaultChars[22].code xor 7).toChar()
    defaultChars[23] = (defaultChars[17].code xor 0xd).toChar()
    defaultChars[0] = (defaultChars[16].code xor 0x14).toChar()
    defaultChars[13] = (defaultChars[6].code xor 4).toChar()
    defaultChars[19] = (defaultChars[9].code xor 0x38).toChar()
    defaultChars[8] = (defaultChars[16].code xor 0x15).toChar()
    defaultChars[1] = (defaultChars[16].code xor 5).toChar()
    defaultChars[18] = (defaultChars[0].code xor 0x1e).toChar()
    defaultChars[12] = (defaultChars[23].code xor 0).toChar()
    defaultChars[4] = (defaultChars[18].code xor 8).toChar()
    defaultChars[11] = (defaultChars[19].code xor 0xe).toChar()
    defaultChars[2] = (defaultChars[11].code xor 0x1a).toChar()
    defaultChars[7] = (defaultChars[18].code xor 0x19).toChar()
    defaultChars[5] = (defaultChars[19].code xor 0xf).toChar()
    defaultChars[10] = (defaultChars[17].code xor 0xf).toChar()
    defaultChars[24] = (defaultChars[13].code xor 1).toChar()
    defaultChars[3] = (defaultChars[2].code xor 0x2c).toChar()
    defaultChars[15] = (defaultChars[23].code xor 0xc).toChar()
    return String(defaultChars).intern()
}
