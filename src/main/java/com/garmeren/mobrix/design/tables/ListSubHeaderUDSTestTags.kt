/*
 * Holds three test-tag strings, headerTag, titleTag and subtitleTag, for a list sub-header. When
 * the constructor omits one, a private top-level function assembles its default text at run time.
 * All three tags are private vals set once at construction and read through explicit getters.
 * equals and hashCode both cover exactly these three fields, so instances with the same tags are
 * equal and hash alike. toString builds its fixed text pieces the same way the defaults are built
 * and interleaves them with the three tags.
 */
package com.garmeren.mobrix.design.tables

/**
 * Each default argument is evaluated on every construction that omits it, so each call runs the
 * matching default function again.
 */
class ListSubHeaderUDSTestTags(
    private val headerTag: String = defaultHeaderTag(),
    private val titleTag: String = defaultTitleTag(),
    private val subtitleTag: String = defaultSubtitleTag(),
) {
    /**
     * The constructor properties are private, so these getters are the only way to read the tags
     * from outside.
     */
    fun getSubtitleTag(): String = subtitleTag
    fun getTitleTag(): String = titleTag
    fun getHeaderTag(): String = headerTag

    /**
     * Returns true for the same instance, false for null or any other type because the `is` check
     * fails, and otherwise false at the first tag that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSubHeaderUDSTestTags) return false

        if (headerTag != other.headerTag) return false
        if (titleTag != other.titleTag) return false
        if (subtitleTag != other.subtitleTag) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 combination over the same fields as equals, so equal instances
     * hash alike. For example, tag hash codes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = headerTag.hashCode()
        result = 31 * result + titleTag.hashCode()
        result = 31 * result + subtitleTag.hashCode()
        return result
    }

    /**
     * Builds four fixed pieces and returns them joined with the tags in the order piece,
     * headerTag, piece, titleTag, piece, subtitleTag, closing piece.
     */
    override fun toString(): String {
        // Each slot is set to the XOR of a small constant with a slot filled earlier, or with the
        // seed, and the result is converted to Char. A slot must be written before any line that
        // reads it, so reordering these lines changes the output.
        val cs = CharArray(31)
        cs[28] = (0x1509 xor 0x1565).toChar()
        cs[29] = (cs[28].code xor 9).toChar()
        cs[17] = (cs[28].code xor 9).toChar()
        cs[6] = (cs[17].code xor 7).toChar()
        cs[13] = (cs[17].code xor 0x30).toChar()
        cs[14] = (cs[6].code xor 0x26).toChar()
        cs[1] = (cs[29].code xor 0xc).toChar()
        cs[8] = (cs[1].code xor 0xc).toChar()
        cs[19] = (cs[29].code xor 0x11).toChar()
        cs[23] = (cs[17].code xor 0x16).toChar()
        cs[4] = (cs[13].code xor 6).toChar()
        cs[20] = (cs[13].code xor 1).toChar()
        cs[10] = (cs[17].code xor 1).toChar()
        cs[9] = (cs[10].code xor 5).toChar()
        cs[27] = (cs[28].code xor 0x18).toChar()
        cs[11] = (cs[4].code xor 0x36).toChar()
        cs[30] = (cs[19].code xor 0x49).toChar()
        cs[25] = (cs[11].code xor 0x11).toChar()
        cs[2] = (cs[27].code xor 7).toChar()
        cs[0] = (cs[9].code xor 0x2d).toChar()
        cs[15] = (cs[20].code xor 7).toChar()
        cs[22] = (cs[25].code xor 0x13).toChar()
        cs[5] = (cs[30].code xor 0x48).toChar()
        cs[24] = (cs[25].code xor 0x5c).toChar()
        cs[21] = (cs[20].code xor 0x35).toChar()
        cs[26] = (cs[28].code xor 5).toChar()
        cs[12] = (cs[4].code xor 0x21).toChar()
        cs[3] = (cs[24].code xor 0x5c).toChar()
        cs[7] = (cs[25].code xor 0x3c).toChar()
        cs[16] = (cs[20].code xor 0).toChar()
        cs[18] = (cs[30].code xor 0x4e).toChar()
        // intern returns the pooled instance, so every toString call shares one object for this
        // piece.
        val s = String(cs).intern()

        val cs1 = CharArray(14)
        cs1[0] = (0x7212 xor 0x723e).toChar()
        cs1[13] = (cs1[0].code xor 0x11).toChar()
        cs1[1] = (cs1[0].code xor 0xc).toChar()
        cs1[6] = (cs1[1].code xor 0x54).toChar()
        cs1[10] = (cs1[13].code xor 0x54).toChar()
        cs1[12] = (cs1[0].code xor 0x42).toChar()
        cs1[2] = (cs1[1].code xor 0x52).toChar()
        cs1[4] = (cs1[6].code xor 0x13).toChar()
        cs1[9] = (cs1[1].code xor 0x54).toChar()
        cs1[3] = (cs1[13].code xor 0x54).toChar()
        cs1[8] = (cs1[12].code xor 0xd).toChar()
        cs1[7] = (cs1[8].code xor 0x22).toChar()
        cs1[11] = (cs1[0].code xor 0x43).toChar()
        cs1[5] = (cs1[8].code xor 0xb).toChar()
        val s1 = String(cs1).intern()

        val cs2 = CharArray(12)
        // These hex literals exceed the Int range, so they are Long values narrowed by toInt.
        // Their identical high bits cancel in the XOR, and toChar keeps the low 16 bits.
        cs2[5] = (0xffff8ce7.toInt() xor 0xffff8c93.toInt()).toChar()
        cs2[1] = (cs2[5].code xor 0x54).toChar()
        cs2[6] = (cs2[5].code xor 0x15).toChar()
        cs2[10] = (cs2[6].code xor 0x13).toChar()
        cs2[3] = (cs2[6].code xor 0xe).toChar()
        cs2[2] = (cs2[10].code xor 0x11).toChar()
        cs2[9] = (cs2[10].code xor 0x17).toChar()
        cs2[11] = (cs2[2].code xor 0x5e).toChar()
        cs2[7] = (cs2[11].code xor 0x54).toChar()
        cs2[0] = (cs2[11].code xor 0x11).toChar()
        cs2[4] = (cs2[7].code xor 7).toChar()
        cs2[8] = (cs2[2].code xor 0xd).toChar()
        val s2 = String(cs2).intern()

        // The closing piece is a single character built from one XOR of two constants.
        val cs3 = charArrayOf((0xffff9deb.toInt() xor 0xffff9dc2.toInt()).toChar())
        // String concatenation puts each tag between its fixed pieces exactly as given, with no
        // escaping.
        return s + headerTag + s1 + titleTag + s2 + subtitleTag + String(cs3).intern()
    }
}

/**
 * Builds a 24-character default for headerTag by chaining XORs from one seed slot. Interning makes
 * every call return the same instance.
 */
private fun defaultHeaderTag(): String {
    val cs = CharArray(24)
    cs[0] = (0xffffa53a.toInt() xor 0xffffa54f.toInt()).toChar()
    cs[23] = (cs[0].code xor 0x10).toChar()
    cs[20] = (cs[0].code xor 0x1c).toChar()
    cs[4] = (cs[0].code xor 0x19).toChar()
    cs[5] = (cs[23].code xor 0xc).toChar()
    cs[12] = (cs[0].code xor 0x1d).toChar()
    cs[22] = (cs[0].code xor 0x19).toChar()
    cs[8] = (cs[23].code xor 0x3a).toChar()
    cs[10] = (cs[12].code xor 0x1d).toChar()
    cs[15] = (cs[5].code xor 0xd).toChar()
    cs[16] = (cs[5].code xor 0xc).toChar()
    cs[14] = (cs[4].code xor 0xd).toChar()
    cs[19] = (cs[16].code xor 0x11).toChar()
    cs[11] = (cs[8].code xor 0x3d).toChar()
    cs[17] = (cs[16].code xor 0x17).toChar()
    cs[21] = (cs[17].code xor 6).toChar()
    cs[9] = (cs[5].code xor 0x1a).toChar()
    cs[18] = (cs[9].code xor 0x2c).toChar()
    cs[1] = (cs[22].code xor 8).toChar()
    cs[7] = (cs[23].code xor 0x11).toChar()
    cs[2] = (cs[12].code xor 0x1b).toChar()
    cs[13] = (cs[8].code xor 0x3a).toChar()
    cs[6] = (cs[8].code xor 0x2c).toChar()
    cs[3] = (cs[15].code xor 0x3b).toChar()
    return String(cs).intern()
}

/**
 * Builds the 34-character default for titleTag with the same chained-XOR scheme and interns it.
 */
private fun defaultTitleTag(): String {
    val cs = CharArray(34)
    cs[18] = (0x330c xor 0x3353).toChar()
    cs[2] = (cs[18].code xor 0x2c).toChar()
    cs[5] = (cs[2].code xor 0x1a).toChar()
    cs[26] = (cs[5].code xor 0xe).toChar()
    cs[7] = (cs[18].code xor 0x2b).toChar()
    cs[10] = (cs[5].code xor 0x1c).toChar()
    cs[3] = (cs[18].code xor 0).toChar()
    cs[25] = (cs[3].code xor 0x31).toChar()
    cs[16] = (cs[25].code xor 0xb).toChar()
    cs[0] = (cs[7].code xor 1).toChar()
    cs[33] = (cs[25].code xor 0).toChar()
    cs[13] = (cs[2].code xor 0x16).toChar()
    cs[15] = (cs[26].code xor 3).toChar()
    cs[27] = (cs[16].code xor 0x3a).toChar()
    cs[30] = (cs[3].code xor 0x2b).toChar()
    cs[31] = (cs[3].code xor 0x36).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    cs[9] = (cs[30].code xor 7).toChar()
    cs[11] = (cs[3].code xor 0x3d).toChar()
    cs[6] = (cs[7].code xor 7).toChar()
    cs[32] = (cs[15].code xor 0xb).toChar()
    cs[20] = (cs[1].code xor 0x16).toChar()
    cs[29] = (cs[3].code xor 0x3c).toChar()
    cs[17] = (cs[27].code xor 0x2d).toChar()
    cs[21] = (cs[5].code xor 8).toChar()
    cs[14] = (cs[15].code xor 5).toChar()
    cs[22] = (cs[7].code xor 0x1d).toChar()
    cs[19] = (cs[2].code xor 7).toChar()
    cs[12] = (cs[26].code xor 0xf).toChar()
    cs[8] = (cs[14].code xor 0x3e).toChar()
    cs[23] = (cs[14].code xor 0xd).toChar()
    cs[4] = (cs[27].code xor 0x33).toChar()
    cs[28] = (cs[14].code xor 0).toChar()
    cs[24] = (cs[25].code xor 7).toChar()
    return String(cs).intern()
}

/**
 * Builds the 28-character default for subtitleTag with the same chained-XOR scheme and interns it.
 */
private fun defaultSubtitleTag(): String {
    val cs = CharArray(28)
    cs[15] = (0x30d4 xor 0x30b0).toChar()
    cs[5] = (cs[15].code xor 0xd).toChar()
    cs[14] = (cs[5].code xor 8).toChar()
    cs[10] = (cs[14].code xor 0x14).toChar()
    cs[1] = (cs[14].code xor 5).toChar()
    cs[0] = (cs[14].code xor 0x14).toChar()
    cs[21] = (cs[1].code xor 0xa).toChar()
    cs[27] = (cs[5].code xor 0x1b).toChar()
    cs[8] = (cs[1].code xor 0x3b).toChar()
    cs[16] = (cs[5].code xor 0xc).toChar()
    cs[23] = (cs[1].code xor 5).toChar()
    cs[13] = (cs[14].code xor 4).toChar()
    cs[4] = (cs[8].code xor 0x33).toChar()
    cs[17] = (cs[5].code xor 0x1b).toChar()
    cs[20] = (cs[14].code xor 0xe).toChar()
    cs[22] = (cs[16].code xor 0x11).toChar()
    cs[6] = (cs[10].code xor 6).toChar()
    cs[26] = (cs[6].code xor 0x16).toChar()
    cs[19] = (cs[5].code xor 0xa).toChar()
    cs[12] = (cs[1].code xor 0xc).toChar()
    cs[18] = (cs[13].code xor 0x3a).toChar()
    cs[7] = (cs[14].code xor 0x15).toChar()
    cs[24] = (cs[8].code xor 0x36).toChar()
    cs[2] = (cs[13].code xor 0x16).toChar()
    cs[11] = (cs[19].code xor 1).toChar()
    cs[9] = (cs[24].code xor 0x1a).toChar()
    cs[3] = (cs[23].code xor 0x3e).toChar()
    cs[25] = (cs[4].code xor 2).toChar()
    return String(cs).intern()
}
