/*
 * Describes one story page as a value holding its duration, auto-play flag and composable body,
 * with equality and hashing over all three fields. toString interleaves the field values with
 * three separator strings and one closing character, all built at runtime from chains of XOR
 * operations instead of literals. equals and hashCode read the same three fields, which keeps
 * equal pages hashing alike.
 */
package com.garmeren.mobrix.design.story

import androidx.compose.runtime.Composable

/**
 * A single story page: its display duration, an [autoPlay] flag and its composable [content].
 *
 * @property durationMillis Duration of this page in milliseconds (default 10000).
 * @property autoPlay       Auto-play flag of this page (default false).
 * @property content        Composable body of the page.
 */
class Story(
    val durationMillis: Int = 10000,
    val autoPlay: Boolean = false,
    val content: @Composable () -> Unit,
) {
    override fun toString(): String {
        // Each slot is set by XORing a constant with a slot assigned earlier, starting from one
        // seeded by two literals, so reordering these lines changes the result; all 17 slots are
        // filled before the String is built.
        val cs = CharArray(17)
        cs[8] = (0x25c xor 0x22e).toChar()
        cs[5] = (cs[8].code xor 0x5a).toChar()
        cs[6] = (cs[5].code xor 0x4c).toChar()
        cs[10] = (cs[8].code xor 6).toChar()
        cs[15] = (cs[5].code xor 0x5b).toChar()
        cs[11] = (cs[5].code xor 0x41).toChar()
        cs[13] = (cs[11].code xor 7).toChar()
        cs[14] = (cs[6].code xor 0x29).toChar()
        cs[3] = (cs[15].code xor 1).toChar()
        cs[16] = (cs[10].code xor 0x49).toChar()
        cs[0] = (cs[6].code xor 0x37).toChar()
        cs[2] = (cs[3].code xor 0x1d).toChar()
        cs[7] = (cs[8].code xor 7).toChar()
        cs[12] = (cs[0].code xor 0x3c).toChar()
        cs[4] = (cs[5].code xor 0x51).toChar()
        cs[1] = (cs[13].code xor 0x1a).toChar()
        cs[9] = (cs[12].code xor 0xe).toChar()
        val s = String(cs).intern()

        val cs1 = CharArray(20)
        // Same chained scheme for 20 characters; the seed literals are Long, and toInt keeps only
        // the low 32 bits of their XOR.
        cs1[16] = (0xffffaab0 xor 0xffffaadf).toInt().toChar()
        cs1[6] = (cs1[16].code xor 0x1d).toChar()
        cs1[1] = (cs1[6].code xor 0x52).toChar()
        cs1[15] = (cs1[1].code xor 0x43).toChar()
        cs1[3] = (cs1[15].code xor 0x10).toChar()
        cs1[17] = (cs1[15].code xor 0xd).toChar()
        cs1[9] = (cs1[15].code xor 0xc).toChar()
        cs1[19] = (cs1[9].code xor 0x52).toChar()
        cs1[0] = (cs1[17].code xor 0x42).toChar()
        cs1[7] = (cs1[19].code xor 0x56).toChar()
        cs1[4] = (cs1[3].code xor 0x37).toChar()
        cs1[12] = (cs1[3].code xor 0x12).toChar()
        cs1[5] = (cs1[6].code xor 0x13).toChar()
        cs1[14] = (cs1[19].code xor 0x74).toChar()
        cs1[10] = (cs1[19].code xor 0x4d).toChar()
        cs1[2] = (cs1[17].code xor 7).toChar()
        cs1[11] = (cs1[7].code xor 0x29).toChar()
        cs1[8] = (cs1[19].code xor 0x69).toChar()
        cs1[13] = (cs1[12].code xor 0x13).toChar()
        cs1[18] = (cs1[17].code xor 0x1d).toChar()
        val s1 = String(cs1).intern()

        val cs2 = CharArray(7)
        // Seven characters built the same way, seeded from another pair of Long literals.
        cs2[6] = (0xffff8fcb xor 0xffff8ff6).toInt().toChar()
        cs2[4] = (cs2[6].code xor 0x5a).toChar()
        cs2[3] = (cs2[4].code xor 6).toChar()
        cs2[2] = (cs2[4].code xor 0x17).toChar()
        cs2[0] = (cs2[6].code xor 0x11).toChar()
        cs2[1] = (cs2[4].code xor 0x47).toChar()
        cs2[5] = (cs2[6].code xor 0x58).toChar()
        val s2 = String(cs2).intern()

        // The final character comes from a single XOR of two Int constants.
        val cs3 = charArrayOf((0x1337 xor 0x131e).toChar())
        return (s + durationMillis + s1 + autoPlay + s2
        + content + String(cs3).intern())
    }


    /**
     * content is compared through the function object's own equals, so two separately created
     * lambdas with identical bodies can make otherwise equal pages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Story) return false

        if (durationMillis != other.durationMillis) return false
        if (autoPlay != other.autoPlay) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the usual multiply-by-31 scheme, so pages
     * equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = durationMillis.hashCode()
        result = 31 * result + autoPlay.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
