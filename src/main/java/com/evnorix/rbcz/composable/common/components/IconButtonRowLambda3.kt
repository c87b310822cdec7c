/*
 * Shows a row of three icon buttons for trash, edit and document signing, each paired with its
 * drawable and a singleton click handler. Each label is built at runtime from a char array and
 * interned. The three private builders each set one character by XORing the seed with a constant,
 * then set every other slot by XORing a small constant with an already-set slot, so the order of
 * assignments matters.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import cz.rb.app.smartphonebanking.R
import kotlin.collections.listOf

object IconButtonRowLambda3 {
  @JvmStatic
  val instance: IconButtonRowLambda3 = this

  @Composable
  operator fun invoke() {
    // The third item leaves out colors, so it takes the default that IconRowButtonItem declares
    // for that parameter.
    IconButtonRow(
        items =
            listOf(
                IconRowButtonItem(
                    label =
                        String(
                                decodeStringC(210846684 + 520172226 + 116))
                            .intern(),
                    colors = IconButtonUDSDefaults.trashButtonColors(),
                    iconRes = R.drawable.ui_ic_trash,
                    onClick = IconButtonRowLambda3Item1.instance),
                IconRowButtonItem(
                    label =
                        String(
                                decodeStringD((0x6578744c xor 0xea78046) + 115))
                            .intern(),
                    colors = IconButtonUDSDefaults.editButtonColors(),
                    iconRes = R.drawable.ui_ic_edit,
                    onClick = IconButtonRowLambda3Item2.instance),
                IconRowButtonItem(
                    label =
                        String(
                                decodeStringA(747897701 + 39977697 -50))
                            .intern(),
                    iconRes = R.drawable.ui_ic_doc_sign,
                    onClick = IconButtonRowLambda3Item3.instance),
            ),
    )
  }

  // Rebuilds an obfuscated string from the given seed.
  private fun decodeStringA(index: Int): CharArray {
    // The array length fixes the label at 15 characters, and each index from 0 to 14 is assigned
    // exactly once below.
    val chars = CharArray(15);
    // Int.toChar keeps only the low 16 bits of the XOR result.
    chars[4] = (1649 xor index).toChar()
    chars[8] = (69 xor chars[4].code).toChar()
    chars[3] = (1 xor chars[4].code).toChar()
    chars[9] = (17 xor chars[3].code).toChar()
    chars[0] = (55 xor chars[4].code).toChar()
    chars[13] = (17 xor chars[4].code).toChar()
    chars[5] = (9 xor chars[4].code).toChar()
    chars[11] = (6 xor chars[13].code).toChar()
    chars[1] = (10 xor chars[4].code).toChar()
    chars[14] = (85 xor chars[8].code).toChar()
    chars[7] = (84 xor chars[8].code).toChar()
    chars[10] = (16 xor chars[3].code).toChar()
    chars[6] = (28 xor chars[14].code).toChar()
    chars[12] = (65 xor chars[8].code).toChar()
    // This slot depends on chars[6], which depends on chars[14], so it must stay last.
    chars[2] = (19 xor chars[6].code).toChar()
    return chars;
  }

  // Rebuilds an obfuscated string from the given seed.
  private fun decodeStringC(index: Int): CharArray {
  val chars = CharArray(8);
  chars[6] = (30579 xor index).toChar()
  chars[4] = (14 xor chars[6].code).toChar()
  chars[1] = (17 xor chars[6].code).toChar()
  chars[2] = (14 xor chars[4].code).toChar()
  chars[7] = (21 xor chars[6].code).toChar()
  chars[5] = (23 xor chars[6].code).toChar()
  chars[0] = (59 xor chars[7].code).toChar()
  // This depends on chars[0], which depends on chars[7], so the order of these lines matters.
  chars[3] = (36 xor chars[0].code).toChar()
  return chars;
}

  // Rebuilds an obfuscated string from the given seed.
  private fun decodeStringD(index: Int): CharArray {
  val chars = CharArray(13);
  // The Long literal is narrowed with toInt, which keeps its low 32 bits before the XOR.
  chars[4] = (4294964237.toInt() xor index).toChar()
  chars[10] = (21 xor chars[4].code).toChar()
  chars[5] = (31 xor chars[4].code).toChar()
  chars[9] = (10 xor chars[4].code).toChar()
  chars[12] = (19 xor chars[9].code).toChar()
  chars[7] = (25 xor chars[5].code).toChar()
  chars[2] = (35 xor chars[10].code).toChar()
  chars[6] = (17 xor chars[10].code).toChar()
  chars[11] = (7 xor chars[12].code).toChar()
  chars[0] = (36 xor chars[6].code).toChar()
  chars[8] = (28 xor chars[11].code).toChar()
  chars[1] = (2 xor chars[2].code).toChar()
  chars[3] = (73 xor chars[12].code).toChar()
  return chars;
}
  
}
