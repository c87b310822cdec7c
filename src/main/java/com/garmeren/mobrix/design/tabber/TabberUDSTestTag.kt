/*
 * Holds the test tags the tabber puts on its container, each item and the indicator. Each default
 * value is built when the object is made, by filling a CharArray: one slot comes from XOR of two
 * constants, and every other slot comes from a slot already filled, XORed with a small constant.
 * Because later slots read earlier ones, the statements must run in the order written. toString
 * builds four more pieces the same way and places the current property values between them.
 */
package com.garmeren.mobrix.design.tabber

/**
 * As a data class, equals, hashCode and copy cover the three tags, so copy can replace one tag and
 * keep the other two defaults.
 */
data class TabberUDSTestTag(
    val container: String = run {
        /**
         * Each of the 21 slots is set exactly once below.
         */
        val cs = CharArray(21)
        /**
         * Both constants share the same high bits, so the XOR cancels them and leaves a value that
         * fits in a Char. The other seed lines work the same way.
         */
        cs[20] = (0xffffbccf.toInt() xor 0xffffbcab.toInt()).toChar()
        cs[17] = (cs[20].code xor 0xb).toChar()
        cs[9] = (cs[17].code xor 0x1d).toChar()
        cs[0] = (cs[9].code xor 7).toChar()
        cs[11] = (cs[20].code xor 6).toChar()
        cs[1] = (cs[9].code xor 0x16).toChar()
        cs[8] = (cs[11].code xor 7).toChar()
        /**
         * XOR with 0 copies the character, so slot 18 always equals slot 0.
         */
        cs[18] = (cs[0].code xor 0).toChar()
        cs[7] = (cs[0].code xor 0x17).toChar()
        cs[5] = (cs[17].code xor 0xe).toChar()
        cs[19] = (cs[0].code xor 0x1b).toChar()
        cs[14] = (cs[9].code xor 0x19).toChar()
        cs[10] = (cs[1].code xor 0x3b).toChar()
        cs[3] = (cs[7].code xor 0x3d).toChar()
        cs[15] = (cs[3].code xor 0x38).toChar()
        cs[2] = (cs[15].code xor 0x14).toChar()
        cs[16] = (cs[7].code xor 0x10).toChar()
        cs[12] = (cs[1].code xor 5).toChar()
        cs[13] = (cs[12].code xor 2).toChar()
        cs[4] = (cs[0].code xor 1).toChar()
        cs[6] = (cs[4].code xor 0x16).toChar()
        /**
         * intern returns the pooled instance, so equal tags built by separate instances share one
         * String.
         */
        String(cs).intern()
    },
    val item: String = run {
        // Each of the 17 slots is set exactly once below, each from a slot set above it.
        val cs = CharArray(17)
        cs[10] = (0x1653 xor 0x160c).toChar()
        cs[14] = (cs[10].code xor 0x36).toChar()
        cs[4] = (cs[10].code xor 0x2b).toChar()
        cs[6] = (cs[4].code xor 0x16).toChar()
        cs[9] = (cs[4].code xor 6).toChar()
        cs[3] = (cs[14].code xor 0x36).toChar()
        cs[5] = (cs[9].code xor 0x13).toChar()
        cs[0] = (cs[14].code xor 0x1c).toChar()
        cs[7] = (cs[10].code xor 0x3d).toChar()
        cs[11] = (cs[5].code xor 0xe).toChar()
        cs[8] = (cs[7].code xor 7).toChar()
        cs[15] = (cs[0].code xor 0x1a).toChar()
        cs[12] = (cs[10].code xor 0x2f).toChar()
        cs[13] = (cs[11].code xor 0x1b).toChar()
        cs[1] = (cs[4].code xor 0x10).toChar()
        cs[2] = (cs[0].code xor 6).toChar()
        cs[16] = (cs[7].code xor 0xc).toChar()
        String(cs).intern()
    },
    val indicator: String = run {
        // Each of the 14 slots is set exactly once. The lines with XOR 0 make slot 4 equal slot
        // 13, slot 1 equal slot 11, and slot 7 equal slot 6.
        val cs = CharArray(14)
        cs[8] = (0x477c xor 0x4719).toChar()
        cs[5] = (cs[8].code xor 4).toChar()
        cs[13] = (cs[5].code xor 0x15).toChar()
        cs[4] = (cs[13].code xor 0).toChar()
        cs[12] = (cs[4].code xor 0x1b).toChar()
        cs[2] = (cs[4].code xor 7).toChar()
        cs[6] = (cs[5].code xor 3).toChar()
        cs[11] = (cs[13].code xor 0x10).toChar()
        cs[9] = (cs[2].code xor 1).toChar()
        cs[1] = (cs[11].code xor 0).toChar()
        cs[0] = (cs[1].code xor 0x11).toChar()
        cs[3] = (cs[5].code xor 0x3e).toChar()
        cs[7] = (cs[6].code xor 0).toChar()
        cs[10] = (cs[7].code xor 0x3d).toChar()
        String(cs).intern()
    }
) {
    // Replaces the toString a data class would generate. Its fixed text is rebuilt on every call.
    override fun toString(): String {
        // Each of the 33 slots is set exactly once. Some slots read slots filled further down the
        // array, such as slot 8 reading slot 32, so the statement order matters, not the index
        // order.
        val cs = CharArray(33)
        cs[12] = (0xffffea4f.toInt() xor 0xffffea3b.toInt()).toChar()
        cs[2] = (cs[12].code xor 0x16).toChar()
        cs[28] = (cs[2].code xor 0xb).toChar()
        cs[4] = (cs[2].code xor 7).toChar()
        cs[7] = (cs[2].code xor 0x26).toChar()
        cs[30] = (cs[2].code xor 7).toChar()
        cs[17] = (cs[7].code xor 0x30).toChar()
        cs[19] = (cs[2].code xor 0).toChar()
        cs[9] = (cs[12].code xor 0x20).toChar()
        cs[18] = (cs[17].code xor 0x15).toChar()
        cs[29] = (cs[2].code xor 0xc).toChar()
        cs[27] = (cs[12].code xor 0x15).toChar()
        cs[21] = (cs[30].code xor 0).toChar()
        cs[23] = (cs[30].code xor 0x26).toChar()
        cs[26] = (cs[23].code xor 0x37).toChar()
        cs[11] = (cs[4].code xor 0x16).toChar()
        cs[32] = (cs[17].code xor 0x49).toChar()
        cs[5] = (cs[2].code xor 0x10).toChar()
        cs[3] = (cs[17].code xor 0x16).toChar()
        cs[6] = (cs[3].code xor 0x37).toChar()
        cs[0] = (cs[23].code xor 0x17).toChar()
        cs[31] = (cs[12].code xor 6).toChar()
        cs[13] = (cs[19].code xor 0x36).toChar()
        cs[25] = (cs[29].code xor 0).toChar()
        cs[14] = (cs[29].code xor 0xf).toChar()
        cs[10] = (cs[18].code xor 4).toChar()
        cs[22] = (cs[30].code xor 0x17).toChar()
        cs[16] = (cs[17].code xor 0x5c).toChar()
        cs[1] = (cs[23].code xor 0x22).toChar()
        cs[15] = (cs[30].code xor 2).toChar()
        cs[20] = (cs[28].code xor 0xb).toChar()
        cs[8] = (cs[32].code xor 0x6e).toChar()
        cs[24] = (cs[10].code xor 0xa).toChar()
        val s = String(cs).intern()
        // A 9-character piece that goes between container and item in the result.
        val cs1 = CharArray(9)
        cs1[2] = (0x1a32 xor 0x1a5d).toChar()
        cs1[6] = (cs1[2].code xor 0).toChar()
        cs1[3] = (cs1[6].code xor 0x1f).toChar()
        cs1[7] = (cs1[3].code xor 0x1e).toChar()
        cs1[1] = (cs1[6].code xor 0x4f).toChar()
        cs1[8] = (cs1[7].code xor 0x53).toChar()
        cs1[0] = (cs1[1].code xor 0xc).toChar()
        cs1[5] = (cs1[2].code xor 6).toChar()
        cs1[4] = (cs1[0].code xor 0x58).toChar()
        val s1 = String(cs1).intern()
        // A 6-character piece that goes between item and indicator.
        val cs2 = CharArray(6)
        cs2[4] = (0xffff808f.toInt() xor 0xffff80fb.toInt()).toChar()
        cs2[0] = (cs2[4].code xor 0x58).toChar()
        cs2[1] = (cs2[0].code xor 0xc).toChar()
        cs2[3] = (cs2[1].code xor 0x4f).toChar()
        cs2[5] = (cs2[3].code xor 0x52).toChar()
        cs2[2] = (cs2[3].code xor 0xb).toChar()
        val s2 = String(cs2).intern()
        // One character from a single XOR, which ends the result.
        val cs3 = charArrayOf((0x3c6f xor 0x3c46).toChar())
        // Uses the live property values, so a copy with a changed tag prints that tag.
        return s + container + s1 + item + s2 + indicator + String(cs3).intern()
    }
}
