/*
 * Holds four string tags for a segmented tab and gives the holder value semantics. Each tag
 * defaults to text built when the object is constructed: a fixed-size CharArray is filled by XOR
 * steps, each deriving a slot from one written earlier, and the array is then turned into an
 * interned String. equals and hashCode read the same four properties in the same order, so
 * instances that compare equal also hash alike. toString rebuilds its label pieces on every call
 * and places the four tags between them.
 */
package com.garmeren.mobrix.design.bars

/**
 * Every property is a read-only val with a default, so callers can override any subset by name and
 * the rest keep their built values. A new property must also be added by hand to equals, hashCode
 * and toString, since none of them are generated.
 */
class SegmentedTabUDSTestTags(
    // Default tags are assembled from encoded characters
    val firstTag: String = run {
        /**
         * The array length fixes the tag length. Each index from 0 to 27 is written exactly once
         * below, and a slot left unwritten would stay as the zero character.
         */
        val chars = CharArray(28)
        /**
         * The seed is the XOR of two Long literals. toInt() and then toChar() keep only the low 16
         * bits, and the identical high bits of the two constants cancel in the XOR anyway.
         */
        chars[1] = (0xffffc96d xor 0xffffc909).toInt().toChar()
        /**
         * Every later step reads a slot that an earlier step already filled, so these lines cannot
         * be freely reordered. Moving one above its source would read the zero character and
         * change the tag.
         */
        chars[19] = (chars[1].code xor 5).toChar()
        chars[3] = (chars[1].code xor 0x3b).toChar()
        chars[13] = (chars[19].code xor 0x3e).toChar()
        chars[24] = (chars[13].code xor 0x30).toChar()
        chars[9] = (chars[24].code xor 1).toChar()
        chars[7] = (chars[3].code xor 0x32).toChar()
        chars[18] = (chars[19].code xor 3).toChar()
        chars[27] = (chars[13].code xor 0x3b).toChar()
        /**
         * XOR with 0 copies the source unchanged, so this slot always holds the same character as
         * slot 19.
         */
        chars[15] = (chars[19].code xor 0).toChar()
        chars[10] = (chars[9].code xor 0x1a).toChar()
        chars[6] = (chars[3].code xor 0x38).toChar()
        chars[8] = (chars[24].code xor 0xa).toChar()
        chars[21] = (chars[7].code xor 6).toChar()
        chars[26] = (chars[3].code xor 0x31).toChar()
        chars[5] = (chars[19].code xor 4).toChar()
        chars[4] = (chars[13].code xor 0x2c).toChar()
        chars[17] = (chars[8].code xor 0x3a).toChar()
        chars[14] = (chars[18].code xor 0x16).toChar()
        chars[11] = (chars[4].code xor 0x16).toChar()
        chars[2] = (chars[9].code xor 0x1d).toChar()
        chars[22] = (chars[6].code xor 0).toChar()
        chars[23] = (chars[17].code xor 0x2d).toChar()
        chars[12] = (chars[5].code xor 1).toChar()
        chars[16] = (chars[18].code xor 0).toChar()
        chars[25] = (chars[7].code xor 0x18).toChar()
        chars[20] = (chars[27].code xor 7).toChar()
        chars[0] = (chars[2].code xor 6).toChar()
        /**
         * intern() returns the pooled instance, so every default-built object shares one String
         * for this tag. equals still compares content, so a caller-supplied tag with the same text
         * also counts as equal.
         */
        String(chars).intern()
    },
    val secondTag: String = run {
        // Same scheme for a 17-character tag, with each index from 0 to 16 assigned once, always
        // from a slot set earlier.
        val chars = CharArray(17)
        chars[9] = (0xffff9f91 xor 0xffff9fff).toInt().toChar()
        chars[6] = (chars[9].code xor 9).toChar()
        chars[3] = (chars[9].code xor 0x31).toChar()
        chars[2] = (chars[6].code xor 0x14).toChar()
        chars[10] = (chars[9].code xor 0x1a).toChar()
        chars[11] = (chars[6].code xor 2).toChar()
        chars[12] = (chars[2].code xor 0x17).toChar()
        chars[0] = (chars[2].code xor 6).toChar()
        chars[14] = (chars[10].code xor 0).toChar()
        chars[4] = (chars[14].code xor 7).toChar()
        chars[5] = (chars[12].code xor 1).toChar()
        chars[13] = (chars[10].code xor 0x2b).toChar()
        chars[1] = (chars[0].code xor 0x11).toChar()
        chars[15] = (chars[1].code xor 5).toChar()
        chars[8] = (chars[1].code xor 1).toChar()
        chars[7] = (chars[0].code xor 0x18).toChar()
        chars[16] = (chars[11].code xor 7).toChar()
        String(chars).intern()
    },
    val thirdTag: String = run {
        // A 31-character tag built the same way, with every index from 0 to 30 filled exactly
        // once.
        val chars = CharArray(31)
        // These seed constants are Int literals, so toChar() applies directly with no Long-to-Int
        // step before it.
        chars[23] = (0x4fa1 xor 0x4fcf).toChar()
        chars[29] = (chars[23].code xor 2).toChar()
        chars[9] = (chars[23].code xor 0).toChar()
        chars[22] = (chars[9].code xor 0xb).toChar()
        chars[28] = (chars[22].code xor 0x11).toChar()
        chars[13] = (chars[29].code xor 0x33).toChar()
        chars[30] = (chars[9].code xor 0xb).toChar()
        chars[18] = (chars[30].code xor 0x16).toChar()
        chars[26] = (chars[28].code xor 0).toChar()
        chars[21] = (chars[22].code xor 8).toChar()
        chars[17] = (chars[23].code xor 0x31).toChar()
        chars[2] = (chars[22].code xor 0x16).toChar()
        chars[25] = (chars[29].code xor 0x33).toChar()
        chars[5] = (chars[2].code xor 0x16).toChar()
        chars[19] = (chars[9].code xor 0xb).toChar()
        chars[0] = (chars[2].code xor 6).toChar()
        chars[11] = (chars[0].code xor 0x10).toChar()
        chars[6] = (chars[29].code xor 0xb).toChar()
        chars[20] = (chars[19].code xor 2).toChar()
        chars[16] = (chars[26].code xor 0x16).toChar()
        chars[27] = (chars[19].code xor 0xc).toChar()
        chars[15] = (chars[18].code xor 0x12).toChar()
        chars[14] = (chars[2].code xor 7).toChar()
        chars[1] = (chars[11].code xor 1).toChar()
        chars[7] = (chars[17].code xor 0x32).toChar()
        chars[12] = (chars[16].code xor 6).toChar()
        chars[24] = (chars[23].code xor 0x1a).toChar()
        chars[4] = (chars[19].code xor 0x16).toChar()
        chars[8] = (chars[21].code xor 8).toChar()
        chars[10] = (chars[13].code xor 0x2b).toChar()
        chars[3] = (chars[18].code xor 0x2c).toChar()
        String(chars).intern()
    },
    val fourthTag: String = run {
        // A 27-character tag, with indexes 0 to 26 each written once. As above, every source slot
        // must be written before it is read.
        val chars = CharArray(27)
        chars[14] = (0xfffffd5e xor 0xfffffd2a).toInt().toChar()
        chars[0] = (chars[14].code xor 1).toChar()
        chars[12] = (chars[14].code xor 0x10).toChar()
        chars[25] = (chars[0].code xor 0x1a).toChar()
        chars[8] = (chars[25].code xor 0xa).toChar()
        chars[6] = (chars[25].code xor 8).toChar()
        chars[7] = (chars[14].code xor 0x19).toChar()
        chars[9] = (chars[6].code xor 9).toChar()
        chars[21] = (chars[25].code xor 6).toChar()
        chars[15] = (chars[9].code xor 0xf).toChar()
        chars[16] = (chars[15].code xor 3).toChar()
        chars[4] = (chars[12].code xor 0x17).toChar()
        chars[19] = (chars[0].code xor 0x1b).toChar()
        chars[3] = (chars[8].code xor 0x3a).toChar()
        chars[24] = (chars[8].code xor 0x11).toChar()
        chars[11] = (chars[7].code xor 8).toChar()
        chars[26] = (chars[16].code xor 0x10).toChar()
        chars[22] = (chars[19].code xor 0xd).toChar()
        chars[20] = (chars[19].code xor 0xa).toChar()
        chars[23] = (chars[6].code xor 6).toChar()
        chars[18] = (chars[7].code xor 4).toChar()
        chars[2] = (chars[20].code xor 0x17).toChar()
        chars[17] = (chars[7].code xor 0x32).toChar()
        chars[13] = (chars[16].code xor 0x3d).toChar()
        chars[10] = (chars[22].code xor 0x17).toChar()
        chars[1] = (chars[9].code xor 0xa).toChar()
        chars[5] = (chars[13].code xor 0x3a).toChar()
        String(chars).intern()
    }
) {

    // The reference check is only a shortcut. The type check that follows makes null or any other
    // class return false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentedTabUDSTestTags) return false

        // Kotlin != on String compares content, and the first tag that differs ends the
        // comparison. The order of these checks affects only speed, not the result.
        if (this.firstTag != other.firstTag) return false
        if (this.secondTag != other.secondTag) return false
        if (this.thirdTag != other.thirdTag) return false
        if (this.fourthTag != other.fourthTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four tag hashes in the same order equals reads them, multiplying by 31 at
        // each step. Int overflow wraps around and the result stays deterministic, so equal
        // objects always produce the same value.
        var result = this.firstTag.hashCode()

        result = 31 * result + this.secondTag.hashCode()
        result = 31 * result + this.thirdTag.hashCode()
        result = 31 * result + this.fourthTag.hashCode()

        return result
    }

    // On every call this builds a fixed prefix, three separators and a one-character suffix with
    // the same XOR scheme, caching nothing. It then joins them around the four tags in declaration
    // order.
    override fun toString(): String {
        // Label parts are assembled from encoded characters
        val prefixChars = CharArray(34)
        // As in the tag defaults, assignment order matters because each slot reads one already
        // set. All 34 slots are written, so no zero characters remain.
        prefixChars[32] = (0xffffbd87 xor 0xffffbdf5).toInt().toChar()
        prefixChars[12] = (prefixChars[32].code xor 0x27).toChar()
        prefixChars[15] = (prefixChars[32].code xor 0x26).toChar()
        prefixChars[26] = (prefixChars[32].code xor 0x1c).toChar()
        prefixChars[4] = (prefixChars[12].code xor 0x30).toChar()
        prefixChars[19] = (prefixChars[26].code xor 0x3a).toChar()
        prefixChars[16] = (prefixChars[19].code xor 0x31).toChar()
        prefixChars[14] = (prefixChars[16].code xor 0x36).toChar()
        prefixChars[3] = (prefixChars[32].code xor 0x1f).toChar()
        prefixChars[2] = (prefixChars[3].code xor 0xa).toChar()
        prefixChars[5] = (prefixChars[2].code xor 9).toChar()
        prefixChars[28] = (prefixChars[2].code xor 6).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x36).toChar()
        prefixChars[6] = (prefixChars[19].code xor 0x20).toChar()
        prefixChars[33] = (prefixChars[6].code xor 0x49).toChar()
        prefixChars[31] = (prefixChars[14].code xor 0x36).toChar()
        prefixChars[13] = (prefixChars[2].code xor 0x23).toChar()
        prefixChars[23] = (prefixChars[15].code xor 0x7c).toChar()
        prefixChars[21] = (prefixChars[32].code xor 0x15).toChar()
        prefixChars[22] = (prefixChars[13].code xor 0x37).toChar()
        prefixChars[29] = (prefixChars[31].code xor 0xc).toChar()
        prefixChars[20] = (prefixChars[5].code xor 0xf).toChar()
        prefixChars[10] = (prefixChars[5].code xor 0xf).toChar()
        prefixChars[7] = (prefixChars[14].code xor 0x36).toChar()
        prefixChars[17] = (prefixChars[28].code xor 0x12).toChar()
        prefixChars[9] = (prefixChars[7].code xor 0x31).toChar()
        prefixChars[24] = (prefixChars[23].code xor 0x4b).toChar()
        prefixChars[30] = (prefixChars[31].code xor 0xb).toChar()
        prefixChars[11] = (prefixChars[22].code xor 0x11).toChar()
        prefixChars[18] = (prefixChars[14].code xor 0x27).toChar()
        prefixChars[27] = (prefixChars[13].code xor 0x30).toChar()
        prefixChars[25] = (prefixChars[32].code xor 0x1d).toChar()
        prefixChars[1] = (prefixChars[6].code xor 0x11).toChar()
        prefixChars[8] = (prefixChars[22].code xor 0x17).toChar()
        val prefix = String(prefixChars).intern()

        // A six-character piece that is placed between the first and second tags.
        val secondSeparatorChars = CharArray(6)
        secondSeparatorChars[1] = (0xffff85a8 xor 0xffff8588).toInt().toChar()
        secondSeparatorChars[4] = (secondSeparatorChars[1].code xor 0x42).toChar()
        secondSeparatorChars[3] = (secondSeparatorChars[4].code xor 3).toChar()
        secondSeparatorChars[0] = (secondSeparatorChars[3].code xor 0x4d).toChar()
        secondSeparatorChars[5] = (secondSeparatorChars[1].code xor 0x1d).toChar()
        secondSeparatorChars[2] = (secondSeparatorChars[0].code xor 0x58).toChar()
        val secondSeparator = String(secondSeparatorChars).intern()

        // An eleven-character piece that is placed between the second and third tags.
        val thirdSeparatorChars = CharArray(11)
        thirdSeparatorChars[8] = (0xffffd6cc xor 0xffffd6a0).toInt().toChar()
        thirdSeparatorChars[4] = (thirdSeparatorChars[8].code xor 0xe).toChar()
        thirdSeparatorChars[9] = (thirdSeparatorChars[8].code xor 9).toChar()
        thirdSeparatorChars[1] = (thirdSeparatorChars[8].code xor 0x4c).toChar()
        thirdSeparatorChars[7] = (thirdSeparatorChars[9].code xor 0x11).toChar()
        thirdSeparatorChars[5] = (thirdSeparatorChars[8].code xor 0x38).toChar()
        thirdSeparatorChars[6] = (thirdSeparatorChars[9].code xor 0xc).toChar()
        thirdSeparatorChars[3] = (thirdSeparatorChars[5].code xor 0x35).toChar()
        thirdSeparatorChars[2] = (thirdSeparatorChars[1].code xor 0x54).toChar()
        thirdSeparatorChars[0] = (thirdSeparatorChars[2].code xor 0x58).toChar()
        thirdSeparatorChars[10] = (thirdSeparatorChars[2].code xor 0x49).toChar()
        val thirdSeparator = String(thirdSeparatorChars).intern()

        // A twelve-character piece that is placed between the third and fourth tags.
        val fourthSeparatorChars = CharArray(12)
        fourthSeparatorChars[2] = (0x73 xor 0x1a).toChar()
        fourthSeparatorChars[0] = (fourthSeparatorChars[2].code xor 0x45).toChar()
        fourthSeparatorChars[4] = (fourthSeparatorChars[0].code xor 0x48).toChar()
        fourthSeparatorChars[8] = (fourthSeparatorChars[0].code xor 0x58).toChar()
        fourthSeparatorChars[1] = (fourthSeparatorChars[8].code xor 0x54).toChar()
        fourthSeparatorChars[6] = (fourthSeparatorChars[1].code xor 0x43).toChar()
        fourthSeparatorChars[10] = (fourthSeparatorChars[8].code xor 6).toChar()
        fourthSeparatorChars[7] = (fourthSeparatorChars[10].code xor 0x13).toChar()
        fourthSeparatorChars[5] = (fourthSeparatorChars[1].code xor 0x49).toChar()
        fourthSeparatorChars[11] = (fourthSeparatorChars[5].code xor 0x54).toChar()
        fourthSeparatorChars[3] = (fourthSeparatorChars[8].code xor 0x1a).toChar()
        fourthSeparatorChars[9] = (fourthSeparatorChars[0].code xor 0x43).toChar()
        val fourthSeparator = String(fourthSeparatorChars).intern()

        // A single closing character, appended after the fourth tag.
        val suffixChars = charArrayOf((0xffffa5ce xor 0xffffa5e7).toInt().toChar())

        // The + chain creates a new String on each call. Interning only shares storage for the
        // fixed pieces, not for the joined result.
        return prefix + this.firstTag + secondSeparator + this.secondTag + thirdSeparator + this.thirdTag +
            fourthSeparator + this.fourthTag + String(suffixChars).intern()
    }
}
