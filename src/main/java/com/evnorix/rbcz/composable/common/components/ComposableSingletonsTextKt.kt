/*
 * Supplies one shared composable lambda that lays out two lines of text in a column, with each
 * line's characters rebuilt at run time from an integer seed instead of being stored as a literal.
 * Each builder sets one anchor character from the seed and then fills the other slots by XOR-ing
 * an earlier slot with a fixed constant, so the whole text depends on the anchor alone. The
 * rebuilt arrays become interned strings styled from the design system typography, the first as
 * bodyMedium and the second as labelMedium.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

public object ComposableSingletonsTextKt {
  /**
   * Because the lambda is a value held by the object, every caller shares one instance. The text
   * builders still run inside its body, so they run again on every execution of the lambda,
   * including each recomposition.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Column {
      Text(
        text = String(xorDecodeFirst(1086149268 - 235161060 - 113)).intern(),
        style = UnifiedDesignSystemTheme.typography.bodyMedium
      )
      Text(
        text = String(xorDecodeSecond(-46 - 1707331490 xor 0xb8a0c0fe.toInt())).intern(),
        style = UnifiedDesignSystemTheme.typography.labelMedium
      )
    }
  }

  // Rebuilds the characters of the first text from the given seed.
  private fun xorDecodeFirst(cp: Int): CharArray {
    // Sized for exactly forty-one characters. Each slot is written once below and the array is
    // returned whole, so its size is the length of the text.
    val cs = CharArray(41)
    // toChar keeps only the low 16 bits of the Int, so only the low half of the seed affects this
    // anchor and, through it, every other slot.
    cs[6] = (0xc4c xor cp).toChar()
    cs[39] = (cs[6].code xor 0x16).toChar()
    cs[35] = (cs[39].code xor 0x45).toChar()
    cs[24] = (cs[6].code xor 0x4f).toChar()
    cs[14] = (cs[24].code xor 0x1c).toChar()
    cs[1] = (cs[14].code xor 0x48).toChar()
    cs[8] = (cs[35].code xor 0x41).toChar()
    cs[27] = (cs[1].code xor 0x56).toChar()
    cs[37] = (cs[27].code xor 0x57).toChar()
    cs[31] = (cs[24].code xor 2).toChar()
    cs[21] = (cs[39].code xor 0xc).toChar()
    cs[2] = (cs[35].code xor 0x49).toChar()
    cs[40] = (cs[1].code xor 0x1b).toChar()
    cs[15] = (cs[31].code xor 0x4a).toChar()
    cs[13] = (cs[8].code xor 0xd).toChar()
    cs[18] = (cs[1].code xor 0x1c).toChar()
    cs[19] = (cs[6].code xor 0x53).toChar()
    cs[32] = (cs[2].code xor 7).toChar()
    cs[23] = (cs[13].code xor 4).toChar()
    cs[26] = (cs[23].code xor 0x1a).toChar()
    // XOR with zero copies the source, so this slot always equals slot 1.
    cs[10] = (cs[1].code xor 0).toChar()
    cs[25] = (cs[37].code xor 0xb).toChar()
    cs[4] = (cs[14].code xor 0).toChar()
    cs[28] = (cs[32].code xor 0x52).toChar()
    cs[20] = (cs[26].code xor 5).toChar()
    cs[22] = (cs[26].code xor 6).toChar()
    cs[33] = (cs[26].code xor 0x17).toChar()
    cs[30] = (cs[13].code xor 0x1e).toChar()
    cs[0] = (cs[40].code xor 0x27).toChar()
    cs[34] = (cs[15].code xor 3).toChar()
    cs[17] = (cs[30].code xor 0xa).toChar()
    cs[5] = (cs[26].code xor 0x1b).toChar()
    cs[29] = (cs[2].code xor 0xb).toChar()
    cs[12] = (cs[25].code xor 0xf).toChar()
    cs[16] = (cs[4].code xor 0x45).toChar()
    cs[11] = (cs[29].code xor 0x16).toChar()
    cs[9] = (cs[0].code xor 0x74).toChar()
    cs[36] = (cs[32].code xor 2).toChar()
    cs[3] = (cs[18].code xor 7).toChar()
    cs[38] = (cs[13].code xor 2).toChar()
    cs[7] = (cs[8].code xor 0x41).toChar()
    return cs
  }

  // Rebuilds the characters of the second text from the given seed.
  private fun xorDecodeSecond(cp: Int): CharArray {
    // Uses the same scheme as the first builder but sized for eighty-nine characters. Every slot's
    // value traces back through slot 6 to the seed alone.
    val cs = CharArray(89)
    // After toInt() the anchor constant is a negative Int, but toChar drops the upper 16 bits, so
    // only its low half takes part in the result.
    cs[6] = (0xfffff0a9.toInt() xor cp).toChar()
    cs[50] = (cs[6].code xor 6).toChar()
    cs[20] = (cs[6].code xor 0x14).toChar()
    cs[56] = (cs[6].code xor 0x5a).toChar()
    cs[59] = (cs[56].code xor 0x49).toChar()
    cs[24] = (cs[59].code xor 3).toChar()
    cs[48] = (cs[24].code xor 0x57).toChar()
    cs[81] = (cs[6].code xor 2).toChar()
    cs[7] = (cs[20].code xor 0x53).toChar()
    cs[70] = (cs[81].code xor 0xc).toChar()
    cs[2] = (cs[24].code xor 0x14).toChar()
    cs[62] = (cs[70].code xor 0x1a).toChar()
    cs[30] = (cs[59].code xor 0x1b).toChar()
    cs[4] = (cs[6].code xor 2).toChar()
    cs[46] = (cs[81].code xor 6).toChar()
    cs[78] = (cs[6].code xor 0x45).toChar()
    cs[80] = (cs[56].code xor 0x55).toChar()
    cs[14] = (cs[50].code xor 0xf).toChar()
    cs[64] = (cs[70].code xor 0x46).toChar()
    cs[25] = (cs[48].code xor 0x58).toChar()
    cs[1] = (cs[4].code xor 7).toChar()
    cs[86] = (cs[81].code xor 4).toChar()
    cs[63] = (cs[70].code xor 0x53).toChar()
    cs[44] = (cs[4].code xor 9).toChar()
    cs[71] = (cs[56].code xor 0x59).toChar()
    cs[15] = (cs[80].code xor 7).toChar()
    cs[33] = (cs[2].code xor 0xe).toChar()
    cs[23] = (cs[4].code xor 0x13).toChar()
    cs[35] = (cs[6].code xor 0x15).toChar()
    cs[18] = (cs[35].code xor 3).toChar()
    cs[84] = (cs[7].code xor 0x1c).toChar()
    cs[66] = (cs[20].code xor 4).toChar()
    cs[57] = (cs[20].code xor 0x51).toChar()
    // The zero mask makes this slot a copy of slot 24.
    cs[68] = (cs[24].code xor 0).toChar()
    cs[34] = (cs[1].code xor 0xd).toChar()
    cs[49] = (cs[48].code xor 0x1c).toChar()
    cs[88] = (cs[64].code xor 1).toChar()
    cs[67] = (cs[1].code xor 0x15).toChar()
    cs[27] = (cs[78].code xor 0x58).toChar()
    cs[83] = (cs[30].code xor 0xa).toChar()
    cs[31] = (cs[18].code xor 3).toChar()
    cs[16] = (cs[30].code xor 0x1f).toChar()
    cs[79] = (cs[31].code xor 0x4c).toChar()
    cs[87] = (cs[56].code xor 3).toChar()
    cs[74] = (cs[66].code xor 4).toChar()
    cs[29] = (cs[35].code xor 0x34).toChar()
    cs[22] = (cs[29].code xor 0x33).toChar()
    cs[42] = (cs[64].code xor 0xf).toChar()
    cs[17] = (cs[62].code xor 0x53).toChar()
    cs[13] = (cs[15].code xor 2).toChar()
    cs[9] = (cs[33].code xor 4).toChar()
    cs[26] = (cs[79].code xor 0x47).toChar()
    cs[58] = (cs[59].code xor 0x1c).toChar()
    cs[11] = (cs[42].code xor 0x4b).toChar()
    cs[19] = (cs[42].code xor 0x52).toChar()
    cs[38] = (cs[79].code xor 0x57).toChar()
    cs[47] = (cs[33].code xor 6).toChar()
    cs[45] = (cs[67].code xor 0x1e).toChar()
    cs[77] = (cs[57].code xor 0x58).toChar()
    cs[55] = (cs[87].code xor 0x58).toChar()
    cs[12] = (cs[20].code xor 0x1f).toChar()
    cs[39] = (cs[78].code xor 0x4c).toChar()
    cs[40] = (cs[46].code xor 5).toChar()
    cs[69] = (cs[71].code xor 0x4a).toChar()
    cs[36] = (cs[2].code xor 6).toChar()
    cs[61] = (cs[33].code xor 0x1d).toChar()
    cs[82] = (cs[7].code xor 0x52).toChar()
    // Likewise, this slot is an exact copy of slot 35.
    cs[53] = (cs[35].code xor 0).toChar()
    cs[3] = (cs[69].code xor 0x4a).toChar()
    cs[43] = (cs[3].code xor 7).toChar()
    cs[5] = (cs[4].code xor 3).toChar()
    cs[76] = (cs[18].code xor 0x12).toChar()
    cs[85] = (cs[50].code xor 0x4e).toChar()
    cs[0] = (cs[22].code xor 0x14).toChar()
    cs[60] = (cs[15].code xor 0x1b).toChar()
    cs[72] = (cs[7].code xor 0x4e).toChar()
    cs[65] = (cs[11].code xor 0x44).toChar()
    cs[37] = (cs[12].code xor 0x4c).toChar()
    cs[75] = (cs[29].code xor 0x68).toChar()
    cs[28] = (cs[16].code xor 0x50).toChar()
    cs[10] = (cs[14].code xor 4).toChar()
    cs[32] = (cs[87].code xor 0x1e).toChar()
    cs[52] = (cs[50].code xor 9).toChar()
    cs[73] = (cs[55].code xor 3).toChar()
    cs[21] = (cs[49].code xor 0x48).toChar()
    cs[51] = (cs[2].code xor 0x43).toChar()
    cs[54] = (cs[13].code xor 8).toChar()
    cs[41] = (cs[88].code xor 0x41).toChar()
    // The array is returned as built with no trimming, so the String handed to Text is always
    // eighty-nine characters long.
    cs[8] = (cs[48].code xor 0x48).toChar()
    return cs
  }
}
