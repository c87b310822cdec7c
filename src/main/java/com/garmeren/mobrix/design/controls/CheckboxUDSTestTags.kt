/*
 * Holds one string tag whose default is built at construction by XOR-ing constants into a
 * character array. Its toString wraps the tag between a prefix and a suffix built the same way,
 * and the data class equality uses only the tag.
 */
package com.garmeren.mobrix.design.controls

data class CheckboxUDSTestTags(
    // Default tag, assembled from an encoded character table
    val tag: String = run {
        /**
         * Each XOR reads a slot set by an earlier statement, so reordering these lines would read
         * an unset zero character and change the result.
         */
        val cs = CharArray(12)
        /**
         * Only this slot comes from two literals; the other eleven chain from it directly or
         * through earlier slots.
         */
        cs[3] = (0x1883 xor 0x18dc).toChar()
        cs[2] = (cs[3].code xor 0x2c).toChar()
        cs[6] = (cs[2].code xor 0x16).toChar()
        cs[9] = (cs[3].code xor 0x3d).toChar()
        cs[0] = (cs[3].code xor 0x2a).toChar()
        cs[8] = (cs[3].code xor 0x34).toChar()
        cs[4] = (cs[0].code xor 0x16).toChar()
        cs[1] = (cs[6].code xor 1).toChar()
        cs[7] = (cs[8].code xor 8).toChar()
        cs[11] = (cs[2].code xor 0xb).toChar()
        cs[10] = (cs[0].code xor 0x1a).toChar()
        cs[5] = (cs[3].code xor 0x37).toChar()
        /**
         * intern makes every default-constructed instance share one pooled String.
         */
        String(cs).intern()
    }
) {
    override fun toString(): String {
        val tag = this.tag
        // Slot 6 is seeded from literals and the other 28 slots chain from slots already set, so
        // order matters here too.
        val cs = CharArray(29)
        cs[6] = (0x458 xor 0x437).toChar()
        cs[4] = (cs[6].code xor 4).toChar()
        cs[15] = (cs[4].code xor 0x3f).toChar()
        cs[19] = (cs[6].code xor 0x47).toChar()
        cs[9] = (cs[15].code xor 0x10).toChar()
        cs[5] = (cs[9].code xor 0x26).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        cs[11] = (cs[5].code xor 0x36).toChar()
        cs[20] = (cs[15].code xor 0x37).toChar()
        cs[26] = (cs[5].code xor 0xd).toChar()
        cs[28] = (cs[19].code xor 0x15).toChar()
        cs[10] = (cs[20].code xor 0x30).toChar()
        cs[23] = (cs[15].code xor 0x37).toChar()
        cs[27] = (cs[4].code xor 0x13).toChar()
        cs[3] = (cs[4].code xor 8).toChar()
        cs[14] = (cs[27].code xor 0xc).toChar()
        cs[25] = (cs[20].code xor 1).toChar()
        cs[2] = (cs[23].code xor 6).toChar()
        cs[17] = (cs[15].code xor 0x33).toChar()
        cs[18] = (cs[17].code xor 0x14).toChar()
        cs[21] = (cs[9].code xor 0x2c).toChar()
        cs[22] = (cs[27].code xor 0x1d).toChar()
        cs[1] = (cs[5].code xor 0xa).toChar()
        cs[24] = (cs[22].code xor 0xe).toChar()
        cs[0] = (cs[11].code xor 0x17).toChar()
        cs[8] = (cs[23].code xor 0x36).toChar()
        cs[13] = (cs[14].code xor 7).toChar()
        cs[7] = (cs[14].code xor 0xc).toChar()
        cs[16] = (cs[5].code xor 3).toChar()
        val prefix = String(cs).intern()
        // The suffix is one character from a single XOR of two literals.
        val suffix = String(charArrayOf((0x3995 xor 0x39bc).toChar())).intern()
        // A constructor-supplied tag replaces only the middle; an empty tag yields prefix then
        // suffix.
        return prefix + tag + suffix
    }
}
