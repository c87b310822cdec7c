/*
 * Renders a sample offers list: a lambda held in a singleton object lays out a Row on the theme's
 * background and passes two OffersListBanner values to OffersList. Every text argument of those
 * banners comes from one of the private decoders below, which turns an Int seed into a CharArray
 * that the call site wraps in a String and interns. Each multi-slot decoder sets one slot from the
 * seed and derives the rest by XOR from slots already filled, so the order of its assignments is
 * part of the result. The decoders keep no state and touch nothing but their own array.
 */
package com.garmeren.mobrix.design.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.tables.widget.WidgetRibbon
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

@Suppress("ktlint")
object ComposableSingletonsOffersListUDSKt {
  @JvmField
  val lambda: @Composable () -> Unit = {
    Row(
      modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start
    ) {
      // Each argument is evaluated on every composition of this lambda, so the decoders run again
      // each time; nothing is cached with remember. painterResource is itself composable, which is
      // why the banners are built inside the Row content rather than outside it. Seed expressions
      // are plain Int arithmetic that wraps silently on overflow. Hex literals too large for Int,
      // such as 0xbe8e7dfa, are Long values, and toInt() keeps only their low 32 bits. intern()
      // returns the pooled instance, so equal decoded strings share one String object.
      val firstBanner = OffersListBanner(
        headline = String(decodeChar((0x1c17abbc xor 0x6eef100c) - 60)).intern(),
        subheadline = String(decodeText34(1698285725 - 733047302 + 42)).intern(),
        buttonText = String(
          decodeLabel63((38 - 2005533007) xor 0xbe8e7dfa.toInt())
        ).intern(),
        image = painterResource(UdsIcon.Picture1.resId),
        ribbon = WidgetRibbon.Accent(
          label = String(
            decodeText8(1233282306 + 888623996 - 84)
          ).intern(),
          icon = R.drawable.ui_ic_star_reward,
          iconDescription = String(
            decodeText4(1006581778 - -577098896 - 78)
          ).intern()
        )
      ) {}
      // Built like the first banner, but with a single-character headline from decodeChar2 and no
      // ribbon argument, so OffersListBanner's default for that parameter applies. Like the first,
      // it ends with an empty trailing lambda.
      val secondBanner = OffersListBanner(
        headline = String(decodeChar2((0xfaf4bcf xor 0x73f7a909) + 2)).intern(),
        subheadline = String(
          decodeText34b((9 - 562241882) xor 0xbee01d9c.toInt())
        ).intern(),
        buttonText = String(
          decodeText63((-25 - 639841661) xor 0x94ef911b.toInt())
        ).intern(),
        image = painterResource(UdsIcon.Picture2.resId)
      ) {}
      // The list keeps declaration order, first banner then second; swapping the listOf entries
      // changes the order OffersList receives.
      OffersList(
        listOf(
          firstBanner,
          secondBanner
        )
      )
    }
  }

  // Each decoder rebuilds the characters of a string from the given seed value.
  private fun decodeLabel63(i: Int): CharArray {
    val result = CharArray(63)
    // Int.toChar() keeps only the low 16 bits, so the high bits of the negative constant and of
    // the seed drop out; only the low half of their XOR becomes the character.
    result[13] = (0xffff834a.toInt() xor i).toChar()
    // XOR with a constant below 0x10000 keeps the code within 0..0xFFFF, so this and every later
    // toChar() conversion in the decoders is exact.
    result[27] = (0xe xor result[13].code).toChar()
    result[50] = (0x8 xor result[13].code).toChar()
    result[20] = (0xc xor result[27].code).toChar()
    result[6] = (0xa xor result[20].code).toChar()
    result[40] = (0x7 xor result[27].code).toChar()
    result[25] = (0x19 xor result[27].code).toChar()
    result[4] = (0x4f xor result[6].code).toChar()
    result[44] = (0x8 xor result[27].code).toChar()
    result[43] = (0x19 xor result[44].code).toChar()
    result[3] = (0x0 xor result[20].code).toChar()
    result[12] = (0x2 xor result[13].code).toChar()
    result[51] = (0x3 xor result[12].code).toChar()
    result[59] = (0xb xor result[20].code).toChar()
    result[49] = (0x50 xor result[25].code).toChar()
    result[55] = (0xa xor result[12].code).toChar()
    result[34] = (0x1a xor result[59].code).toChar()
    result[11] = (0x13 xor result[44].code).toChar()
    result[38] = (0x46 xor result[51].code).toChar()
    result[60] = (0x17 xor result[11].code).toChar()
    result[7] = (0x2 xor result[6].code).toChar()
    result[23] = (0x2 xor result[25].code).toChar()
    result[58] = (0x19 xor result[25].code).toChar()
    result[1] = (0xa xor result[50].code).toChar()
    result[21] = (0x15 xor result[51].code).toChar()
    result[19] = (0x1 xor result[3].code).toChar()
    result[9] = (0x53 xor result[4].code).toChar()
    result[24] = (0x0 xor result[27].code).toChar()
    result[42] = (0x17 xor result[23].code).toChar()
    result[46] = (0x15 xor result[3].code).toChar()
    result[26] = (0x11 xor result[60].code).toChar()
    result[0] = (0x2f xor result[13].code).toChar()
    result[30] = (0x49 xor result[58].code).toChar()
    result[22] = (0xc xor result[50].code).toChar()
    result[47] = (0x3 xor result[55].code).toChar()
    result[31] = (0x7 xor result[21].code).toChar()
    result[56] = (0x54 xor result[31].code).toChar()
    result[10] = (0x45 xor result[20].code).toChar()
    result[57] = (0x24 xor result[0].code).toChar()
    result[53] = (0x1a xor result[40].code).toChar()
    result[45] = (0x19 xor result[31].code).toChar()
    result[5] = (0x43 xor result[56].code).toChar()
    result[2] = (0x1e xor result[57].code).toChar()
    result[39] = (0x2 xor result[5].code).toChar()
    result[33] = (0x58 xor result[56].code).toChar()
    result[35] = (0x45 xor result[20].code).toChar()
    result[52] = (0x54 xor result[34].code).toChar()
    result[29] = (0x6 xor result[22].code).toChar()
    result[17] = (0x1 xor result[9].code).toChar()
    result[48] = (0x1 xor result[19].code).toChar()
    result[18] = (0x45 xor result[20].code).toChar()
    result[41] = (0x47 xor result[13].code).toChar()
    result[54] = (0x14 xor result[22].code).toChar()
    result[16] = (0x8 xor result[58].code).toChar()
    result[32] = (0x16 xor result[9].code).toChar()
    result[14] = (0x1c xor result[58].code).toChar()
    result[36] = (0x13 xor result[17].code).toChar()
    result[62] = (0xe xor result[18].code).toChar()
    result[15] = (0xa xor result[51].code).toChar()
    result[8] = (0x45 xor result[4].code).toChar()
    result[37] = (0x1f xor result[15].code).toChar()
    result[61] = (0x1c xor result[50].code).toChar()
    result[28] = (0x13 xor result[1].code).toChar()
    // The caller wraps this array as the first banner's button text.
    return result
  }

  /**
   * Returns a one-element array, so the first banner's headline is a single character: the low 16
   * bits of the constant XORed with the seed.
   */
  private fun decodeChar(i: Int): CharArray {
    return charArrayOf((0xffffbb45.toInt() xor i).toChar())
  }

  /**
   * Used for the ribbon's icon description. Slot 0 comes from the seed, slots 1 and 3 come from
   * slot 0, and slot 2 comes from slot 1, so the line for slot 1 must stay above the line for slot
   * 2. The constant 0xc36 already fits in 16 bits, so only the seed's high bits are dropped by
   * toChar().
   */
  private fun decodeText4(i: Int): CharArray {
    val result = CharArray(4)
    result[0] = (0xc36 xor i).toChar()
    result[1] = (0x7 xor result[0].code).toChar()
    result[3] = (0x3 xor result[0].code).toChar()
    result[2] = (0x11 xor result[1].code).toChar()
    return result
  }

  /**
   * Builds the first banner's subheadline. Slot 20 alone depends on the seed; the other slots form
   * a tree rooted there, for example 20 → 17 → 22 → 7. Slot 18 copies slot 31 unchanged because
   * its constant is 0, and slot 11 does the same with slot 4.
   */
  private fun decodeText34(i: Int): CharArray {
    val result = CharArray(34)
    result[20] = (0x5ead xor i).toChar()
    result[15] = (0x18 xor result[20].code).toChar()
    result[17] = (0x3 xor result[20].code).toChar()
    result[19] = (0x15 xor result[15].code).toChar()
    result[24] = (0x41 xor result[19].code).toChar()
    result[22] = (0xe xor result[17].code).toChar()
    result[7] = (0x15 xor result[22].code).toChar()
    result[5] = (0x13 xor result[22].code).toChar()
    result[32] = (0x4 xor result[19].code).toChar()
    result[29] = (0x4c xor result[24].code).toChar()
    result[14] = (0x15 xor result[32].code).toChar()
    result[28] = (0x41 xor result[22].code).toChar()
    result[31] = (0x1c xor result[5].code).toChar()
    result[25] = (0x4 xor result[14].code).toChar()
    result[18] = (0x0 xor result[31].code).toChar()
    result[2] = (0x1a xor result[25].code).toChar()
    result[6] = (0x41 xor result[19].code).toChar()
    result[13] = (0x1 xor result[18].code).toChar()
    result[1] = (0x41 xor result[24].code).toChar()
    result[9] = (0x1b xor result[17].code).toChar()
    result[23] = (0x1a xor result[2].code).toChar()
    result[33] = (0x1d xor result[18].code).toChar()
    result[10] = (0x18 xor result[15].code).toChar()
    result[4] = (0xb xor result[18].code).toChar()
    result[12] = (0x4f xor result[13].code).toChar()
    result[27] = (0x1f xor result[14].code).toChar()
    result[11] = (0x0 xor result[4].code).toChar()
    result[21] = (0x4f xor result[17].code).toChar()
    result[0] = (0x2d xor result[13].code).toChar()
    result[8] = (0x1a xor result[33].code).toChar()
    result[30] = (0x49 xor result[12].code).toChar()
    result[26] = (0x7 xor result[14].code).toChar()
    result[3] = (0x4e xor result[6].code).toChar()
    result[16] = (0x1a xor result[33].code).toChar()
    return result
  }

  /**
   * Builds the second banner's button text. It has the same 63-slot length as decodeLabel63 but
   * starts from slot 15 with its own constants, so swapping the two calls gives different text.
   * Three slots are exact copies through constant 0: slot 23 of 11, slot 31 of 26 and slot 1 of
   * 42.
   */
  private fun decodeText63(i: Int): CharArray {
    val result = CharArray(63)
    result[15] = (0x5b1d xor i).toChar()
    result[11] = (0x1e xor result[15].code).toChar()
    result[26] = (0x6 xor result[11].code).toChar()
    result[36] = (0x15 xor result[26].code).toChar()
    result[21] = (0x1 xor result[11].code).toChar()
    result[25] = (0x2 xor result[11].code).toChar()
    result[43] = (0x8 xor result[25].code).toChar()
    result[35] = (0x58 xor result[43].code).toChar()
    result[9] = (0x3 xor result[25].code).toChar()
    result[0] = (0x3b xor result[9].code).toChar()
    result[6] = (0x1f xor result[25].code).toChar()
    result[22] = (0x2b xor result[0].code).toChar()
    result[30] = (0x4f xor result[6].code).toChar()
    result[16] = (0x13 xor result[11].code).toChar()
    result[45] = (0x4d xor result[35].code).toChar()
    result[38] = (0x53 xor result[9].code).toChar()
    result[23] = (0x0 xor result[11].code).toChar()
    result[57] = (0x1f xor result[9].code).toChar()
    result[17] = (0x1e xor result[15].code).toChar()
    result[51] = (0x46 xor result[30].code).toChar()
    result[60] = (0x17 xor result[17].code).toChar()
    result[41] = (0x50 xor result[25].code).toChar()
    result[10] = (0x68 xor result[0].code).toChar()
    result[12] = (0x17 xor result[17].code).toChar()
    result[4] = (0x50 xor result[25].code).toChar()
    result[40] = (0x4e xor result[4].code).toChar()
    result[55] = (0x3 xor result[15].code).toChar()
    result[31] = (0x0 xor result[26].code).toChar()
    result[19] = (0x44 xor result[41].code).toChar()
    result[13] = (0x1f xor result[43].code).toChar()
    result[28] = (0x4 xor result[17].code).toChar()
    result[39] = (0x41 xor result[38].code).toChar()
    result[58] = (0x49 xor result[35].code).toChar()
    result[34] = (0x17 xor result[22].code).toChar()
    result[47] = (0x24 xor result[0].code).toChar()
    result[49] = (0x41 xor result[36].code).toChar()
    result[33] = (0x1b xor result[22].code).toChar()
    result[14] = (0x1 xor result[31].code).toChar()
    result[27] = (0x49 xor result[41].code).toChar()
    result[32] = (0x0 xor result[12].code).toChar()
    result[29] = (0x45 xor result[10].code).toChar()
    result[48] = (0xa xor result[6].code).toChar()
    result[20] = (0xa xor result[6].code).toChar()
    result[18] = (0x50 xor result[25].code).toChar()
    result[8] = (0x4 xor result[39].code).toChar()
    result[42] = (0x11 xor result[31].code).toChar()
    result[62] = (0xe xor result[10].code).toChar()
    result[52] = (0x45 xor result[60].code).toChar()
    result[2] = (0x17 xor result[42].code).toChar()
    result[50] = (0x6 xor result[58].code).toChar()
    result[53] = (0x10 xor result[19].code).toChar()
    result[59] = (0x2 xor result[47].code).toChar()
    result[37] = (0x53 xor result[52].code).toChar()
    result[61] = (0x16 xor result[32].code).toChar()
    result[1] = (0x0 xor result[42].code).toChar()
    result[44] = (0x4 xor result[12].code).toChar()
    result[54] = (0x1a xor result[45].code).toChar()
    result[24] = (0x8 xor result[16].code).toChar()
    result[46] = (0x2 xor result[17].code).toChar()
    result[56] = (0x49 xor result[27].code).toChar()
    result[7] = (0xc xor result[36].code).toChar()
    result[3] = (0x45 xor result[35].code).toChar()
    result[5] = (0x6 xor result[60].code).toChar()
    // The array is fully written only after the last line, since slot 5 is derived from slot 60,
    // which is set mid-function.
    return result
  }

  /**
   * Builds the ribbon label. All eight slots descend from slot 1: slots 7, 2, 3 and 4 directly,
   * slots 5 and 0 through slot 7, and slot 6 through slot 2. Slots 2 and 3 apply the same constant
   * 0x16 to slot 1, so they always hold the same character.
   */
  private fun decodeText8(i: Int): CharArray {
    val result = CharArray(8)
    result[1] = (0xffffb84f.toInt() xor i).toChar()
    result[7] = (0x45 xor result[1].code).toChar()
    result[2] = (0x16 xor result[1].code).toChar()
    result[3] = (0x16 xor result[1].code).toChar()
    result[5] = (0x47 xor result[7].code).toChar()
    result[4] = (0x4 xor result[1].code).toChar()
    result[6] = (0x16 xor result[2].code).toChar()
    result[0] = (0x4d xor result[7].code).toChar()
    // Slot 0 is written last, yet it depends only on slot 7, which is filled second.
    return result
  }

  /**
   * Like decodeChar, returns a one-character array, here for the second banner's headline, with
   * its own 16-bit constant.
   */
  private fun decodeChar2(i: Int): CharArray {
    return charArrayOf((0xffffe2fa.toInt() xor i).toChar())
  }

  /**
   * Builds the second banner's subheadline. It has the same 34-slot length as decodeText34 but is
   * rooted at slot 1. Slot 22 is a copy of slot 1, and slots 23 and 25 both apply 0x15 to slot 1,
   * so they always match.
   */
  private fun decodeText34b(i: Int): CharArray {
    val result = CharArray(34)
    result[1] = (0xffffc352.toInt() xor i).toChar()
    result[22] = (0x0 xor result[1].code).toChar()
    result[23] = (0x15 xor result[1].code).toChar()
    result[12] = (0x41 xor result[1].code).toChar()
    result[7] = (0x54 xor result[12].code).toChar()
    result[28] = (0x41 xor result[22].code).toChar()
    result[11] = (0x11 xor result[23].code).toChar()
    result[9] = (0x54 xor result[28].code).toChar()
    result[33] = (0x53 xor result[28].code).toChar()
    result[17] = (0x1b xor result[7].code).toChar()
    result[6] = (0x54 xor result[9].code).toChar()
    result[2] = (0x1a xor result[7].code).toChar()
    result[24] = (0x54 xor result[7].code).toChar()
    result[25] = (0x15 xor result[1].code).toChar()
    result[15] = (0x11 xor result[11].code).toChar()
    result[32] = (0x4 xor result[1].code).toChar()
    result[30] = (0x8 xor result[1].code).toChar()
    result[10] = (0x1f xor result[33].code).toChar()
    result[18] = (0x1d xor result[33].code).toChar()
    result[29] = (0x18 xor result[7].code).toChar()
    result[16] = (0x7 xor result[2].code).toChar()
    result[26] = (0x57 xor result[12].code).toChar()
    result[0] = (0x2b xor result[30].code).toChar()
    result[14] = (0x4 xor result[25].code).toChar()
    result[20] = (0x9 xor result[11].code).toChar()
    result[19] = (0x4 xor result[32].code).toChar()
    result[3] = (0x1a xor result[25].code).toChar()
    result[27] = (0x3 xor result[20].code).toChar()
    result[31] = (0xf xor result[1].code).toChar()
    result[13] = (0x1 xor result[3].code).toChar()
    result[5] = (0x2 xor result[14].code).toChar()
    result[4] = (0xa xor result[17].code).toChar()
    result[21] = (0x52 xor result[5].code).toChar()
    // Slot 8 is filled last from slot 32, which was set near the top, so the array is complete
    // once this line runs.
    result[8] = (0xc xor result[32].code).toChar()
    return result
  }
}
