/*
 * Holds one composable lambda that shows SuccessScreen with its close button hidden and passes it
 * four text arguments. Each text is rebuilt at call time by a private decoder, which turns an
 * integer seed into a fixed-length char array. The lambda wraps each array in a String and interns
 * it. The decoders share no state, so they can run in any order, but inside each decoder the order
 * of assignments is fixed.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

internal object DoneScreenComposableSingleton15 {
  // Each decoder rebuilds an obfuscated string literal from a chain of XORs seeded by its argument.
  private fun decodeMediumText(i: Int): CharArray {
    // All fourteen indices, 0 to 13, are assigned exactly once below, so no slot keeps its default
    // zero char.
    val a = CharArray(14)
    // Only this line reads the seed, and toChar keeps just the low 16 bits of the XOR result.
    // Every later char is an earlier char XORed with a small constant, so each line must run after
    // the slot it reads is set.
    a[11] = (i xor -26112).toChar()
    a[9] = (a[11].code xor 69).toChar()
    a[6] = (a[11].code xor 11).toChar()
    a[1] = (a[9].code xor 79).toChar()
    a[12] = (a[1].code xor 23).toChar()
    a[0] = (a[6].code xor 61).toChar()
    a[4] = (a[6].code xor 78).toChar()
    a[2] = (a[4].code xor 77).toChar()
    a[3] = (a[9].code xor 69).toChar()
    a[8] = (a[2].code xor 2).toChar()
    a[7] = (a[9].code xor 70).toChar()
    a[10] = (a[4].code xor 84).toChar()
    a[5] = (a[4].code xor 73).toChar()
    // a[10] and a[13] come from the same source and the same key, so these two positions always
    // hold the same char.
    a[13] = (a[4].code xor 84).toChar()
    return a
  }

  private fun decodeShortText(i: Int): CharArray {
    val a = CharArray(5)
    // Only the low 16 bits of i xor 23761 matter here, and the four other slots are then derived
    // from this one in dependency order.
    a[2] = (i xor 23761).toChar()
    a[1] = (a[2].code xor 3).toChar()
    a[4] = (a[1].code xor 9).toChar()
    a[0] = (a[1].code xor 47).toChar()
    a[3] = (a[4].code xor 22).toChar()
    return a
  }

  private fun decodeLongText(i: Int): CharArray {
    val a = CharArray(31)
    // a[4] is the only slot built from the seed, and all 31 slots are filled once each. Moving a
    // line above the line that sets its source would make it read a zero char.
    a[4] = (i xor -20056).toChar()
    a[0] = (a[4].code xor 39).toChar()
    a[19] = (a[0].code xor 32).toChar()
    a[30] = (a[4].code xor 13).toChar()
    a[2] = (a[30].code xor 20).toChar()
    a[22] = (a[0].code xor 48).toChar()
    a[25] = (a[0].code xor 32).toChar()
    a[28] = (a[2].code xor 1).toChar()
    a[12] = (a[2].code xor 3).toChar()
    a[1] = (a[30].code xor 22).toChar()
    // XOR with 0 copies a[25]. Since a[19] and a[25] are both a[0] xor 32, positions 19, 24 and 25
    // always match, and a[11] and a[13] match as well.
    a[24] = (a[25].code xor 0).toChar()
    a[10] = (a[25].code xor 21).toChar()
    a[7] = (a[22].code xor 13).toChar()
    a[15] = (a[28].code xor 4).toChar()
    a[21] = (a[24].code xor 16).toChar()
    a[29] = (a[19].code xor 31).toChar()
    a[13] = (a[22].code xor 10).toChar()
    a[20] = (a[19].code xor 6).toChar()
    a[8] = (a[2].code xor 10).toChar()
    a[27] = (a[24].code xor 6).toChar()
    a[23] = (a[29].code xor 9).toChar()
    a[11] = (a[22].code xor 10).toChar()
    a[17] = (a[27].code xor 17).toChar()
    a[18] = (a[28].code xor 76).toChar()
    a[14] = (a[28].code xor 31).toChar()
    a[6] = (a[20].code xor 28).toChar()
    a[9] = (a[1].code xor 79).toChar()
    a[5] = (a[22].code xor 11).toChar()
    a[3] = (a[24].code xor 22).toChar()
    a[26] = (a[14].code xor 21).toChar()
    a[16] = (a[18].code xor 69).toChar()
    return a
  }

  private fun decodeTinyText(i: Int): CharArray {
    val a = CharArray(10)
    // The seed sets a[0], and every other of the ten slots is derived from it, directly or through
    // a chain.
    a[0] = (i xor 13681).toChar()
    a[6] = (a[0].code xor 70).toChar()
    a[4] = (a[6].code xor 21).toChar()
    a[8] = (a[0].code xor 93).toChar()
    a[1] = (a[6].code xor 26).toChar()
    a[3] = (a[4].code xor 65).toChar()
    a[7] = (a[6].code xor 29).toChar()
    a[2] = (a[7].code xor 13).toChar()
    a[9] = (a[3].code xor 78).toChar()
    a[5] = (a[4].code xor 2).toChar()
    return a
  }

  /**
   * The lambda object is created once with the singleton, but its body runs on every invocation.
   * All four decodings repeat each time, and intern makes equal results share one pooled String
   * instance.
   */
  val `DoneScreenComposableSingleton$15`: @Composable () -> Unit = {
    val extraText: String = String(decodeLongText((55 - 2116440355) xor 0xb6681ec8.toInt())).intern()
    val loyaltyCardNumber: String = String(decodeMediumText((1242978817 - 718126998 - 6))).intern()
    val shortTextLabel: String = String(decodeShortText((25 - 835536112) xor 0x9564e797.toInt())).intern()
    val infoText: String = String(decodeTinyText((1938473063 - 234588962 - 2))).intern()
    SuccessScreen(showCloseButton = false, extraText = extraText, loyaltyCardNumber = loyaltyCardNumber, shortTextLabel = shortTextLabel, infoText = infoText)
  }
}
