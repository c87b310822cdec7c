/*
 * Renders a sample AccountWidget from fixed data: a balance, three currency chips, two buttons and
 * several text labels. Every text value comes from a private decoder that fills a CharArray from
 * an integer computed inline at the call site; the array is wrapped in a String and interned. The
 * composable invoke builds the data objects first, then passes them with literal flags and nulls
 * to AccountWidget in one positional call.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.ButtonData
import com.evnorix.rbcz.composable.common.components.CurrencyFolderChipData
import java.math.BigDecimal

/**
 * The object implements the composable function type itself, so it can be invoked like a
 * composable lambda. It keeps no state, so every invocation rebuilds all values.
 */
private object AccountWidgetPreviewContent : (@Composable () -> Unit) {
  @Composable
  public override fun invoke(): Unit {
     // The decoded text must parse as a number, because toBigDecimal throws NumberFormatException
     // otherwise and composition fails. The same decoder call with the same argument gives the
     // first chip's second value, so both show the same text.
     val primaryBalance: BigDecimal =  String(decodeChars1(2126245103 - 388278355 + 27)).intern().toBigDecimal()
   // Each of the three chips takes two decoded strings, and AccountWidget receives the chips in
   // list order.
   val currencyChips: List<CurrencyFolderChipData> =  listOf(CurrencyFolderChipData(String(decodeChars6((0x3d7833bb xor 0x5ec4cada) - 25)).intern(), String(decodeChars1(2126245103 - 388278355 + 27)).intern()), CurrencyFolderChipData(String(decodeChars3(2067888961 - 1106830351 + 89)).intern(), String(decodeChars8(218272262 - -1364209576 + 69)).intern()), CurrencyFolderChipData(String(decodeChars5((18 - 522801180) xor 0x9583b11a.toInt())).intern(), String(decodeChars9(1253734690 - 1050843094 + 97)).intern()))
   // The label is decoded, the icon is a drawable id from the app's R class, and the click handler
   // is an empty lambda, so tapping does nothing.
   val firstButton: ButtonData =  ButtonData(String(decodeChars10(1558456113 - 615409467 + 8)).intern(), cz.rb.app.smartphonebanking.R.drawable.ui_ic_forward, {})
   val secondButton: ButtonData =  ButtonData(String(decodeChars12((0x6be25164 xor 0x7985b052) - 34)).intern(), cz.rb.app.smartphonebanking.R.drawable.ui_ic_arrows_left_right_outlined, {})
    // All arguments are positional, so their order must match the AccountWidget declaration
    // exactly. If adjacent Boolean or nullable parameters were swapped there, this call would
    // still compile but put values into the wrong slots.
    AccountWidget(null, null, String(decodeChars2(362123664 - -1369464349 - 57)).intern(), String(decodeChars4(876410784 - 193583021 - 121)).intern(), String(decodeChars14(119458829 - -927370373 + 81)).intern(), primaryBalance, String(decodeChars7((0x4dd518cd xor 0x59c44d80) - 108)).intern(), 0.3f, null, null, String(decodeChars13(39373943 - -734267099 - 1)).intern(), null, false, false, false, {}, currencyChips, null, null, false, null, false, null, null, null, firstButton, secondButton, null, null, null, null, false, false)
      }

  // Each decoder rebuilds one preview string from an XOR-chained key.
  private fun decodeChars1(i: Int) : CharArray {
    // Only slot 6 comes from the key, and each later line reads a slot that is already set. Moving
    // a line earlier would make it read a zero char. For example, if slot 6 holds code c, slot 2
    // becomes c xor 0x1e and slot 7 becomes c xor 0x1e xor 2.
    val chars = CharArray(9)
    chars[6] = (0x4499 xor  i).toChar()
    chars[2] = (chars[6].code xor 0x1e).toChar()
    chars[7] = (chars[2].code xor  2).toChar()
    chars[5] = (chars[2].code xor 4).toChar()
    chars[3] = (chars[5].code xor  4).toChar()
    chars[0] = (chars[7].code xor 3).toChar()
    chars[4] = (chars[2].code xor 3).toChar()
    chars[1] = (chars[3].code xor  2).toChar()
    chars[8] = (chars[0].code xor 1).toChar()

    return chars
   }


  private fun decodeChars2(i: Int) : CharArray {
    val chars = CharArray(11)
    // toChar keeps only the low 16 bits, so the high bits of this negative constant and of the key
    // drop out and do not affect the result.
    chars[3] = (0xffffef16.toInt() xor  i).toChar()
    chars[0] = (chars[3].code xor 0x2d).toChar()
    chars[2] = (chars[0].code xor  0x20).toChar()
    chars[8] = (chars[0].code xor 0x142).toChar()
    chars[7] = (chars[8].code xor  0x1f7).toChar()
    chars[4] = (chars[0].code xor 0x21).toChar()
    chars[9] = (chars[0].code xor  0x2a).toChar()
    chars[10] = (chars[9].code xor 0x11).toChar()
    chars[1] = (chars[10].code xor  7).toChar()
    chars[5] = (chars[9].code xor 0x88).toChar()
    chars[6] = (chars[1].code xor  0x53).toChar()

    return chars
   }


  private fun decodeChars3(i: Int) : CharArray {
    // In the three-char decoders one slot is seeded from the key and the other two are derived
    // from it, so each character differs from the seed by a fixed XOR.
    val chars = CharArray(3)
    chars[1] = (0xffff97de.toInt() xor  i).toChar()
    chars[2] = (chars[1].code xor 7).toChar()
    chars[0] = (chars[2].code xor  0x17).toChar()

    return chars
   }


  private fun decodeChars4(i: Int) : CharArray {
    val chars = CharArray(10)
    chars[2] = (0x1f49 xor  i).toChar()
    chars[1] = (chars[2].code xor 1).toChar()
    chars[7] = (chars[2].code xor  0xb).toChar()
    chars[8] = (chars[7].code xor 1).toChar()
    chars[3] = (chars[8].code xor  0xd).toChar()
    chars[4] = (chars[3].code xor 1).toChar()
    chars[5] = (chars[4].code xor  3).toChar()
    chars[9] = (chars[2].code xor 3).toChar()
    chars[0] = (chars[9].code xor  1).toChar()
    chars[6] = (chars[7].code xor 0xf).toChar()

    return chars
   }


  private fun decodeChars5(i: Int) : CharArray {
    val chars = CharArray(3)
    chars[0] = (0x1eb9 xor  i).toChar()
    chars[1] = (chars[0].code xor 6).toChar()
    chars[2] = (chars[0].code xor  0x11).toChar()

    return chars
   }


  private fun decodeChars6(i: Int) : CharArray {
    val chars = CharArray(3)
    chars[1] = (0xfffff912.toInt() xor  i).toChar()
    chars[0] = (chars[1].code xor 0x19).toChar()
    chars[2] = (chars[0].code xor  8).toChar()

    return chars
   }


  private fun decodeChars7(i: Int) : CharArray {
    val chars = CharArray(3)
    chars[2] = (0x54aa xor  i).toChar()
    chars[1] = (chars[2].code xor 0x11).toChar()
    chars[0] = (chars[2].code xor  8).toChar()

    return chars
   }


  private fun decodeChars8(i: Int) : CharArray {
    val chars = CharArray(7)
    chars[4] = (0xffffc1dd.toInt() xor  i).toChar()
    chars[6] = (chars[4].code xor 0x1e).toChar()
    chars[1] = (chars[4].code xor  0x1e).toChar()
    // XOR with 0 copies a code unchanged. Slots 6 and 1 apply the same mask to slot 4, and slots
    // 2, 5 and 3 copy them, so slots 1, 2, 3, 5 and 6 all hold one code.
    chars[2] = (chars[6].code xor 0).toChar()
    chars[5] = (chars[1].code xor  0).toChar()
    chars[0] = (chars[4].code xor 0x1f).toChar()
    chars[3] = (chars[1].code xor  0).toChar()

    return chars
   }


  private fun decodeChars9(i: Int) : CharArray {
    val chars = CharArray(7)
    chars[6] = (0xffffe19d.toInt() xor  i).toChar()
    // Slots 5, 3 and 2 copy slot 6, and slot 1 applies 0x1e twice through slot 4. So slots 1, 2,
    // 3, 5 and 6 end up equal, and only slots 0 and 4 differ.
    chars[5] = (chars[6].code xor 0).toChar()
    chars[3] = (chars[6].code xor  0).toChar()
    chars[4] = (chars[5].code xor 0x1e).toChar()
    chars[1] = (chars[4].code xor  0x1e).toChar()
    chars[0] = (chars[5].code xor 2).toChar()
    chars[2] = (chars[6].code xor  0).toChar()

    return chars
   }


  private fun decodeChars10(i: Int) : CharArray {
    val chars = CharArray(6)
    chars[4] = (0xffffbf9c.toInt() xor  i).toChar()
    chars[3] = (chars[4].code xor 0x16).toChar()
    chars[1] = (chars[3].code xor  0x18).toChar()
    chars[2] = (chars[4].code xor 3).toChar()
    chars[5] = (chars[4].code xor  3).toChar()
    chars[0] = (chars[4].code xor 0x32).toChar()

    return chars
   }


  private fun decodeChars12(i: Int) : CharArray {
    val chars = CharArray(8)
    chars[2] = (0xffffe167.toInt() xor  i).toChar()
    chars[7] = (chars[2].code xor 0x16).toChar()
    chars[4] = (chars[2].code xor  0x1c).toChar()
    chars[5] = (chars[2].code xor 1).toChar()
    chars[6] = (chars[7].code xor  0xc).toChar()
    chars[1] = (chars[7].code xor 0xc).toChar()
    chars[0] = (chars[2].code xor  0x3b).toChar()
    chars[3] = (chars[0].code xor 0x3c).toChar()

    return chars
   }


  private fun decodeChars13(i: Int) : CharArray {
    // Slot 22 seeds all 31 other slots, some through chains several steps deep. For example, slot
    // 7 comes from 23, which comes from 29, which comes from 22, so the statement order here
    // cannot be rearranged freely.
    val chars = CharArray(32)
    chars[22] = (0xffffd33f.toInt() xor  i).toChar()
    chars[25] = (chars[22].code xor 0x5f).toChar()
    chars[17] = (chars[22].code xor  0x163).toChar()
    chars[29] = (chars[22].code xor 0x4e).toChar()
    chars[15] = (chars[22].code xor  5).toChar()
    chars[6] = (chars[25].code xor 0x5f).toChar()
    chars[28] = (chars[15].code xor  0x5b).toChar()
    chars[20] = (chars[28].code xor 0x40).toChar()
    chars[23] = (chars[29].code xor  0xcd).toChar()
    chars[10] = (chars[15].code xor 0xe).toChar()
    chars[2] = (chars[10].code xor  0x13).toChar()
    chars[18] = (chars[6].code xor 0xb).toChar()
    chars[1] = (chars[22].code xor  1).toChar()
    chars[14] = (chars[15].code xor 0x4b).toChar()
    chars[12] = (chars[15].code xor  0xe).toChar()
    chars[3] = (chars[6].code xor 1).toChar()
    chars[27] = (chars[10].code xor  0x55).toChar()
    chars[13] = (chars[1].code xor 0x1b).toChar()
    // A zero mask makes slot 16 a copy of slot 14, as slot 31 below copies slot 17.
    chars[16] = (chars[14].code xor  0).toChar()
    chars[9] = (chars[17].code xor 0x169).toChar()
    chars[31] = (chars[17].code xor  0).toChar()
    chars[7] = (chars[23].code xor 0x10).toChar()
    chars[4] = (chars[1].code xor 3).toChar()
    chars[26] = (chars[9].code xor  0x54).toChar()
    chars[8] = (chars[15].code xor 0x4b).toChar()
    chars[24] = (chars[12].code xor 0x45).toChar()
    chars[11] = (chars[14].code xor 0x42).toChar()
    chars[0] = (chars[6].code xor 0x3e).toChar()
    chars[21] = (chars[3].code xor 0x8e).toChar()
    chars[30] = (chars[18].code xor 0x2e).toChar()
    chars[19] = (chars[9].code xor 0x16).toChar()
    chars[5] = (chars[14].code xor 0x45).toChar()

    return chars
   }


  private fun decodeChars14(i: Int) : CharArray {
    val chars = CharArray(15)
    // The seed constant has no high bits set, but the key does, so toChar again keeps only the low
    // 16 bits of the result.
    chars[1] = (0x58d1 xor  i).toChar()
    chars[5] = (chars[1].code xor 4).toChar()
    chars[7] = (chars[1].code xor  0xa).toChar()
    chars[11] = (chars[7].code xor 0xd).toChar()
    chars[6] = (chars[11].code xor  2).toChar()
    chars[3] = (chars[11].code xor 1).toChar()
    chars[9] = (chars[5].code xor  6).toChar()
    chars[4] = (chars[1].code xor 7).toChar()
    chars[13] = (chars[4].code xor  5).toChar()
    chars[8] = (chars[1].code xor 0xb).toChar()
    chars[14] = (chars[11].code xor  5).toChar()
    chars[10] = (chars[1].code xor 0x1d).toChar()
    chars[0] = (chars[10].code xor  0x1e).toChar()
    chars[2] = (chars[10].code xor 0x1c).toChar()
    // Slot 12 depends on slot 0, which depends on slot 10, so this line must stay after both of
    // them.
    chars[12] = (chars[0].code xor  4).toChar()

    return chars
   }
}
