/*
 * Holds four string tags, each given as a constructor argument or, by default, built from a char
 * array, and exposes them through plain getters. equals and hashCode compare and combine all four
 * tags by content, so two instances with the same tag texts are equal however they were built.
 * toString wraps the tags in fixed label fragments, which are rebuilt the same way on every call.
 */
package com.garmeren.mobrix.design.informational.alert.style

public class AlertBoxStyleTestTags(
    // Default tags are assembled character by character at runtime
    private val tagOne: String = run {
        val chars = CharArray(22)
        /**
         * Seed step: both literals exceed the Int range, so Kotlin types them as Long. Their
         * shared upper bits cancel under xor, and toInt().toChar() keeps the low 16 bits. Every
         * later slot is derived from this one.
         */
        chars[3] = (0xfffff6fd xor 0xfffff6a2).toInt().toChar()
        chars[5] = (chars[3].code xor 0x33).toChar()
        chars[18] = (chars[3].code xor 0x36).toChar()
        chars[2] = (chars[5].code xor 0x1f).toChar()
        chars[0] = (chars[5].code xor 0x19).toChar()
        chars[19] = (chars[18].code xor 0xa).toChar()
        chars[15] = (chars[5].code xor 2).toChar()
        chars[1] = (chars[15].code xor 0xa).toChar()
        chars[21] = (chars[18].code xor 7).toChar()
        chars[4] = (chars[3].code xor 0x3e).toChar()
        chars[20] = (chars[1].code xor 0xb).toChar()
        /**
         * A zero mask copies the source char, so slots 9 and 3 always hold the same character; the
         * same holds for 14 and 18, and for 17 and 3.
         */
        chars[9] = (chars[3].code xor 0).toChar()
        chars[16] = (chars[18].code xor 0xe).toChar()
        chars[14] = (chars[18].code xor 0).toChar()
        chars[12] = (chars[2].code xor 0x12).toChar()
        chars[17] = (chars[3].code xor 0).toChar()
        chars[10] = (chars[2].code xor 0x1f).toChar()
        chars[7] = (chars[2].code xor 1).toChar()
        chars[11] = (chars[12].code xor 4).toChar()
        chars[6] = (chars[1].code xor 1).toChar()
        chars[13] = (chars[14].code xor 0xd).toChar()
        chars[8] = (chars[12].code xor 0x15).toChar()
        /**
         * intern() returns the pooled instance, so all default-built objects share one String
         * object for this tag; equals still compares by content.
         */
        String(chars).intern()
    },
    private val tagTwo: String = run {
        val chars = CharArray(25)
        // Seed for the second tag; here both literals fit in an Int, so no Long-to-Int narrowing
        // is needed before toChar().
        chars[14] = (0x2355 xor 0x2339).toChar()
        chars[2] = (chars[14].code xor 0x1f).toChar()
        chars[0] = (chars[2].code xor 6).toChar()
        chars[16] = (chars[14].code xor 2).toChar()
        chars[19] = (chars[2].code xor 0x12).toChar()
        chars[18] = (chars[19].code xor 0x3e).toChar()
        chars[17] = (chars[18].code xor 0x38).toChar()
        chars[20] = (chars[19].code xor 2).toChar()
        chars[7] = (chars[20].code xor 0x11).toChar()
        chars[11] = (chars[17].code xor 0x15).toChar()
        chars[1] = (chars[7].code xor 0x16).toChar()
        chars[15] = (chars[16].code xor 7).toChar()
        chars[5] = (chars[7].code xor 0x1e).toChar()
        chars[3] = (chars[14].code xor 0x33).toChar()
        chars[9] = (chars[5].code xor 0x33).toChar()
        // Zero masks make slot 22 equal to slot 15, and through it on the later line slot 13 as
        // well.
        chars[22] = (chars[15].code xor 0).toChar()
        chars[10] = (chars[1].code xor 0x10).toChar()
        chars[6] = (chars[19].code xor 4).toChar()
        chars[12] = (chars[14].code xor 0xd).toChar()
        chars[4] = (chars[5].code xor 0xd).toChar()
        chars[13] = (chars[22].code xor 0).toChar()
        chars[24] = (chars[1].code xor 0xa).toChar()
        chars[21] = (chars[3].code xor 0x2b).toChar()
        chars[23] = (chars[0].code xor 0x1a).toChar()
        chars[8] = (chars[11].code xor 6).toChar()
        String(chars).intern()
    },
    private val tagThree: String = run {
        val chars = CharArray(17)
        // Seed for the third tag, again from Long literals narrowed through toInt().
        chars[12] = (0xffffb4bc xor 0xffffb4cf).toInt().toChar()
        chars[0] = (chars[12].code xor 6).toChar()
        chars[1] = (chars[12].code xor 0x17).toChar()
        chars[13] = (chars[12].code xor 0).toChar()
        chars[4] = (chars[13].code xor 0x12).toChar()
        chars[9] = (chars[0].code xor 0x2a).toChar()
        chars[6] = (chars[9].code xor 0x3a).toChar()
        chars[7] = (chars[0].code xor 7).toChar()
        chars[16] = (chars[13].code xor 0x16).toChar()
        chars[2] = (chars[0].code xor 6).toChar()
        chars[3] = (chars[16].code xor 0x3a).toChar()
        chars[8] = (chars[16].code xor 0x11).toChar()
        chars[5] = (chars[6].code xor 9).toChar()
        chars[15] = (chars[6].code xor 2).toChar()
        chars[10] = (chars[12].code xor 0x1e).toChar()
        chars[14] = (chars[6].code xor 4).toChar()
        chars[11] = (chars[10].code xor 8).toChar()
        String(chars).intern()
    },
    private val tagFour: String = run {
        val chars = CharArray(20)
        chars[11] = (0xffff8b8a xor 0xffff8beb).toInt().toChar()
        // Slots 9 and 3 both come from slot 11 with the same mask, so they always hold the same
        // character.
        chars[9] = (chars[11].code xor 0x3e).toChar()
        chars[3] = (chars[11].code xor 0x3e).toChar()
        chars[15] = (chars[9].code xor 0x2d).toChar()
        chars[5] = (chars[11].code xor 0xd).toChar()
        chars[7] = (chars[3].code xor 0x2d).toChar()
        chars[18] = (chars[11].code xor 0xf).toChar()
        chars[2] = (chars[9].code xor 0x2c).toChar()
        chars[14] = (chars[15].code xor 0x15).toChar()
        chars[6] = (chars[2].code xor 0x16).toChar()
        chars[17] = (chars[14].code xor 0x12).toChar()
        chars[4] = (chars[5].code xor 0xd).toChar()
        chars[10] = (chars[4].code xor 3).toChar()
        chars[0] = (chars[18].code xor 0x1b).toChar()
        chars[16] = (chars[11].code xor 0xe).toChar()
        chars[8] = (chars[16].code xor 0x1b).toChar()
        chars[13] = (chars[18].code xor 5).toChar()
        chars[19] = (chars[11].code xor 5).toChar()
        chars[1] = (chars[4].code xor 5).toChar()
        chars[12] = (chars[7].code xor 0x11).toChar()
        String(chars).intern()
    },
) {
    // The getters return the stored references as they are; nothing is recomputed after
    // construction.
    public fun getTagOne(): String = tagOne

    public fun getTagTwo(): String = tagTwo

    public fun getTagThree(): String = tagThree

    public fun getTagFour(): String = tagFour

    // Checks identity first, then the type, then the four tags by content in declaration order;
    // the first mismatch returns false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertBoxStyleTestTags) return false

        if (tagOne != other.tagOne) return false
        if (tagTwo != other.tagTwo) return false
        if (tagThree != other.tagThree) return false
        if (tagFour != other.tagFour) return false

        return true
    }

    // Folds the four tag hashes with a 31 multiplier in the same order that equals compares them,
    // so equal instances get equal hashes; Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = tagOne.hashCode()
        result = 31 * result + tagTwo.hashCode()
        result = 31 * result + tagThree.hashCode()
        result = 31 * result + tagFour.hashCode()
        return result
    }

    override fun toString(): String {
        // Text parts are assembled character by character at runtime
        val head = CharArray(31)
        // The label fragments are rebuilt on each call, allocating five arrays before
        // concatenation. The same seed-then-chain ordering rule as in the constructor applies
        // here.
        head[13] = (0x54af xor 0x54fb).toChar()
        head[23] = (head[13].code xor 0x31).toChar()
        head[2] = (head[13].code xor 0x31).toChar()
        head[11] = (head[13].code xor 0x38).toChar()
        head[14] = (head[2].code xor 0).toChar()
        head[25] = (head[2].code xor 0x11).toChar()
        head[27] = (head[2].code xor 6).toChar()
        head[29] = (head[14].code xor 0xb).toChar()
        head[21] = (head[13].code xor 0x7c).toChar()
        head[10] = (head[23].code xor 0x1c).toChar()
        head[22] = (head[2].code xor 9).toChar()
        head[12] = (head[29].code xor 0xb).toChar()
        head[28] = (head[10].code xor 0x16).toChar()
        head[18] = (head[14].code xor 4).toChar()
        head[16] = (head[21].code xor 0x5c).toChar()
        head[15] = (head[18].code xor 0x12).toChar()
        head[9] = (head[16].code xor 0).toChar()
        head[17] = (head[21].code xor 0x7c).toChar()
        head[20] = (head[23].code xor 0x16).toChar()
        head[19] = (head[14].code xor 2).toChar()
        head[26] = (head[29].code xor 0x27).toChar()
        head[30] = (head[20].code xor 0x4e).toChar()
        head[1] = (head[19].code xor 0xb).toChar()
        head[4] = (head[13].code xor 0x20).toChar()
        head[8] = (head[30].code xor 0x6e).toChar()
        head[0] = (head[4].code xor 0x35).toChar()
        head[5] = (head[17].code xor 0x16).toChar()
        head[6] = (head[25].code xor 0x1b).toChar()
        head[7] = (head[6].code xor 0x17).toChar()
        head[24] = (head[30].code xor 0x5b).toChar()
        head[3] = (head[20].code xor 1).toChar()

        // This fragment sits between tagOne and tagTwo in the result.
        val beforeTagTwo = CharArray(14)
        beforeTagTwo[8] = (0x32eb xor 0x3288).toChar()
        beforeTagTwo[11] = (beforeTagTwo[8].code xor 0xc).toChar()
        beforeTagTwo[3] = (beforeTagTwo[8].code xor 0xa).toChar()
        beforeTagTwo[13] = (beforeTagTwo[11].code xor 0x52).toChar()
        beforeTagTwo[10] = (beforeTagTwo[8].code xor 0xa).toChar()
        beforeTagTwo[7] = (beforeTagTwo[10].code xor 0x28).toChar()
        beforeTagTwo[1] = (beforeTagTwo[10].code xor 0x49).toChar()
        beforeTagTwo[5] = (beforeTagTwo[8].code xor 0xb).toChar()
        beforeTagTwo[2] = (beforeTagTwo[10].code xor 0x1b).toChar()
        beforeTagTwo[6] = (beforeTagTwo[11].code xor 0x1b).toChar()
        beforeTagTwo[4] = (beforeTagTwo[2].code xor 0x15).toChar()
        beforeTagTwo[12] = (beforeTagTwo[1].code xor 0x4e).toChar()
        beforeTagTwo[9] = (beforeTagTwo[6].code xor 0).toChar()
        beforeTagTwo[0] = (beforeTagTwo[1].code xor 0xc).toChar()

        // This fragment sits between tagTwo and tagThree in the result.
        val beforeTagThree = CharArray(14)
        beforeTagThree[7] = (0x1d39 xor 0x1d5c).toChar()
        beforeTagThree[11] = (beforeTagThree[7].code xor 2).toChar()
        beforeTagThree[6] = (beforeTagThree[7].code xor 0x28).toChar()
        beforeTagThree[12] = (beforeTagThree[7].code xor 0).toChar()
        beforeTagThree[0] = (beforeTagThree[11].code xor 0x4b).toChar()
        beforeTagThree[2] = (beforeTagThree[11].code xor 0x13).toChar()
        beforeTagThree[13] = (beforeTagThree[12].code xor 0x58).toChar()
        beforeTagThree[1] = (beforeTagThree[13].code xor 0x1d).toChar()
        beforeTagThree[10] = (beforeTagThree[0].code xor 0x4d).toChar()
        beforeTagThree[9] = (beforeTagThree[0].code xor 0x5f).toChar()
        beforeTagThree[3] = (beforeTagThree[1].code xor 0x45).toChar()
        beforeTagThree[5] = (beforeTagThree[12].code xor 0x11).toChar()
        beforeTagThree[8] = (beforeTagThree[3].code xor 0x16).toChar()
        beforeTagThree[4] = (beforeTagThree[10].code xor 0x19).toChar()

        // This fragment sits between tagThree and tagFour; its seed uses Long literals narrowed
        // through toInt().
        val beforeTagFour = CharArray(17)
        beforeTagFour[16] = (0xffffc2e5 xor 0xffffc2d8).toInt().toChar()
        beforeTagFour[2] = (beforeTagFour[16].code xor 0x5c).toChar()
        beforeTagFour[14] = (beforeTagFour[16].code xor 0x58).toChar()
        beforeTagFour[9] = (beforeTagFour[16].code xor 0x53).toChar()
        beforeTagFour[10] = (beforeTagFour[9].code xor 0x1a).toChar()
        beforeTagFour[11] = (beforeTagFour[2].code xor 0).toChar()
        beforeTagFour[12] = (beforeTagFour[11].code xor 8).toChar()
        beforeTagFour[15] = (beforeTagFour[9].code xor 0x1c).toChar()
        beforeTagFour[1] = (beforeTagFour[12].code xor 0x49).toChar()
        beforeTagFour[3] = (beforeTagFour[10].code xor 0x18).toChar()
        beforeTagFour[13] = (beforeTagFour[14].code xor 0xb).toChar()
        beforeTagFour[5] = (beforeTagFour[1].code xor 0x52).toChar()
        beforeTagFour[4] = (beforeTagFour[3].code xor 9).toChar()
        beforeTagFour[7] = (beforeTagFour[9].code xor 0x2d).toChar()
        beforeTagFour[6] = (beforeTagFour[12].code xor 0x1d).toChar()
        beforeTagFour[0] = (beforeTagFour[9].code xor 0x42).toChar()
        beforeTagFour[8] = (beforeTagFour[4].code xor 0xa).toChar()

        // A single closing char, appended after tagFour, comes from one xor of two Int literals.
        val tail = charArrayOf((0xd23 xor 0xd0a).toChar())

        // The output order is head, tagOne, first separator, tagTwo, second separator, tagThree,
        // third separator, tagFour, tail. Interning the fragments leaves the text unchanged and
        // only decides which String object is used.
        return String(head).intern() + tagOne +
            String(beforeTagTwo).intern() + tagTwo +
            String(beforeTagThree).intern() + tagThree +
            String(beforeTagFour).intern() + tagFour +
            String(tail).intern()
    }
}
