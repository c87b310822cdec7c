/*
 * Holds a FAQ entry as a question index plus resource ids for an answer and an optional link. Its
 * toString builds three labels and a closing character at runtime, then joins them with the three
 * field values.
 */
package com.evnorix.rbcz.composable.feature.rbclub

/**
 * linkResId defaults to null, so callers can omit it for entries without a link.
 */
data class FaqTextItem(val questionIndex: Int, val answerResId: Int, val linkResId: Int? = null) {

    // the labels are assembled from encoded char tables at runtime
    override fun toString(): String {
        // Only cs[15] is seeded from literals, and each later slot is derived from a slot already
        // filled. The order of these statements therefore determines the resulting text.
        val cs = CharArray(18)
        cs[15] = (0x6434 xor 0x6458).toChar()
        cs[4] = (cs[15].code xor 9).toChar()
        cs[5] = (cs[15].code xor 0x14).toChar()
        cs[2] = (cs[15].code xor 0x1d).toChar()
        cs[14] = (cs[4].code xor 0x11).toChar()
        cs[11] = (cs[5].code xor 0x50).toChar()
        cs[1] = (cs[2].code xor 0x10).toChar()
        cs[3] = (cs[14].code xor 0x20).toChar()
        cs[7] = (cs[11].code xor 0x61).toChar()
        cs[6] = (cs[4].code xor 0x11).toChar()
        cs[9] = (cs[7].code xor 0x2c).toChar()
        cs[10] = (cs[1].code xor 0xc).toChar()
        cs[16] = (cs[9].code xor 0).toChar()
        cs[8] = (cs[1].code xor 0x15).toChar()
        cs[13] = (cs[7].code xor 0x20).toChar()
        cs[0] = (cs[11].code xor 0x6e).toChar()
        cs[12] = (cs[13].code xor 0x1d).toChar()
        cs[17] = (cs[5].code xor 0x45).toChar()
        val s = String(cs).intern()
        val cs1 = CharArray(8)
        cs1[0] = (0x3563 xor 0x354f).toChar()
        cs1[5] = (cs1[0].code xor 0x58).toChar()
        cs1[6] = (cs1[5].code xor 0x45).toChar()
        cs1[2] = (cs1[5].code xor 0).toChar()
        cs1[7] = (cs1[5].code xor 0x49).toChar()
        cs1[4] = (cs1[7].code xor 0x45).toChar()
        cs1[1] = (cs1[5].code xor 0x54).toChar()
        cs1[3] = (cs1[0].code xor 0x49).toChar()
        val s1 = String(cs1).intern()
        val cs2 = CharArray(8)
        // Both literals are outside Int range, so Kotlin types them as Long. The xor leaves a
        // small value, and toInt narrows it before toChar.
        cs2[0] = (0xffffd0fd xor 0xffffd0d1).toInt().toChar()
        cs2[6] = (cs2[0].code xor 0x1e).toChar()
        cs2[3] = (cs2[0].code xor 0x49).toChar()
        cs2[7] = (cs2[0].code xor 0x11).toChar()
        cs2[4] = (cs2[0].code xor 0x54).toChar()
        cs2[1] = (cs2[4].code xor 0x58).toChar()
        cs2[2] = (cs2[4].code xor 0xc).toChar()
        cs2[5] = (cs2[2].code xor 0).toChar()
        val s2 = String(cs2).intern()
        // A null linkResId becomes the text "null" here rather than an empty string.
        val s3 = linkResId.toString()
        val cs3 = charArrayOf((0x7955 xor 0x797c).toChar())
        // String concatenation converts questionIndex and answerResId with their own toString. The
        // single-character array supplies the final character.
        return s + questionIndex + s1 + answerResId + s2 + s3 + String(cs3).intern()
    }
}
