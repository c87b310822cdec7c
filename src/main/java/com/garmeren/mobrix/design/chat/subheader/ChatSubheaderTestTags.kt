/*
 * Holds five string tags for the title, subtitle, time, action and icon of a chat subheader, and
 * gives each one a default that a private companion function builds at run time. Each builder
 * fills a fixed-size CharArray by XOR. One slot is seeded from two hex constants, and every later
 * slot is the XOR of a slot already filled and a small constant, so the order of the assignments
 * is part of the data. toString builds its labels the same way and joins them with the five tag
 * values. As a data class, equals, hashCode and copy compare or copy the five tag values, and only
 * toString is written by hand.
 */
package com.garmeren.mobrix.design.chat.subheader

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A Compose runtime annotation that records inferred stability for the class; nothing in this
 * class reads it.
 */
@StabilityInferred(parameters = 1)
data class ChatSubheaderTestTags(
  val titleTag: String = createTitleTag(),
  val subtitleTag: String = createSubtitleTag(),
  val timeTag: String = createTimeTag(),
  val actionTag: String = createActionTag(),
  val iconTag: String = createIconTag(),
) {

  // Labels between the values are decoded from encoded char tables.
  override fun toString(): String {
    val arr = CharArray(45);
    // This is the seed slot that every other slot derives from. The two constants share their high
    // byte, so it cancels and only the low-byte difference survives.
    arr[42] = (0x73BA.toInt() xor 0x73DF.toInt()).toChar();
    arr[19] = (arr[42].code xor 2.toInt()).toChar();
    arr[38] = (arr[42].code xor 0x11.toInt()).toChar();
    arr[4] = (arr[38].code xor 0x27.toInt()).toChar();
    arr[17] = (arr[19].code xor 0x33.toInt()).toChar();
    arr[41] = (arr[38].code xor 0x1A.toInt()).toChar();
    arr[26] = (arr[42].code xor 0x36.toInt()).toChar();
    arr[6] = (arr[19].code xor 5.toInt()).toChar();
    arr[39] = (arr[41].code xor 0xF.toInt()).toChar();
    arr[37] = (arr[4].code xor 0x3D.toInt()).toChar();
    arr[33] = (arr[17].code xor 0x31.toInt()).toChar();
    arr[12] = (arr[6].code xor 0x10.toInt()).toChar();
    arr[21] = (arr[37].code xor 0x46.toInt()).toChar();
    arr[3] = (arr[17].code xor 0x20.toInt()).toChar();
    arr[34] = (arr[3].code xor 6.toInt()).toChar();
    arr[2] = (arr[3].code xor 0x15.toInt()).toChar();
    arr[36] = (arr[41].code xor 1.toInt()).toChar();
    arr[31] = (arr[26].code xor 0x32.toInt()).toChar();
    // XOR with 0 copies the char, so slot 11 always equals slot 42.
    arr[11] = (arr[42].code xor 0.toInt()).toChar();
    arr[25] = (arr[39].code xor 0x15.toInt()).toChar();
    arr[18] = (arr[2].code xor 0.toInt()).toChar();
    arr[14] = (arr[18].code xor 4.toInt()).toChar();
    arr[7] = (arr[14].code xor 0xD.toInt()).toChar();
    arr[43] = (arr[21].code xor 0x5A.toInt()).toChar();
    arr[0] = (arr[41].code xor 0x2D.toInt()).toChar();
    arr[5] = (arr[6].code xor 0x17.toInt()).toChar();
    arr[10] = (arr[39].code xor 5.toInt()).toChar();
    arr[44] = (arr[37].code xor 0x53.toInt()).toChar();
    arr[24] = (arr[34].code xor 0x13.toInt()).toChar();
    arr[13] = (arr[33].code xor 0x31.toInt()).toChar();
    arr[30] = (arr[44].code xor 0x58.toInt()).toChar();
    arr[40] = (arr[4].code xor 0x3A.toInt()).toChar();
    arr[22] = (arr[24].code xor 2.toInt()).toChar();
    arr[8] = (arr[36].code xor 0xA.toInt()).toChar();
    arr[20] = (arr[34].code xor 1.toInt()).toChar();
    arr[29] = (arr[38].code xor 0x1C.toInt()).toChar();
    arr[9] = (arr[8].code xor 4.toInt()).toChar();
    arr[1] = (arr[9].code xor 9.toInt()).toChar();
    arr[23] = (arr[43].code xor 0x1A.toInt()).toChar();
    arr[16] = (arr[18].code xor 0x15.toInt()).toChar();
    arr[27] = (arr[39].code xor 0x14.toInt()).toChar();
    arr[28] = (arr[23].code xor 0xA.toInt()).toChar();
    arr[35] = (arr[22].code xor 0x20.toInt()).toChar();
    arr[15] = (arr[44].code xor 0x4E.toInt()).toChar();
    arr[32] = (arr[28].code xor 6.toInt()).toChar();
    // String(arr) copies the chars. intern() returns the JVM's pooled instance, so equal results
    // share one object.
    val prefix = String(arr).intern()

    // Builds the label placed before subtitleTag with the same scheme; the seed and the six lines
    // after it fill all 7 slots.
    val arr1 = CharArray(7);
    arr1[2] = (0x25B7.toInt() xor 0x25D9.toInt()).toChar();
    arr1[6] = (arr1[2].code xor 0x53.toInt()).toChar();
    arr1[4] = (arr1[6].code xor 0x50.toInt()).toChar();
    arr1[1] = (arr1[2].code xor 0x4E.toInt()).toChar();
    arr1[5] = (arr1[6].code xor 0x58.toInt()).toChar();
    arr1[0] = (arr1[6].code xor 0x11.toInt()).toChar();
    arr1[3] = (arr1[2].code xor 0xF.toInt()).toChar();
    val subtitleLabel = String(arr1).intern()

    // Builds the label placed before timeTag; slot 5 is an XOR-0 copy of slot 3, so it must be
    // assigned after slot 3.
    val arr2 = CharArray(9);
    arr2[0] = (0x7112.toInt() xor 0x713E.toInt()).toChar();
    arr2[8] = (arr2[0].code xor 0x11.toInt()).toChar();
    arr2[2] = (arr2[8].code xor 0x4E.toInt()).toChar();
    arr2[7] = (arr2[8].code xor 0x4E.toInt()).toChar();
    arr2[1] = (arr2[2].code xor 0x53.toInt()).toChar();
    arr2[6] = (arr2[1].code xor 0x55.toInt()).toChar();
    arr2[4] = (arr2[8].code xor 0x5C.toInt()).toChar();
    arr2[3] = (arr2[6].code xor 1.toInt()).toChar();
    arr2[5] = (arr2[3].code xor 0.toInt()).toChar();
    val timeLabel = String(arr2).intern()

    // Builds the label placed before actionTag; slot 6 is an XOR-0 copy of slot 2.
    val arr3 = CharArray(9);
    arr3[0] = (0x16B4.toInt() xor 0x1698.toInt()).toChar();
    arr3[5] = (arr3[0].code xor 0x58.toInt()).toChar();
    arr3[1] = (arr3[5].code xor 0x54.toInt()).toChar();
    arr3[3] = (arr3[5].code xor 2.toInt()).toChar();
    arr3[2] = (arr3[3].code xor 0x17.toInt()).toChar();
    arr3[8] = (arr3[2].code xor 0x5C.toInt()).toChar();
    arr3[6] = (arr3[2].code xor 0.toInt()).toChar();
    arr3[7] = (arr3[6].code xor 0x13.toInt()).toChar();
    arr3[4] = (arr3[3].code xor 0x17.toInt()).toChar();
    val actionLabel = String(arr3).intern()

    // Builds the label placed before iconTag. Slot 3 is the seed, and six other slots read it
    // directly.
    val arr4 = CharArray(13);
    arr4[3] = (0x7D11.toInt() xor 0x7D7E.toInt()).toChar();
    arr4[0] = (arr4[3].code xor 0x43.toInt()).toChar();
    arr4[2] = (arr4[3].code xor 2.toInt()).toChar();
    arr4[9] = (arr4[3].code xor 0x1B.toInt()).toChar();
    arr4[10] = (arr4[3].code xor 0.toInt()).toChar();
    arr4[11] = (arr4[3].code xor 1.toInt()).toChar();
    arr4[4] = (arr4[11].code xor 0x1C.toInt()).toChar();
    arr4[7] = (arr4[2].code xor 0x18.toInt()).toChar();
    arr4[1] = (arr4[11].code xor 0x4E.toInt()).toChar();
    arr4[5] = (arr4[3].code xor 0xA.toInt()).toChar();
    arr4[6] = (arr4[9].code xor 0x36.toInt()).toChar();
    // Slot 12 depends on slot 6, which depends on slot 9, which depends on the seed, so these
    // three lines keep their relative order.
    arr4[12] = (arr4[6].code xor 0x7F.toInt()).toChar();
    arr4[8] = (arr4[7].code xor 1.toInt()).toChar();
    val iconLabel = String(arr4).intern()

    // A one-char array from a single XOR of two constants; it closes the string after iconTag.
    val arr5 = charArrayOf((0xF95.toInt() xor 0xFBC.toInt()).toChar())
    // The order of concatenation fixes the output layout. titleTag follows the prefix directly
    // with no label of its own between them, and each later tag is preceded by its label.
    return prefix + titleTag + subtitleLabel + subtitleTag + timeLabel + timeTag + actionLabel + actionTag + iconLabel + iconTag + String(arr5).intern()
  }

  /**
   * The builders are private, so they serve only as constructor defaults. Each call allocates a
   * fresh array but returns an interned string, so repeated defaults yield the same String
   * instance.
   */
  companion object {

    /**
     * Builds a 29-char title tag seeded at slot 13. Slot 6 copies slot 14 and slot 10 copies slot
     * 26 through XOR 0.
     */
    private fun createTitleTag(): String {
      val arr = CharArray(29);
      arr[13] = (0xCCC.toInt() xor 0xCA9.toInt()).toChar();
      arr[24] = (arr[13].code xor 0x17.toInt()).toChar();
      arr[26] = (arr[24].code xor 7.toInt()).toChar();
      arr[14] = (arr[24].code xor 0x13.toInt()).toChar();
      arr[6] = (arr[14].code xor 0.toInt()).toChar();
      arr[12] = (arr[26].code xor 0x1D.toInt()).toChar();
      arr[7] = (arr[6].code xor 0x15.toInt()).toChar();
      arr[15] = (arr[24].code xor 0x16.toInt()).toChar();
      arr[18] = (arr[12].code xor 0x37.toInt()).toChar();
      arr[25] = (arr[26].code xor 0x1A.toInt()).toChar();
      arr[4] = (arr[14].code xor 2.toInt()).toChar();
      arr[23] = (arr[15].code xor 3.toInt()).toChar();
      arr[10] = (arr[26].code xor 0.toInt()).toChar();
      arr[17] = (arr[12].code xor 0x1A.toInt()).toChar();
      arr[0] = (arr[14].code xor 0x14.toInt()).toChar();
      arr[21] = (arr[23].code xor 4.toInt()).toChar();
      arr[28] = (arr[25].code xor 0xB.toInt()).toChar();
      arr[11] = (arr[18].code xor 0x3D.toInt()).toChar();
      arr[22] = (arr[12].code xor 3.toInt()).toChar();
      arr[20] = (arr[12].code xor 9.toInt()).toChar();
      arr[27] = (arr[15].code xor 0xA.toInt()).toChar();
      arr[3] = (arr[4].code xor 0x3C.toInt()).toChar();
      arr[19] = (arr[28].code xor 6.toInt()).toChar();
      arr[16] = (arr[20].code xor 4.toInt()).toChar();
      arr[9] = (arr[17].code xor 1.toInt()).toChar();
      arr[8] = (arr[6].code xor 0x3E.toInt()).toChar();
      arr[2] = (arr[23].code xor 0x14.toInt()).toChar();
      arr[5] = (arr[21].code xor 0xB.toInt()).toChar();
      arr[1] = (arr[19].code xor 6.toInt()).toChar();
      return String(arr).intern()
    }
    /**
     * The seed uses Long literals above Int.MAX_VALUE, and toInt() wraps them to negative Ints.
     * Both share their upper bits, so the XOR yields a small positive code. Slots 15 and 22 are
     * XOR-0 copies of slots 1 and 16.
     */
    private fun createSubtitleTag(): String {
      val arr = CharArray(23);
      arr[16] = (0xFFFFF9F8.toInt() xor 0xFFFFF99D.toInt()).toChar();
      arr[19] = (arr[16].code xor 0xB.toInt()).toChar();
      arr[1] = (arr[16].code xor 1.toInt()).toChar();
      arr[11] = (arr[19].code xor 0xC.toInt()).toChar();
      arr[4] = (arr[19].code xor 0xD.toInt()).toChar();
      arr[15] = (arr[1].code xor 0.toInt()).toChar();
      arr[2] = (arr[1].code xor 0x17.toInt()).toChar();
      arr[7] = (arr[19].code xor 0x1A.toInt()).toChar();
      arr[12] = (arr[11].code xor 0xA.toInt()).toChar();
      arr[9] = (arr[7].code xor 7.toInt()).toChar();
      arr[10] = (arr[15].code xor 0x11.toInt()).toChar();
      arr[22] = (arr[16].code xor 0.toInt()).toChar();
      arr[17] = (arr[16].code xor 0x17.toInt()).toChar();
      arr[21] = (arr[16].code xor 8.toInt()).toChar();
      arr[18] = (arr[19].code xor 0x31.toInt()).toChar();
      arr[13] = (arr[18].code xor 0x3A.toInt()).toChar();
      arr[3] = (arr[22].code xor 0x3A.toInt()).toChar();
      arr[0] = (arr[3].code xor 0x2A.toInt()).toChar();
      arr[8] = (arr[17].code xor 0x2D.toInt()).toChar();
      arr[20] = (arr[18].code xor 0x3E.toInt()).toChar();
      arr[6] = (arr[4].code xor 2.toInt()).toChar();
      arr[14] = (arr[19].code xor 0xF.toInt()).toChar();
      arr[5] = (arr[19].code xor 6.toInt()).toChar();
      return String(arr).intern()
    }
    /**
     * Builds a 25-char time tag seeded at slot 6. Slot 8 copies slot 18 and slot 3 copies slot 8,
     * so slot 3 must stay after slot 8, and slot 8 after slot 18.
     */
    private fun createTimeTag(): String {
      val arr = CharArray(25);
      arr[6] = (0x98C.toInt() xor 0x9ED.toInt()).toChar();
      arr[18] = (arr[6].code xor 0x3E.toInt()).toChar();
      arr[22] = (arr[6].code xor 0x15.toInt()).toChar();
      arr[9] = (arr[6].code xor 0x12.toInt()).toChar();
      arr[5] = (arr[22].code xor 0x1C.toInt()).toChar();
      arr[11] = (arr[18].code xor 0x3D.toInt()).toChar();
      arr[15] = (arr[6].code xor 5.toInt()).toChar();
      arr[1] = (arr[18].code xor 0x3B.toInt()).toChar();
      arr[7] = (arr[1].code xor 0x10.toInt()).toChar();
      arr[4] = (arr[22].code xor 0x17.toInt()).toChar();
      arr[16] = (arr[6].code xor 4.toInt()).toChar();
      arr[0] = (arr[6].code xor 0x14.toInt()).toChar();
      arr[2] = (arr[7].code xor 7.toInt()).toChar();
      arr[12] = (arr[16].code xor 0xD.toInt()).toChar();
      arr[13] = (arr[5].code xor 0xD.toInt()).toChar();
      arr[20] = (arr[0].code xor 1.toInt()).toChar();
      arr[8] = (arr[18].code xor 0.toInt()).toChar();
      arr[17] = (arr[0].code xor 7.toInt()).toChar();
      arr[24] = (arr[7].code xor 7.toInt()).toChar();
      arr[23] = (arr[2].code xor 6.toInt()).toChar();
      arr[21] = (arr[2].code xor 0x12.toInt()).toChar();
      arr[19] = (arr[9].code xor 0.toInt()).toChar();
      arr[3] = (arr[8].code xor 0.toInt()).toChar();
      arr[10] = (arr[2].code xor 6.toInt()).toChar();
      arr[14] = (arr[17].code xor 0x13.toInt()).toChar();
      return String(arr).intern()
    }
    /**
     * Builds a 25-char action tag seeded at slot 14. Slots 23 and 19 both equal slot 8 XOR 0x3E,
     * slots 24 and 17 both equal slot 18 XOR 0x2D, and slots 16 and 13 both equal slot 18 XOR
     * 0x3A, so each pair holds the same char.
     */
    private fun createActionTag(): String {
      val arr = CharArray(25);
      arr[14] = (0x27FC.toInt() xor 0x279D.toInt()).toChar();
      arr[10] = (arr[14].code xor 0x14.toInt()).toChar();
      arr[8] = (arr[10].code xor 0x2A.toInt()).toChar();
      arr[23] = (arr[8].code xor 0x3E.toInt()).toChar();
      arr[12] = (arr[10].code xor 0x1D.toInt()).toChar();
      arr[19] = (arr[8].code xor 0x3E.toInt()).toChar();
      arr[22] = (arr[8].code xor 0x2B.toInt()).toChar();
      arr[1] = (arr[19].code xor 5.toInt()).toChar();
      arr[18] = (arr[8].code xor 0.toInt()).toChar();
      arr[6] = (arr[22].code xor 0x15.toInt()).toChar();
      arr[11] = (arr[1].code xor 6.toInt()).toChar();
      arr[20] = (arr[14].code xor 0x17.toInt()).toChar();
      arr[16] = (arr[18].code xor 0x3A.toInt()).toChar();
      arr[2] = (arr[11].code xor 0x11.toInt()).toChar();
      arr[5] = (arr[8].code xor 0x37.toInt()).toChar();
      arr[24] = (arr[18].code xor 0x2D.toInt()).toChar();
      arr[17] = (arr[18].code xor 0x2D.toInt()).toChar();
      arr[9] = (arr[23].code xor 0x12.toInt()).toChar();
      arr[15] = (arr[20].code xor 0x12.toInt()).toChar();
      arr[21] = (arr[20].code xor 0x17.toInt()).toChar();
      arr[13] = (arr[18].code xor 0x3A.toInt()).toChar();
      arr[4] = (arr[6].code xor 2.toInt()).toChar();
      arr[0] = (arr[20].code xor 3.toInt()).toChar();
      arr[7] = (arr[20].code xor 2.toInt()).toChar();
      arr[3] = (arr[6].code xor 0x3E.toInt()).toChar();
      return String(arr).intern()
    }
    /**
     * Builds a 30-char icon tag seeded at slot 16. Slots 3 and 23 are equal, since both are slot 9
     * XOR 0x2C. Slot 2 ends up equal to slot 9: slot 15 is slot 9 XOR 0x17, and slot 2 is slot 15
     * XOR 0x17 again, which cancels.
     */
    private fun createIconTag(): String {
      val arr = CharArray(30);
      arr[16] = (0x4D69.toInt() xor 0x4D0C.toInt()).toChar();
      arr[27] = (arr[16].code xor 0x11.toInt()).toChar();
      arr[28] = (arr[27].code xor 0x1B.toInt()).toChar();
      arr[14] = (arr[16].code xor 4.toInt()).toChar();
      arr[4] = (arr[14].code xor 2.toInt()).toChar();
      arr[26] = (arr[28].code xor 0x1B.toInt()).toChar();
      arr[13] = (arr[16].code xor 0.toInt()).toChar();
      arr[9] = (arr[4].code xor 0x10.toInt()).toChar();
      arr[29] = (arr[4].code xor 0xD.toInt()).toChar();
      arr[1] = (arr[16].code xor 1.toInt()).toChar();
      arr[3] = (arr[9].code xor 0x2C.toInt()).toChar();
      arr[23] = (arr[9].code xor 0x2C.toInt()).toChar();
      arr[20] = (arr[14].code xor 0xE.toInt()).toChar();
      arr[18] = (arr[27].code xor 0x2B.toInt()).toChar();
      arr[24] = (arr[1].code xor 6.toInt()).toChar();
      arr[7] = (arr[27].code xor 0.toInt()).toChar();
      arr[17] = (arr[4].code xor 0x11.toInt()).toChar();
      arr[22] = (arr[4].code xor 6.toInt()).toChar();
      arr[5] = (arr[27].code xor 0x1C.toInt()).toChar();
      arr[8] = (arr[1].code xor 0x3B.toInt()).toChar();
      arr[10] = (arr[18].code xor 0x2A.toInt()).toChar();
      arr[11] = (arr[10].code xor 0x17.toInt()).toChar();
      arr[6] = (arr[26].code xor 0x15.toInt()).toChar();
      arr[19] = (arr[24].code xor 0xF.toInt()).toChar();
      arr[25] = (arr[16].code xor 0x10.toInt()).toChar();
      arr[12] = (arr[5].code xor 0.toInt()).toChar();
      arr[21] = (arr[24].code xor 0x10.toInt()).toChar();
      arr[15] = (arr[9].code xor 0x17.toInt()).toChar();
      arr[2] = (arr[15].code xor 0x17.toInt()).toChar();
      arr[0] = (arr[29].code xor 0x1B.toInt()).toChar();
      return String(arr).intern()
    }
  }
}
