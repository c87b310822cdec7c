/*
 * Holds one composable lambda that shows ErrorScreenWithFooterButtons with singleButton set to
 * false. It passes a message, a short label and a primary button text, each rebuilt from an
 * integer seed by a private decoder. Each decoder seeds one char and derives every other char from
 * one that is already set, so the lines inside a decoder must keep their order.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

internal object DoneScreenComposableSingleton2 {
  // Each decoder rebuilds an obfuscated string literal from a chain of XORs seeded by its argument.
  private fun decodeShortText(i: Int): CharArray {
    val a = CharArray(5)
    // toChar keeps only the low 16 bits of the seed XOR, and all five slots are set below.
    a[3] = (i xor -31842).toChar()
    a[2] = (a[3].code xor 24).toChar()
    a[4] = (a[3].code xor 9).toChar()
    a[1] = (a[4].code xor 12).toChar()
    a[0] = (a[4].code xor 49).toChar()
    return a
  }

  private fun decodeMediumText(i: Int): CharArray {
    val a = CharArray(14)
    a[8] = (i xor -21983).toChar()
    a[9] = (a[8].code xor 79).toChar()
    a[5] = (a[9].code xor 73).toChar()
    a[6] = (a[5].code xor 7).toChar()
    a[2] = (a[8].code xor 2).toChar()
    a[0] = (a[2].code xor 62).toChar()
    a[7] = (a[2].code xor 11).toChar()
    a[10] = (a[0].code xor 39).toChar()
    a[1] = (a[2].code xor 2).toChar()
    a[13] = (a[9].code xor 84).toChar()
    a[3] = (a[0].code xor 54).toChar()
    a[11] = (a[13].code xor 17).toChar()
    a[12] = (a[8].code xor 23).toChar()
    // XOR with 0 makes a[4] an exact copy of a[9].
    a[4] = (a[9].code xor 0).toChar()
    return a
  }

  private fun decodeTagText(i: Int): CharArray {
    val a = CharArray(5)
    // a[1] takes the seed, and a[0], a[2], a[4] and a[3] then follow in dependency order. Moving
    // any of these lines above its source would read a zero char.
    a[1] = (i xor -10887).toChar()
    a[0] = (a[1].code xor 47).toChar()
    a[2] = (a[0].code xor 44).toChar()
    a[4] = (a[1].code xor 9).toChar()
    a[3] = (a[4].code xor 22).toChar()
    return a
  }

  /**
   * The decoding and interning run on every invocation of the lambda, not once when the object is
   * created.
   */
  val `DoneScreenComposableSingleton$2`: @Composable () -> Unit = {
    val description: String = String(decodeShortText((628441691 - -419709442 - 107))).intern()
    val shortTextLabel: String = String(decodeMediumText((1731548219 - 582658499 - 42))).intern()
    val primaryButtonText: String = String(decodeTagText((1825518364 - 12541348 - 99))).intern()
    ErrorScreenWithFooterButtons(singleButton = false, message = description, shortTextLabel = shortTextLabel, primaryButtonText = primaryButtonText)
  }
}
