/*
 * Supplies a composable content lambda that draws one line of text on a green background, styled
 * by the theme's typography. The text is rebuilt on every call to invoke: a seed number computed
 * from constants goes into a private helper, which fills a character array, and that array becomes
 * an interned String handed to Text. The private constructor leaves the companion's single
 * instance as the only way to get one, so callers pass that object wherever a composable () ->
 * Unit is expected.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Implementing the composable function type lets this object be passed directly as composable
 * content, with invoke as its body.
 */
internal class DynamicRowLayoutLambda5 private constructor() : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The seed is the xor of two constants minus 57, and every character of the label depends on
    // it, so changing any of these three numbers changes the whole text; intern returns the pooled
    // String equal to the newly built one, so repeated recompositions share one instance.
    Text(text = String(unscrambleSecond((0x571d1c15 xor 0x20356f63) - 57)).intern(),
        style = UnifiedDesignSystemTheme.typography.textStyle(), modifier = Modifier.background(Color.Green))
  }

  // Rebuilds the scrambled label text, one character from another.
  private fun unscrambleSecond(second: Int): CharArray {
    // The size 84 matches the writes below: each index from 0 to 83 is assigned exactly once, so
    // the returned array has no slot left at its default zero character and the String built from
    // it is exactly 84 characters long.
    val unscrambled = CharArray(84)
    // Slot 9 is the only one taken from the argument; every other slot is derived from it through
    // chains of xor steps, so a different seed shifts all 84 characters.
    unscrambled[9] = (0x731d xor second).toChar()
    // Each line from here on reads only slots already written above it, so moving a line earlier
    // than the slot it reads would pick up a zero character and alter the text; an xor with 0x00
    // copies a character unchanged.
    unscrambled[70] = (unscrambled[9].code xor 0x00).toChar()
    unscrambled[80] = (unscrambled[9].code xor 0x49).toChar()
    unscrambled[21] = (unscrambled[9].code xor 0x00).toChar()
    unscrambled[14] = (unscrambled[9].code xor 0x48).toChar()
    unscrambled[40] = (unscrambled[21].code xor 0x45).toChar()
    unscrambled[35] = (unscrambled[80].code xor 7).toChar()
    unscrambled[83] = (unscrambled[70].code xor 0x53).toChar()
    unscrambled[43] = (unscrambled[70].code xor 0x52).toChar()
    unscrambled[38] = (unscrambled[9].code xor 0x00).toChar()
    unscrambled[20] = (unscrambled[40].code xor 0x11).toChar()
    unscrambled[69] = (unscrambled[20].code xor 0x13).toChar()
    unscrambled[51] = (unscrambled[20].code xor 0xd).toChar()
    unscrambled[78] = (unscrambled[83].code xor 0x53).toChar()
    unscrambled[46] = (unscrambled[70].code xor 0x54).toChar()
    unscrambled[0] = (unscrambled[78].code xor 0x41).toChar()
    unscrambled[53] = (unscrambled[14].code xor 0x4).toChar()
    unscrambled[8] = (unscrambled[40].code xor 0x11).toChar()
    unscrambled[27] = (unscrambled[83].code xor 0x1d).toChar()
    unscrambled[61] = (unscrambled[20].code xor 0x5b).toChar()
    unscrambled[10] = (unscrambled[9].code xor 0x57).toChar()
    unscrambled[66] = (unscrambled[20].code xor 0x18).toChar()
    unscrambled[60] = (unscrambled[21].code xor 0x00).toChar()
    unscrambled[63] = (unscrambled[83].code xor 0x1).toChar()
    unscrambled[73] = (unscrambled[66].code xor 0x4c).toChar()
    unscrambled[68] = (unscrambled[80].code xor 0x7).toChar()
    unscrambled[30] = (unscrambled[63].code xor 0x00).toChar()
    unscrambled[59] = (unscrambled[43].code xor 0x15).toChar()
    unscrambled[62] = (unscrambled[20].code xor 0x00).toChar()
    unscrambled[74] = (unscrambled[10].code xor 0x15).toChar()
    unscrambled[5] = (unscrambled[83].code xor 0x7).toChar()
    unscrambled[33] = (unscrambled[20].code xor 0x7).toChar()
    unscrambled[58] = (unscrambled[62].code xor 0x1a).toChar()
    unscrambled[2] = (unscrambled[33].code xor 0x10).toChar()
    unscrambled[36] = (unscrambled[66].code xor 0x3).toChar()
    unscrambled[17] = (unscrambled[10].code xor 0x1e).toChar()
    unscrambled[44] = (unscrambled[83].code xor 0x1a).toChar()
    unscrambled[25] = (unscrambled[51].code xor 0x15).toChar()
    unscrambled[76] = (unscrambled[78].code xor 0x54).toChar()
    unscrambled[67] = (unscrambled[60].code xor 0x49).toChar()
    unscrambled[55] = (unscrambled[21].code xor 0x41).toChar()
    unscrambled[42] = (unscrambled[68].code xor 0x1a).toChar()
    unscrambled[23] = (unscrambled[60].code xor 0x45).toChar()
    unscrambled[72] = (unscrambled[58].code xor 0x00).toChar()
    unscrambled[18] = (unscrambled[76].code xor 0x13).toChar()
    unscrambled[1] = (unscrambled[36].code xor 0x4f).toChar()
    unscrambled[64] = (unscrambled[43].code xor 0x13).toChar()
    unscrambled[79] = (unscrambled[23].code xor 0x16).toChar()
    unscrambled[54] = (unscrambled[40].code xor 0x00).toChar()
    unscrambled[32] = (unscrambled[80].code xor 0x00).toChar()
    unscrambled[49] = (unscrambled[17].code xor 0x49).toChar()
    unscrambled[65] = (unscrambled[42].code xor 0x1d).toChar()
    unscrambled[50] = (unscrambled[36].code xor 0xd).toChar()
    unscrambled[11] = (unscrambled[68].code xor 0x6).toChar()
    unscrambled[26] = (unscrambled[62].code xor 0x1b).toChar()
    unscrambled[4] = (unscrambled[42].code xor 0x1a).toChar()
    unscrambled[48] = (unscrambled[66].code xor 0x8).toChar()
    unscrambled[77] = (unscrambled[43].code xor 0x1a).toChar()
    unscrambled[31] = (unscrambled[79].code xor 0x53).toChar()
    unscrambled[24] = (unscrambled[20].code xor 0x54).toChar()
    unscrambled[29] = (unscrambled[36].code xor 0xa).toChar()
    unscrambled[3] = (unscrambled[21].code xor 0x4f).toChar()
    unscrambled[57] = (unscrambled[25].code xor 0x5).toChar()
    unscrambled[71] = (unscrambled[30].code xor 0x1d).toChar()
    unscrambled[39] = (unscrambled[53].code xor 0x1e).toChar()
    unscrambled[7] = (unscrambled[43].code xor 0x1c).toChar()
    unscrambled[56] = (unscrambled[50].code xor 0x6).toChar()
    unscrambled[45] = (unscrambled[7].code xor 0xd).toChar()
    unscrambled[22] = (unscrambled[11].code xor 0xa).toChar()
    unscrambled[52] = (unscrambled[2].code xor 0x43).toChar()
    unscrambled[41] = (unscrambled[60].code xor 0x53).toChar()
    unscrambled[47] = (unscrambled[41].code xor 0x16).toChar()
    unscrambled[34] = (unscrambled[60].code xor 0x0).toChar()
    unscrambled[75] = (unscrambled[69].code xor 0x8).toChar()
    unscrambled[6] = (unscrambled[14].code xor 0xd).toChar()
    unscrambled[37] = (unscrambled[29].code xor 0x11).toChar()
    unscrambled[81] = (unscrambled[29].code xor 0x1).toChar()
    unscrambled[19] = (unscrambled[23].code xor 0xd).toChar()
    unscrambled[12] = (unscrambled[81].code xor 0xd).toChar()
    unscrambled[15] = (unscrambled[33].code xor 0x53).toChar()
    unscrambled[16] = (unscrambled[80].code xor 0x4).toChar()
    unscrambled[28] = (unscrambled[76].code xor 0x13).toChar()
    unscrambled[82] = (unscrambled[26].code xor 0xa).toChar()
    unscrambled[13] = (unscrambled[67].code xor 0xa).toChar()
    // The array is returned as is and turned into a String by the caller, which builds a new array
    // on each call to invoke.
    return unscrambled
  }

  companion object {
    /**
     * Created once when the companion is first used; with the constructor private, this is the
     * only instance.
     */
    val INSTANCE = DynamicRowLayoutLambda5()
  }
}
