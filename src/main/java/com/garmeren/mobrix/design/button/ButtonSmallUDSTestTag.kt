/*
 * Supplies five string tags for a small button, each with a default rebuilt from XOR-encoded
 * character codes, plus a custom string form built the same way. Each default is computed in its
 * own run block only when the constructor gets no argument for that parameter, so passing explicit
 * values skips the decoding. The toString override decodes a prefix, four labels and a
 * one-character suffix on every call and interleaves them with the five current property values.
 * Because this is a data class, equals, hashCode, the component functions and copy are still
 * generated from the five properties alone and ignore the decoded toString pieces.
 */
package com.garmeren.mobrix.design.button

// Default tags and the string form are kept encoded and rebuilt at runtime.
data class ButtonSmallUDSTestTag(
    val first: String =
        run {
            val cs = CharArray(23)
            /**
             * Only this seed comes from two literals. The equal high bytes of the two constants
             * cancel, leaving a code below 0x100, and every later slot is XORed from a slot that
             * is already filled.
             */
            cs[19] = (0x6f76 xor 0x6f02).toChar()
            cs[9] = (cs[19].code xor 0x2b).toChar()
            cs[1] = (cs[9].code xor 0x3b).toChar()
            cs[0] = (cs[9].code xor 0x2a).toChar()
            cs[17] = (cs[19].code xor 0x16).toChar()
            cs[10] = (cs[0].code xor 0x17).toChar()
            cs[11] = (cs[10].code xor 0x17).toChar()
            /**
             * XOR with 0 copies the source, so cs[18] always equals cs[0].
             */
            cs[18] = (cs[0].code xor 0).toChar()
            cs[20] = (cs[9].code xor 0x2b).toChar()
            cs[3] = (cs[0].code xor 0x2a).toChar()
            cs[7] = (cs[9].code xor 0x33).toChar()
            cs[8] = (cs[9].code xor 0x33).toChar()
            cs[6] = (cs[7].code xor 0xd).toChar()
            cs[12] = (cs[1].code xor 0x10).toChar()
            cs[2] = (cs[7].code xor 0x1f).toChar()
            cs[15] = (cs[9].code xor 0x31).toChar()
            cs[14] = (cs[2].code xor 0x1c).toChar()
            cs[21] = (cs[0].code xor 0x1a).toChar()
            cs[22] = (cs[8].code xor 2).toChar()
            cs[4] = (cs[14].code xor 0x1c).toChar()
            cs[16] = (cs[18].code xor 0x2a).toChar()
            cs[5] = (cs[9].code xor 0x32).toChar()
            cs[13] = (cs[21].code xor 0x1b).toChar()
            /**
             * intern returns the pooled instance, so every object built with this default shares
             * one String. Equality still compares content, so this affects only identity and
             * memory.
             */
            cs.concatToString().intern()
        },
    val second: String =
        run {
            // The same scheme yields a 22-character value: cs[14] is the seed, and indices 0
            // through 21 are each written once.
            val cs = CharArray(22)
            cs[14] = (0xab07 xor 0xab68).toChar()
            cs[4] = (cs[14].code xor 0x1c).toChar()
            cs[0] = (cs[14].code xor 0x1a).toChar()
            cs[20] = (cs[4].code xor 0x1f).toChar()
            cs[9] = (cs[20].code xor 0x33).toChar()
            cs[11] = (cs[4].code xor 6).toChar()
            cs[16] = (cs[4].code xor 0x2c).toChar()
            cs[21] = (cs[20].code xor 9).toChar()
            cs[5] = (cs[14].code xor 2).toChar()
            cs[3] = (cs[5].code xor 0x32).toChar()
            cs[15] = (cs[14].code xor 1).toChar()
            // The zero mask makes cs[8] a plain copy of cs[20].
            cs[8] = (cs[20].code xor 0).toChar()
            cs[18] = (cs[21].code xor 0xc).toChar()
            cs[2] = (cs[5].code xor 0x1e).toChar()
            cs[19] = (cs[3].code xor 0x2b).toChar()
            cs[17] = (cs[20].code xor 0x18).toChar()
            cs[6] = (cs[0].code xor 0x14).toChar()
            cs[12] = (cs[16].code xor 0x2b).toChar()
            cs[1] = (cs[16].code xor 0x3b).toChar()
            cs[7] = (cs[6].code xor 0xd).toChar()
            cs[13] = (cs[18].code xor 0x1d).toChar()
            cs[10] = (cs[7].code xor 0xe).toChar()
            cs.concatToString().intern()
        },
    val third: String =
        run {
            // This builds 29 characters seeded at cs[19]. cs[0] and then cs[6] chain from the seed
            // before the other slots branch off them.
            val cs = CharArray(29)
            cs[19] = (0x75c3 xor 0x75a2).toChar()
            cs[0] = (cs[19].code xor 0x14).toChar()
            cs[6] = (cs[0].code xor 0x14).toChar()
            cs[7] = (cs[6].code xor 0xd).toChar()
            cs[10] = (cs[6].code xor 3).toChar()
            cs[14] = (cs[0].code xor 0x1a).toChar()
            cs[8] = (cs[14].code xor 3).toChar()
            cs[28] = (cs[10].code xor 0xc).toChar()
            cs[16] = (cs[10].code xor 0x3d).toChar()
            cs[5] = (cs[14].code xor 2).toChar()
            cs[17] = (cs[10].code xor 0xe).toChar()
            cs[12] = (cs[7].code xor 0x18).toChar()
            cs[1] = (cs[14].code xor 0xb).toChar()
            cs[4] = (cs[16].code xor 0x2c).toChar()
            cs[13] = (cs[28].code xor 0x1a).toChar()
            cs[21] = (cs[17].code xor 5).toChar()
            cs[3] = (cs[6].code xor 0x3e).toChar()
            cs[27] = (cs[16].code xor 0x30).toChar()
            cs[20] = (cs[13].code xor 0x10).toChar()
            cs[15] = (cs[0].code xor 0x1b).toChar()
            cs[26] = (cs[27].code xor 0xc).toChar()
            cs[25] = (cs[16].code xor 0x36).toChar()
            // The zero mask makes cs[22] a duplicate of cs[28].
            cs[22] = (cs[28].code xor 0).toChar()
            cs[11] = (cs[14].code xor 0x1a).toChar()
            cs[23] = (cs[21].code xor 0xe).toChar()
            cs[18] = (cs[1].code xor 1).toChar()
            cs[24] = (cs[11].code xor 0x2a).toChar()
            cs[2] = (cs[11].code xor 6).toChar()
            cs[9] = (cs[27].code xor 0x30).toChar()
            cs.concatToString().intern()
        },
    val fourth: String =
        run {
            // This builds 30 characters seeded at cs[25]. The zero masks below make cs[26] equal
            // cs[20] and cs[23] equal cs[15].
            val cs = CharArray(30)
            cs[25] = (0x39ee xor 0x39b1).toChar()
            cs[20] = (cs[25].code xor 0x36).toChar()
            cs[7] = (cs[25].code xor 0x33).toChar()
            cs[5] = (cs[7].code xor 1).toChar()
            cs[9] = (cs[7].code xor 0x33).toChar()
            cs[26] = (cs[20].code xor 0).toChar()
            cs[2] = (cs[20].code xor 0x1a).toChar()
            cs[15] = (cs[26].code xor 7).toChar()
            cs[28] = (cs[26].code xor 6).toChar()
            cs[24] = (cs[5].code xor 0xa).toChar()
            cs[3] = (cs[24].code xor 0x38).toChar()
            cs[17] = (cs[24].code xor 0x13).toChar()
            cs[29] = (cs[17].code xor 0x1a).toChar()
            cs[0] = (cs[9].code xor 0x2a).toChar()
            cs[13] = (cs[28].code xor 0x1b).toChar()
            cs[12] = (cs[9].code xor 0x2b).toChar()
            cs[18] = (cs[7].code xor 0x1e).toChar()
            cs[1] = (cs[17].code xor 0x10).toChar()
            cs[6] = (cs[20].code xor 8).toChar()
            cs[16] = (cs[5].code xor 0x32).toChar()
            cs[10] = (cs[12].code xor 0x16).toChar()
            cs[4] = (cs[6].code xor 0x12).toChar()
            cs[11] = (cs[17].code xor 1).toChar()
            cs[23] = (cs[15].code xor 0).toChar()
            cs[19] = (cs[11].code xor 0x14).toChar()
            cs[14] = (cs[19].code xor 0xe).toChar()
            cs[8] = (cs[29].code xor 2).toChar()
            cs[21] = (cs[4].code xor 0x1f).toChar()
            cs[22] = (cs[25].code xor 0x36).toChar()
            cs[27] = (cs[16].code xor 0x3c).toChar()
            cs.concatToString().intern()
        },
    val fifth: String =
        run {
            // This builds 27 characters seeded at cs[3]. None of the five default blocks reads
            // another property, so their results do not depend on the order in which they run.
            val cs = CharArray(27)
            cs[3] = (0x8b7d xor 0x8b22).toChar()
            cs[24] = (cs[3].code xor 0x2a).toChar()
            cs[23] = (cs[3].code xor 0x30).toChar()
            cs[13] = (cs[24].code xor 1).toChar()
            cs[4] = (cs[24].code xor 6).toChar()
            cs[11] = (cs[4].code xor 6).toChar()
            cs[20] = (cs[3].code xor 0x34).toChar()
            cs[10] = (cs[3].code xor 0x3d).toChar()
            cs[17] = (cs[11].code xor 0x17).toChar()
            cs[26] = (cs[24].code xor 0x11).toChar()
            cs[14] = (cs[17].code xor 0xd).toChar()
            cs[22] = (cs[10].code xor 0x10).toChar()
            cs[19] = (cs[17].code xor 1).toChar()
            cs[21] = (cs[23].code xor 8).toChar()
            cs[8] = (cs[20].code xor 7).toChar()
            cs[12] = (cs[22].code xor 6).toChar()
            cs[16] = (cs[24].code xor 0x2a).toChar()
            cs[7] = (cs[24].code xor 0x19).toChar()
            cs[18] = (cs[22].code xor 0x13).toChar()
            cs[15] = (cs[11].code xor 0x1b).toChar()
            cs[9] = (cs[26].code xor 0x3b).toChar()
            cs[2] = (cs[18].code xor 0x12).toChar()
            cs[6] = (cs[14].code xor 0xe).toChar()
            cs[0] = (cs[21].code xor 0x12).toChar()
            cs[5] = (cs[2].code xor 0x1e).toChar()
            cs[1] = (cs[9].code xor 0x3b).toChar()
            cs[25] = (cs[18].code xor 0xf).toChar()
            cs.concatToString().intern()
        },
) {
    // Nothing is cached. Each call reruns five multi-character decoding blocks and one
    // single-character decode, then joins eleven pieces by concatenation, so logging this object
    // often pays that cost on every call.
    override fun toString(): String {
        // No label is decoded for first, so whatever text precedes first in the output comes from
        // this 29-character prefix.
        val prefix =
            run {
                val cs = CharArray(29)
                cs[19] = (0xdde0 xor 0xdd81).toChar()
                cs[17] = (cs[19].code xor 0x15).toChar()
                cs[25] = (cs[17].code xor 0).toChar()
                cs[16] = (cs[25].code xor 7).toChar()
                cs[7] = (cs[16].code xor 0x1e).toChar()
                cs[27] = (cs[16].code xor 0x1d).toChar()
                cs[13] = (cs[25].code xor 0x27).toChar()
                cs[6] = (cs[13].code xor 0).toChar()
                cs[12] = (cs[17].code xor 0x30).toChar()
                cs[8] = (cs[13].code xor 0x32).toChar()
                cs[24] = (cs[7].code xor 0x19).toChar()
                cs[0] = (cs[12].code xor 6).toChar()
                cs[10] = (cs[6].code xor 0x3f).toChar()
                cs[4] = (cs[7].code xor 2).toChar()
                cs[11] = (cs[16].code xor 0x26).toChar()
                cs[28] = (cs[11].code xor 0x68).toChar()
                cs[22] = (cs[17].code xor 0x16).toChar()
                cs[15] = (cs[4].code xor 0xa).toChar()
                cs[20] = (cs[4].code xor 8).toChar()
                cs[9] = (cs[16].code xor 0x1f).toChar()
                cs[18] = (cs[11].code xor 1).toChar()
                cs[5] = (cs[17].code xor 0x1a).toChar()
                cs[3] = (cs[24].code xor 0).toChar()
                cs[14] = (cs[7].code xor 0x39).toChar()
                cs[1] = (cs[25].code xor 1).toChar()
                cs[26] = (cs[11].code xor 0x3a).toChar()
                cs[23] = (cs[7].code xor 0x18).toChar()
                cs[21] = (cs[25].code xor 0x5c).toChar()
                // cs[21] is cs[25] XOR 0x5c, so XORing 0x5c again cancels it, and cs[2] ends up
                // equal to cs[25].
                cs[2] = (cs[21].code xor 0x5c).toChar()
                cs.concatToString().intern()
            }
        // This 8-character label sits between first and second in the output and is seeded at
        // cs[3].
        val secondLabel =
            run {
                val cs = CharArray(8)
                cs[3] = (0xa41a xor 0xa473).toChar()
                cs[5] = (cs[3].code xor 5).toChar()
                cs[4] = (cs[5].code xor 0x18).toChar()
                cs[6] = (cs[5].code xor 9).toChar()
                cs[7] = (cs[6].code xor 0x58).toChar()
                cs[1] = (cs[7].code xor 0x1d).toChar()
                cs[0] = (cs[6].code xor 0x49).toChar()
                cs[2] = (cs[6].code xor 0x11).toChar()
                cs.concatToString().intern()
            }
        // This 11-character label goes between second and third. Its chain runs from cs[3] through
        // cs[7] to cs[0], which feeds most of the remaining slots.
        val thirdLabel =
            run {
                val cs = CharArray(11)
                cs[3] = (0xa3d5 xor 0xa3b0).toChar()
                cs[7] = (cs[3].code xor 6).toChar()
                cs[0] = (cs[7].code xor 0x4f).toChar()
                cs[6] = (cs[0].code xor 0x65).toChar()
                cs[5] = (cs[6].code xor 0x3d).toChar()
                cs[10] = (cs[0].code xor 0x11).toChar()
                cs[4] = (cs[3].code xor 3).toChar()
                cs[1] = (cs[10].code xor 0x1d).toChar()
                cs[8] = (cs[0].code xor 0x43).toChar()
                cs[9] = (cs[5].code xor 0x1a).toChar()
                cs[2] = (cs[3].code xor 9).toChar()
                cs.concatToString().intern()
            }
        // This 12-character label goes between third and fourth and is seeded at cs[7], which is
        // read directly by five of the later assignments.
        val fourthLabel =
            run {
                val cs = CharArray(12)
                cs[7] = (0x8e10 xor 0x8e59).toChar()
                cs[5] = (cs[7].code xor 0x21).toChar()
                cs[2] = (cs[5].code xor 0x1a).toChar()
                cs[4] = (cs[7].code xor 0x2e).toChar()
                cs[6] = (cs[7].code xor 0x3d).toChar()
                cs[10] = (cs[6].code xor 0x1a).toChar()
                cs[3] = (cs[7].code xor 0x20).toChar()
                cs[1] = (cs[3].code xor 0x49).toChar()
                cs[8] = (cs[2].code xor 0x11).toChar()
                cs[9] = (cs[1].code xor 0x4f).toChar()
                cs[0] = (cs[6].code xor 0x58).toChar()
                cs[11] = (cs[7].code xor 0x74).toChar()
                cs.concatToString().intern()
            }
        // This 12-character label goes between fourth and fifth and is seeded at cs[5], which
        // cs[9] and cs[1] derive from first.
        val fifthLabel =
            run {
                val cs = CharArray(12)
                cs[5] = (0x9033 xor 0x9047).toChar()
                cs[9] = (cs[5].code xor 0x11).toChar()
                cs[1] = (cs[5].code xor 0x54).toChar()
                cs[8] = (cs[9].code xor 0xb).toChar()
                cs[2] = (cs[8].code xor 0xd).toChar()
                cs[11] = (cs[2].code xor 0x5e).toChar()
                cs[10] = (cs[2].code xor 0x11).toChar()
                cs[0] = (cs[9].code xor 0x49).toChar()
                cs[7] = (cs[0].code xor 0x45).toChar()
                cs[3] = (cs[2].code xor 0xc).toChar()
                cs[6] = (cs[3].code xor 0xe).toChar()
                cs[4] = (cs[10].code xor 0x1c).toChar()
                cs.concatToString().intern()
            }
        // The one-character suffix comes straight from a single literal pair with no chain, and it
        // closes the string after fifth.
        val suffix = charArrayOf((0x4c94 xor 0x4cbd).toChar()).concatToString().intern()
        // The property values are inserted unchanged, in declaration order, each after its decoded
        // label. Reordering this expression changes the printed form but has no effect on equals
        // or hashCode.
        return prefix + first + secondLabel + second + thirdLabel + third + fourthLabel + fourth +
            fifthLabel + fifth + suffix
    }
}
