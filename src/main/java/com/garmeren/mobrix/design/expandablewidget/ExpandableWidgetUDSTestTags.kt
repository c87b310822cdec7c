/*
 * Holds a test tag string for the expandable widget, defaulting to the value built by defaultTag.
 * Both defaultTag and toString fill a char array slot by slot: one slot is seeded from two
 * constants, and each later slot is the XOR of an already filled slot with a constant. toString
 * places the tag between a fixed 38-char prefix and a fixed one-char suffix built this way.
 */
package com.garmeren.mobrix.design.expandablewidget

/**
 * Being a data class, equals and hashCode compare only tag, and copy can replace it.
 */
data class ExpandableWidgetUDSTestTags(
    val tag:String =
        defaultTag()
) {
    // The text around the value is assembled from a char array at runtime.
    override fun toString(): String {
        // Reads the property once into a local so the returned string uses a single read of it.
        val tag = this.tag
        val cs = CharArray(38)
        // The two seed constants share their upper bits, so the XOR cancels them and leaves a
        // value that fits in a Char.
        cs[29] = (0xffffb7bd.toInt() xor 0xffffb7d2.toInt()).toChar()
        cs[28] = (cs[29].code xor 0xc).toChar()
        cs[13] = (cs[28].code xor 4).toChar()
        cs[19] = (cs[13].code xor 0x33).toChar()
        cs[6] = (cs[19].code xor 0x35).toChar()
        cs[12] = (cs[28].code xor 7).toChar()
        cs[11] = (cs[28].code xor 0xa).toChar()
        cs[21] = (cs[13].code xor 0x14).toChar()
        cs[33] = (cs[11].code xor 0).toChar()
        cs[15] = (cs[6].code xor 0x15).toChar()
        cs[4] = (cs[12].code xor 0xa).toChar()
        cs[36] = (cs[13].code xor 0x15).toChar()
        cs[14] = (cs[33].code xor 0xc).toChar()
        cs[9] = (cs[33].code xor 0xc).toChar()
        cs[10] = (cs[19].code xor 3).toChar()
        cs[8] = (cs[13].code xor 0xb).toChar()
        cs[18] = (cs[33].code xor 0x3a).toChar()
        cs[26] = (cs[28].code xor 0x10).toChar()
        cs[31] = (cs[4].code xor 0x1a).toChar()
        cs[37] = (cs[28].code xor 0x5e).toChar()
        cs[34] = (cs[19].code xor 0x3a).toChar()
        cs[2] = (cs[26].code xor 3).toChar()
        cs[1] = (cs[4].code xor 0x16).toChar()
        cs[20] = (cs[2].code xor 0x15).toChar()
        cs[35] = (cs[12].code xor 1).toChar()
        cs[3] = (cs[8].code xor 0xd).toChar()
        cs[22] = (cs[34].code xor 0x1a).toChar()
        cs[27] = (cs[8].code xor 0x44).toChar()
        cs[0] = (cs[13].code xor 0x22).toChar()
        cs[5] = (cs[34].code xor 0xa).toChar()
        cs[16] = (cs[11].code xor 0x3c).toChar()
        cs[30] = (cs[33].code xor 7).toChar()
        cs[17] = (cs[14].code xor 0x21).toChar()
        cs[23] = (cs[9].code xor 0x31).toChar()
        cs[24] = (cs[17].code xor 0x25).toChar()
        cs[25] = (cs[30].code xor 9).toChar()
        cs[7] = (cs[22].code xor 0x16).toChar()
        cs[32] = (cs[4].code xor 0xf).toChar()
        // The prefix is interned, so repeated calls share one pooled String instance for it.
        val s = String(cs).intern()
        val cs1 = charArrayOf((0x5ca6 xor 0x5c8f).toChar())
        // An empty tag yields only the prefix followed by the suffix.
        return s + tag + String(cs1).intern()
    }
}

// Builds the default tag value from a char array at runtime.
private fun defaultTag(): String {
    // Indices 0 to 31 are each assigned once, and every line reads only slots set before it, so
    // the order of these lines must be kept.
    val cs = CharArray(32)
    cs[29] = (0xffffb011.toInt() xor 0xffffb064.toInt()).toChar()
    cs[2] = (cs[29].code xor 6).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    cs[6] = (cs[1].code xor 0x14).toChar()
    cs[14] = (cs[1].code xor 0x3b).toChar()
    cs[11] = (cs[29].code xor 0x17).toChar()
    cs[9] = (cs[29].code xor 0x11).toChar()
    cs[18] = (cs[1].code xor 3).toChar()
    cs[20] = (cs[2].code xor 7).toChar()
    cs[24] = (cs[18].code xor 4).toChar()
    cs[13] = (cs[6].code xor 0x15).toChar()
    cs[15] = (cs[9].code xor 0x13).toChar()
    cs[25] = (cs[1].code xor 0xf).toChar()
    cs[27] = (cs[1].code xor 0x16).toChar()
    cs[16] = (cs[20].code xor 0x1d).toChar()
    cs[0] = (cs[13].code xor 0x10).toChar()
    cs[4] = (cs[20].code xor 0x11).toChar()
    cs[3] = (cs[25].code xor 0x34).toChar()
    cs[8] = (cs[1].code xor 0xa).toChar()
    cs[7] = (cs[11].code xor 3).toChar()
    cs[19] = (cs[7].code xor 4).toChar()
    cs[12] = (cs[7].code xor 0xd).toChar()
    cs[10] = (cs[24].code xor 2).toChar()
    cs[28] = (cs[29].code xor 0x1a).toChar()
    cs[31] = (cs[4].code xor 1).toChar()
    cs[5] = (cs[4].code xor 0x1d).toChar()
    cs[21] = (cs[31].code xor 0x3b).toChar()
    cs[17] = (cs[5].code xor 0x1c).toChar()
    cs[30] = (cs[3].code xor 0x31).toChar()
    cs[22] = (cs[30].code xor 0xc).toChar()
    cs[26] = (cs[15].code xor 0x10).toChar()
    cs[23] = (cs[27].code xor 0x13).toChar()
    // The result is interned, so each default-constructed instance shares one pooled String.
    return String(cs).intern()
}
