/*
 * Holds the settings for a mobile indicator: size, margin, corner position, offsets, a label and
 * several colors, each with a default, and every property read-only except label. It also gives
 * the settings a text form. Neither that text nor the default label is kept as a literal. A
 * private companion holds one function per text fragment; each takes an Int key from its call site
 * and rebuilds a fixed CharArray by XOR. toString calls fifteen of these, one before each
 * property, then a one-character closing fragment, wrapping each array in a String and interning
 * it; the label default is rebuilt the same way whenever a constructor call omits label.
 */
package com.ralderel.sdk.core.internal.model

/**
 * As a data class it gets equals, hashCode, copy and componentN functions generated from all
 * fifteen constructor properties, while the explicit toString replaces the generated one. Because
 * label is a var, reassigning it after construction changes what equals and hashCode return for
 * that instance. The defaults give a 96 by 200 size, margin 4, BOTTOM_RIGHT position and zero
 * offsets. Border, outline and dot colors default to the same four constructor arguments. Every
 * toString call reruns all its fragment builders, so each call allocates new arrays before
 * interning.
 */
data class MobileIndicatorConfigurationStub(
  val primaryColor: DeviceColorStub = DeviceColorStub.defaultColor,
  val width: Int = 96,
  val height: Int = 200,
  val margin: Int = 4,
  val position: MobileIndicatorPosition = MobileIndicatorPosition.BOTTOM_RIGHT,
  val offsetX: Int = 0,
  val offsetY: Int = 0,
  val iconColor: DeviceColorStub = DeviceColorStub.defaultColor,
  val textColor: DeviceColorStub = DeviceColorStub.defaultColor,
  val backgroundColor: DeviceColorStub = DeviceColorStub(19, 68, 189, 1.0f),
  val borderColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f),
  var label: String = String( decodeFragment21( i = 1339485529 ) ).intern(),
  val shadowColor: DeviceColorStub = DeviceColorStub(246, 0, 0, 1.0f),
  val outlineColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f),
  val dotColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f)
) {

  // Joins encoded text fragments with the property values.
  override fun toString(): String =
    String( decodeFragment10( i = 1185045191 ) ).intern() + primaryColor +
    String( decodeFragment24( i = 756985550 ) ).intern() + width +
    String( decodeFragment02( i = 1994853518 ) ).intern() + height +
    String( decodeFragment28( i = 559119608 ) ).intern() + margin +
    String( decodeFragment13( i = 1490424816 ) ).intern() + position +
    String( decodeFragment04( i = 323539701 ) ).intern() + offsetX +
    String( decodeFragment26( i = 465387667 ) ).intern() + offsetY +
    String( decodeFragment16( i = 639246627 ) ).intern() + iconColor +
    String( decodeFragment17( i = 1467518730 ) ).intern() + textColor +
    String( decodeFragment20( i = 994946593 ) ).intern() + backgroundColor +
    String( decodeFragment15( i = 1554187368 ) ).intern() + borderColor +
    String( decodeFragment09( i = 69685885 ) ).intern() + label +
    String( decodeFragment23( i = 2036544196 ) ).intern() + shadowColor +
    String( decodeFragment08( i = 584434052 ) ).intern() + outlineColor +
    String( decodeFragment22( i = 1000756473 ) ).intern() + dotColor +
    String( decodeFragment05( i = 1306672113 ) ).intern()

  // Each function rebuilds a fixed text fragment from the given key.
  private companion object {

    private fun decodeFragment02( i: Int ): CharArray {
      val chars = CharArray( size = 10 )

      chars[7] = ( i xor 3316 ).toChar()
      chars[9] = ( chars[7].code xor 71 ).toChar()
      // Because XOR is associative, this slot equals chars[7] xor 71 xor 88, which folds to
      // chars[7] xor 31.
      chars[8] = ( chars[9].code xor 88 ).toChar()
      chars[1] = ( chars[8].code xor 69 ).toChar()
      chars[4] = ( chars[1].code xor 80 ).toChar()
      chars[2] = ( chars[8].code xor 21 ).toChar()
      chars[5] = ( chars[2].code xor 35 ).toChar()
      // Both chars[0] and chars[3] come straight from the seed slot chars[7], not from further
      // down the chain.
      chars[0] = ( chars[7].code xor 86 ).toChar()
      chars[3] = ( chars[7].code xor 19 ).toChar()
      chars[6] = ( chars[1].code xor 73 ).toChar()
      return chars
    }

    // Rebuilds the 26-character fragment placed before offsetX, seeded in chars[17] from the key
    // XORed with 53908. All 26 slots are written once each, in an order where every source slot is
    // already filled.
    private fun decodeFragment04( i: Int ): CharArray {
      val chars = CharArray( size = 26 )

      chars[17] = ( i xor 53908 ).toChar()
      // XOR with 0 leaves the code unchanged, so chars[7] is always the same character as the seed
      // chars[17].
      chars[7] = ( chars[17].code xor 0 ).toChar()
      chars[23] = ( chars[17].code xor 8 ).toChar()
      chars[20] = ( chars[23].code xor 8 ).toChar()
      chars[24] = ( chars[23].code xor 7 ).toChar()
      chars[11] = ( chars[20].code xor 19 ).toChar()
      chars[8] = ( chars[11].code xor 30 ).toChar()
      chars[0] = ( chars[20].code xor 77 ).toChar()
      chars[9] = ( chars[7].code xor 41 ).toChar()
      chars[18] = ( chars[9].code xor 36 ).toChar()
      chars[3] = ( chars[11].code xor 28 ).toChar()
      chars[21] = ( chars[23].code xor 27 ).toChar()
      chars[1] = ( chars[21].code xor 82 ).toChar()
      chars[4] = ( chars[7].code xor 8 ).toChar()
      chars[5] = ( chars[20].code xor 21 ).toChar()
      chars[14] = ( chars[1].code xor 79 ).toChar()
      chars[25] = ( chars[14].code xor 82 ).toChar()
      chars[19] = ( chars[14].code xor 34 ).toChar()
      chars[16] = ( chars[9].code xor 60 ).toChar()
      chars[15] = ( chars[0].code xor 66 ).toChar()
      chars[6] = ( chars[11].code xor 27 ).toChar()
      chars[2] = ( chars[16].code xor 29 ).toChar()
      chars[12] = ( chars[9].code xor 33 ).toChar()
      chars[13] = ( chars[15].code xor 20 ).toChar()
      chars[10] = ( chars[8].code xor 3 ).toChar()
      chars[22] = ( chars[16].code xor 19 ).toChar()
      return chars
    }

    // Produces the one-character fragment that toString appends after dotColor to close its text.
    // It is the only builder with no chain: the character is just the low 16 bits of the key XORed
    // with 15320.
    private fun decodeFragment05( i: Int ): CharArray {
      val chars = CharArray( size = 1 )

      chars[0] = ( i xor 15320 ).toChar()
      return chars
    }

    // Rebuilds the 25-character fragment placed before outlineColor, seeded in chars[8] from the
    // key XORed with 49642. Each of the 25 slots is assigned once.
    private fun decodeFragment08( i: Int ): CharArray {
      val chars = CharArray( size = 25 )

      chars[8] = ( i xor 49642 ).toChar()
      chars[20] = ( chars[8].code xor 1 ).toChar()
      chars[12] = ( chars[20].code xor 25 ).toChar()
      chars[6] = ( chars[12].code xor 44 ).toChar()
      chars[15] = ( chars[6].code xor 14 ).toChar()
      chars[24] = ( chars[6].code xor 103 ).toChar()
      chars[9] = ( chars[12].code xor 19 ).toChar()
      chars[19] = ( chars[24].code xor 126 ).toChar()
      chars[11] = ( chars[15].code xor 59 ).toChar()
      // The constant 0 makes chars[7] a copy of chars[11].
      chars[7] = ( chars[11].code xor 0 ).toChar()
      chars[17] = ( chars[11].code xor 23 ).toChar()
      chars[1] = ( chars[17].code xor 88 ).toChar()
      chars[5] = ( chars[11].code xor 31 ).toChar()
      chars[13] = ( chars[15].code xor 49 ).toChar()
      chars[2] = ( chars[1].code xor 68 ).toChar()
      chars[0] = ( chars[8].code xor 66 ).toChar()
      chars[22] = ( chars[0].code xor 67 ).toChar()
      chars[14] = ( chars[12].code xor 4 ).toChar()
      chars[23] = ( chars[2].code xor 22 ).toChar()
      chars[4] = ( chars[12].code xor 25 ).toChar()
      chars[18] = ( chars[9].code xor 17 ).toChar()
      chars[16] = ( chars[15].code xor 49 ).toChar()
      chars[21] = ( chars[18].code xor 24 ).toChar()
      chars[3] = ( chars[2].code xor 22 ).toChar()
      chars[10] = ( chars[12].code xor 62 ).toChar()
      return chars
    }

    // Rebuilds the 15-character fragment that precedes label in toString. The seed goes into
    // chars[3], and chars[0], chars[2] and chars[8] are all derived directly from it.
    private fun decodeFragment09( i: Int ): CharArray {
      val chars = CharArray( size = 15 )

      chars[3] = ( i xor 21007 ).toChar()
      chars[10] = ( chars[3].code xor 38 ).toChar()
      chars[9] = ( chars[10].code xor 49 ).toChar()
      chars[8] = ( chars[3].code xor 28 ).toChar()
      chars[0] = ( chars[3].code xor 94 ).toChar()
      chars[1] = ( chars[8].code xor 78 ).toChar()
      chars[12] = ( chars[9].code xor 29 ).toChar()
      chars[2] = ( chars[3].code xor 22 ).toChar()
      chars[7] = ( chars[1].code xor 79 ).toChar()
      chars[13] = ( chars[9].code xor 17 ).toChar()
      chars[5] = ( chars[2].code xor 20 ).toChar()
      chars[6] = ( chars[10].code xor 14 ).toChar()
      chars[4] = ( chars[6].code xor 53 ).toChar()
      chars[11] = ( chars[10].code xor 49 ).toChar()
      chars[14] = ( chars[4].code xor 82 ).toChar()
      return chars
    }

    // Rebuilds the longest fragment, 45 characters, which opens the toString text before
    // primaryColor. The seed is chars[2], from the key XORed with 23205. Its 45 assignments cover
    // every index from 0 to 44 once. Some slots are reached through several hops, for example
    // chars[9] from chars[43], which comes from chars[8], then chars[12], chars[38], chars[25],
    // chars[32] and finally chars[2].
    private fun decodeFragment10( i: Int ): CharArray {
      val chars = CharArray( size = 45 )

      chars[2] = ( i xor 23205 ).toChar()
      chars[32] = ( chars[2].code xor 74 ).toChar()
      chars[31] = ( chars[32].code xor 74 ).toChar()
      chars[13] = ( chars[32].code xor 71 ).toChar()
      chars[25] = ( chars[32].code xor 65 ).toChar()
      chars[22] = ( chars[13].code xor 29 ).toChar()
      chars[29] = ( chars[25].code xor 29 ).toChar()
      chars[30] = ( chars[32].code xor 93 ).toChar()
      chars[18] = ( chars[29].code xor 18 ).toChar()
      chars[4] = ( chars[2].code xor 14 ).toChar()
      chars[28] = ( chars[31].code xor 49 ).toChar()
      chars[38] = ( chars[25].code xor 30 ).toChar()
      chars[36] = ( chars[2].code xor 6 ).toChar()
      chars[14] = ( chars[29].code xor 6 ).toChar()
      chars[40] = ( chars[36].code xor 11 ).toChar()
      chars[1] = ( chars[38].code xor 24 ).toChar()
      chars[17] = ( chars[36].code xor 10 ).toChar()
      chars[3] = ( chars[14].code xor 27 ).toChar()
      chars[12] = ( chars[38].code xor 3 ).toChar()
      chars[37] = ( chars[25].code xor 6 ).toChar()
      chars[26] = ( chars[38].code xor 24 ).toChar()
      chars[34] = ( chars[28].code xor 59 ).toChar()
      chars[44] = ( chars[12].code xor 73 ).toChar()
      chars[24] = ( chars[40].code xor 27 ).toChar()
      chars[11] = ( chars[30].code xor 20 ).toChar()
      chars[19] = ( chars[24].code xor 29 ).toChar()
      chars[35] = ( chars[26].code xor 14 ).toChar()
      chars[8] = ( chars[12].code xor 16 ).toChar()
      chars[42] = ( chars[31].code xor 13 ).toChar()
      chars[20] = ( chars[24].code xor 19 ).toChar()
      chars[43] = ( chars[8].code xor 22 ).toChar()
      chars[27] = ( chars[36].code xor 10 ).toChar()
      chars[0] = ( chars[11].code xor 44 ).toChar()
      chars[39] = ( chars[2].code xor 33 ).toChar()
      // XOR with 0 makes chars[23] equal to chars[35].
      chars[23] = ( chars[35].code xor 0 ).toChar()
      chars[15] = ( chars[14].code xor 49 ).toChar()
      chars[16] = ( chars[8].code xor 11 ).toChar()
      chars[21] = ( chars[37].code xor 26 ).toChar()
      chars[9] = ( chars[43].code xor 27 ).toChar()
      chars[41] = ( chars[2].code xor 14 ).toChar()
      chars[10] = ( chars[20].code xor 4 ).toChar()
      chars[7] = ( chars[29].code xor 26 ).toChar()
      chars[33] = ( chars[1].code xor 28 ).toChar()
      chars[6] = ( chars[37].code xor 38 ).toChar()
      chars[5] = ( chars[11].code xor 4 ).toChar()
      return chars
    }

    // Rebuilds the 18-character fragment placed before position, seeded in chars[11] from the key
    // XORed with 4995.
    private fun decodeFragment13( i: Int ): CharArray {
      val chars = CharArray( size = 18 )

      chars[11] = ( i xor 4995 ).toChar()
      // chars[6], chars[4] and chars[12] are each chars[11] xor 26, so these three slots always
      // hold the same character.
      chars[6] = ( chars[11].code xor 26 ).toChar()
      chars[15] = ( chars[6].code xor 6 ).toChar()
      chars[4] = ( chars[11].code xor 26 ).toChar()
      chars[17] = ( chars[11].code xor 78 ).toChar()
      chars[3] = ( chars[11].code xor 29 ).toChar()
      chars[13] = ( chars[11].code xor 7 ).toChar()
      chars[14] = ( chars[17].code xor 84 ).toChar()
      chars[2] = ( chars[15].code xor 6 ).toChar()
      chars[0] = ( chars[2].code xor 69 ).toChar()
      chars[5] = ( chars[6].code xor 29 ).toChar()
      chars[7] = ( chars[0].code xor 77 ).toChar()
      chars[12] = ( chars[11].code xor 26 ).toChar()
      chars[1] = ( chars[12].code xor 73 ).toChar()
      chars[16] = ( chars[4].code xor 7 ).toChar()
      // The constant 0 copies chars[15] into chars[10].
      chars[10] = ( chars[15].code xor 0 ).toChar()
      chars[9] = ( chars[7].code xor 49 ).toChar()
      chars[8] = ( chars[0].code xor 64 ).toChar()
      return chars
    }

    // Rebuilds the 26-character fragment placed before borderColor, seeded in chars[21] from the
    // key XORed with 1031. All 26 slots are set once.
    private fun decodeFragment15( i: Int ): CharArray {
      val chars = CharArray( size = 26 )

      chars[21] = ( i xor 1031 ).toChar()
      chars[12] = ( chars[21].code xor 12 ).toChar()
      chars[18] = ( chars[12].code xor 13 ).toChar()
      chars[17] = ( chars[18].code xor 27 ).toChar()
      chars[25] = ( chars[17].code xor 72 ).toChar()
      chars[13] = ( chars[17].code xor 30 ).toChar()
      // chars[12] is the seed xor 12, and this XORs it with 12 again, so chars[23] always equals
      // the seed chars[21].
      chars[23] = ( chars[12].code xor 12 ).toChar()
      chars[0] = ( chars[23].code xor 67 ).toChar()
      chars[8] = ( chars[25].code xor 83 ).toChar()
      chars[14] = ( chars[18].code xor 9 ).toChar()
      chars[16] = ( chars[13].code xor 4 ).toChar()
      chars[5] = ( chars[12].code xor 19 ).toChar()
      chars[2] = ( chars[13].code xor 15 ).toChar()
      chars[19] = ( chars[17].code xor 17 ).toChar()
      chars[10] = ( chars[2].code xor 38 ).toChar()
      chars[11] = ( chars[18].code xor 15 ).toChar()
      chars[7] = ( chars[0].code xor 67 ).toChar()
      chars[24] = ( chars[23].code xor 29 ).toChar()
      chars[9] = ( chars[19].code xor 1 ).toChar()
      chars[22] = ( chars[14].code xor 11 ).toChar()
      chars[1] = ( chars[17].code xor 85 ).toChar()
      chars[6] = ( chars[2].code xor 62 ).toChar()
      chars[4] = ( chars[5].code xor 31 ).toChar()
      chars[20] = ( chars[25].code xor 126 ).toChar()
      // XOR with 0 makes chars[3] a copy of chars[24].
      chars[3] = ( chars[24].code xor 0 ).toChar()
      chars[15] = ( chars[2].code xor 22 ).toChar()
      return chars
    }

    // Rebuilds the 18-character fragment placed before iconColor, seeded in chars[4] from the key
    // XORed with 8519.
    private fun decodeFragment16( i: Int ): CharArray {
      val chars = CharArray( size = 18 )

      chars[4] = ( i xor 8519 ).toChar()
      chars[12] = ( chars[4].code xor 22 ).toChar()
      chars[8] = ( chars[12].code xor 29 ).toChar()
      chars[3] = ( chars[8].code xor 14 ).toChar()
      chars[11] = ( chars[12].code xor 21 ).toChar()
      // chars[12] was also set to chars[4] xor 22, so chars[9] and chars[12] always match.
      chars[9] = ( chars[4].code xor 22 ).toChar()
      chars[2] = ( chars[4].code xor 6 ).toChar()
      chars[13] = ( chars[4].code xor 11 ).toChar()
      chars[1] = ( chars[12].code xor 82 ).toChar()
      chars[17] = ( chars[8].code xor 82 ).toChar()
      chars[5] = ( chars[13].code xor 8 ).toChar()
      chars[16] = ( chars[2].code xor 6 ).toChar()
      chars[7] = ( chars[8].code xor 41 ).toChar()
      chars[14] = ( chars[11].code xor 18 ).toChar()
      chars[6] = ( chars[5].code xor 2 ).toChar()
      chars[0] = ( chars[9].code xor 94 ).toChar()
      chars[10] = ( chars[9].code xor 23 ).toChar()
      chars[15] = ( chars[6].code xor 11 ).toChar()
      return chars
    }

    // Rebuilds the 18-character fragment placed before textColor, seeded in chars[1] from the key
    // XORed with 36650. Five slots (10, 13, 12, 15 and, later, others through them) hang directly
    // off that seed.
    private fun decodeFragment17( i: Int ): CharArray {
      val chars = CharArray( size = 18 )

      chars[1] = ( i xor 36650 ).toChar()
      chars[10] = ( chars[1].code xor 75 ).toChar()
      chars[13] = ( chars[1].code xor 79 ).toChar()
      chars[12] = ( chars[1].code xor 82 ).toChar()
      chars[8] = ( chars[12].code xor 19 ).toChar()
      chars[15] = ( chars[1].code xor 78 ).toChar()
      chars[2] = ( chars[10].code xor 9 ).toChar()
      chars[11] = ( chars[2].code xor 5 ).toChar()
      chars[9] = ( chars[10].code xor 8 ).toChar()
      chars[6] = ( chars[15].code xor 11 ).toChar()
      // chars[11] is also chars[2] xor 5, so chars[5] and chars[11] hold the same character.
      chars[5] = ( chars[2].code xor 5 ).toChar()
      chars[16] = ( chars[8].code xor 5 ).toChar()
      chars[0] = ( chars[5].code xor 75 ).toChar()
      // The constant 0 makes chars[4] a copy of chars[16].
      chars[4] = ( chars[16].code xor 0 ).toChar()
      chars[7] = ( chars[0].code xor 110 ).toChar()
      chars[14] = ( chars[7].code xor 55 ).toChar()
      chars[17] = ( chars[7].code xor 127 ).toChar()
      chars[3] = ( chars[15].code xor 15 ).toChar()
      return chars
    }

    // Rebuilds the 20-character fragment placed before backgroundColor, seeded in chars[1] from
    // the key XORed with 44545.
    private fun decodeFragment20( i: Int ): CharArray {
      val chars = CharArray( size = 20 )

      chars[1] = ( i xor 44545 ).toChar()
      chars[17] = ( chars[1].code xor 79 ).toChar()
      // This is the same expression as the line above, so chars[7] always equals chars[17].
      chars[7] = ( chars[1].code xor 79 ).toChar()
      chars[8] = ( chars[17].code xor 1 ).toChar()
      chars[2] = ( chars[17].code xor 11 ).toChar()
      chars[5] = ( chars[2].code xor 20 ).toChar()
      chars[9] = ( chars[1].code xor 69 ).toChar()
      chars[0] = ( chars[17].code xor 67 ).toChar()
      chars[16] = ( chars[9].code xor 9 ).toChar()
      chars[11] = ( chars[5].code xor 21 ).toChar()
      chars[12] = ( chars[11].code xor 29 ).toChar()
      chars[14] = ( chars[11].code xor 38 ).toChar()
      chars[18] = ( chars[2].code xor 22 ).toChar()
      chars[6] = ( chars[5].code xor 42 ).toChar()
      chars[3] = ( chars[0].code xor 94 ).toChar()
      chars[15] = ( chars[12].code xor 23 ).toChar()
      chars[13] = ( chars[17].code xor 27 ).toChar()
      chars[19] = ( chars[11].code xor 88 ).toChar()
      chars[10] = ( chars[7].code xor 59 ).toChar()
      chars[4] = ( chars[6].code xor 53 ).toChar()
      return chars
    }

    // Rebuilds the 19-character fragment used only as the default value of label. It runs during
    // construction whenever the caller does not pass a label, and never from toString. The seed
    // goes into chars[14] from the key XORed with 60728.
    private fun decodeFragment21( i: Int ): CharArray {
      val chars = CharArray( size = 19 )

      chars[14] = ( i xor 60728 ).toChar()
      chars[4] = ( chars[14].code xor 23 ).toChar()
      chars[13] = ( chars[14].code xor 18 ).toChar()
      chars[18] = ( chars[14].code xor 15 ).toChar()
      chars[12] = ( chars[13].code xor 1 ).toChar()
      chars[2] = ( chars[12].code xor 31 ).toChar()
      chars[9] = ( chars[4].code xor 24 ).toChar()
      chars[15] = ( chars[4].code xor 2 ).toChar()
      chars[8] = ( chars[2].code xor 2 ).toChar()
      chars[11] = ( chars[14].code xor 4 ).toChar()
      chars[6] = ( chars[12].code xor 82 ).toChar()
      chars[16] = ( chars[15].code xor 29 ).toChar()
      chars[3] = ( chars[14].code xor 14 ).toChar()
      chars[7] = ( chars[6].code xor 99 ).toChar()
      chars[17] = ( chars[18].code xor 1 ).toChar()
      // XOR with 0 copies chars[11] into chars[1].
      chars[1] = ( chars[11].code xor 0 ).toChar()
      chars[0] = ( chars[8].code xor 61 ).toChar()
      chars[10] = ( chars[9].code xor 24 ).toChar()
      chars[5] = ( chars[9].code xor 11 ).toChar()
      return chars
    }

    // Rebuilds the 34-character fragment placed before dotColor. It is the only builder seeded in
    // its last slot, chars[33], from the key XORed with 21700.
    private fun decodeFragment22( i: Int ): CharArray {
      val chars = CharArray( size = 34 )

      chars[33] = ( i xor 21700 ).toChar()
      chars[31] = ( chars[33].code xor 82 ).toChar()
      chars[0] = ( chars[31].code xor 67 ).toChar()
      chars[24] = ( chars[0].code xor 77 ).toChar()
      chars[14] = ( chars[33].code xor 81 ).toChar()
      chars[32] = ( chars[24].code xor 19 ).toChar()
      chars[25] = ( chars[0].code xor 88 ).toChar()
      chars[17] = ( chars[25].code xor 3 ).toChar()
      chars[4] = ( chars[31].code xor 11 ).toChar()
      chars[2] = ( chars[17].code xor 26 ).toChar()
      chars[10] = ( chars[32].code xor 5 ).toChar()
      chars[23] = ( chars[32].code xor 17 ).toChar()
      chars[20] = ( chars[0].code xor 66 ).toChar()
      chars[28] = ( chars[31].code xor 44 ).toChar()
      chars[15] = ( chars[33].code xor 121 ).toChar()
      // chars[32] was also computed as chars[24] xor 19, so chars[27] and chars[32] always match.
      chars[27] = ( chars[24].code xor 19 ).toChar()
      chars[7] = ( chars[15].code xor 18 ).toChar()
      chars[8] = ( chars[15].code xor 45 ).toChar()
      chars[22] = ( chars[24].code xor 8 ).toChar()
      // The constant 0 makes chars[18] a copy of chars[20].
      chars[18] = ( chars[20].code xor 0 ).toChar()
      chars[9] = ( chars[15].code xor 33 ).toChar()
      chars[13] = ( chars[4].code xor 8 ).toChar()
      chars[3] = ( chars[27].code xor 29 ).toChar()
      chars[12] = ( chars[8].code xor 28 ).toChar()
      chars[6] = ( chars[15].code xor 40 ).toChar()
      chars[11] = ( chars[15].code xor 20 ).toChar()
      chars[16] = ( chars[12].code xor 26 ).toChar()
      chars[19] = ( chars[27].code xor 59 ).toChar()
      chars[21] = ( chars[14].code xor 8 ).toChar()
      chars[5] = ( chars[4].code xor 5 ).toChar()
      chars[1] = ( chars[25].code xor 84 ).toChar()
      chars[26] = ( chars[4].code xor 11 ).toChar()
      chars[30] = ( chars[21].code xor 8 ).toChar()
      chars[29] = ( chars[18].code xor 1 ).toChar()
      return chars
    }

    // Rebuilds the 31-character fragment placed before shadowColor, seeded in chars[7] from the
    // key XORed with 12971. All 31 slots are written once.
    private fun decodeFragment23( i: Int ): CharArray {
      val chars = CharArray( size = 31 )

      chars[7] = ( i xor 12971 ).toChar()
      chars[27] = ( chars[7].code xor 3 ).toChar()
      // This folds to chars[7] xor 3 xor 2, that is chars[7] xor 1.
      chars[8] = ( chars[27].code xor 2 ).toChar()
      chars[2] = ( chars[7].code xor 11 ).toChar()
      chars[18] = ( chars[27].code xor 7 ).toChar()
      chars[15] = ( chars[27].code xor 46 ).toChar()
      chars[25] = ( chars[18].code xor 40 ).toChar()
      chars[12] = ( chars[18].code xor 29 ).toChar()
      chars[4] = ( chars[25].code xor 44 ).toChar()
      chars[9] = ( chars[7].code xor 10 ).toChar()
      chars[20] = ( chars[8].code xor 28 ).toChar()
      chars[19] = ( chars[20].code xor 21 ).toChar()
      chars[17] = ( chars[9].code xor 6 ).toChar()
      chars[14] = ( chars[2].code xor 22 ).toChar()
      chars[11] = ( chars[18].code xor 4 ).toChar()
      chars[16] = ( chars[25].code xor 34 ).toChar()
      chars[23] = ( chars[4].code xor 1 ).toChar()
      chars[30] = ( chars[25].code xor 126 ).toChar()
      chars[21] = ( chars[25].code xor 44 ).toChar()
      chars[5] = ( chars[25].code xor 51 ).toChar()
      // These two XOR-with-0 lines copy the seed into chars[28] and chars[20] into chars[3].
      chars[28] = ( chars[7].code xor 0 ).toChar()
      chars[3] = ( chars[20].code xor 0 ).toChar()
      chars[1] = ( chars[2].code xor 68 ).toChar()
      chars[0] = ( chars[7].code xor 67 ).toChar()
      chars[10] = ( chars[1].code xor 104 ).toChar()
      chars[13] = ( chars[15].code xor 39 ).toChar()
      chars[29] = ( chars[21].code xor 29 ).toChar()
      chars[6] = ( chars[11].code xor 53 ).toChar()
      chars[24] = ( chars[9].code xor 1 ).toChar()
      // This matches the earlier expression for chars[21], so chars[21] and chars[26] hold the
      // same character.
      chars[26] = ( chars[25].code xor 44 ).toChar()
      chars[22] = ( chars[12].code xor 3 ).toChar()
      return chars
    }

    // Rebuilds the 16-character fragment placed before width, seeded in chars[0] from the key
    // XORed with 44770.
    private fun decodeFragment24( i: Int ): CharArray {
      val chars = CharArray( size = 16 )

      chars[0] = ( i xor 44770 ).toChar()
      chars[7] = ( chars[0].code xor 77 ).toChar()
      chars[3] = ( chars[7].code xor 15 ).toChar()
      chars[2] = ( chars[7].code xor 8 ).toChar()
      chars[10] = ( chars[0].code xor 94 ).toChar()
      chars[15] = ( chars[7].code xor 92 ).toChar()
      chars[5] = ( chars[0].code xor 69 ).toChar()
      chars[4] = ( chars[3].code xor 10 ).toChar()
      chars[6] = ( chars[2].code xor 10 ).toChar()
      chars[8] = ( chars[6].code xor 23 ).toChar()
      chars[14] = ( chars[15].code xor 88 ).toChar()
      // chars[5] was also chars[0] xor 69, so chars[5] and chars[12] always match.
      chars[12] = ( chars[0].code xor 69 ).toChar()
      chars[1] = ( chars[0].code xor 12 ).toChar()
      chars[11] = ( chars[12].code xor 58 ).toChar()
      chars[13] = ( chars[14].code xor 31 ).toChar()
      chars[9] = ( chars[4].code xor 11 ).toChar()
      return chars
    }

    // Rebuilds the 24-character fragment placed before offsetY, seeded in chars[10] from the key
    // XORed with 16630.
    private fun decodeFragment26( i: Int ): CharArray {
      val chars = CharArray( size = 24 )

      chars[10] = ( i xor 16630 ).toChar()
      chars[5] = ( chars[10].code xor 17 ).toChar()
      chars[2] = ( chars[5].code xor 29 ).toChar()
      chars[17] = ( chars[5].code xor 57 ).toChar()
      chars[9] = ( chars[5].code xor 34 ).toChar()
      chars[3] = ( chars[5].code xor 26 ).toChar()
      chars[12] = ( chars[9].code xor 34 ).toChar()
      chars[7] = ( chars[10].code xor 4 ).toChar()
      chars[6] = ( chars[10].code xor 12 ).toChar()
      chars[22] = ( chars[2].code xor 7 ).toChar()
      chars[23] = ( chars[2].code xor 84 ).toChar()
      chars[18] = ( chars[2].code xor 8 ).toChar()
      chars[4] = ( chars[12].code xor 29 ).toChar()
      chars[15] = ( chars[4].code xor 8 ).toChar()
      chars[14] = ( chars[4].code xor 10 ).toChar()
      chars[1] = ( chars[15].code xor 65 ).toChar()
      chars[21] = ( chars[2].code xor 0 ).toChar()
      chars[19] = ( chars[6].code xor 27 ).toChar()
      // chars[23] is chars[2] xor 84, and XORing it with 84 again makes chars[13] equal to
      // chars[2].
      chars[13] = ( chars[23].code xor 84 ).toChar()
      chars[16] = ( chars[3].code xor 2 ).toChar()
      chars[8] = ( chars[21].code xor 5 ).toChar()
      chars[20] = ( chars[9].code xor 49 ).toChar()
      chars[11] = ( chars[23].code xor 79 ).toChar()
      chars[0] = ( chars[12].code xor 88 ).toChar()
      return chars
    }

    // Rebuilds the 13-character fragment placed before margin, seeded in chars[10] from the key
    // XORed with 31874. Every slot from 0 to 12 is written exactly once.
    private fun decodeFragment28( i: Int ): CharArray {
      val chars = CharArray( size = 13 )

      chars[10] = ( i xor 31874 ).toChar()
      chars[5] = ( chars[10].code xor 30 ).toChar()
      // Since chars[5] is chars[10] xor 30, this slot folds to chars[10] xor 31.
      chars[11] = ( chars[5].code xor 1 ).toChar()
      chars[6] = ( chars[11].code xor 10 ).toChar()
      chars[9] = ( chars[11].code xor 12 ).toChar()
      chars[2] = ( chars[6].code xor 28 ).toChar()
      chars[1] = ( chars[6].code xor 79 ).toChar()
      chars[7] = ( chars[9].code xor 30 ).toChar()
      chars[0] = ( chars[5].code xor 72 ).toChar()
      chars[12] = ( chars[6].code xor 82 ).toChar()
      chars[8] = ( chars[5].code xor 55 ).toChar()
      chars[3] = ( chars[7].code xor 31 ).toChar()
      chars[4] = ( chars[2].code xor 18 ).toChar()
      return chars
    }
  }
}
