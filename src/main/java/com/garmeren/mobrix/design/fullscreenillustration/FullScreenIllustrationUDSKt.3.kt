@file:JvmName("FullScreenIllustrationUDSKt")

package com.garmeren.mobrix.design.fullscreenillustration

// Each helper fills a character table from the given key: one slot is the key XOR a seed,
// every further slot is an earlier slot XOR a fixed constant.
private fun decodeChars121(
  key: Int,
): CharArray =
  CharArray(size = 121).apply {
    val chars: CharArray =
      this
    // This is the only line that uses the key. Every later slot is this slot XORed with a chain of
    // constants, so all 121 values shift together when the key changes. toChar keeps only the low
    // 16 bits of the Int result.
    chars.set(index = 31, value = (0x197 xor key).toChar())
    // XOR chains can be collapsed. This slot is slot 31 xor 5. Slot 55 below is this slot xor 12,
    // which equals slot 31 xor 9 because 5 xor 12 = 9.
    chars.set(index = 22, value = (chars[31].toInt() xor 5).toChar())
    chars.set(index = 55, value = (chars[22].toInt() xor 12).toChar())
    chars.set(index = 111, value = (chars[31].toInt() xor 35).toChar())
    chars.set(index = 83, value = (chars[22].toInt() xor 11).toChar())
    chars.set(index = 72, value = (chars[111].toInt() xor 48).toChar())
    chars.set(index = 28, value = (chars[72].toInt() xor 17).toChar())
    chars.set(index = 93, value = (chars[55].toInt() xor 13).toChar())
    chars.set(index = 13, value = (chars[55].toInt() xor 26).toChar())
    // XOR with 0 copies the source slot, so slot 52 always equals slot 13. The same holds for
    // every "xor 0" line in this file.
    chars.set(index = 52, value = (chars[13].toInt() xor 0).toChar())
    chars.set(index = 82, value = (chars[13].toInt() xor 2).toChar())
    chars.set(index = 15, value = (chars[83].toInt() xor 6).toChar())
    // This is another plain copy: slot 96 always holds the same char as slot 28.
    chars.set(index = 96, value = (chars[28].toInt() xor 0).toChar())
    chars.set(index = 65, value = (chars[52].toInt() xor 17).toChar())
    chars.set(index = 47, value = (chars[65].toInt() xor 16).toChar())
    chars.set(index = 81, value = (chars[65].toInt() xor 0).toChar())
    chars.set(index = 76, value = (chars[82].toInt() xor 31).toChar())
    chars.set(index = 42, value = (chars[76].toInt() xor 12).toChar())
    chars.set(index = 51, value = (chars[72].toInt() xor 21).toChar())
    chars.set(index = 39, value = (chars[93].toInt() xor 0).toChar())
    chars.set(index = 61, value = (chars[47].toInt() xor 38).toChar())
    chars.set(index = 32, value = (chars[31].toInt() xor 9).toChar())
    chars.set(index = 44, value = (chars[39].toInt() xor 10).toChar())
    chars.set(index = 29, value = (chars[96].toInt() xor 22).toChar())
    // Slot 106 is slot 28 xor 17, and slot 28 is slot 72 xor 17. The two 17s cancel, so slot 106
    // always equals slot 72.
    chars.set(index = 106, value = (chars[28].toInt() xor 17).toChar())
    chars.set(index = 113, value = (chars[29].toInt() xor 93).toChar())
    chars.set(index = 62, value = (chars[83].toInt() xor 10).toChar())
    chars.set(index = 5, value = (chars[51].toInt() xor 3).toChar())
    chars.set(index = 7, value = (chars[52].toInt() xor 26).toChar())
    chars.set(index = 38, value = (chars[96].toInt() xor 22).toChar())
    chars.set(index = 79, value = (chars[65].toInt() xor 53).toChar())
    chars.set(index = 8, value = (chars[55].toInt() xor 26).toChar())
    chars.set(index = 11, value = (chars[55].toInt() xor 0).toChar())
    chars.set(index = 35, value = (chars[39].toInt() xor 22).toChar())
    chars.set(index = 114, value = (chars[79].toInt() xor 59).toChar())
    chars.set(index = 74, value = (chars[29].toInt() xor 18).toChar())
    chars.set(index = 92, value = (chars[38].toInt() xor 32).toChar())
    chars.set(index = 23, value = (chars[8].toInt() xor 6).toChar())
    chars.set(index = 14, value = (chars[114].toInt() xor 2).toChar())
    chars.set(index = 1, value = (chars[74].toInt() xor 14).toChar())
    chars.set(index = 63, value = (chars[55].toInt() xor 28).toChar())
    chars.set(index = 12, value = (chars[29].toInt() xor 18).toChar())
    chars.set(index = 48, value = (chars[55].toInt() xor 29).toChar())
    chars.set(index = 86, value = (chars[106].toInt() xor 84).toChar())
    chars.set(index = 45, value = (chars[23].toInt() xor 30).toChar())
    chars.set(index = 91, value = (chars[106].toInt() xor 24).toChar())
    chars.set(index = 49, value = (chars[81].toInt() xor 17).toChar())
    chars.set(index = 95, value = (chars[55].toInt() xor 11).toChar())
    chars.set(index = 2, value = (chars[81].toInt() xor 8).toChar())
    chars.set(index = 6, value = (chars[74].toInt() xor 8).toChar())
    chars.set(index = 71, value = (chars[111].toInt() xor 55).toChar())
    chars.set(index = 104, value = (chars[49].toInt() xor 6).toChar())
    chars.set(index = 46, value = (chars[82].toInt() xor 26).toChar())
    chars.set(index = 20, value = (chars[111].toInt() xor 41).toChar())
    chars.set(index = 118, value = (chars[5].toInt() xor 87).toChar())
    chars.set(index = 102, value = (chars[104].toInt() xor 1).toChar())
    chars.set(index = 59, value = (chars[13].toInt() xor 24).toChar())
    chars.set(index = 98, value = (chars[106].toInt() xor 61).toChar())
    chars.set(index = 24, value = (chars[7].toInt() xor 7).toChar())
    chars.set(index = 77, value = (chars[113].toInt() xor 65).toChar())
    chars.set(index = 80, value = (chars[104].toInt() xor 0).toChar())
    chars.set(index = 109, value = (chars[114].toInt() xor 5).toChar())
    chars.set(index = 66, value = (chars[44].toInt() xor 7).toChar())
    chars.set(index = 27, value = (chars[118].toInt() xor 81).toChar())
    chars.set(index = 89, value = (chars[11].toInt() xor 27).toChar())
    chars.set(index = 101, value = (chars[72].toInt() xor 1).toChar())
    chars.set(index = 120, value = (chars[72].toInt() xor 93).toChar())
    chars.set(index = 69, value = (chars[31].toInt() xor 11).toChar())
    chars.set(index = 78, value = (chars[20].toInt() xor 3).toChar())
    chars.set(index = 37, value = (chars[69].toInt() xor 0).toChar())
    chars.set(index = 26, value = (chars[42].toInt() xor 75).toChar())
    chars.set(index = 9, value = (chars[79].toInt() xor 53).toChar())
    chars.set(index = 50, value = (chars[51].toInt() xor 19).toChar())
    chars.set(index = 17, value = (chars[65].toInt() xor 4).toChar())
    chars.set(index = 36, value = (chars[29].toInt() xor 31).toChar())
    chars.set(index = 3, value = (chars[59].toInt() xor 66).toChar())
    chars.set(index = 21, value = (chars[81].toInt() xor 10).toChar())
    chars.set(index = 112, value = (chars[44].toInt() xor 58).toChar())
    chars.set(index = 30, value = (chars[101].toInt() xor 28).toChar())
    chars.set(index = 90, value = (chars[95].toInt() xor 9).toChar())
    chars.set(index = 60, value = (chars[83].toInt() xor 5).toChar())
    chars.set(index = 58, value = (chars[17].toInt() xor 20).toChar())
    chars.set(index = 88, value = (chars[24].toInt() xor 47).toChar())
    chars.set(index = 110, value = (chars[60].toInt() xor 57).toChar())
    chars.set(index = 85, value = (chars[55].toInt() xor 25).toChar())
    chars.set(index = 19, value = (chars[23].toInt() xor 92).toChar())
    chars.set(index = 119, value = (chars[106].toInt() xor 77).toChar())
    chars.set(index = 56, value = (chars[37].toInt() xor 66).toChar())
    chars.set(index = 116, value = (chars[92].toInt() xor 105).toChar())
    chars.set(index = 117, value = (chars[80].toInt() xor 65).toChar())
    chars.set(index = 0, value = (chars[5].toInt() xor 1).toChar())
    chars.set(index = 115, value = (chars[23].toInt() xor 6).toChar())
    chars.set(index = 108, value = (chars[56].toInt() xor 65).toChar())
    chars.set(index = 68, value = (chars[20].toInt() xor 1).toChar())
    chars.set(index = 100, value = (chars[86].toInt() xor 76).toChar())
    chars.set(index = 107, value = (chars[93].toInt() xor 10).toChar())
    chars.set(index = 53, value = (chars[112].toInt() xor 58).toChar())
    chars.set(index = 33, value = (chars[85].toInt() xor 89).toChar())
    chars.set(index = 10, value = (chars[107].toInt() xor 27).toChar())
    chars.set(index = 40, value = (chars[56].toInt() xor 92).toChar())
    chars.set(index = 67, value = (chars[42].toInt() xor 44).toChar())
    chars.set(index = 103, value = (chars[93].toInt() xor 23).toChar())
    chars.set(index = 43, value = (chars[80].toInt() xor 28).toChar())
    chars.set(index = 87, value = (chars[110].toInt() xor 125).toChar())
    chars.set(index = 105, value = (chars[118].toInt() xor 84).toChar())
    chars.set(index = 94, value = (chars[85].toInt() xor 5).toChar())
    chars.set(index = 4, value = (chars[24].toInt() xor 27).toChar())
    chars.set(index = 64, value = (chars[0].toInt() xor 6).toChar())
    chars.set(index = 54, value = (chars[85].toInt() xor 24).toChar())
    chars.set(index = 34, value = (chars[20].toInt() xor 11).toChar())
    chars.set(index = 16, value = (chars[76].toInt() xor 7).toChar())
    chars.set(index = 57, value = (chars[93].toInt() xor 37).toChar())
    chars.set(index = 84, value = (chars[55].toInt() xor 11).toChar())
    chars.set(index = 73, value = (chars[101].toInt() xor 7).toChar())
    chars.set(index = 75, value = (chars[108].toInt() xor 27).toChar())
    chars.set(index = 70, value = (chars[22].toInt() xor 23).toChar())
    chars.set(index = 41, value = (chars[2].toInt() xor 8).toChar())
    chars.set(index = 25, value = (chars[20].toInt() xor 21).toChar())
    chars.set(index = 99, value = (chars[30].toInt() xor 5).toChar())
    chars.set(index = 18, value = (chars[110].toInt() xor 57).toChar())
    chars.set(index = 97, value = (chars[109].toInt() xor 0).toChar())
  }

private fun decodeChars14(
  key: Int,
): CharArray =
  CharArray(size = 14).apply {
    val chars: CharArray =
      this
    // 0xffffb62d is beyond Int range, so the literal is a Long and needs toInt() before it can be
    // XORed with the Int key. The result is negative, but toChar keeps only the low 16 bits, so
    // the sign bits never reach the char.
    chars.set(index = 8, value = (0xffffb62d.toInt() xor key).toChar())
    chars.set(index = 13, value = (chars[8].toInt() xor 20).toChar())
    chars.set(index = 10, value = (chars[8].toInt() xor 31).toChar())
    chars.set(index = 12, value = (chars[8].toInt() xor 29).toChar())
    chars.set(index = 7, value = (chars[8].toInt() xor 22).toChar())
    chars.set(index = 1, value = (chars[13].toInt() xor 16).toChar())
    chars.set(index = 2, value = (chars[8].toInt() xor 28).toChar())
    chars.set(index = 11, value = (chars[13].toInt() xor 8).toChar())
    chars.set(index = 6, value = (chars[11].toInt() xor 1).toChar())
    chars.set(index = 5, value = (chars[10].toInt() xor 5).toChar())
    chars.set(index = 0, value = (chars[10].toInt() xor 24).toChar())
    chars.set(index = 3, value = (chars[1].toInt() xor 87).toChar())
    chars.set(index = 9, value = (chars[7].toInt() xor 69).toChar())
    // Slot 4 is a copy of slot 10.
    chars.set(index = 4, value = (chars[10].toInt() xor 0).toChar())
  }

/**
 * The table holds 7 chars, and every index 0 through 6 is written once.
 */
private fun decodeChars72(
  key: Int,
): CharArray =
  CharArray(size = 7).apply {
    val chars: CharArray =
      this
    // The other six values are fixed offsets from this one. Slot 5 is this xor 11. Slot 4 is this
    // xor 26, since 11 xor 17 = 26. Slot 1 is this xor 15, since 26 xor 21 = 15. Slot 2 is this
    // xor 7. Slot 6 is this xor 28, since 11 xor 23 = 28. Slot 0 is this xor 30, since 26 xor 4 =
    // 30.
    chars.set(index = 3, value = (0xc1f xor key).toChar())
    chars.set(index = 5, value = (chars[3].toInt() xor 11).toChar())
    chars.set(index = 4, value = (chars[5].toInt() xor 17).toChar())
    chars.set(index = 1, value = (chars[4].toInt() xor 21).toChar())
    chars.set(index = 2, value = (chars[3].toInt() xor 7).toChar())
    chars.set(index = 6, value = (chars[5].toInt() xor 23).toChar())
    chars.set(index = 0, value = (chars[4].toInt() xor 4).toChar())
  }

/**
 * All five slots are written. Each line depends on a slot set by an earlier line, so the lines
 * cannot be reordered freely.
 */
private fun decodeChars5A(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    chars.set(index = 0, value = (0x3bcc xor key).toChar())
    chars.set(index = 1, value = (chars[0].toInt() xor 29).toChar())
    // Slot 4 is slot 0 xor 17, since 29 xor 12 = 17. Slot 3 is slot 0 xor 24.
    chars.set(index = 4, value = (chars[1].toInt() xor 12).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    // Slot 2 is slot 1 xor 29, and slot 1 is slot 0 xor 29. The two 29s cancel, so slot 2 always
    // equals slot 0.
    chars.set(index = 2, value = (chars[1].toInt() xor 29).toChar())
  }

/**
 * Every index 0 through 3 is written once.
 */
private fun decodeChars42(
  key: Int,
): CharArray =
  CharArray(size = 4).apply {
    val chars: CharArray =
      this
    chars.set(index = 3, value = (0x5be4 xor key).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 17).toChar())
    chars.set(index = 2, value = (chars[3].toInt() xor 7).toChar())
    // Slot 0 is slot 2 xor 7, and slot 2 is slot 3 xor 7. The 7s cancel, so slot 0 always equals
    // slot 3.
    chars.set(index = 0, value = (chars[2].toInt() xor 7).toChar())
  }

private fun decodeChars5B(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    // As in the 14-char table, the seed is a Long literal narrowed with toInt(). Only the low 16
    // bits of the XOR survive toChar.
    chars.set(index = 4, value = (0xffffcb38.toInt() xor key).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 5).toChar())
    chars.set(index = 2, value = (chars[4].toInt() xor 17).toChar())
    // Slot 0 is slot 1 xor 29, which works out to slot 4 xor 21 (9 xor 5 xor 29 = 21).
    chars.set(index = 0, value = (chars[1].toInt() xor 29).toChar())
  }

private fun decodeChars5C(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    // All five slots are written. Slots 0, 1, 2 and 4 all derive from slot 3.
    chars.set(index = 3, value = (0x6d8c xor key).toChar())
    chars.set(index = 0, value = (chars[3].toInt() xor 24).toChar())
    // Slot 2 is a copy of slot 0, so it equals slot 3 xor 24.
    chars.set(index = 2, value = (chars[0].toInt() xor 0).toChar())
    chars.set(index = 4, value = (chars[3].toInt() xor 9).toChar())
    chars.set(index = 1, value = (chars[3].toInt() xor 5).toChar())
  }

private fun decodeChars38(
  key: Int,
): CharArray =
  CharArray(size = 38).apply {
    val chars: CharArray =
      this
    // All 38 slots, 0 through 37, are written exactly once.
    chars.set(index = 9, value = (0x18ec xor key).toChar())
    chars.set(index = 22, value = (chars[9].toInt() xor 72).toChar())
    chars.set(index = 24, value = (chars[9].toInt() xor 9).toChar())
    // Slot 37 is slot 22 xor 84, and slot 22 is slot 9 xor 72. So slot 37 is slot 9 xor 28, since
    // 72 xor 84 = 28.
    chars.set(index = 37, value = (chars[22].toInt() xor 84).toChar())
    chars.set(index = 25, value = (chars[24].toInt() xor 18).toChar())
    // Slot 18 uses the same source and constant as slot 37, so the two slots always hold the same
    // char.
    chars.set(index = 18, value = (chars[22].toInt() xor 84).toChar())
    chars.set(index = 13, value = (chars[25].toInt() xor 26).toChar())
    chars.set(index = 4, value = (chars[24].toInt() xor 65).toChar())
    chars.set(index = 1, value = (chars[13].toInt() xor 1).toChar())
    // XOR with 0 copies the source. Slot 12 equals slot 37, and the same pattern holds for slots
    // 34, 17 and 27 below.
    chars.set(index = 12, value = (chars[37].toInt() xor 0).toChar())
    chars.set(index = 16, value = (chars[12].toInt() xor 17).toChar())
    chars.set(index = 34, value = (chars[18].toInt() xor 0).toChar())
    chars.set(index = 2, value = (chars[9].toInt() xor 1).toChar())
    chars.set(index = 32, value = (chars[18].toInt() xor 19).toChar())
    chars.set(index = 17, value = (chars[4].toInt() xor 0).toChar())
    chars.set(index = 8, value = (chars[32].toInt() xor 19).toChar())
    chars.set(index = 6, value = (chars[13].toInt() xor 26).toChar())
    chars.set(index = 29, value = (chars[8].toInt() xor 24).toChar())
    chars.set(index = 20, value = (chars[18].toInt() xor 21).toChar())
    chars.set(index = 27, value = (chars[20].toInt() xor 0).toChar())
    chars.set(index = 30, value = (chars[29].toInt() xor 3).toChar())
    chars.set(index = 14, value = (chars[24].toInt() xor 21).toChar())
    chars.set(index = 36, value = (chars[29].toInt() xor 20).toChar())
    chars.set(index = 10, value = (chars[13].toInt() xor 12).toChar())
    chars.set(index = 15, value = (chars[27].toInt() xor 13).toChar())
    chars.set(index = 23, value = (chars[29].toInt() xor 4).toChar())
    chars.set(index = 35, value = (chars[24].toInt() xor 4).toChar())
    chars.set(index = 0, value = (chars[12].toInt() xor 32).toChar())
    chars.set(index = 19, value = (chars[0].toInt() xor 60).toChar())
    chars.set(index = 28, value = (chars[23].toInt() xor 72).toChar())
    chars.set(index = 26, value = (chars[32].toInt() xor 71).toChar())
    chars.set(index = 11, value = (chars[12].toInt() xor 84).toChar())
    chars.set(index = 31, value = (chars[36].toInt() xor 22).toChar())
    chars.set(index = 5, value = (chars[17].toInt() xor 73).toChar())
    chars.set(index = 21, value = (chars[35].toInt() xor 17).toChar())
    // Slot 7 repeats the expression used for slot 4, so slots 4, 7 and 17 all hold the same char.
    chars.set(index = 7, value = (chars[24].toInt() xor 65).toChar())
    // Slot 33 is slot 37 xor 84, and slot 37 is slot 22 xor 84. The 84s cancel, so slot 33 always
    // equals slot 22.
    chars.set(index = 33, value = (chars[37].toInt() xor 84).toChar())
    chars.set(index = 3, value = (chars[12].toInt() xor 7).toChar())
  }

private fun decodeChars116(
  key: Int,
): CharArray =
  CharArray(size = 116).apply {
    val chars: CharArray =
      this
    // This is the only line that uses the key. Every other slot is this slot XORed with constants
    // taken along its chain, so the order of the lines below carries the dependencies.
    chars.set(index = 2, value = (0x37d xor key).toChar())
    chars.set(index = 24, value = (chars[2].toInt() xor 4).toChar())
    chars.set(index = 62, value = (chars[24].toInt() xor 10).toChar())
    // Slot 89 is a copy of slot 62, which is slot 2 xor 14 (4 xor 10 = 14).
    chars.set(index = 89, value = (chars[62].toInt() xor 0).toChar())
    chars.set(index = 100, value = (chars[89].toInt() xor 17).toChar())
    chars.set(index = 93, value = (chars[89].toInt() xor 13).toChar())
    chars.set(index = 1, value = (chars[2].toInt() xor 2).toChar())
    chars.set(index = 41, value = (chars[24].toInt() xor 12).toChar())
    chars.set(index = 113, value = (chars[1].toInt() xor 87).toChar())
    chars.set(index = 101, value = (chars[1].toInt() xor 14).toChar())
    chars.set(index = 59, value = (chars[1].toInt() xor 3).toChar())
    chars.set(index = 84, value = (chars[101].toInt() xor 39).toChar())
    chars.set(index = 36, value = (chars[89].toInt() xor 15).toChar())
    // Slot 87 is a copy of slot 59, which is slot 2 xor 1 (2 xor 3 = 1).
    chars.set(index = 87, value = (chars[59].toInt() xor 0).toChar())
    chars.set(index = 12, value = (chars[1].toInt() xor 14).toChar())
    chars.set(index = 76, value = (chars[89].toInt() xor 10).toChar())
    chars.set(index = 99, value = (chars[62].toInt() xor 23).toChar())
    chars.set(index = 13, value = (chars[12].toInt() xor 21).toChar())
    chars.set(index = 19, value = (chars[59].toInt() xor 66).toChar())
    chars.set(index = 44, value = (chars[13].toInt() xor 29).toChar())
    chars.set(index = 56, value = (chars[89].toInt() xor 77).toChar())
    chars.set(index = 106, value = (chars[13].toInt() xor 33).toChar())
    chars.set(index = 52, value = (chars[93].toInt() xor 26).toChar())
    chars.set(index = 94, value = (chars[99].toInt() xor 61).toChar())
    chars.set(index = 5, value = (chars[52].toInt() xor 22).toChar())
    chars.set(index = 103, value = (chars[106].toInt() xor 60).toChar())
    chars.set(index = 58, value = (chars[94].toInt() xor 60).toChar())
    chars.set(index = 9, value = (chars[87].toInt() xor 9).toChar())
    chars.set(index = 55, value = (chars[24].toInt() xor 7).toChar())
    chars.set(index = 29, value = (chars[87].toInt() xor 31).toChar())
    chars.set(index = 77, value = (chars[59].toInt() xor 3).toChar())
    chars.set(index = 6, value = (chars[52].toInt() xor 29).toChar())
    chars.set(index = 67, value = (chars[100].toInt() xor 59).toChar())
    chars.set(index = 114, value = (chars[13].toInt() xor 66).toChar())
    chars.set(index = 48, value = (chars[103].toInt() xor 26).toChar())
    chars.set(index = 39, value = (chars[2].toInt() xor 14).toChar())
    chars.set(index = 86, value = (chars[5].toInt() xor 14).toChar())
    chars.set(index = 79, value = (chars[106].toInt() xor 0).toChar())
    chars.set(index = 47, value = (chars[5].toInt() xor 23).toChar())
    chars.set(index = 97, value = (chars[79].toInt() xor 32).toChar())
    chars.set(index = 60, value = (chars[36].toInt() xor 0).toChar())
    chars.set(index = 16, value = (chars[101].toInt() xor 15).toChar())
    chars.set(index = 72, value = (chars[6].toInt() xor 29).toChar())
    chars.set(index = 17, value = (chars[79].toInt() xor 52).toChar())
    chars.set(index = 22, value = (chars[89].toInt() xor 1).toChar())
    chars.set(index = 90, value = (chars[59].toInt() xor 30).toChar())
    chars.set(index = 83, value = (chars[9].toInt() xor 77).toChar())
    chars.set(index = 64, value = (chars[106].toInt() xor 48).toChar())
    chars.set(index = 96, value = (chars[106].toInt() xor 57).toChar())
    chars.set(index = 40, value = (chars[44].toInt() xor 27).toChar())
    chars.set(index = 31, value = (chars[79].toInt() xor 50).toChar())
    chars.set(index = 78, value = (chars[6].toInt() xor 7).toChar())
    chars.set(index = 32, value = (chars[29].toInt() xor 29).toChar())
    chars.set(index = 18, value = (chars[56].toInt() xor 66).toChar())
    chars.set(index = 110, value = (chars[24].toInt() xor 2).toChar())
    chars.set(index = 54, value = (chars[24].toInt() xor 6).toChar())
    chars.set(index = 49, value = (chars[12].toInt() xor 21).toChar())
    chars.set(index = 14, value = (chars[58].toInt() xor 28).toChar())
    chars.set(index = 68, value = (chars[13].toInt() xor 24).toChar())
    chars.set(index = 50, value = (chars[13].toInt() xor 6).toChar())
    chars.set(index = 104, value = (chars[16].toInt() xor 1).toChar())
    chars.set(index = 34, value = (chars[86].toInt() xor 10).toChar())
    chars.set(index = 91, value = (chars[1].toInt() xor 10).toChar())
    chars.set(index = 43, value = (chars[114].toInt() xor 88).toChar())
    chars.set(index = 51, value = (chars[113].toInt() xor 89).toChar())
    chars.set(index = 30, value = (chars[34].toInt() xor 15).toChar())
    chars.set(index = 57, value = (chars[54].toInt() xor 41).toChar())
    chars.set(index = 23, value = (chars[62].toInt() xor 17).toChar())
    chars.set(index = 115, value = (chars[114].toInt() xor 31).toChar())
    chars.set(index = 53, value = (chars[72].toInt() xor 29).toChar())
    chars.set(index = 15, value = (chars[67].toInt() xor 38).toChar())
    chars.set(index = 82, value = (chars[6].toInt() xor 73).toChar())
    chars.set(index = 98, value = (chars[40].toInt() xor 1).toChar())
    // Slot 37 repeats the expression used for slot 36, so both slots always hold the same char.
    chars.set(index = 37, value = (chars[89].toInt() xor 15).toChar())
    chars.set(index = 81, value = (chars[82].toInt() xor 115).toChar())
    chars.set(index = 69, value = (chars[14].toInt() xor 5).toChar())
    chars.set(index = 46, value = (chars[22].toInt() xor 14).toChar())
    chars.set(index = 74, value = (chars[12].toInt() xor 0).toChar())
    chars.set(index = 80, value = (chars[98].toInt() xor 55).toChar())
    chars.set(index = 92, value = (chars[64].toInt() xor 0).toChar())
    chars.set(index = 3, value = (chars[5].toInt() xor 76).toChar())
    chars.set(index = 61, value = (chars[5].toInt() xor 49).toChar())
    chars.set(index = 88, value = (chars[91].toInt() xor 54).toChar())
    chars.set(index = 21, value = (chars[96].toInt() xor 3).toChar())
    chars.set(index = 8, value = (chars[2].toInt() xor 25).toChar())
    chars.set(index = 25, value = (chars[78].toInt() xor 22).toChar())
    chars.set(index = 0, value = (chars[12].toInt() xor 2).toChar())
    chars.set(index = 33, value = (chars[84].toInt() xor 104).toChar())
    chars.set(index = 73, value = (chars[2].toInt() xor 31).toChar())
    chars.set(index = 11, value = (chars[30].toInt() xor 7).toChar())
    chars.set(index = 7, value = (chars[57].toInt() xor 40).toChar())
    chars.set(index = 27, value = (chars[44].toInt() xor 13).toChar())
    chars.set(index = 112, value = (chars[99].toInt() xor 78).toChar())
    chars.set(index = 45, value = (chars[77].toInt() xor 3).toChar())
    chars.set(index = 108, value = (chars[93].toInt() xor 61).toChar())
    chars.set(index = 105, value = (chars[31].toInt() xor 9).toChar())
    chars.set(index = 28, value = (chars[76].toInt() xor 12).toChar())
    chars.set(index = 42, value = (chars[22].toInt() xor 7).toChar())
    chars.set(index = 63, value = (chars[114].toInt() xor 68).toChar())
    chars.set(index = 4, value = (chars[60].toInt() xor 30).toChar())
    chars.set(index = 65, value = (chars[39].toInt() xor 6).toChar())
    chars.set(index = 35, value = (chars[91].toInt() xor 16).toChar())
    chars.set(index = 107, value = (chars[93].toInt() xor 42).toChar())
    // Slot 26 copies slot 33. Slot 33 is set a few lines earlier, so this line has to stay below
    // it.
    chars.set(index = 26, value = (chars[33].toInt() xor 0).toChar())
    chars.set(index = 102, value = (chars[7].toInt() xor 26).toChar())
    chars.set(index = 10, value = (chars[88].toInt() xor 33).toChar())
    chars.set(index = 75, value = (chars[86].toInt() xor 24).toChar())
    chars.set(index = 95, value = (chars[77].toInt() xor 3).toChar())
    chars.set(index = 111, value = (chars[10].toInt() xor 6).toChar())
    chars.set(index = 71, value = (chars[90].toInt() xor 1).toChar())
    chars.set(index = 70, value = (chars[102].toInt() xor 1).toChar())
    chars.set(index = 66, value = (chars[114].toInt() xor 88).toChar())
    chars.set(index = 85, value = (chars[46].toInt() xor 25).toChar())
    chars.set(index = 20, value = (chars[40].toInt() xor 31).toChar())
    chars.set(index = 38, value = (chars[3].toInt() xor 93).toChar())
    chars.set(index = 109, value = (chars[14].toInt() xor 71).toChar())
  }

/**
 * All five slots are written. Slot 1 holds the keyed value, and the rest follow from it.
 */
private fun decodeChars5D(
  key: Int,
): CharArray =
  CharArray(size = 5).apply {
    val chars: CharArray =
      this
    chars.set(index = 1, value = (0x5788 xor key).toChar())
    chars.set(index = 0, value = (chars[1].toInt() xor 29).toChar())
    chars.set(index = 4, value = (chars[0].toInt() xor 17).toChar())
    chars.set(index = 3, value = (chars[4].toInt() xor 9).toChar())
    // Slot 2 is a copy of slot 0, so it equals slot 1 xor 29.
    chars.set(index = 2, value = (chars[0].toInt() xor 0).toChar())
  }
