/*
 * Holds a number and an optional unit, and renders them by joining both with fixed text that is
 * built at run time.
 */
package com.garmeren.mobrix.design.input.amount

data class AmountParts(val number: String, val unit: String?) {
  override fun toString(): String {
    // Each slot is XORed from a constant or from an earlier slot, so the assignments must stay in
    // this order. Moving one up would read a slot that still holds the zero character.
    val cs = CharArray(24)
    cs[19] = (0x362d xor 0x367d).toChar()
    cs[8] = (cs[19].code xor 0x22).toChar()
    cs[15] = (cs[19].code xor 0x35).toChar()
    cs[1] = (cs[15].code xor 8).toChar()
    cs[23] = (cs[19].code xor 0x6d).toChar()
    cs[6] = (cs[19].code xor 0).toChar()
    cs[11] = (cs[1].code xor 0x45).toChar()
    cs[7] = (cs[11].code xor 0x49).toChar()
    cs[14] = (cs[19].code xor 0x24).toChar()
    cs[13] = (cs[11].code xor 0x46).toChar()
    cs[10] = (cs[23].code xor 0x4e).toChar()
    cs[21] = (cs[14].code xor 6).toChar()
    cs[0] = (cs[1].code xor 0x2c).toChar()
    cs[2] = (cs[19].code xor 0x3f).toChar()
    cs[3] = (cs[10].code xor 6).toChar()
    cs[4] = (cs[10].code xor 0x1d).toChar()
    cs[18] = (cs[21].code xor 0).toChar()
    cs[9] = (cs[4].code xor 0x1a).toChar()
    cs[17] = (cs[8].code xor 0x17).toChar()
    cs[12] = (cs[1].code xor 4).toChar()
    cs[20] = (cs[9].code xor 0x15).toChar()
    cs[16] = (cs[8].code xor 0x15).toChar()
    cs[5] = (cs[23].code xor 0x49).toChar()
    cs[22] = (cs[14].code xor 0).toChar()
    // The filled array becomes the leading fixed text.
    val s = String(cs)
    val cs1 = CharArray(14)
    // The middle fixed text follows the same chained scheme, seeded from its own constant.
    cs1[1] = (0xffff8706 xor 0xffff8726).toInt().toChar()
    cs1[7] = (cs1[1].code xor 0x41).toChar()
    cs1[4] = (cs1[7].code xor 2).toChar()
    cs1[3] = (cs1[1].code xor 0x45).toChar()
    cs1[11] = (cs1[7].code xor 0x13).toChar()
    cs1[13] = (cs1[1].code xor 0x1d).toChar()
    cs1[2] = (cs1[7].code xor 5).toChar()
    cs1[9] = (cs1[2].code xor 0x34).toChar()
    cs1[0] = (cs1[13].code xor 0x11).toChar()
    cs1[10] = (cs1[3].code xor 4).toChar()
    cs1[6] = (cs1[13].code xor 0x50).toChar()
    cs1[8] = (cs1[2].code xor 8).toChar()
    cs1[12] = (cs1[1].code xor 0x54).toChar()
    cs1[5] = (cs1[12].code xor 0x1d).toChar()
    val s1 = String(cs1)
    // A single character closes the rendered text.
    val cs2 = charArrayOf((0xf61 xor 0xf48).toChar())
    // String concatenation writes a null unit as the text "null", not as an empty string.
    return s + number + s1 + unit + String(cs2)
  }
}
