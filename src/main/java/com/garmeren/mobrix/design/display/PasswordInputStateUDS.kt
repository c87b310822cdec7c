/*
 * Models the states of a password input as a sealed hierarchy: an entry state that carries a
 * count, plus error, loading and success singletons. Each state builds its text when called. It
 * fills a fixed-size char array, turns the array into a String and interns it. render() gives the
 * text for composable callers, and toString() gives a separate debug form. Enter is the only state
 * whose output changes with its data, because it appends count to the built text.
 */
package com.garmeren.mobrix.design.display

import androidx.compose.runtime.Composable

sealed class PasswordInputStateUDS {
    // Text shown for the state; each state builds it from a XOR-chained char table.
    @Composable
    abstract fun render(): String

    /**
     * As a data class, its equals and hashCode come from count alone, so two Enter values with the
     * same count are equal; the toString below replaces the generated one.
     */
    data class Enter(val count: Int) : PasswordInputStateUDS() {
        @Composable
        override fun render(): String {
            val cs = CharArray(23)
            cs[4] = (0x47f6 xor 0x4781).toChar()
            cs[17] = (cs[4].code xor 3).toChar()
            cs[0] = (cs[17].code xor 4).toChar()
            cs[6] = (cs[0].code xor 2).toChar()
            cs[21] = (cs[0].code xor 0x14).toChar()
            cs[1] = (cs[21].code xor 5).toChar()
            cs[7] = (cs[6].code xor 0x16).toChar()
            cs[18] = (cs[6].code xor 0x17).toChar()
            cs[16] = (cs[6].code xor 0x1c).toChar()
            cs[14] = (cs[1].code xor 0x41).toChar()
            cs[12] = (cs[6].code xor 7).toChar()
            cs[13] = (cs[1].code xor 0x15).toChar()
            cs[11] = (cs[18].code xor 0x15).toChar()
            cs[20] = (cs[1].code xor 4).toChar()
            cs[22] = (cs[18].code xor 0x45).toChar()
            cs[2] = (cs[18].code xor 0x16).toChar()
            cs[8] = (cs[0].code xor 0x50).toChar()
            cs[3] = (cs[17].code xor 7).toChar()
            cs[19] = (cs[14].code xor 0x52).toChar()
            cs[9] = (cs[3].code xor 0x1a).toChar()
            cs[5] = (cs[4].code xor 0x18).toChar()
            cs[10] = (cs[7].code xor 0xa).toChar()
            cs[15] = (cs[5].code xor 0xa).toChar()
            // count is appended in decimal after the built text, so Enter(3) and Enter(12) differ
            // only in their trailing digits; a negative count adds a minus sign, since nothing
            // checks its range.
            return String(cs).intern() + count
        }

        override fun toString(): String {
            val cs = CharArray(23)
            // Both literals are larger than Int.MAX_VALUE, so Kotlin types them as Long. Their
            // matching high bits cancel in the XOR, and toInt() is needed before toChar().
            cs[13] = (0xffffbadf xor 0xffffbab7).toInt().toChar()
            cs[19] = (cs[13].code xor 0xd).toChar()
            cs[4] = (cs[13].code xor 0x1a).toChar()
            // XOR with 0 copies cs[19] unchanged, so cs[3] and cs[19] hold the same char.
            cs[3] = (cs[19].code xor 0).toChar()
            cs[5] = (cs[13].code xor 0x40).toChar()
            cs[11] = (cs[19].code xor 1).toChar()
            cs[9] = (cs[11].code xor 8).toChar()
            cs[6] = (cs[19].code xor 3).toChar()
            cs[1] = (cs[13].code xor 6).toChar()
            cs[21] = (cs[5].code xor 0x5b).toChar()
            cs[7] = (cs[11].code xor 0xd).toChar()
            cs[22] = (cs[1].code xor 0x53).toChar()
            cs[8] = (cs[21].code xor 0x1f).toChar()
            cs[12] = (cs[3].code xor 0x26).toChar()
            cs[18] = (cs[19].code xor 0x11).toChar()
            cs[20] = (cs[4].code xor 0).toChar()
            cs[17] = (cs[8].code xor 0xf).toChar()
            cs[10] = (cs[12].code xor 0x26).toChar()
            cs[14] = (cs[20].code xor 0x13).toChar()
            cs[15] = (cs[14].code xor 0x13).toChar()
            cs[16] = (cs[9].code xor 0xd).toChar()
            cs[2] = (cs[18].code xor 0).toChar()
            cs[0] = (cs[21].code xor 0x36).toChar()
            val s = String(cs).intern()
            // This one-char suffix is built on its own, so the result reads: built text, then
            // count, then suffix.
            val cs1 = charArrayOf((0x6b79 xor 0x6b50).toChar())
            return s + count + String(cs1).intern()
        }
    }

    /**
     * A singleton with no data, so render() and toString() return the same text on every call.
     */
    object Error : PasswordInputStateUDS() {
        @Composable
        override fun render(): String {
            val cs = CharArray(20)
            // This seed is the root of the chain; cs[8], cs[3], cs[13] and cs[5] read it directly,
            // and the rest read it through them.
            cs[1] = (0x717a xor 0x711b).toChar()
            cs[8] = (cs[1].code xor 0x41).toChar()
            cs[3] = (cs[1].code xor 0x12).toChar()
            cs[13] = (cs[1].code xor 0x15).toChar()
            cs[18] = (cs[13].code xor 0x1b).toChar()
            cs[16] = (cs[13].code xor 6).toChar()
            cs[7] = (cs[3].code xor 0x17).toChar()
            cs[11] = (cs[18].code xor 0x1f).toChar()
            cs[9] = (cs[3].code xor 0x1a).toChar()
            cs[10] = (cs[11].code xor 0x1e).toChar()
            cs[0] = (cs[10].code xor 0x1e).toChar()
            cs[2] = (cs[16].code xor 1).toChar()
            cs[12] = (cs[18].code xor 0x1a).toChar()
            cs[5] = (cs[1].code xor 0xe).toChar()
            cs[15] = (cs[3].code xor 0x16).toChar()
            cs[6] = (cs[8].code xor 0x52).toChar()
            cs[17] = (cs[18].code xor 0x1d).toChar()
            cs[19] = (cs[5].code xor 0x1d).toChar()
            cs[14] = (cs[6].code xor 0x52).toChar()
            cs[4] = (cs[12].code xor 2).toChar()
            return String(cs).intern()
        }

        /**
         * Equality is decided by type alone, so any Error instance counts as equal, not only the
         * object reference itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return true
        }

        /**
         * The fixed hash agrees with equals, since every Error instance is equal and so must share
         * one hash code.
         */
        override fun hashCode(): Int = 209229616

        override fun toString(): String {
            val cs = CharArray(5)
            cs[4] = (0xffffe512 xor 0xffffe560).toInt().toChar()
            // The XOR with 0 on this line and the next copies cs[4] into cs[1] and cs[2], so three
            // slots hold the same char.
            cs[1] = (cs[4].code xor 0).toChar()
            cs[2] = (cs[1].code xor 0).toChar()
            cs[3] = (cs[2].code xor 0x1d).toChar()
            cs[0] = (cs[3].code xor 0x2a).toChar()
            return String(cs).intern()
        }
    }

    /**
     * Same structure as Error: fixed text, equality by type, and a constant hash.
     */
    object Loading : PasswordInputStateUDS() {
        @Composable
        override fun render(): String {
            val cs = CharArray(22)
            // The Long literals are narrowed with toInt() before toChar(), as in Enter.toString.
            cs[1] = (0xffff908b xor 0xffff90ea).toInt().toChar()
            cs[15] = (cs[1].code xor 0xd).toChar()
            cs[7] = (cs[15].code xor 8).toChar()
            cs[6] = (cs[7].code xor 0x16).toChar()
            cs[9] = (cs[6].code xor 0x1b).toChar()
            cs[0] = (cs[9].code xor 0x19).toChar()
            cs[4] = (cs[1].code xor 0x16).toChar()
            cs[10] = (cs[0].code xor 0x1e).toChar()
            cs[2] = (cs[7].code xor 0x17).toChar()
            cs[11] = (cs[1].code xor 0x11).toChar()
            cs[14] = (cs[15].code xor 0x4c).toChar()
            // cs[8] and cs[14] are XORed from cs[15] with the same value, so they always hold the
            // same char.
            cs[8] = (cs[15].code xor 0x4c).toChar()
            cs[17] = (cs[4].code xor 0x16).toChar()
            cs[16] = (cs[9].code xor 6).toChar()
            cs[3] = (cs[6].code xor 1).toChar()
            cs[19] = (cs[7].code xor 0xd).toChar()
            cs[21] = (cs[7].code xor 3).toChar()
            cs[12] = (cs[3].code xor 6).toChar()
            cs[20] = (cs[9].code xor 7).toChar()
            cs[18] = (cs[21].code xor 3).toChar()
            cs[13] = (cs[16].code xor 0x1b).toChar()
            cs[5] = (cs[18].code xor 0xb).toChar()
            return String(cs).intern()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false
            return true
        }

        override fun hashCode(): Int = 1021836388

        override fun toString(): String {
            val cs = CharArray(7)
            // cs[0] reads cs[1], which reads cs[4], so this seed must be set before the rest of
            // the chain.
            cs[4] = (0x6c4f xor 0x6c26).toChar()
            cs[1] = (cs[4].code xor 6).toChar()
            cs[0] = (cs[1].code xor 0x23).toChar()
            cs[3] = (cs[4].code xor 0xd).toChar()
            cs[6] = (cs[4].code xor 0xe).toChar()
            cs[2] = (cs[6].code xor 6).toChar()
            cs[5] = (cs[6].code xor 9).toChar()
            return String(cs).intern()
        }
    }

    /**
     * Same structure as Error and Loading, with its own text and hash constant.
     */
    object Success : PasswordInputStateUDS() {
        @Composable
        override fun render(): String {
            val cs = CharArray(22)
            cs[11] = (0xffffd19b xor 0xffffd1eb).toInt().toChar()
            cs[4] = (cs[11].code xor 7).toChar()
            cs[19] = (cs[4].code xor 0x12).toChar()
            cs[2] = (cs[11].code xor 3).toChar()
            cs[18] = (cs[4].code xor 0x14).toChar()
            cs[15] = (cs[19].code xor 0x16).toChar()
            cs[16] = (cs[15].code xor 6).toChar()
            cs[10] = (cs[2].code xor 0x1d).toChar()
            cs[14] = (cs[10].code xor 0x4e).toChar()
            cs[1] = (cs[14].code xor 0x41).toChar()
            cs[3] = (cs[10].code xor 0x1d).toChar()
            cs[9] = (cs[14].code xor 0x49).toChar()
            cs[8] = (cs[15].code xor 0x53).toChar()
            // XOR with 0 copies cs[3], so cs[21] repeats that char.
            cs[21] = (cs[3].code xor 0).toChar()
            cs[12] = (cs[14].code xor 0x55).toChar()
            cs[6] = (cs[1].code xor 0x13).toChar()
            cs[13] = (cs[2].code xor 7).toChar()
            cs[5] = (cs[8].code xor 0x4f).toChar()
            cs[20] = (cs[11].code xor 3).toChar()
            cs[17] = (cs[9].code xor 0xa).toChar()
            cs[7] = (cs[21].code xor 0x17).toChar()
            cs[0] = (cs[7].code xor 0x14).toChar()
            return String(cs).intern()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            return true
        }

        override fun hashCode(): Int = -1181983957

        override fun toString(): String {
            val cs = CharArray(7)
            cs[0] = (0xffffa9ea xor 0xffffa9b9).toInt().toChar()
            // This line and the next XOR cs[0] with the same value, so cs[2] and cs[3] match.
            cs[3] = (cs[0].code xor 0x30).toChar()
            cs[2] = (cs[0].code xor 0x30).toChar()
            cs[5] = (cs[3].code xor 0x10).toChar()
            cs[4] = (cs[2].code xor 6).toChar()
            cs[1] = (cs[5].code xor 6).toChar()
            cs[6] = (cs[5].code xor 0).toChar()
            return String(cs).intern()
        }
    }
}
