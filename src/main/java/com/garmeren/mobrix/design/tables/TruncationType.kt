/*
 * Defines a closed set of three variants, End, Middle and None, each holding one Int limit with
 * its own default of 2, 1 and Int.MAX_VALUE. Each subclass overrides limit with its own
 * constructor property and passes the same value to the base constructor, so reading limit through
 * either type gives that value. Equality needs both the same subclass and the same limit, while
 * hashCode is just the limit. toString builds a fixed fragment on each call and appends the limit
 * and one closing character.
 */
package com.garmeren.mobrix.design.tables

sealed class TruncationType(open val limit: Int) {
    /**
     * Default limit is 2 when none is passed.
     */
    class End(override val limit: Int = 2) : TruncationType(limit) {

        // The text parts are assembled from XOR-encoded characters.
        override fun toString(): String {
            // Same chained-XOR scheme: slot 5 is the seed and every other slot comes from one
            // assigned earlier, so the order of these lines matters.
            val chars = CharArray(13)
            chars[5] = (0x6d8 xor 0x6b9).toChar()
            chars[0] = (chars[5].code xor 0x24).toChar()
            chars[2] = (chars[0].code xor 0x21).toChar()
            chars[12] = (chars[5].code xor 0x5c).toChar()
            chars[4] = (chars[12].code xor 0x50).toChar()
            chars[6] = (chars[2].code xor 0x1c).toChar()
            chars[1] = (chars[6].code xor 0x16).toChar()
            chars[10] = (chars[5].code xor 4).toChar()
            chars[3] = (chars[12].code xor 0x15).toChar()
            chars[9] = (chars[12].code xor 0x53).toChar()
            chars[11] = (chars[1].code xor 0x1d).toChar()
            chars[7] = (chars[1].code xor 0x22).toChar()
            chars[8] = (chars[5].code xor 8).toChar()
            val lastChars = charArrayOf((0xffffa5fd xor 0xffffa5d4).toInt().toChar())
            // For End() the limit prints as 2 between the fragment and the closing character.
            return String(chars).intern() + limit + String(lastChars).intern()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // End is final, so only another End passes, and an End and a Middle with equal limits
            // stay unequal.
            if (other !is End) return false

            if (limit != other.limit) return false

            return true
        }

        /**
         * Equal End instances share a limit and so hash equal; End(2) and Middle(2) share a hash
         * yet differ under equals, which the hashCode contract allows.
         */
        override fun hashCode(): Int = limit
    }

    /**
     * Default limit is 1 when none is passed.
     */
    class Middle(override val limit: Int = 1) : TruncationType(limit) {

        // The text parts are assembled from XOR-encoded characters.
        override fun toString(): String {
            val chars = CharArray(16)
            // Long operands whose upper halves cancel; toInt().toChar() yields the seed in slot 15
            // of this 16-character fragment.
            chars[15] = (0xffff9999 xor 0xffff99a4).toInt().toChar()
            chars[8] = (chars[15].code xor 0x5c).toChar()
            chars[5] = (chars[15].code xor 0x58).toChar()
            chars[13] = (chars[15].code xor 0x58).toChar()
            chars[10] = (chars[13].code xor 0x29).toChar()
            chars[4] = (chars[5].code xor 9).toChar()
            chars[0] = (chars[8].code xor 0x2c).toChar()
            chars[11] = (chars[8].code xor 8).toChar()
            chars[12] = (chars[15].code xor 0x53).toChar()
            chars[6] = (chars[5].code xor 0x4d).toChar()
            chars[2] = (chars[12].code xor 0xa).toChar()
            chars[9] = (chars[5].code xor 0x1d).toChar()
            chars[1] = (chars[10].code xor 0x25).toChar()
            chars[14] = (chars[10].code xor 0x3f).toChar()
            chars[3] = (chars[10].code xor 0x28).toChar()
            chars[7] = (chars[2].code xor 9).toChar()
            val lastChars = charArrayOf((0xffff923c xor 0xffff9215).toInt().toChar())
            return String(chars).intern() + limit + String(lastChars).intern()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another Middle can be equal, whatever its limit.
            if (other !is Middle) return false

            if (limit != other.limit) return false

            return true
        }

        override fun hashCode(): Int = limit
    }

    /**
     * Default Int.MAX_VALUE, so None() prints 2147483647 as its limit.
     */
    class None(override val limit: Int = Int.MAX_VALUE) : TruncationType(limit) {

        // The text parts are assembled from XOR-encoded characters.
        override fun toString(): String {
            val chars = CharArray(14)
            // These operands fit in Int, so the seed in slot 4 needs no toInt().
            chars[4] = (0x7f4b xor 0x7f63).toChar()
            chars[5] = (chars[4].code xor 0x45).toChar()
            chars[0] = (chars[5].code xor 0x23).toChar()
            chars[1] = (chars[5].code xor 2).toChar()
            chars[8] = (chars[0].code xor 2).toChar()
            chars[13] = (chars[1].code xor 0x52).toChar()
            chars[10] = (chars[8].code xor 0x22).toChar()
            chars[2] = (chars[0].code xor 0x20).toChar()
            chars[11] = (chars[10].code xor 0xb).toChar()
            chars[6] = (chars[13].code xor 0x5c).toChar()
            chars[12] = (chars[11].code xor 0x16).toChar()
            // XOR with 0 copies slot 11 unchanged into slot 3.
            chars[3] = (chars[11].code xor 0).toChar()
            chars[7] = (chars[5].code xor 0x15).toChar()
            chars[9] = (chars[4].code xor 0x41).toChar()
            val lastChars = charArrayOf((0xfffffc9d xor 0xfffffcb4).toInt().toChar())
            return String(chars).intern() + limit + String(lastChars).intern()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another None can be equal, compared next by limit.
            if (other !is None) return false

            if (limit != other.limit) return false

            return true
        }

        /**
         * Returns limit directly, so None() hashes to Int.MAX_VALUE.
         */
        override fun hashCode(): Int = limit
    }
}
