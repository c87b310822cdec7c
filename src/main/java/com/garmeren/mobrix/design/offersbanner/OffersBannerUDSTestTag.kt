/*
 * A value class holding six strings; each string has a default that is built character by
 * character whenever the constructor runs without that argument. The class defines its own
 * toString, equals and hashCode, and all three work over the same six fields in the same order
 * from first to sixth. toString places built literal pieces between the field values. equals
 * compares the fields one by one, and hashCode combines them the same way. So two instances that
 * are equal always produce the same hash.
 */
package com.garmeren.mobrix.design.offersbanner

// Default tags and toString parts are assembled from XOR-encoded characters.
class OffersBannerUDSTestTag(
    val first: String = run {
        val cs = CharArray(28)
        /**
         * The seed character comes from XORing two constants. Both Long literals are cut to Int by
         * toInt(), and their matching high bits cancel. toChar() then keeps only the low 16 bits
         * of the result.
         */
        cs[18] = (0xfffffaee.toInt() xor 0xfffffa8c.toInt()).toChar()
        cs[24] = (cs[18].code xor 0xd).toChar()
        cs[15] = (cs[18].code xor 7).toChar()
        cs[10] = (cs[24].code xor 0x30).toChar()
        cs[25] = (cs[15].code xor 0x10).toChar()
        cs[6] = (cs[24].code xor 9).toChar()
        /**
         * XOR with 0 leaves the value unchanged, so this slot receives the same character as
         * cs[10].
         */
        cs[3] = (cs[10].code xor 0).toChar()
        cs[16] = (cs[3].code xor 0x2d).toChar()
        cs[20] = (cs[24].code xor 0xc).toChar()
        cs[11] = (cs[6].code xor 4).toChar()
        cs[19] = (cs[18].code xor 3).toChar()
        cs[21] = (cs[15].code xor 0xe).toChar()
        cs[8] = (cs[25].code xor 7).toChar()
        cs[17] = (cs[25].code xor 0x2a).toChar()
        cs[9] = (cs[20].code xor 0x10).toChar()
        cs[12] = (cs[6].code xor 7).toChar()
        cs[5] = (cs[16].code xor 0x14).toChar()
        cs[22] = (cs[15].code xor 2).toChar()
        cs[0] = (cs[9].code xor 6).toChar()
        cs[14] = (cs[8].code xor 0x1c).toChar()
        cs[23] = (cs[6].code xor 0x14).toChar()
        cs[7] = (cs[18].code xor 7).toChar()
        cs[4] = (cs[20].code xor 0xc).toChar()
        cs[13] = (cs[17].code xor 0x31).toChar()
        cs[2] = (cs[15].code xor 0x16).toChar()
        cs[27] = (cs[18].code xor 6).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[26] = (cs[9].code xor 0x1d).toChar()
        /**
         * intern() returns the pooled instance for this content. Constructions that use the
         * default therefore share one String object, even though the run block executes again on
         * every construction.
         */
        String(cs).intern()
    },
    val second: String = run {
        // Built the same way as first: one seed character, then slots derived from slots assigned
        // before them. The length of this default is 23.
        val cs = CharArray(23)
        // Here both operands are plain Int literals, so no toInt() truncation is needed before
        // toChar().
        cs[0] = (0x5cfe xor 0x5c8b).toChar()
        cs[20] = (cs[0].code xor 1).toChar()
        cs[14] = (cs[0].code xor 0x1b).toChar()
        cs[2] = (cs[14].code xor 0x1d).toChar()
        cs[22] = (cs[20].code xor 0x11).toChar()
        cs[16] = (cs[22].code xor 0x17).toChar()
        cs[21] = (cs[14].code xor 2).toChar()
        cs[19] = (cs[0].code xor 0x1c).toChar()
        cs[4] = (cs[22].code xor 0xa).toChar()
        cs[11] = (cs[14].code xor 0xc).toChar()
        cs[5] = (cs[19].code xor 0xf).toChar()
        cs[10] = (cs[11].code xor 0x3d).toChar()
        // This line uses the same source and mask as the line above, so cs[3] and cs[10] hold the
        // same character.
        cs[3] = (cs[11].code xor 0x3d).toChar()
        cs[6] = (cs[4].code xor 9).toChar()
        cs[8] = (cs[6].code xor 0x14).toChar()
        cs[15] = (cs[21].code xor 9).toChar()
        cs[12] = (cs[21].code xor 0xd).toChar()
        cs[7] = (cs[6].code xor 3).toChar()
        cs[18] = (cs[16].code xor 6).toChar()
        cs[17] = (cs[20].code xor 0x2b).toChar()
        cs[1] = (cs[22].code xor 1).toChar()
        cs[13] = (cs[1].code xor 0xa).toChar()
        cs[9] = (cs[0].code xor 6).toChar()
        // The default for second is computed on its own and does not depend on the value passed
        // for first.
        String(cs).intern()
    },
    val third: String = run {
        // The default for third has 34 characters and is built from the seed at cs[14].
        val cs = CharArray(34)
        cs[14] = (0x2fb6 xor 0x2fd8).toChar()
        cs[27] = (cs[14].code xor 0x31).toChar()
        cs[9] = (cs[27].code xor 0x2c).toChar()
        // cs[33] is an exact copy of the seed because it is XORed with 0.
        cs[33] = (cs[14].code xor 0).toChar()
        cs[22] = (cs[9].code xor 0x2c).toChar()
        cs[20] = (cs[9].code xor 0x1c).toChar()
        cs[32] = (cs[9].code xor 0x1c).toChar()
        cs[26] = (cs[22].code xor 0x3a).toChar()
        cs[17] = (cs[26].code xor 0x3a).toChar()
        cs[21] = (cs[17].code xor 0x28).toChar()
        cs[16] = (cs[33].code xor 0x1c).toChar()
        cs[28] = (cs[20].code xor 0xd).toChar()
        cs[10] = (cs[16].code xor 0x2d).toChar()
        cs[15] = (cs[14].code xor 0xb).toChar()
        cs[30] = (cs[22].code xor 0x2b).toChar()
        cs[23] = (cs[15].code xor 8).toChar()
        cs[12] = (cs[26].code xor 4).toChar()
        cs[11] = (cs[15].code xor 7).toChar()
        cs[18] = (cs[15].code xor 0x16).toChar()
        cs[13] = (cs[16].code xor 0x1c).toChar()
        cs[6] = (cs[11].code xor 4).toChar()
        cs[25] = (cs[17].code xor 0x2d).toChar()
        cs[19] = (cs[30].code xor 0x1c).toChar()
        cs[7] = (cs[25].code xor 0x17).toChar()
        cs[2] = (cs[17].code xor 0x2c).toChar()
        cs[29] = (cs[10].code xor 0x2a).toChar()
        cs[24] = (cs[16].code xor 0x1d).toChar()
        cs[1] = (cs[17].code xor 0x3b).toChar()
        cs[3] = (cs[26].code xor 0x3a).toChar()
        cs[4] = (cs[10].code xor 0x30).toChar()
        cs[8] = (cs[10].code xor 0x2d).toChar()
        cs[31] = (cs[21].code xor 3).toChar()
        cs[0] = (cs[3].code xor 0x2a).toChar()
        cs[5] = (cs[21].code xor 0x11).toChar()
        // The result is interned, as in first and second.
        String(cs).intern()
    },
    val fourth: String = run {
        // The default for fourth has 31 characters and is built from the seed at cs[1].
        val cs = CharArray(31)
        cs[1] = (0x26d4 xor 0x26b0).toChar()
        cs[3] = (cs[1].code xor 0x3b).toChar()
        // cs[17] and cs[23] are both XORed with 0 from cs[3], so the two positions hold the same
        // character.
        cs[17] = (cs[3].code xor 0).toChar()
        cs[23] = (cs[3].code xor 0).toChar()
        cs[13] = (cs[1].code xor 0xa).toChar()
        cs[18] = (cs[13].code xor 7).toChar()
        cs[7] = (cs[23].code xor 0x3a).toChar()
        cs[12] = (cs[18].code xor 8).toChar()
        cs[22] = (cs[13].code xor 0xb).toChar()
        cs[26] = (cs[22].code xor 0xb).toChar()
        cs[6] = (cs[17].code xor 0x39).toChar()
        cs[5] = (cs[26].code xor 8).toChar()
        cs[16] = (cs[12].code xor 0x13).toChar()
        cs[24] = (cs[12].code xor 2).toChar()
        cs[27] = (cs[7].code xor 0x11).toChar()
        cs[4] = (cs[26].code xor 1).toChar()
        cs[11] = (cs[1].code xor 6).toChar()
        cs[2] = (cs[18].code xor 0x1a).toChar()
        cs[21] = (cs[13].code xor 9).toChar()
        // XOR with 0 again copies cs[26] into a second position.
        cs[29] = (cs[26].code xor 0).toChar()
        cs[28] = (cs[2].code xor 0x16).toChar()
        cs[19] = (cs[5].code xor 0xb).toChar()
        cs[10] = (cs[13].code xor 0x31).toChar()
        cs[9] = (cs[24].code xor 0x10).toChar()
        cs[14] = (cs[7].code xor 0xb).toChar()
        cs[20] = (cs[13].code xor 0xf).toChar()
        cs[0] = (cs[13].code xor 0x1b).toChar()
        cs[8] = (cs[6].code xor 0x14).toChar()
        cs[25] = (cs[10].code xor 0x30).toChar()
        cs[30] = (cs[1].code xor 0x10).toChar()
        cs[15] = (cs[11].code xor 7).toChar()
        // Each of the six defaults is built in its own run block, so a caller can override any one
        // of them without triggering work on the others.
        String(cs).intern()
    },
    val fifth: String = run {
        // The default for fifth has 28 characters and is built from the seed at cs[3].
        val cs = CharArray(28)
        cs[3] = (0x3ba5 xor 0x3bfa).toChar()
        cs[7] = (cs[3].code xor 0x3a).toChar()
        cs[19] = (cs[7].code xor 0xc).toChar()
        cs[9] = (cs[19].code xor 0x1a).toChar()
        cs[13] = (cs[3].code xor 0x31).toChar()
        cs[2] = (cs[7].code xor 0x16).toChar()
        cs[4] = (cs[3].code xor 0x30).toChar()
        cs[11] = (cs[13].code xor 0xc).toChar()
        cs[15] = (cs[9].code xor 0x16).toChar()
        cs[5] = (cs[9].code xor 0x15).toChar()
        cs[6] = (cs[15].code xor 3).toChar()
        cs[14] = (cs[9].code xor 0x1d).toChar()
        cs[25] = (cs[3].code xor 0x3c).toChar()
        cs[20] = (cs[25].code xor 4).toChar()
        cs[0] = (cs[3].code xor 0x2a).toChar()
        cs[12] = (cs[3].code xor 0x3e).toChar()
        cs[1] = (cs[0].code xor 0x11).toChar()
        cs[8] = (cs[9].code xor 1).toChar()
        cs[22] = (cs[20].code xor 0x13).toChar()
        cs[24] = (cs[22].code xor 0x1d).toChar()
        cs[18] = (cs[1].code xor 0x16).toChar()
        cs[21] = (cs[8].code xor 0x1a).toChar()
        cs[17] = (cs[25].code xor 0x3c).toChar()
        cs[10] = (cs[13].code xor 0x31).toChar()
        cs[23] = (cs[14].code xor 0x31).toChar()
        cs[16] = (cs[19].code xor 0x1b).toChar()
        cs[27] = (cs[15].code xor 0xb).toChar()
        cs[26] = (cs[0].code xor 0x1a).toChar()
        // The result is interned, like the other defaults.
        String(cs).intern()
    },
    val sixth: String = run {
        // The default for sixth has 25 characters and is built from the seed at cs[18].
        val cs = CharArray(25)
        cs[18] = (0x4154 xor 0x4137).toChar()
        cs[15] = (cs[18].code xor 6).toChar()
        cs[19] = (cs[18].code xor 2).toChar()
        cs[0] = (cs[18].code xor 0x16).toChar()
        cs[6] = (cs[15].code xor 3).toChar()
        cs[16] = (cs[6].code xor 0x14).toChar()
        cs[20] = (cs[0].code xor 5).toChar()
        cs[7] = (cs[16].code xor 0x17).toChar()
        cs[1] = (cs[15].code xor 1).toChar()
        cs[5] = (cs[18].code xor 5).toChar()
        cs[11] = (cs[16].code xor 0x10).toChar()
        cs[10] = (cs[19].code xor 0x3e).toChar()
        cs[4] = (cs[0].code xor 0x1a).toChar()
        cs[13] = (cs[20].code xor 0x1e).toChar()
        cs[23] = (cs[15].code xor 0xa).toChar()
        cs[21] = (cs[7].code xor 0x11).toChar()
        cs[14] = (cs[20].code xor 0x1e).toChar()
        cs[12] = (cs[21].code xor 0x15).toChar()
        cs[9] = (cs[20].code xor 3).toChar()
        cs[3] = (cs[12].code xor 0x3e).toChar()
        cs[2] = (cs[19].code xor 0x12).toChar()
        cs[17] = (cs[0].code xor 0x2a).toChar()
        cs[8] = (cs[19].code xor 0x13).toChar()
        cs[22] = (cs[2].code xor 0x1a).toChar()
        cs[24] = (cs[17].code xor 0x31).toChar()
        // Once this last default is evaluated, the six properties are plain read-only vals and
        // never change after construction.
        String(cs).intern()
    }
) {

    override fun toString(): String {
        // The local copies are read once here and used in the final concatenation. They give the
        // same values as reading the properties directly.
        val first = this.first
        val second = this.second
        val third = this.third
        val fourth = this.fourth
        val fifth = this.fifth
        val sixth = this.sixth
        // The first of seven literal pieces. This one goes before first in the result, and it is
        // rebuilt on every toString call instead of being cached.
        val cs = CharArray(40)
        // The derivation works as in the constructor defaults: the seed comes from two constants,
        // and later slots are XORed from slots already assigned.
        cs[3] = (0x4000 xor 0x4065).toChar()
        cs[31] = (cs[3].code xor 6).toChar()
        cs[18] = (cs[3].code xor 0x11).toChar()
        cs[20] = (cs[18].code xor 0x15).toChar()
        // XOR with 0 copies cs[3], and cs[9] copies cs[26] in the same way further down.
        cs[27] = (cs[3].code xor 0).toChar()
        cs[22] = (cs[27].code xor 0x4d).toChar()
        cs[15] = (cs[20].code xor 0x35).toChar()
        cs[26] = (cs[20].code xor 0xf).toChar()
        cs[29] = (cs[31].code xor 0x21).toChar()
        cs[32] = (cs[22].code xor 0x43).toChar()
        cs[39] = (cs[20].code xor 0x5c).toChar()
        cs[13] = (cs[32].code xor 0x2f).toChar()
        cs[11] = (cs[22].code xor 0x5a).toChar()
        cs[14] = (cs[3].code xor 0x36).toChar()
        cs[10] = (cs[14].code xor 0x36).toChar()
        cs[5] = (cs[29].code xor 0x31).toChar()
        cs[2] = (cs[5].code xor 0x15).toChar()
        cs[7] = (cs[39].code xor 0x5c).toChar()
        cs[1] = (cs[15].code xor 0x32).toChar()
        cs[34] = (cs[20].code xor 0x13).toChar()
        cs[37] = (cs[27].code xor 0xb).toChar()
        cs[33] = (cs[2].code xor 1).toChar()
        cs[36] = (cs[2].code xor 0x13).toChar()
        cs[24] = (cs[39].code xor 0x5c).toChar()
        cs[30] = (cs[36].code xor 0x14).toChar()
        cs[38] = (cs[3].code xor 1).toChar()
        cs[16] = (cs[5].code xor 0x16).toChar()
        cs[12] = (cs[18].code xor 0x21).toChar()
        cs[19] = (cs[36].code xor 0x21).toChar()
        cs[4] = (cs[38].code xor 0x16).toChar()
        cs[17] = (cs[30].code xor 0x12).toChar()
        cs[35] = (cs[11].code xor 0x1d).toChar()
        cs[8] = (cs[24].code xor 0xf).toChar()
        cs[6] = (cs[8].code xor 0x2c).toChar()
        cs[23] = (cs[13].code xor 0x26).toChar()
        cs[25] = (cs[7].code xor 0xf).toChar()
        cs[9] = (cs[26].code xor 0).toChar()
        cs[28] = (cs[19].code xor 0x26).toChar()
        cs[21] = (cs[38].code xor 3).toChar()
        cs[0] = (cs[24].code xor 0x2e).toChar()
        // s is the leading piece of the output, placed before the value of first.
        val s = String(cs).intern()
        // The piece placed between first and second. It has 14 characters, and its seed uses the
        // truncated-Long form, like first's default.
        val cs1 = CharArray(14)
        cs1[0] = (0xffff86db.toInt() xor 0xffff86f7.toInt()).toChar()
        cs1[3] = (cs1[0].code xor 0x4d).toChar()
        cs1[9] = (cs1[3].code xor 8).toChar()
        cs1[12] = (cs1[0].code xor 0x49).toChar()
        cs1[2] = (cs1[12].code xor 7).toChar()
        cs1[6] = (cs1[3].code xor 4).toChar()
        cs1[1] = (cs1[2].code xor 0x42).toChar()
        cs1[8] = (cs1[2].code xor 0x36).toChar()
        cs1[10] = (cs1[1].code xor 0x54).toChar()
        cs1[13] = (cs1[10].code xor 0x49).toChar()
        cs1[7] = (cs1[12].code xor 0x17).toChar()
        cs1[11] = (cs1[8].code xor 0x38).toChar()
        cs1[4] = (cs1[8].code xor 0x3a).toChar()
        cs1[5] = (cs1[8].code xor 0x3a).toChar()
        // s1 separates first from second in the returned text.
        val s1 = String(cs1).intern()
        // The piece between second and third has 17 characters.
        val cs2 = CharArray(17)
        cs2[2] = (0x1326 xor 0x1355).toChar()
        cs2[5] = (cs2[2].code xor 4).toChar()
        cs2[0] = (cs2[5].code xor 0x5b).toChar()
        cs2[16] = (cs2[2].code xor 0x4e).toChar()
        cs2[14] = (cs2[2].code xor 0x1c).toChar()
        cs2[1] = (cs2[5].code xor 0x57).toChar()
        cs2[6] = (cs2[1].code xor 0x6d).toChar()
        cs2[11] = (cs2[5].code xor 2).toChar()
        cs2[7] = (cs2[1].code xor 0x4f).toChar()
        cs2[9] = (cs2[7].code xor 0xa).toChar()
        cs2[10] = (cs2[9].code xor 0x27).toChar()
        cs2[12] = (cs2[7].code xor 0x1b).toChar()
        cs2[13] = (cs2[16].code xor 0x49).toChar()
        cs2[15] = (cs2[11].code xor 0x1b).toChar()
        cs2[8] = (cs2[11].code xor 7).toChar()
        cs2[4] = (cs2[13].code xor 0x1b).toChar()
        cs2[3] = (cs2[6].code xor 0x25).toChar()
        val s2 = String(cs2).intern()
        // The piece between third and fourth has 15 characters. Its seed again comes from two
        // truncated Long constants.
        val cs3 = CharArray(15)
        cs3[1] = (0xffff92aa.toInt() xor 0xffff928a.toInt()).toChar()
        cs3[7] = (cs3[1].code xor 0x63).toChar()
        cs3[9] = (cs3[1].code xor 0x4e).toChar()
        cs3[14] = (cs3[1].code xor 0x1d).toChar()
        cs3[8] = (cs3[1].code xor 0x4f).toChar()
        cs3[2] = (cs3[7].code xor 0x2a).toChar()
        cs3[0] = (cs3[9].code xor 0x42).toChar()
        cs3[12] = (cs3[8].code xor 1).toChar()
        cs3[10] = (cs3[7].code xor 0x37).toChar()
        cs3[11] = (cs3[8].code xor 0xa).toChar()
        cs3[13] = (cs3[0].code xor 0x58).toChar()
        cs3[4] = (cs3[2].code xor 8).toChar()
        cs3[3] = (cs3[8].code xor 2).toChar()
        cs3[5] = (cs3[0].code xor 0x4b).toChar()
        cs3[6] = (cs3[5].code xor 2).toChar()
        val s3 = String(cs3).intern()
        // The piece between fourth and fifth has 12 characters.
        val cs4 = CharArray(12)
        cs4[4] = (0x5f68 xor 0x5f0f).toChar()
        cs4[2] = (cs4[4].code xor 0x15).toChar()
        cs4[6] = (cs4[4].code xor 0x13).toChar()
        cs4[1] = (cs4[2].code xor 0x52).toChar()
        cs4[9] = (cs4[6].code xor 0x1b).toChar()
        cs4[11] = (cs4[6].code xor 0x49).toChar()
        cs4[10] = (cs4[11].code xor 0x53).toChar()
        cs4[5] = (cs4[11].code xor 0x55).toChar()
        cs4[3] = (cs4[11].code xor 0x54).toChar()
        cs4[8] = (cs4[1].code xor 0x43).toChar()
        cs4[0] = (cs4[8].code xor 0x4f).toChar()
        cs4[7] = (cs4[8].code xor 0x2a).toChar()
        val s4 = String(cs4).intern()
        // The piece between fifth and sixth has 10 characters.
        val cs5 = CharArray(10)
        cs5[7] = (0xffffff34.toInt() xor 0xffffff5b.toInt()).toChar()
        cs5[5] = (cs5[7].code xor 0x1b).toChar()
        cs5[9] = (cs5[7].code xor 0x52).toChar()
        cs5[8] = (cs5[7].code xor 1).toChar()
        cs5[3] = (cs5[7].code xor 0xe).toChar()
        cs5[4] = (cs5[8].code xor 0x1e).toChar()
        cs5[1] = (cs5[8].code xor 0x4e).toChar()
        cs5[2] = (cs5[1].code xor 0x43).toChar()
        cs5[6] = (cs5[7].code xor 6).toChar()
        cs5[0] = (cs5[7].code xor 0x43).toChar()
        val s5 = String(cs5).intern()
        // A single-character piece that is appended after sixth as the final part of the output.
        val cs6 = charArrayOf((0x23ba xor 0x2393).toChar())
        // The pieces are joined left to right, alternating literal and field, with six fields
        // between seven literals. Changing the order here changes which literal sits next to which
        // field.
        return s + first + s1 + second + s2 + third + s3 + fourth + s4 + fifth + s5 + sixth + String(cs6).intern()
    }

    // equals follows the standard contract over exactly the six fields. It agrees with hashCode,
    // which uses the same fields.
    override fun equals(o: Any?): Boolean {
        // A reference match returns true at once, without comparing any fields.
        if (this === o) {
            return true
        }
        // null, and any object that is not this class, fails this check and gives false. Because
        // of the is check, o is smart-cast to this class afterwards.
        if (o !is OffersBannerUDSTestTag) {
            return false
        }
        val tag = o
        // String != compares content, not identity. The checks run in declaration order and stop
        // at the first field that differs.
        if (first != tag.first) {
            return false
        }
        if (second != tag.second) {
            return false
        }
        if (third != tag.third) {
            return false
        }
        if (fourth != tag.fourth) {
            return false
        }
        if (fifth != tag.fifth) {
            return false
        }
        if (sixth != tag.sixth) {
            return false
        }
        // This is reached only when all six fields are equal by content.
        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier fold that starts from first's hash. Int arithmetic wraps
        // silently on overflow, so large hashes turn into negative values instead of failing.
        var result = first.hashCode()
        // Worked example: if all six field hashes were 1, result would go 1, 32, 993, 30784,
        // 954305, and end at 29583456.
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        result = 31 * result + sixth.hashCode()
        // Because the fold uses the same six fields as equals, instances that are equal return the
        // same value.
        return result
    }
}
