/*
 * Holds the three parts of a test tag; each part defaults to a string built at runtime from
 * character arithmetic in the private helpers below.
 */
package com.garmeren.mobrix.design.misc

/**
 * Being a data class, two tags with equal parts are equal and share a hash code; any part can be
 * overridden by name.
 */
public data class SquircleUDSTestTag(
    val tagPrefix: String = defaultTagPrefix(),
    val tagInfix: String = defaultTagInfix(),
    val tagSuffix: String = defaultTagSuffix(),
)

/**
 * Fills all 19 slots, each exactly once, before building the string; the assignment order matters
 * because every character after the seed is derived from one set earlier.
 */
private fun defaultTagPrefix(): String {
    val cs = CharArray(19)
    /**
     * The first character seeds the chain: the XOR of two Long constants is cut by toInt and
     * toChar to its low 16 bits.
     */
    cs[0] = (0xffffdbb8 xor 0xffffdbcd).toInt().toChar()
    cs[12] = (cs[0].code xor 0x2a).toChar()
    cs[3] = (cs[12].code xor 0).toChar()
    cs[4] = (cs[12].code xor 0x2c).toChar()
    cs[13] = (cs[4].code xor 0x11).toChar()
    cs[11] = (cs[3].code xor 0x3a).toChar()
    cs[18] = (cs[4].code xor 0x1d).toChar()
    cs[8] = (cs[11].code xor 0x17).toChar()
    cs[15] = (cs[18].code xor 0x1a).toChar()
    cs[17] = (cs[4].code xor 0x1c).toChar()
    cs[2] = (cs[0].code xor 6).toChar()
    cs[10] = (cs[17].code xor 3).toChar()
    cs[7] = (cs[15].code xor 0x1d).toChar()
    cs[1] = (cs[15].code xor 0x10).toChar()
    cs[16] = (cs[3].code xor 0x2b).toChar()
    cs[5] = (cs[11].code xor 0x14).toChar()
    cs[9] = (cs[16].code xor 0x17).toChar()
    cs[6] = (cs[7].code xor 0x1c).toChar()
    cs[14] = (cs[15].code xor 1).toChar()
    /**
     * intern returns the pooled instance, so every call yields the same String object.
     */
    return String(cs).intern()
}

/**
 * Same scheme as the prefix, over 17 slots seeded at index 6, each slot set once.
 */
private fun defaultTagInfix(): String {
    val cs = CharArray(17)
    cs[6] = (0xffffe8ee xor 0xffffe89b).toInt().toChar()
    cs[13] = (cs[6].code xor 0x16).toChar()
    cs[10] = (cs[13].code xor 0xf).toChar()
    cs[1] = (cs[6].code xor 0x11).toChar()
    cs[12] = (cs[13].code xor 0x3c).toChar()
    cs[0] = (cs[1].code xor 0x11).toChar()
    cs[2] = (cs[13].code xor 0x10).toChar()
    cs[15] = (cs[2].code xor 0x12).toChar()
    cs[14] = (cs[10].code xor 4).toChar()
    cs[7] = (cs[15].code xor 8).toChar()
    cs[3] = (cs[10].code xor 0x33).toChar()
    cs[4] = (cs[3].code xor 0x2c).toChar()
    cs[16] = (cs[7].code xor 0x1b).toChar()
    cs[11] = (cs[13].code xor 6).toChar()
    cs[8] = (cs[16].code xor 0).toChar()
    cs[5] = (cs[8].code xor 3).toChar()
    cs[9] = (cs[7].code xor 0xa).toChar()
    return String(cs).intern()
}

/**
 * Same scheme again over 17 slots, seeded at index 3.
 */
private fun defaultTagSuffix(): String {
    val cs = CharArray(17)
    cs[3] = (0xffffbe7f xor 0xffffbe20).toInt().toChar()
    cs[13] = (cs[3].code xor 0x36).toChar()
    cs[11] = (cs[13].code xor 0xc).toChar()
    cs[12] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[12].code xor 0x2e).toChar()
    cs[10] = (cs[11].code xor 9).toChar()
    cs[9] = (cs[3].code xor 0x3c).toChar()
    cs[15] = (cs[5].code xor 0x1e).toChar()
    cs[6] = (cs[5].code xor 4).toChar()
    cs[14] = (cs[13].code xor 0xa).toChar()
    cs[7] = (cs[13].code xor 0).toChar()
    cs[8] = (cs[10].code xor 0x1e).toChar()
    cs[1] = (cs[9].code xor 7).toChar()
    cs[0] = (cs[14].code xor 0x16).toChar()
    cs[16] = (cs[5].code xor 0x1f).toChar()
    cs[2] = (cs[5].code xor 2).toChar()
    cs[4] = (cs[11].code xor 0x16).toChar()
    return String(cs).intern()
}
