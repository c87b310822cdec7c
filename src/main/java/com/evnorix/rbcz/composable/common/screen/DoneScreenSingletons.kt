/*
 * Holds fixed composable lambdas, most of them empty no-op content. lambda9 alone does work: it
 * builds four strings from integer keys with private helpers and passes them to SuccessScreen.
 * Each helper seeds one slot of a char array from its key, then fills every other slot by XORing
 * an already-filled slot with a constant.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Each val is created once with the object, so every read returns the same lambda instance.
 */
internal object DoneScreenSingletons {
  val lambda1: @Composable () -> Unit = {}

  val lambda2: @Composable () -> Unit = {}

  val lambda3: @Composable () -> Unit = {}

  /**
   * The BoxScope receiver means this can only be invoked where a BoxScope is available.
   */
  val lambda4: @Composable BoxScope.() -> Unit = {}

  val lambda5: @Composable () -> Unit = {}

  val lambda6: @Composable () -> Unit = {}

  val lambda7: @Composable () -> Unit = {}

  val lambda8: @Composable () -> Unit = {}

  /**
   * Keys are constant expressions, but all four strings are rebuilt every time this composable
   * runs. intern() returns the pooled instance for equal text, so repeated runs share one String
   * per value.
   */
  val lambda9: @Composable () -> Unit = {
      var screenNameKey: Int = (1817357501 - 148599729 + 91)
      val screenName: String = String(decodeLongString(screenNameKey)).intern()
      var packageNameKey: Int = ((0x7cf85ecf xor 0xebe311a) - 93)
      val packageName: String = String(decodeMediumString(packageNameKey)).intern()
      var techLibNameKey: Int = (633780021 - -273047738 + 19)
      val techLibName: String = String(decodeShortString(techLibNameKey)).intern()
      var techNameKey: Int = (333553139 - -89456901 - 109)
      val techName: String = String(decodeTinyString(techNameKey)).intern()
      SuccessScreen(
          checkIcon = false,
          screenName = screenName,
          packageName = packageName,
          techLibName = techLibName,
          techName = techName,
          showInfo = true
      )
  }

  val lambda10: @Composable () -> Unit = {}

  val lambda11: @Composable () -> Unit = {}

  val lambda12: @Composable () -> Unit = {}

  /**
   * The ColumnScope receiver limits invocation to code that has a ColumnScope.
   */
  val lambda13: @Composable ColumnScope.() -> Unit = {}

  val lambda14: @Composable () -> Unit = {}

  val lambda15: @Composable () -> Unit = {}

  // Rebuilds an obfuscated 5-character string from the given key.
  private
  fun decodeShortString(key: Int): CharArray{
     val charCodeArr = CharArray(5)
     charCodeArr[4] = (0x1867 xor key).toChar()
     charCodeArr[0] = (charCodeArr[4].code xor 0x26).toChar()
     charCodeArr[3] = (charCodeArr[4].code xor 0x16).toChar()
     charCodeArr[2] = (charCodeArr[3].code xor 0x1c).toChar()
     charCodeArr[1] = (charCodeArr[4].code xor 9).toChar()
     return charCodeArr
  }

  // Rebuilds an obfuscated 31-character string from the given key.
  private
  /**
   * All 31 slots, indices 0 to 30, are written exactly once, starting from slot 15. XOR with 0
   * copies a value, so slot 14 equals slot 24, slot 5 equals slot 15 and slot 16 equals slot 3.
   */
  fun decodeLongString(key: Int): CharArray{
     val charCodeArr = CharArray(31)
     charCodeArr[15] = (0x390f xor key).toChar()
     charCodeArr[25] = (charCodeArr[15].code xor 0x1b).toChar()
     charCodeArr[12] = (charCodeArr[25].code xor 0x1d).toChar()
     charCodeArr[4] = (charCodeArr[12].code xor 0x1a).toChar()
     charCodeArr[19] = (charCodeArr[12].code xor 0x1d).toChar()
     charCodeArr[24] = (charCodeArr[4].code xor 7).toChar()
     charCodeArr[17] = (charCodeArr[25].code xor 0x17).toChar()
     charCodeArr[21] = (charCodeArr[17].code xor 7).toChar()
     charCodeArr[0] = (charCodeArr[17].code xor 0x37).toChar()
     charCodeArr[14] = (charCodeArr[24].code xor 0).toChar()
     charCodeArr[8] = (charCodeArr[15].code xor 0xf).toChar()
     charCodeArr[30] = (charCodeArr[25].code xor 0xa).toChar()
     charCodeArr[3] = (charCodeArr[15].code xor 0xd).toChar()
     charCodeArr[10] = (charCodeArr[17].code xor 2).toChar()
     charCodeArr[29] = (charCodeArr[17].code xor 8).toChar()
     charCodeArr[26] = (charCodeArr[12].code xor 8).toChar()
     charCodeArr[11] = (charCodeArr[17].code xor 0xd).toChar()
     charCodeArr[13] = (charCodeArr[14].code xor 0x1a).toChar()
     charCodeArr[2] = (charCodeArr[24].code xor 0x1e).toChar()
     charCodeArr[22] = (charCodeArr[0].code xor 0x30).toChar()
     charCodeArr[9] = (charCodeArr[29].code xor 0x4c).toChar()
     charCodeArr[18] = (charCodeArr[10].code xor 0x46).toChar()
     charCodeArr[5] = (charCodeArr[15].code xor 0).toChar()
     charCodeArr[27] = (charCodeArr[29].code xor 0x19).toChar()
     charCodeArr[23] = (charCodeArr[5].code xor 0xd).toChar()
     charCodeArr[6] = (charCodeArr[15].code xor 1).toChar()
     charCodeArr[16] = (charCodeArr[3].code xor 0).toChar()
     charCodeArr[20] = (charCodeArr[14].code xor 6).toChar()
     charCodeArr[1] = (charCodeArr[11].code xor 6).toChar()
     charCodeArr[28] = (charCodeArr[27].code xor 0x19).toChar()
     charCodeArr[7] = (charCodeArr[19].code xor 0x1d).toChar()
     return charCodeArr
  }

  // Rebuilds an obfuscated 14-character string from the given key.
  private
  /**
   * The seed goes into slot 2, and all 14 slots are filled once. Slots 13 and 10 both come from
   * slot 2 XOR 0x19, so they always hold the same character.
   */
  fun decodeMediumString(key: Int): CharArray{
     val charCodeArr = CharArray(14)
     charCodeArr[2] = (0x6f15 xor key).toChar()
     charCodeArr[13] = (charCodeArr[2].code xor 0x19).toChar()
     charCodeArr[10] = (charCodeArr[2].code xor 0x19).toChar()
     charCodeArr[11] = (charCodeArr[13].code xor 0x11).toChar()
     charCodeArr[5] = (charCodeArr[2].code xor 4).toChar()
     charCodeArr[12] = (charCodeArr[10].code xor 0xc).toChar()
     charCodeArr[9] = (charCodeArr[10].code xor 0x54).toChar()
     charCodeArr[8] = (charCodeArr[2].code xor 2).toChar()
     charCodeArr[4] = (charCodeArr[2].code xor 0x4d).toChar()
     charCodeArr[7] = (charCodeArr[12].code xor 0x1e).toChar()
     charCodeArr[0] = (charCodeArr[7].code xor 0x35).toChar()
     charCodeArr[6] = (charCodeArr[4].code xor 0x4e).toChar()
     charCodeArr[3] = (charCodeArr[7].code xor 3).toChar()
     charCodeArr[1] = (charCodeArr[5].code xor 6).toChar()
     return charCodeArr
  }

  // Rebuilds an obfuscated 8-character string from the given key.
  private
  /**
   * 0xffff9ec8.toInt() is a negative Int. Since toChar keeps only the low 16 bits, just 0x9ec8 XOR
   * the key's low 16 bits ends up in slot 0.
   */
  fun decodeTinyString(key: Int): CharArray{
     val charCodeArr = CharArray(8)
     charCodeArr[0] = (0xffff9ec8.toInt() xor key).toChar()
     charCodeArr[5] = (charCodeArr[0].code xor 0x2d).toChar()
     // XOR with 0 makes slot 2 a copy of slot 5.
     charCodeArr[2] = (charCodeArr[5].code xor 0).toChar()
     charCodeArr[1] = (charCodeArr[2].code xor 1).toChar()
     charCodeArr[6] = (charCodeArr[0].code xor 0x36).toChar()
     charCodeArr[4] = (charCodeArr[6].code xor 0x1c).toChar()
     charCodeArr[7] = (charCodeArr[0].code xor 0x26).toChar()
     charCodeArr[3] = (charCodeArr[5].code xor 0x1a).toChar()
     return charCodeArr
  }
}
