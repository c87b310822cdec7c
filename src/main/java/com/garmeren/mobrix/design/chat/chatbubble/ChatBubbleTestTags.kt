/*
 * Builds a set of twelve string tags for chat bubble parts. Each tag is produced when the object
 * is built: a private decoder turns an integer key into a character array, which is wrapped in a
 * String and interned. Every property is a constructor parameter with a decoded default, so a
 * caller can replace any tag while the others keep their defaults, and a passed value skips that
 * decoder. As a data class, equality, hashing and copy use all twelve tags. toString is replaced
 * by a version that splices the current tags between thirteen more decoded pieces. The decoders
 * share no state, and each call fills a fresh array.
 */
package com.garmeren.mobrix.design.chat.chatbubble

/**
 * Shared test tag constants for chat bubble components.
 */
data class ChatBubbleTestTags(
 val rootTag: String = String(decodeChunk06(1192317762 + 346000758 + 84)).intern(),
 val textTag: String = String(decodeChunk10((0x2b78ea51 xor 0xc30ca84) + 115)).intern(),
 val timeTag: String = String(decodeChunk28((0x7367d8e6 xor 0x68bd49af) - 113)).intern(),
 val avatarTag: String = String(decodeChunk37((0x4579ee20 xor 0x24639fe) - 35)).intern(),
 val statusTag: String = String(decodeChunk22(840871280 - -549714518 + 46)).intern(),
 val bodyTag: String = String(decodeChunk25(1605838940 - 1547445673 + 20)).intern(),
 val actionTag: String = String(decodeChunk31((-66 - 755961861) xor 0xbf1fbfe9.toInt())).intern(),
 val headerTag: String = String(decodeChunk02(1854786784 - 1576371933 + 43)).intern(),
 val footerTag: String = String(decodeChunk24(409154879 - 76733777 + 112)).intern(),
 val reactionTag: String = String(decodeChunk26((0x370ad234 xor 0x31d2bed6) + 99)).intern(),
 val menuTag: String = String(decodeChunk04((111 - 1757613924) xor 0x9d0bfb7f.toInt())).intern(),
 val retryTag: String = String(decodeChunk11((12 - 1022057136) xor 0xb8b52091.toInt())).intern()
) {
 /**
  * Concatenates thirteen decoded pieces with the twelve current property values in declaration
  * order. A tag passed to the constructor or changed through copy therefore shows up here instead
  * of its default. Every call decodes all thirteen pieces again because nothing is cached. intern
  * only makes equal results share one pooled String instance and does not skip the decoding work.
  */
 override fun toString(): String {
  // Each key is a plain Int expression of literal sums, differences and XORs, passed to the
  // decoder with no range check. For this first piece, 448291166 + 919277065 + 34 gives
  // 1367568265, which stays below Int.MAX_VALUE.
  return String(decodeChunk29(448291166 + 919277065 + 34)).intern() +
   rootTag +
   String(decodeChunk33(2142874781 - 1559538028 + 41)).intern() +
   textTag +
   String(decodeChunk05(1833615434 - 1707782692 - 17)).intern() +
   timeTag +
   String(decodeChunk03(1110589325 + 792348827 + 2)).intern() +
   avatarTag +
   String(decodeChunk19(1932942236 - -46215984 - 11)).intern() +
   statusTag +
   String(decodeChunk20(302213021 - -538645390 + 2)).intern() +
   bodyTag +
   String(decodeChunk34((0x75e9ebd1 xor 0x7edbe8f8) + 118)).intern() +
   actionTag +
   String(decodeChunk35(980897801 - 478712902 - 110)).intern() +
   headerTag +
   String(decodeChunk21((63 - 1697682991) xor 0xee81e74c.toInt())).intern() +
   footerTag +
   String(decodeChunk27(1317164443 + 26857644 + 54)).intern() +
   reactionTag +
   String(decodeChunk13(1258575447 - 161452539 - 63)).intern() +
   menuTag +
   String(decodeChunk23((0x510108fd xor 0x2db8e077) + 90)).intern() +
   retryTag +
   String(decodeChunk09(1211105655 - 241314268 - 23)).intern()
 }
 // Each decoder rebuilds an obfuscated string literal from the given key.
 private companion object {
  /**
   * Supplies the default root tag from the key 1192317762 + 346000758 + 84 = 1538318604. The first
   * step XORs a fixed constant with the key to make a seed character. Each later step XORs an
   * already filled slot with a constant below 128. Such constants only touch the lowest seven
   * bits, so every character here shares its upper nine bits with the seed. A different key shifts
   * all of them together.
   */
  private fun decodeChunk06(k: Int): CharArray {
   // CharArray starts with every slot holding the null character, so a slot read before it is
   // assigned gives that value silently instead of failing.
   val c = CharArray(27)
   // Int.toChar keeps only the low 16 bits. The sign-extended upper half of the constant drops
   // out, and only its low 16 bits XORed with the key's low 16 bits decide the seed.
   c[8] = (0xFFFFE178.toInt() xor k).toChar()
   // Each step reads only slots filled above it. Moving a line ahead of the step that fills its
   // source would read the default null character instead.
   c[22] = (c[8].code xor 6).toChar()
   c[4] = (c[8].code xor 23).toChar()
   c[9] = (c[22].code xor 45).toChar()
   c[0] = (c[9].code xor 42).toChar()
   // XOR with 0 copies the character unchanged, so c[7] always equals c[22].
   c[7] = (c[22].code xor 0).toChar()
   c[6] = (c[9].code xor 62).toChar()
   c[5] = (c[6].code xor 9).toChar()
   c[23] = (c[22].code xor 29).toChar()
   c[10] = (c[5].code xor 10).toChar()
   c[19] = (c[4].code xor 0).toChar()
   c[12] = (c[8].code xor 22).toChar()
   c[25] = (c[19].code xor 13).toChar()
   c[20] = (c[5].code xor 3).toChar()
   c[14] = (c[7].code xor 30).toChar()
   c[26] = (c[23].code xor 11).toChar()
   c[16] = (c[0].code xor 42).toChar()
   c[18] = (c[8].code xor 21).toChar()
   c[3] = (c[23].code xor 48).toChar()
   c[13] = (c[6].code xor 3).toChar()
   c[1] = (c[13].code xor 6).toChar()
   c[2] = (c[23].code xor 28).toChar()
   c[15] = (c[3].code xor 58).toChar()
   c[21] = (c[8].code xor 19).toChar()
   c[24] = (c[21].code xor 18).toChar()
   c[17] = (c[13].code xor 0).toChar()
   c[11] = (c[13].code xor 23).toChar()
   return c
  }
  /**
   * Fills 39 slots from a seed in slot 26 to build the piece that opens the toString text. The
   * largest step constant here is 95, still below 128, so the shared upper bits hold.
   */
  private fun decodeChunk29(k: Int): CharArray {
   val c = CharArray(39)
   // 0x6FEB has nothing above bit 15, so the seed is just the key's low 16 bits XORed with it.
   c[26] = (0x6FEB xor k).toChar()
   c[10] = (c[26].code xor 54).toChar()
   c[28] = (c[26].code xor 7).toChar()
   c[0] = (c[10].code xor 23).toChar()
   c[22] = (c[26].code xor 22).toChar()
   c[12] = (c[0].code xor 48).toChar()
   c[4] = (c[12].code xor 49).toChar()
   c[20] = (c[4].code xor 42).toChar()
   c[25] = (c[10].code xor 54).toChar()
   c[21] = (c[4].code xor 35).toChar()
   c[27] = (c[22].code xor 24).toChar()
   c[36] = (c[25].code xor 7).toChar()
   c[17] = (c[27].code xor 31).toChar()
   c[38] = (c[26].code xor 95).toChar()
   c[33] = (c[25].code xor 3).toChar()
   c[16] = (c[0].code xor 36).toChar()
   c[14] = (c[0].code xor 23).toChar()
   c[5] = (c[26].code xor 23).toChar()
   c[6] = (c[12].code xor 17).toChar()
   c[13] = (c[0].code xor 55).toChar()
   c[29] = (c[17].code xor 48).toChar()
   c[23] = (c[14].code xor 22).toChar()
   c[3] = (c[25].code xor 22).toChar()
   c[37] = (c[22].code xor 6).toChar()
   // Another zero XOR: c[7] duplicates c[25], so those two positions always match.
   c[7] = (c[25].code xor 0).toChar()
   c[31] = (c[14].code xor 58).toChar()
   c[24] = (c[20].code xor 29).toChar()
   c[34] = (c[26].code xor 11).toChar()
   c[2] = (c[14].code xor 53).toChar()
   c[15] = (c[3].code xor 21).toChar()
   c[35] = (c[10].code xor 58).toChar()
   c[9] = (c[24].code xor 16).toChar()
   c[30] = (c[36].code xor 10).toChar()
   c[8] = (c[17].code xor 31).toChar()
   c[11] = (c[26].code xor 7).toChar()
   c[32] = (c[35].code xor 26).toChar()
   c[18] = (c[11].code xor 77).toChar()
   c[1] = (c[10].code xor 60).toChar()
   c[19] = (c[33].code xor 2).toChar()
   return c
  }
  /**
   * Supplies the default header tag from the key 1854786784 - 1576371933 + 43 = 278414894. It
   * fills 33 slots seeded in slot 22, and many steps chain through earlier results. For example,
   * c[20] comes from c[18], which comes from c[4], which comes from c[27], which comes from the
   * seed.
   */
  private fun decodeChunk02(k: Int): CharArray {
   val c = CharArray(33)
   c[22] = (0x465D xor k).toChar()
   c[27] = (c[22].code xor 26).toChar()
   c[7] = (c[22].code xor 1).toChar()
   c[2] = (c[27].code xor 26).toChar()
   c[4] = (c[27].code xor 10).toChar()
   c[13] = (c[2].code xor 17).toChar()
   c[1] = (c[7].code xor 22).toChar()
   c[32] = (c[2].code xor 23).toChar()
   c[18] = (c[4].code xor 23).toChar()
   // XOR with 0 makes c[20] an exact copy of c[18].
   c[20] = (c[18].code xor 0).toChar()
   c[29] = (c[4].code xor 6).toChar()
   c[31] = (c[13].code xor 7).toChar()
   c[11] = (c[2].code xor 6).toChar()
   c[25] = (c[20].code xor 17).toChar()
   c[15] = (c[11].code xor 16).toChar()
   c[21] = (c[25].code xor 16).toChar()
   c[6] = (c[4].code xor 2).toChar()
   c[8] = (c[29].code xor 17).toChar()
   c[28] = (c[25].code xor 19).toChar()
   c[0] = (c[6].code xor 20).toChar()
   c[24] = (c[20].code xor 16).toChar()
   c[12] = (c[31].code xor 7).toChar()
   c[3] = (c[27].code xor 54).toChar()
   c[16] = (c[22].code xor 44).toChar()
   c[14] = (c[22].code xor 31).toChar()
   c[26] = (c[15].code xor 9).toChar()
   c[5] = (c[3].code xor 55).toChar()
   c[17] = (c[28].code xor 5).toChar()
   c[9] = (c[8].code xor 43).toChar()
   c[30] = (c[13].code xor 16).toChar()
   c[23] = (c[25].code xor 58).toChar()
   c[10] = (c[15].code xor 7).toChar()
   c[19] = (c[20].code xor 21).toChar()
   return c
  }
  /**
   * Builds the ten-character piece that toString places between the time tag and the avatar tag.
   * Slots 0 through 9 are each assigned once, starting from the seed in slot 3.
   */
  private fun decodeChunk03(k: Int): CharArray {
   val c = CharArray(10)
   c[3] = (0xFFFF884F.toInt() xor k).toChar()
   c[5] = (c[3].code xor 22).toChar()
   c[0] = (c[3].code xor 73).toChar()
   c[8] = (c[5].code xor 22).toChar()
   c[9] = (c[5].code xor 78).toChar()
   c[7] = (c[5].code xor 20).toChar()
   c[6] = (c[7].code xor 6).toChar()
   c[2] = (c[8].code xor 8).toChar()
   c[1] = (c[6].code xor 65).toChar()
   c[4] = (c[0].code xor 95).toChar()
   return c
  }
  /**
   * Supplies the default menu tag in 22 slots seeded in slot 7. Its key is (111 - 1757613924) XOR
   * a negative constant. The negative difference is fine, because XOR works on the
   * two's-complement bits and toChar keeps only the low 16 of them.
   */
  private fun decodeChunk04(k: Int): CharArray {
   val c = CharArray(22)
   // 0xA00 sets only bits 9 and 11, so the seed's low byte is exactly the key's low byte.
   c[7] = (0xA00 xor k).toChar()
   c[4] = (c[7].code xor 23).toChar()
   c[1] = (c[4].code xor 7).toChar()
   c[14] = (c[4].code xor 6).toChar()
   c[18] = (c[4].code xor 19).toChar()
   c[2] = (c[1].code xor 23).toChar()
   c[6] = (c[1].code xor 5).toChar()
   c[0] = (c[1].code xor 17).toChar()
   c[9] = (c[2].code xor 17).toChar()
   c[19] = (c[7].code xor 29).toChar()
   c[11] = (c[0].code xor 23).toChar()
   c[8] = (c[14].code xor 58).toChar()
   c[15] = (c[2].code xor 44).toChar()
   c[12] = (c[2].code xor 17).toChar()
   c[13] = (c[0].code xor 25).toChar()
   c[20] = (c[0].code xor 27).toChar()
   c[3] = (c[20].code xor 49).toChar()
   c[10] = (c[13].code xor 25).toChar()
   c[21] = (c[6].code xor 6).toChar()
   c[16] = (c[18].code xor 4).toChar()
   c[5] = (c[0].code xor 29).toChar()
   c[17] = (c[18].code xor 9).toChar()
   return c
  }
  /**
   * Builds the twelve-character piece that sits between the text tag and the time tag. The key is
   * 1833615434 - 1707782692 - 17 = 125832725. All twelve slots are assigned, starting from the
   * seed in slot 8.
   */
  private fun decodeChunk05(k: Int): CharArray {
   val c = CharArray(12)
   c[8] = (0xE74 xor k).toChar()
   c[9] = (c[8].code xor 12).toChar()
   c[6] = (c[9].code xor 30).toChar()
   c[1] = (c[9].code xor 77).toChar()
   c[5] = (c[1].code xor 69).toChar()
   c[3] = (c[6].code xor 26).toChar()
   c[2] = (c[5].code xor 17).toChar()
   c[0] = (c[2].code xor 88).toChar()
   c[10] = (c[8].code xor 17).toChar()
   c[4] = (c[2].code xor 25).toChar()
   c[7] = (c[10].code xor 4).toChar()
   c[11] = (c[3].code xor 84).toChar()
   return c
  }
  /**
   * Builds the one-character piece that closes the toString text, using the key 1211105655 -
   * 241314268 - 23 = 969791364. With a single slot there is no chaining: the character is just the
   * low 16 bits of the constant XORed with the key.
   */
  private fun decodeChunk09(k: Int): CharArray {
   val c = CharArray(1)
   c[0] = (0xFFFFD7AD.toInt() xor k).toChar()
   return c
  }
  /**
   * Supplies the default text tag in 23 slots seeded in slot 21. Slots 17, 6 and 19 are each XORed
   * with 0 from slot 21, so those four positions always hold the same character.
   */
  private fun decodeChunk10(k: Int): CharArray {
   val c = CharArray(23)
   c[21] = (0x2129 xor k).toChar()
   c[17] = (c[21].code xor 0).toChar()
   c[16] = (c[17].code xor 62).toChar()
   c[18] = (c[16].code xor 41).toChar()
   c[9] = (c[17].code xor 62).toChar()
   c[10] = (c[17].code xor 3).toChar()
   c[20] = (c[21].code xor 21).toChar()
   c[6] = (c[21].code xor 0).toChar()
   c[15] = (c[10].code xor 7).toChar()
   c[0] = (c[9].code xor 42).toChar()
   c[7] = (c[16].code xor 45).toChar()
   c[5] = (c[18].code xor 30).toChar()
   c[14] = (c[16].code xor 51).toChar()
   c[12] = (c[21].code xor 3).toChar()
   c[1] = (c[10].code xor 6).toChar()
   c[4] = (c[16].code xor 60).toChar()
   c[8] = (c[16].code xor 43).toChar()
   c[13] = (c[5].code xor 10).toChar()
   c[22] = (c[15].code xor 23).toChar()
   c[2] = (c[15].code xor 22).toChar()
   c[11] = (c[22].code xor 7).toChar()
   c[3] = (c[10].code xor 61).toChar()
   c[19] = (c[21].code xor 0).toChar()
   return c
  }
  /**
   * Supplies the default retry tag in 28 slots seeded in slot 27. Steps with equal inputs give
   * equal outputs. c[3] and c[21] are both c[27] XOR 49, and c[24] and c[18] are both c[19] XOR 6.
   */
  private fun decodeChunk11(k: Int): CharArray {
   val c = CharArray(28)
   c[27] = (0xFFFF85A3.toInt() xor k).toChar()
   c[3] = (c[27].code xor 49).toChar()
   c[21] = (c[27].code xor 49).toChar()
   c[0] = (c[27].code xor 27).toChar()
   c[19] = (c[3].code xor 45).toChar()
   c[14] = (c[3].code xor 58).toChar()
   c[24] = (c[19].code xor 6).toChar()
   c[18] = (c[19].code xor 6).toChar()
   c[2] = (c[14].code xor 22).toChar()
   c[22] = (c[18].code xor 22).toChar()
   c[15] = (c[2].code xor 44).toChar()
   c[11] = (c[24].code xor 22).toChar()
   c[13] = (c[2].code xor 31).toChar()
   c[4] = (c[0].code xor 22).toChar()
   c[17] = (c[18].code xor 17).toChar()
   c[1] = (c[2].code xor 23).toChar()
   c[12] = (c[14].code xor 7).toChar()
   c[20] = (c[18].code xor 13).toChar()
   c[26] = (c[11].code xor 13).toChar()
   c[5] = (c[22].code xor 10).toChar()
   c[8] = (c[4].code xor 60).toChar()
   c[25] = (c[15].code xor 43).toChar()
   c[16] = (c[14].code xor 23).toChar()
   c[23] = (c[8].code xor 42).toChar()
   c[6] = (c[12].code xor 3).toChar()
   // XOR with 0 makes c[9] a copy of c[12], which c[7] then builds on.
   c[9] = (c[12].code xor 0).toChar()
   c[7] = (c[9].code xor 22).toChar()
   c[10] = (c[3].code xor 42).toChar()
   return c
  }
  /**
   * Builds the nine-character piece between the reaction tag and the menu tag. All nine slots are
   * assigned from the seed in slot 8, using constants up to 92.
   */
  private fun decodeChunk13(k: Int): CharArray {
   val c = CharArray(9)
   c[8] = (0xFFFFC420.toInt() xor k).toChar()
   c[0] = (c[8].code xor 17).toChar()
   c[3] = (c[8].code xor 68).toChar()
   c[1] = (c[8].code xor 29).toChar()
   c[2] = (c[0].code xor 88).toChar()
   c[5] = (c[8].code xor 84).toChar()
   c[7] = (c[3].code xor 30).toChar()
   c[4] = (c[0].code xor 92).toChar()
   c[6] = (c[7].code xor 9).toChar()
   return c
  }
  /**
   * Builds the eight-character piece between the avatar tag and the status tag. All eight slots
   * are filled from the seed in slot 7. c[1] and c[0] apply the same constant, 65, to c[4] and
   * c[3] respectively.
   */
  private fun decodeChunk19(k: Int): CharArray {
   val c = CharArray(8)
   c[7] = (0xFFFF8EFC.toInt() xor k).toChar()
   c[3] = (c[7].code xor 80).toChar()
   c[4] = (c[3].code xor 12).toChar()
   c[2] = (c[3].code xor 4).toChar()
   c[6] = (c[4].code xor 4).toChar()
   c[5] = (c[6].code xor 2).toChar()
   c[1] = (c[4].code xor 65).toChar()
   c[0] = (c[3].code xor 65).toChar()
   return c
  }
  /**
   * Builds the seven-character piece between the status tag and the body tag. Subtracting the
   * negative literal adds it, so the key is 302213021 + 538645390 + 2 = 840858413. All seven slots
   * come from the seed in slot 4.
   */
  private fun decodeChunk20(k: Int): CharArray {
   val c = CharArray(7)
   c[4] = (0x7B41 xor k).toChar()
   c[6] = (c[4].code xor 81).toChar()
   c[1] = (c[4].code xor 76).toChar()
   c[0] = (c[6].code xor 17).toChar()
   c[2] = (c[4].code xor 10).toChar()
   c[5] = (c[0].code xor 73).toChar()
   c[3] = (c[6].code xor 84).toChar()
   return c
  }
  /**
   * Builds the 18-slot piece between the header tag and the footer tag, seeded in slot 13, with
   * constants as large as 126. c[9] and c[4] are both c[5] XOR 21, so they always match.
   */
  private fun decodeChunk21(k: Int): CharArray {
   val c = CharArray(18)
   c[13] = (0xFFFF8D0E.toInt() xor k).toChar()
   c[17] = (c[13].code xor 111).toChar()
   c[10] = (c[13].code xor 54).toChar()
   c[14] = (c[13].code xor 55).toChar()
   c[8] = (c[13].code xor 16).toChar()
   c[16] = (c[8].code xor 38).toChar()
   c[15] = (c[8].code xor 35).toChar()
   c[5] = (c[13].code xor 38).toChar()
   c[2] = (c[10].code xor 23).toChar()
   c[7] = (c[8].code xor 49).toChar()
   c[12] = (c[15].code xor 4).toChar()
   c[1] = (c[14].code xor 69).toChar()
   c[11] = (c[2].code xor 20).toChar()
   c[9] = (c[5].code xor 21).toChar()
   c[0] = (c[13].code xor 126).toChar()
   c[4] = (c[5].code xor 21).toChar()
   c[6] = (c[16].code xor 17).toChar()
   c[3] = (c[17].code xor 73).toChar()
   return c
  }
  /**
   * Supplies the default status tag, and again subtracting a negative adds: the key is 840871280 +
   * 549714518 + 46 = 1390585844. It fills 30 slots seeded in slot 3. c[29] and c[21] are both c[6]
   * XOR 4, and c[9] copies c[24].
   */
  private fun decodeChunk22(k: Int): CharArray {
   val c = CharArray(30)
   c[3] = (0xFFFFA7AB.toInt() xor k).toChar()
   c[15] = (c[3].code xor 58).toChar()
   c[12] = (c[3].code xor 61).toChar()
   c[0] = (c[12].code xor 23).toChar()
   c[24] = (c[0].code xor 42).toChar()
   c[19] = (c[0].code xor 27).toChar()
   c[25] = (c[12].code xor 11).toChar()
   c[14] = (c[12].code xor 14).toChar()
   c[1] = (c[24].code xor 59).toChar()
   c[23] = (c[19].code xor 26).toChar()
   c[6] = (c[0].code xor 20).toChar()
   c[29] = (c[6].code xor 4).toChar()
   c[16] = (c[14].code xor 51).toChar()
   c[27] = (c[3].code xor 62).toChar()
   c[7] = (c[25].code xor 27).toChar()
   c[8] = (c[15].code xor 17).toChar()
   c[2] = (c[7].code xor 1).toChar()
   c[10] = (c[16].code xor 61).toChar()
   c[5] = (c[0].code xor 29).toChar()
   c[4] = (c[3].code xor 60).toChar()
   c[21] = (c[6].code xor 4).toChar()
   c[17] = (c[14].code xor 15).toChar()
   c[11] = (c[29].code xor 16).toChar()
   c[9] = (c[24].code xor 0).toChar()
   c[26] = (c[17].code xor 14).toChar()
   c[13] = (c[6].code xor 3).toChar()
   c[22] = (c[27].code xor 15).toChar()
   c[18] = (c[24].code xor 48).toChar()
   c[20] = (c[5].code xor 28).toChar()
   c[28] = (c[6].code xor 6).toChar()
   return c
  }
  /**
   * Builds the 14-slot piece between the menu tag and the retry tag, seeded in slot 8. c[9] and
   * c[10] are both c[8] XOR 1, and c[2] copies c[5].
   */
  private fun decodeChunk23(k: Int): CharArray {
   val c = CharArray(14)
   c[8] = (0xFFFFE891.toInt() xor k).toChar()
   c[9] = (c[8].code xor 1).toChar()
   c[0] = (c[9].code xor 88).toChar()
   c[1] = (c[8].code xor 85).toChar()
   c[5] = (c[1].code xor 82).toChar()
   c[11] = (c[0].code xor 67).toChar()
   c[4] = (c[5].code xor 6).toChar()
   c[7] = (c[0].code xor 110).toChar()
   c[2] = (c[5].code xor 0).toChar()
   c[3] = (c[2].code xor 23).toChar()
   c[13] = (c[11].code xor 82).toChar()
   c[12] = (c[9].code xor 26).toChar()
   c[10] = (c[8].code xor 1).toChar()
   c[6] = (c[3].code xor 28).toChar()
   return c
  }
  /**
   * Supplies the default footer tag from the key 409154879 - 76733777 + 112 = 332421214, in 28
   * slots seeded in slot 17. c[16] is c[17] XOR 44, and c[22] is c[16] XOR 44. The two 44s cancel,
   * so c[22] always equals the seed in c[17].
   */
  private fun decodeChunk24(k: Int): CharArray {
   val c = CharArray(28)
   c[17] = (0x582D xor k).toChar()
   c[16] = (c[17].code xor 44).toChar()
   c[19] = (c[16].code xor 62).toChar()
   c[3] = (c[16].code xor 0).toChar()
   c[0] = (c[3].code xor 42).toChar()
   c[23] = (c[0].code xor 42).toChar()
   c[21] = (c[19].code xor 20).toChar()
   c[5] = (c[16].code xor 55).toChar()
   c[25] = (c[23].code xor 58).toChar()
   c[22] = (c[16].code xor 44).toChar()
   c[4] = (c[19].code xor 2).toChar()
   c[1] = (c[4].code xor 7).toChar()
   c[2] = (c[21].code xor 6).toChar()
   c[8] = (c[3].code xor 43).toChar()
   c[27] = (c[17].code xor 23).toChar()
   c[9] = (c[3].code xor 0).toChar()
   c[7] = (c[22].code xor 1).toChar()
   c[10] = (c[5].code xor 10).toChar()
   c[6] = (c[10].code xor 3).toChar()
   c[18] = (c[2].code xor 7).toChar()
   c[20] = (c[16].code xor 43).toChar()
   c[14] = (c[9].code xor 51).toChar()
   c[13] = (c[4].code xor 1).toChar()
   c[24] = (c[8].code xor 6).toChar()
   c[11] = (c[5].code xor 29).toChar()
   c[26] = (c[14].code xor 13).toChar()
   c[12] = (c[5].code xor 10).toChar()
   c[15] = (c[7].code xor 23).toChar()
   return c
  }
  /**
   * Supplies the default body tag from the key 1605838940 - 1547445673 + 20 = 58393287, in 29
   * slots seeded in slot 5. Zero XORs make c[3] a copy of c[9] and c[13] a copy of c[10].
   */
  private fun decodeChunk25(k: Int): CharArray {
   val c = CharArray(29)
   c[5] = (0x2AF xor k).toChar()
   c[20] = (c[5].code xor 28).toChar()
   c[22] = (c[20].code xor 26).toChar()
   c[17] = (c[20].code xor 23).toChar()
   c[21] = (c[5].code xor 13).toChar()
   c[12] = (c[20].code xor 22).toChar()
   c[15] = (c[12].code xor 7).toChar()
   c[9] = (c[17].code xor 60).toChar()
   c[16] = (c[20].code xor 43).toChar()
   c[23] = (c[15].code xor 17).toChar()
   c[8] = (c[17].code xor 23).toChar()
   c[6] = (c[23].code xor 21).toChar()
   c[3] = (c[9].code xor 0).toChar()
   c[28] = (c[8].code xor 17).toChar()
   c[24] = (c[15].code xor 58).toChar()
   c[10] = (c[24].code xor 61).toChar()
   c[7] = (c[8].code xor 6).toChar()
   c[0] = (c[10].code xor 23).toChar()
   c[25] = (c[24].code xor 57).toChar()
   c[11] = (c[8].code xor 1).toChar()
   c[2] = (c[8].code xor 7).toChar()
   c[1] = (c[16].code xor 59).toChar()
   c[14] = (c[11].code xor 25).toChar()
   c[18] = (c[3].code xor 48).toChar()
   c[19] = (c[7].code xor 28).toChar()
   c[13] = (c[10].code xor 0).toChar()
   c[4] = (c[24].code xor 60).toChar()
   c[26] = (c[0].code xor 28).toChar()
   c[27] = (c[26].code xor 5).toChar()
   return c
  }
  /**
   * Supplies the default reaction tag in 22 slots seeded in slot 12. c[14] is c[7] XOR 30, and
   * c[19] is c[14] XOR 30, so c[19] ends up equal to c[7]. Zero XORs also tie c[18] to c[7], c[13]
   * to c[10] and c[16] to c[3].
   */
  private fun decodeChunk26(k: Int): CharArray {
   val c = CharArray(22)
   c[12] = (0x6D27 xor k).toChar()
   c[7] = (c[12].code xor 16).toChar()
   c[3] = (c[12].code xor 61).toChar()
   c[14] = (c[7].code xor 30).toChar()
   c[8] = (c[14].code xor 24).toChar()
   c[11] = (c[3].code xor 42).toChar()
   c[4] = (c[12].code xor 1).toChar()
   c[10] = (c[8].code xor 22).toChar()
   c[5] = (c[4].code xor 11).toChar()
   c[18] = (c[7].code xor 0).toChar()
   c[13] = (c[10].code xor 0).toChar()
   c[16] = (c[3].code xor 0).toChar()
   c[9] = (c[5].code xor 55).toChar()
   c[6] = (c[13].code xor 3).toChar()
   c[15] = (c[4].code xor 6).toChar()
   c[0] = (c[9].code xor 42).toChar()
   c[20] = (c[9].code xor 48).toChar()
   c[21] = (c[11].code xor 7).toChar()
   c[1] = (c[3].code xor 59).toChar()
   c[17] = (c[3].code xor 58).toChar()
   c[2] = (c[17].code xor 22).toChar()
   c[19] = (c[14].code xor 30).toChar()
   return c
  }
  /**
   * Builds the eight-character piece between the footer tag and the reaction tag, with all eight
   * slots filled from the seed in slot 6. c[5] is c[6] XOR 29, and c[4] is c[5] XOR 29, so c[4]
   * repeats the seed character.
   */
  private fun decodeChunk27(k: Int): CharArray {
   val c = CharArray(8)
   c[6] = (0x260F xor k).toChar()
   c[5] = (c[6].code xor 29).toChar()
   c[7] = (c[5].code xor 82).toChar()
   c[0] = (c[7].code xor 17).toChar()
   c[4] = (c[5].code xor 29).toChar()
   c[1] = (c[7].code xor 29).toChar()
   c[3] = (c[1].code xor 82).toChar()
   c[2] = (c[6].code xor 23).toChar()
   return c
  }
  /**
   * Supplies the default time tag in 26 slots seeded in slot 4. c[22] is c[0] XOR 1, and c[11] is
   * c[22] XOR 1, so c[11] equals c[0]. Zero XORs also make c[20] copy c[15] and c[17] copy c[8].
   */
  private fun decodeChunk28(k: Int): CharArray {
   val c = CharArray(26)
   c[4] = (0xFFFF90BB.toInt() xor k).toChar()
   c[15] = (c[4].code xor 6).toChar()
   c[20] = (c[15].code xor 0).toChar()
   c[16] = (c[4].code xor 60).toChar()
   c[2] = (c[15].code xor 22).toChar()
   c[21] = (c[20].code xor 22).toChar()
   c[8] = (c[16].code xor 43).toChar()
   c[25] = (c[20].code xor 21).toChar()
   c[0] = (c[4].code xor 22).toChar()
   c[23] = (c[25].code xor 17).toChar()
   c[22] = (c[0].code xor 1).toChar()
   c[11] = (c[22].code xor 1).toChar()
   c[24] = (c[4].code xor 14).toChar()
   c[10] = (c[21].code xor 17).toChar()
   c[12] = (c[20].code xor 7).toChar()
   c[17] = (c[8].code xor 0).toChar()
   c[3] = (c[8].code xor 43).toChar()
   c[18] = (c[4].code xor 10).toChar()
   c[13] = (c[18].code xor 11).toChar()
   c[6] = (c[18].code xor 8).toChar()
   c[14] = (c[6].code xor 13).toChar()
   c[5] = (c[13].code xor 10).toChar()
   c[7] = (c[22].code xor 6).toChar()
   c[19] = (c[17].code xor 25).toChar()
   c[9] = (c[2].code xor 44).toChar()
   c[1] = (c[9].code xor 59).toChar()
   return c
  }
  /**
   * Supplies the default action tag in 31 slots seeded in slot 15. The key starts as -66 -
   * 755961861 = -755961927 and is then XORed with a negative constant. Only the low 16 bits of the
   * result reach the seed.
   */
  private fun decodeChunk31(k: Int): CharArray {
   val c = CharArray(31)
   c[15] = (0x5035 xor k).toChar()
   c[16] = (c[15].code xor 58).toChar()
   c[5] = (c[15].code xor 13).toChar()
   c[17] = (c[15].code xor 22).toChar()
   c[1] = (c[17].code xor 23).toChar()
   c[27] = (c[5].code xor 12).toChar()
   c[3] = (c[27].code xor 59).toChar()
   c[30] = (c[15].code xor 2).toChar()
   c[9] = (c[17].code xor 44).toChar()
   c[8] = (c[27].code xor 16).toChar()
   c[6] = (c[8].code xor 21).toChar()
   c[19] = (c[5].code xor 9).toChar()
   // XOR with 0 makes c[22] a copy of c[17].
   c[22] = (c[17].code xor 0).toChar()
   c[25] = (c[9].code xor 58).toChar()
   c[7] = (c[3].code xor 45).toChar()
   c[14] = (c[27].code xor 8).toChar()
   c[28] = (c[15].code xor 12).toChar()
   c[20] = (c[3].code xor 43).toChar()
   c[4] = (c[20].code xor 23).toChar()
   c[29] = (c[7].code xor 28).toChar()
   c[12] = (c[4].code xor 1).toChar()
   c[2] = (c[12].code xor 17).toChar()
   c[24] = (c[9].code xor 44).toChar()
   c[13] = (c[24].code xor 17).toChar()
   c[18] = (c[15].code xor 17).toChar()
   c[0] = (c[17].code xor 6).toChar()
   c[23] = (c[14].code xor 51).toChar()
   c[21] = (c[1].code xor 17).toChar()
   c[10] = (c[27].code xor 6).toChar()
   c[26] = (c[4].code xor 13).toChar()
   c[11] = (c[14].code xor 25).toChar()
   return c
  }
  /**
   * Builds the nine-character piece between the root tag and the text tag. All nine slots are
   * filled from the seed in slot 6, and c[4] is a direct copy of it.
   */
  private fun decodeChunk33(k: Int): CharArray {
   val c = CharArray(9)
   c[6] = (0x33B xor k).toChar()
   c[0] = (c[6].code xor 77).toChar()
   c[7] = (c[0].code xor 94).toChar()
   c[8] = (c[7].code xor 79).toChar()
   c[1] = (c[0].code xor 12).toChar()
   c[2] = (c[1].code xor 65).toChar()
   c[4] = (c[6].code xor 0).toChar()
   c[3] = (c[2].code xor 23).toChar()
   c[5] = (c[1].code xor 84).toChar()
   return c
  }
  /**
   * Builds the 21-slot piece between the body tag and the action tag, seeded in slot 5. c[2] and
   * c[7] are both c[4] XOR 18, and c[10] and c[16] are both c[8] XOR 38, so each pair always
   * matches.
   */
  private fun decodeChunk34(k: Int): CharArray {
   val c = CharArray(21)
   c[5] = (0x3EB xor k).toChar()
   c[6] = (c[5].code xor 1).toChar()
   c[1] = (c[5].code xor 84).toChar()
   c[0] = (c[5].code xor 88).toChar()
   c[4] = (c[1].code xor 65).toChar()
   c[12] = (c[4].code xor 4).toChar()
   c[19] = (c[4].code xor 6).toChar()
   c[2] = (c[4].code xor 18).toChar()
   c[8] = (c[2].code xor 49).toChar()
   c[18] = (c[12].code xor 11).toChar()
   c[7] = (c[4].code xor 18).toChar()
   c[10] = (c[8].code xor 38).toChar()
   c[13] = (c[7].code xor 32).toChar()
   c[15] = (c[5].code xor 26).toChar()
   c[14] = (c[7].code xor 22).toChar()
   c[20] = (c[15].code xor 83).toChar()
   c[16] = (c[8].code xor 38).toChar()
   c[3] = (c[10].code xor 16).toChar()
   c[11] = (c[5].code xor 19).toChar()
   c[9] = (c[8].code xor 35).toChar()
   c[17] = (c[15].code xor 7).toChar()
   return c
  }
  /**
   * Builds the 23-slot piece between the action tag and the header tag, from the key 980897801 -
   * 478712902 - 110 = 502184789. Slots 20 and 18 copy the seed in slot 14, and c[4] copies c[9].
   */
  private fun decodeChunk35(k: Int): CharArray {
   val c = CharArray(23)
   c[14] = (0xFFFFBB30.toInt() xor k).toChar()
   c[9] = (c[14].code xor 4).toChar()
   c[20] = (c[14].code xor 0).toChar()
   c[12] = (c[9].code xor 4).toChar()
   c[4] = (c[9].code xor 0).toChar()
   c[18] = (c[14].code xor 0).toChar()
   c[1] = (c[4].code xor 65).toChar()
   c[10] = (c[1].code xor 68).toChar()
   c[13] = (c[12].code xor 33).toChar()
   c[11] = (c[1].code xor 71).toChar()
   c[22] = (c[13].code xor 121).toChar()
   c[2] = (c[13].code xor 55).toChar()
   c[19] = (c[10].code xor 22).toChar()
   c[3] = (c[20].code xor 17).toChar()
   c[21] = (c[2].code xor 23).toChar()
   c[7] = (c[18].code xor 22).toChar()
   c[17] = (c[19].code xor 4).toChar()
   c[8] = (c[19].code xor 48).toChar()
   c[5] = (c[10].code xor 16).toChar()
   c[6] = (c[11].code xor 18).toChar()
   c[16] = (c[22].code xor 84).toChar()
   c[0] = (c[19].code xor 94).toChar()
   c[15] = (c[12].code xor 9).toChar()
   return c
  }
  /**
   * Supplies the default avatar tag in 32 slots seeded in slot 9. c[13] is c[8] XOR 22, and c[12]
   * copies c[13], so both sit exactly 22 apart from c[8]. Likewise, c[23] is a plain copy of c[8].
   */
  private fun decodeChunk37(k: Int): CharArray {
   val c = CharArray(32)
   c[9] = (0xFFFFD7E4.toInt() xor k).toChar()
   c[10] = (c[9].code xor 61).toChar()
   c[4] = (c[10].code xor 1).toChar()
   c[8] = (c[10].code xor 22).toChar()
   c[15] = (c[4].code xor 6).toChar()
   c[21] = (c[9].code xor 58).toChar()
   c[27] = (c[21].code xor 22).toChar()
   c[31] = (c[10].code xor 7).toChar()
   c[29] = (c[15].code xor 4).toChar()
   c[17] = (c[29].code xor 2).toChar()
   c[22] = (c[9].code xor 49).toChar()
   c[30] = (c[22].code xor 9).toChar()
   c[11] = (c[4].code xor 22).toChar()
   c[14] = (c[4].code xor 15).toChar()
   c[1] = (c[30].code xor 3).toChar()
   c[13] = (c[8].code xor 22).toChar()
   c[25] = (c[29].code xor 12).toChar()
   c[2] = (c[10].code xor 17).toChar()
   c[7] = (c[22].code xor 28).toChar()
   c[28] = (c[4].code xor 16).toChar()
   c[0] = (c[28].code xor 6).toChar()
   c[19] = (c[27].code xor 29).toChar()
   c[20] = (c[25].code xor 25).toChar()
   c[12] = (c[13].code xor 0).toChar()
   c[18] = (c[15].code xor 10).toChar()
   c[5] = (c[4].code xor 11).toChar()
   c[24] = (c[12].code xor 61).toChar()
   c[23] = (c[8].code xor 0).toChar()
   c[6] = (c[10].code xor 3).toChar()
   c[3] = (c[25].code xor 50).toChar()
   c[26] = (c[13].code xor 7).toChar()
   c[16] = (c[2].code xor 44).toChar()
   return c
  }
 }
}
