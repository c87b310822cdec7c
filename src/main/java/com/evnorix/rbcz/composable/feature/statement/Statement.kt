/*
 * Holds one statement entry as a code, a title and a subtitle, with value equality over all three
 * fields and a text form built from them. equals and hashCode read the same three fields, so
 * instances with equal values match in sets and maps and share a hash. toString places the fields
 * between fixed text pieces that it rebuilds character by character on every call.
 */
package com.evnorix.rbcz.composable.feature.statement

/**
 * code is private, so callers cannot read it, yet it still counts in equality, hashing and
 * toString.
 */
class Statement(
    private val code: String,
    val title: String,
    val subtitle: String,
) {

    /**
     * Identity is checked first as a shortcut; null or any non-Statement gives false, and
     * otherwise all three strings must be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Statement) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    /**
     * Combines the hashes in the order code, title, subtitle: with field hashes a, b, c the result
     * is (a * 31 + b) * 31 + c, wrapping on Int overflow. It must use the same fields as equals so
     * that equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        // Slot 6 is the seed and every other slot is derived from an already filled slot by XOR,
        // so the assignment order must stay as it is.
        val prefix = CharArray(13)
        prefix[6] = (0xffffa879 xor 0xffffa81c).toInt().toChar()
        prefix[4] = (prefix[6].code xor 0).toChar()
        prefix[10] = (prefix[4].code xor 0xc).toChar()
        prefix[1] = (prefix[6].code xor 0x11).toChar()
        prefix[0] = (prefix[10].code xor 0x3a).toChar()
        prefix[3] = (prefix[10].code xor 0x1d).toChar()
        prefix[7] = (prefix[6].code xor 0xb).toChar()
        prefix[5] = (prefix[3].code xor 0x19).toChar()
        prefix[12] = (prefix[4].code xor 0x58).toChar()
        prefix[11] = (prefix[3].code xor 0x10).toChar()
        prefix[9] = (prefix[6].code xor 0x4d).toChar()
        prefix[2] = (prefix[7].code xor 0xf).toChar()
        prefix[8] = (prefix[4].code xor 0x11).toChar()
        // intern() returns the pooled instance of this text, so repeated calls share one String
        // object.
        val prefixText = String(prefix).intern()

        // Built the same way as the prefix, seeded at slot 7 with the other slots chained from it.
        val firstSeparator = CharArray(8)
        firstSeparator[7] = (0xffffbeac xor 0xffffbe91).toInt().toChar()
        firstSeparator[4] = (firstSeparator[7].code xor 0x5f).toChar()
        firstSeparator[0] = (firstSeparator[4].code xor 0x4e).toChar()
        firstSeparator[3] = (firstSeparator[0].code xor 0x4d).toChar()
        firstSeparator[1] = (firstSeparator[7].code xor 0x1d).toChar()
        firstSeparator[5] = (firstSeparator[3].code xor 4).toChar()
        firstSeparator[2] = (firstSeparator[1].code xor 0x4c).toChar()
        firstSeparator[6] = (firstSeparator[5].code xor 9).toChar()
        val firstSeparatorText = String(firstSeparator).intern()

        // Same scheme over 16 slots, seeded at slot 13.
        val secondSeparator = CharArray(16)
        secondSeparator[13] = (0xffffac66 xor 0xffffac09).toInt().toChar()
        secondSeparator[10] = (secondSeparator[13].code xor 0).toChar()
        secondSeparator[0] = (secondSeparator[10].code xor 0x43).toChar()
        secondSeparator[4] = (secondSeparator[13].code xor 0x1f).toChar()
        secondSeparator[8] = (secondSeparator[10].code xor 1).toChar()
        secondSeparator[12] = (secondSeparator[0].code xor 0x58).toChar()
        secondSeparator[7] = (secondSeparator[10].code xor 0).toChar()
        secondSeparator[6] = (secondSeparator[13].code xor 6).toChar()
        secondSeparator[9] = (secondSeparator[12].code xor 0x36).toChar()
        secondSeparator[11] = (secondSeparator[8].code xor 0x1a).toChar()
        secondSeparator[15] = (secondSeparator[7].code xor 0x52).toChar()
        secondSeparator[5] = (secondSeparator[4].code xor 4).toChar()
        secondSeparator[1] = (secondSeparator[6].code xor 0x49).toChar()
        secondSeparator[2] = (secondSeparator[4].code xor 0x13).toChar()
        secondSeparator[3] = (secondSeparator[13].code xor 0xe).toChar()
        secondSeparator[14] = (secondSeparator[0].code xor 0x41).toChar()
        val secondSeparatorText = String(secondSeparator).intern()

        // One closing character produced by a single XOR.
        val suffix = charArrayOf((0x933 xor 0x91a).toChar())
        // Joins prefix, code, first separator, title, second separator, subtitle and suffix in
        // that order, inserting the fields unescaped.
        return prefixText + code + firstSeparatorText + title + secondSeparatorText + subtitle +
            String(suffix).intern()
    }
}
