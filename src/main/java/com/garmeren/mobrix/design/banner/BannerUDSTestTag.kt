/*
 * Holds seven string tags for a banner, each defaulting to text that a private companion helper
 * builds character by character from an integer seed computed at the call site. A default is built
 * only when an instance is created without that argument; it passes through a StringBuilder and is
 * interned, so all default-built instances share the same String objects. toString() interleaves
 * eight label strings with the current tag values, and a parameterless helper rebuilds each label
 * on every call. The helpers keep no state, so they can run in any order. As a data class,
 * equality, hashing and copy() come from the seven tags alone.
 */
package com.garmeren.mobrix.design.banner

/**
 * A tag passed explicitly is stored as given and its helper never runs. An omitted tag evaluates
 * its default expression once per construction. copy() carries existing values over instead of
 * rebuilding defaults. Each seed is Int arithmetic at the call site, and with these operands none
 * of the sums or differences leaves Int range. Only the low 16 bits of the seed, xored with the
 * helper's constant, reach the first character.
 */
data class BannerUDSTestTag(
    val testTag1: String = StringBuilder().apply { append(defaultTestTag1Chars(735112690 - -714743437 + 92)) }.toString().intern(),
    val testTag2: String = StringBuilder().apply { append(defaultTestTag2Chars(136333893 + 1544182083 + 92)) }.toString().intern(),
    val testTag3: String = StringBuilder().apply { append(defaultTestTag3Chars(1870623564 - 945226409 + 97)) }.toString().intern(),
    val testTag4: String = StringBuilder().apply { append(defaultTestTag4Chars((0x72dd64ae xor 0x40e09a42) + 39)) }.toString().intern(),
    val testTag5: String = StringBuilder().apply { append(defaultTestTag5Chars(1689623143 - -411950031 + 14)) }.toString().intern(),
    val testTag6: String = StringBuilder().apply { append(defaultTestTag6Chars((0x4ce376db xor 0xdcad9ae) - 31)) }.toString().intern(),
    val testTag7: String = StringBuilder().apply { append(defaultTestTag7Chars(2130697825 - 421303191 + 32)) }.toString().intern(),
) {
  // Output alternates label, tag, label and so on, ending with the eighth label. For a default
  // instance that is 93 label characters plus 127 tag characters, 220 in total. This override
  // replaces the data-class toString(), so the generated name=value form is not produced.
  override fun toString(): String {
    // The locals shadow the properties with identical values. All seven are vals, so reading them
    // here or inline in the template gives the same output.
    val testTag1 = this.testTag1
    val testTag2 = this.testTag2
    val testTag3 = this.testTag3
    val testTag4 = this.testTag4
    val testTag5 = this.testTag5
    val testTag6 = this.testTag6
    val testTag7 = this.testTag7
    // Each decryptN() call allocates a fresh array and interns the result on every invocation.
    // Nothing is cached in a field, so every toString() repeats the full label-building work.
    return "${ decrypt1() }$testTag1${ decrypt2() }$testTag2${ decrypt3() }$testTag3${ decrypt4() }$testTag4${ decrypt5() }$testTag5${ decrypt6() }$testTag6${ decrypt7() }$testTag7${ decrypt8() }"
  }

  // Every helper here is private and works only on a local array. Repeated calls therefore return
  // equal strings, and none needs another to have run first.
  companion object {
    // The label strings of toString() are rebuilt from xor-chained characters at runtime.
    private fun decrypt1(): String {
      val array = CharArray(27)
      // Both operands share the same 0xffff high half, which cancels under xor, and toChar() keeps
      // only the low 16 bits anyway.
      array[6] = (0xffff95e0.toInt() xor 0xffff95b5.toInt()).toChar()
      array[5] = (array[6].code xor 0x27).toChar()
      array[25] = (array[6].code xor 0x27).toChar()
      array[11] = (array[5].code xor 1).toChar()
      array[17] = (array[25].code xor 0x11).toChar()
      array[1] = (array[5].code xor 0x13).toChar()
      array[26] = (array[1].code xor 0x5c).toChar()
      array[18] = (array[26].code xor 0x52).toChar()
      array[7] = (array[1].code xor 0x25).toChar()
      array[10] = (array[25].code xor 0x17).toChar()
      array[14] = (array[5].code xor 0x13).toChar()
      array[13] = (array[5].code xor 0x26).toChar()
      array[3] = (array[13].code xor 0x3a).toChar()
      array[2] = (array[10].code xor 0xb).toChar()
      array[8] = (array[1].code xor 0x32).toChar()
      array[15] = (array[6].code xor 0x32).toChar()
      array[22] = (array[18].code xor 6).toChar()
      array[24] = (array[22].code xor 0xc).toChar()
      array[9] = (array[5].code xor 0x26).toChar()
      // A mask of 0 copies the character, so positions 21 and 1 always match.
      array[21] = (array[1].code xor 0).toChar()
      array[4] = (array[13].code xor 0x31).toChar()
      array[0] = (array[25].code xor 0x30).toChar()
      array[23] = (array[17].code xor 0xd).toChar()
      array[20] = (array[24].code xor 0x11).toChar()
      array[19] = (array[7].code xor 0x2a).toChar()
      array[16] = (array[26].code xor 0x15).toChar()
      array[12] = (array[10].code xor 0x11).toChar()
      // intern() returns the pooled instance, so each call hands back the same String object even
      // though a new array was built.
      return String(array).intern()
    }

    /**
     * Same scheme with an 8-character result. All eight indices are written, each after the entry
     * it reads.
     */
    private fun decrypt2(): String {
      val array = CharArray(8)
      array[7] = (0xffffec64.toInt() xor 0xffffec59.toInt()).toChar()
      array[4] = (array[7].code xor 0x49).toChar()
      array[3] = (array[7].code xor 0x54).toChar()
      array[1] = (array[7].code xor 0x1d).toChar()
      array[5] = (array[3].code xor 5).toChar()
      array[0] = (array[3].code xor 0x45).toChar()
      array[2] = (array[3].code xor 0x1d).toChar()
      array[6] = (array[5].code xor 9).toChar()
      return String(array).intern()
    }

    /**
     * Seven-character label. Positions 2 and 5 come from index 4 with the same mask, so they
     * always match.
     */
    private fun decrypt3(): String {
      val array = CharArray(7)
      array[4] = (0x32bf xor 0x32c7).toChar()
      array[1] = (array[4].code xor 0x58).toChar()
      array[5] = (array[4].code xor 0xc).toChar()
      array[2] = (array[4].code xor 0xc).toChar()
      array[3] = (array[1].code xor 0x45).toChar()
      array[0] = (array[5].code xor 0x58).toChar()
      array[6] = (array[3].code xor 0x58).toChar()
      return String(array).intern()
    }

    /**
     * Seven-character label rooted at index 6. Every other entry is reached through at most two
     * xor steps from it.
     */
    private fun decrypt4(): String {
      val array = CharArray(7)
      array[6] = (0xebd xor 0xe80).toChar()
      array[5] = (array[6].code xor 0x56).toChar()
      array[2] = (array[6].code xor 0x51).toChar()
      array[1] = (array[5].code xor 0x4b).toChar()
      array[3] = (array[1].code xor 0x49).toChar()
      array[4] = (array[6].code xor 0x53).toChar()
      array[0] = (array[1].code xor 0xc).toChar()
      return String(array).intern()
    }

    /**
     * Thirteen-character label rooted at index 0. All thirteen indices are filled before the
     * String is made.
     */
    private fun decrypt5(): String {
      val array = CharArray(13)
      array[0] = (0xfffffcbf.toInt() xor 0xfffffc93.toInt()).toChar()
      array[11] = (array[0].code xor 0x49).toChar()
      array[1] = (array[11].code xor 0x45).toChar()
      array[5] = (array[11].code xor 0xd).toChar()
      array[2] = (array[11].code xor 0x17).toChar()
      array[10] = (array[1].code xor 0x47).toChar()
      array[12] = (array[1].code xor 0x1d).toChar()
      array[4] = (array[0].code xor 0x4b).toChar()
      array[8] = (array[10].code xor 0xa).toChar()
      array[6] = (array[11].code xor 0x11).toChar()
      array[3] = (array[10].code xor 0xe).toChar()
      array[7] = (array[12].code xor 0x74).toChar()
      array[9] = (array[10].code xor 6).toChar()
      return String(array).intern()
    }

    /**
     * Sixteen-character label rooted at index 14.
     */
    private fun decrypt6(): String {
      val array = CharArray(16)
      array[14] = (0xffffcf55.toInt() xor 0xffffcf30.toInt()).toChar()
      array[13] = (array[14].code xor 2).toChar()
      array[5] = (array[13].code xor 0xb).toChar()
      // A mask of 0 makes index 9 a copy of index 14. Later, index 4 copies index 5 the same way.
      array[9] = (array[14].code xor 0).toChar()
      array[2] = (array[14].code xor 3).toChar()
      array[8] = (array[2].code xor 0x1c).toChar()
      array[1] = (array[9].code xor 0x45).toChar()
      array[6] = (array[2].code xor 0x35).toChar()
      array[10] = (array[2].code xor 0x2f).toChar()
      array[7] = (array[1].code xor 0x49).toChar()
      array[15] = (array[2].code xor 0x5b).toChar()
      array[4] = (array[5].code xor 0).toChar()
      array[3] = (array[2].code xor 0x13).toChar()
      array[11] = (array[3].code xor 0x18).toChar()
      array[0] = (array[3].code xor 0x59).toChar()
      array[12] = (array[14].code xor 4).toChar()
      return String(array).intern()
    }

    /**
     * Fourteen-character label rooted at index 0. Each later line reads only entries set earlier.
     */
    private fun decrypt7(): String {
      val array = CharArray(14)
      array[0] = (0xffffed93.toInt() xor 0xffffedbf.toInt()).toChar()
      array[2] = (array[0].code xor 0x4f).toChar()
      array[6] = (array[0].code xor 0x49).toChar()
      array[7] = (array[2].code xor 0x21).toChar()
      array[1] = (array[2].code xor 0x43).toChar()
      array[10] = (array[0].code xor 0x58).toChar()
      array[5] = (array[0].code xor 0x5f).toChar()
      array[3] = (array[10].code xor 0x18).toChar()
      array[4] = (array[1].code xor 0x4f).toChar()
      array[12] = (array[3].code xor 2).toChar()
      array[13] = (array[2].code xor 0x5e).toChar()
      array[11] = (array[6].code xor 0xa).toChar()
      array[8] = (array[4].code xor 0x1a).toChar()
      array[9] = (array[1].code xor 0x54).toChar()
      return String(array).intern()
    }

    /**
     * A single-character label that closes the toString() output after the last tag.
     */
    private fun decrypt8(): String {
      val array = charArrayOf((0x4d14 xor 0x4d3d).toChar())
      return String(array).intern()
    }

    // The default tag values are rebuilt from a seed and xor-chained characters at runtime.
    private fun defaultTestTag6Chars(key: Int): CharArray {
      // Returns a raw CharArray rather than a String. The caller's StringBuilder.append copies the
      // chars, so this array is not kept.
      val chars = CharArray(21)
      chars[9] = (0xffffaf24.toInt() xor key).toChar()
      chars[18] = (chars[9].code xor 0x13).toChar()
      chars[15] = (chars[18].code xor 0x3e).toChar()
      chars[14] = (chars[9].code xor 0x1e).toChar()
      chars[10] = (chars[18].code xor 0x3e).toChar()
      chars[16] = (chars[15].code xor 0x36).toChar()
      chars[4] = (chars[10].code xor 0x3d).toChar()
      chars[5] = (chars[15].code xor 0x3e).toChar()
      chars[3] = (chars[9].code xor 0x2d).toChar()
      chars[2] = (chars[3].code xor 0x2c).toChar()
      chars[19] = (chars[5].code xor 6).toChar()
      chars[0] = (chars[16].code xor 0x1c).toChar()
      chars[7] = (chars[14].code xor 2).toChar()
      chars[11] = (chars[16].code xor 0xf).toChar()
      chars[1] = (chars[0].code xor 0x11).toChar()
      chars[17] = (chars[14].code xor 1).toChar()
      chars[8] = (chars[4].code xor 7).toChar()
      chars[13] = (chars[7].code xor 2).toChar()
      chars[12] = (chars[19].code xor 0x12).toChar()
      chars[20] = (chars[19].code xor 2).toChar()
      chars[6] = (chars[5].code xor 0xf).toChar()
      return chars
    }

    private fun defaultTestTag4Chars(key: Int): CharArray {
      // Fifteen characters, all derived from index 1.
      val chars = CharArray(15)
      chars[1] = (0xffffff77.toInt() xor key).toChar()
      chars[9] = (chars[1].code xor 0x16).toChar()
      chars[7] = (chars[1].code xor 0xa).toChar()
      chars[5] = (chars[9].code xor 0x13).toChar()
      chars[11] = (chars[5].code xor 0xd).toChar()
      chars[2] = (chars[5].code xor 0x12).toChar()
      // A mask of 0 copies index 7. Index 6 later gets the same 0xa mask from index 1, so
      // positions 6, 7 and 13 always hold one character.
      chars[13] = (chars[7].code xor 0).toChar()
      chars[8] = (chars[7].code xor 0xb).toChar()
      chars[12] = (chars[8].code xor 0xc).toChar()
      chars[0] = (chars[9].code xor 7).toChar()
      chars[10] = (chars[9].code xor 0x2d).toChar()
      // Copy of index 10, so positions 3 and 10 always match.
      chars[3] = (chars[10].code xor 0).toChar()
      chars[14] = (chars[1].code xor 0xf).toChar()
      chars[6] = (chars[1].code xor 0xa).toChar()
      chars[4] = (chars[6].code xor 0xc).toChar()
      return chars
    }

    private fun defaultTestTag5Chars(key: Int): CharArray {
      // Sixteen characters rooted at index 11.
      val chars = CharArray(16)
      chars[11] = (0x762d xor key).toChar()
      chars[10] = (chars[11].code xor 0x36).toChar()
      chars[7] = (chars[11].code xor 7).toChar()
      chars[15] = (chars[7].code xor 0xb).toChar()
      chars[9] = (chars[15].code xor 0x17).toChar()
      // Uses the same mask as index 7, so positions 6 and 7 are equal. Index 8 below also equals
      // index 15, since both apply 0xb to index 7.
      chars[6] = (chars[11].code xor 7).toChar()
      chars[12] = (chars[15].code xor 8).toChar()
      chars[13] = (chars[15].code xor 4).toChar()
      chars[8] = (chars[7].code xor 0xb).toChar()
      chars[5] = (chars[8].code xor 4).toChar()
      chars[2] = (chars[8].code xor 0x16).toChar()
      chars[4] = (chars[10].code xor 0x3d).toChar()
      chars[14] = (chars[7].code xor 9).toChar()
      chars[3] = (chars[6].code xor 0x31).toChar()
      chars[0] = (chars[7].code xor 0x1b).toChar()
      chars[1] = (chars[10].code xor 0x3b).toChar()
      return chars
    }

    private fun defaultTestTag2Chars(key: Int): CharArray {
      // Sixteen characters rooted at index 8.
      val chars = CharArray(16)
      chars[8] = (0xffffa381.toInt() xor key).toChar()
      chars[10] = (chars[8].code xor 0x3a).toChar()
      chars[0] = (chars[8].code xor 0x10).toChar()
      chars[9] = (chars[8].code xor 0x17).toChar()
      chars[1] = (chars[9].code xor 0x16).toChar()
      chars[12] = (chars[10].code xor 0x36).toChar()
      // Index 15 applies mask 0x17 to index 9, which was itself index 8 xor 0x17. Position 15
      // therefore equals position 8.
      chars[15] = (chars[9].code xor 0x17).toChar()
      chars[14] = (chars[12].code xor 5).toChar()
      chars[2] = (chars[1].code xor 0x17).toChar()
      chars[13] = (chars[14].code xor 0x18).toChar()
      chars[7] = (chars[8].code xor 0xb).toChar()
      chars[3] = (chars[1].code xor 0x3b).toChar()
      chars[4] = (chars[14].code xor 0xe).toChar()
      chars[11] = (chars[2].code xor 7).toChar()
      chars[5] = (chars[13].code xor 0x15).toChar()
      chars[6] = (chars[2].code xor 0x1d).toChar()
      return chars
    }

    private fun defaultTestTag1Chars(key: Int): CharArray {
      // Twenty-one characters rooted at index 0.
      val chars = CharArray(21)
      chars[0] = (0xcae xor key).toChar()
      chars[7] = (chars[0].code xor 0x1b).toChar()
      // Same mask as index 7, so positions 7 and 19 always match.
      chars[19] = (chars[0].code xor 0x1b).toChar()
      chars[10] = (chars[19].code xor 0x31).toChar()
      chars[9] = (chars[10].code xor 0x2d).toChar()
      chars[2] = (chars[7].code xor 0x1d).toChar()
      chars[17] = (chars[2].code xor 0x1c).toChar()
      chars[3] = (chars[17].code xor 0x30).toChar()
      chars[16] = (chars[0].code xor 7).toChar()
      chars[11] = (chars[0].code xor 0x17).toChar()
      chars[8] = (chars[2].code xor 0x16).toChar()
      chars[12] = (chars[19].code xor 0xf).toChar()
      chars[4] = (chars[8].code xor 7).toChar()
      chars[14] = (chars[0].code xor 0x1e).toChar()
      // Index 6 undoes the 0x31 step that produced index 10, so it equals index 19 and index 7.
      chars[6] = (chars[10].code xor 0x31).toChar()
      chars[18] = (chars[4].code xor 0x17).toChar()
      chars[20] = (chars[18].code xor 0x11).toChar()
      chars[5] = (chars[3].code xor 0x3e).toChar()
      chars[1] = (chars[2].code xor 0x17).toChar()
      chars[15] = (chars[11].code xor 5).toChar()
      chars[13] = (chars[20].code xor 7).toChar()
      return chars
    }

    private fun defaultTestTag7Chars(key: Int): CharArray {
      // Twenty-three characters rooted at index 11.
      val chars = CharArray(23)
      chars[11] = (0x4a89 xor key).toChar()
      chars[4] = (chars[11].code xor 1).toChar()
      chars[2] = (chars[11].code xor 0x10).toChar()
      // Same mask as index 4, so positions 4 and 17 always match.
      chars[17] = (chars[11].code xor 1).toChar()
      chars[5] = (chars[11].code xor 2).toChar()
      chars[10] = (chars[17].code xor 0x3d).toChar()
      chars[12] = (chars[5].code xor 0xd).toChar()
      // A mask of 0 copies index 10 into index 3.
      chars[3] = (chars[10].code xor 0).toChar()
      chars[9] = (chars[4].code xor 0x10).toChar()
      chars[0] = (chars[5].code xor 0x14).toChar()
      chars[22] = (chars[9].code xor 0x1c).toChar()
      chars[19] = (chars[3].code xor 0x2b).toChar()
      chars[7] = (chars[12].code xor 2).toChar()
      chars[21] = (chars[11].code xor 0xc).toChar()
      chars[14] = (chars[9].code xor 1).toChar()
      chars[8] = (chars[7].code xor 0xb).toChar()
      chars[18] = (chars[7].code xor 0x1b).toChar()
      chars[15] = (chars[11].code xor 6).toChar()
      chars[20] = (chars[18].code xor 1).toChar()
      chars[1] = (chars[4].code xor 6).toChar()
      chars[6] = (chars[5].code xor 0xf).toChar()
      chars[13] = (chars[0].code xor 0x1a).toChar()
      chars[16] = (chars[11].code xor 0x3c).toChar()
      return chars
    }

    private fun defaultTestTag3Chars(key: Int): CharArray {
      // Fifteen characters rooted at index 14.
      val chars = CharArray(15)
      chars[14] = (0x7170 xor key).toChar()
      chars[10] = (chars[14].code xor 0x2b).toChar()
      chars[13] = (chars[14].code xor 0xc).toChar()
      chars[9] = (chars[13].code xor 0xa).toChar()
      chars[7] = (chars[13].code xor 0x16).toChar()
      chars[5] = (chars[7].code xor 0xf).toChar()
      chars[4] = (chars[5].code xor 3).toChar()
      chars[0] = (chars[7].code xor 0x1b).toChar()
      chars[12] = (chars[0].code xor 0x10).toChar()
      chars[1] = (chars[4].code xor 6).toChar()
      chars[2] = (chars[5].code xor 0x12).toChar()
      chars[3] = (chars[5].code xor 0x3e).toChar()
      // Masks of 0 here and on the next line make index 11 a copy of index 14, and index 8 a copy
      // of index 12.
      chars[11] = (chars[14].code xor 0).toChar()
      chars[8] = (chars[12].code xor 0).toChar()
      chars[6] = (chars[2].code xor 0x1d).toChar()
      return chars
    }
  }
}
