/*
 * Renders two placeholder entries as a composable: a single text entry followed by a multiple-text
 * entry, both styled from the shared theme and given the same `enabled` flag. Each label string is
 * rebuilt at call time by one of the private decode helpers. Each helper takes an integer seed,
 * derives one character from the seed by XOR, and derives every other character by XOR from
 * characters already set. The results are turned into strings with `concatToString()`.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class PlaceholderContentLambda(private val enabled: Boolean) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The seed expression is evaluated on each recomposition. Only the low 16 bits of the XOR
        // result survive the helper's `toChar()` conversion.
        PlaceholderContent.Text(decodeChars52(681051040 + 986871071 + 2).concatToString()).Content(
            PlaceholderContentParameter(
                UnifiedDesignSystemTheme.typography.textStyle(),
                UnifiedDesignSystemTheme.colors.primaryColor(),
                enabled,
                TextAlign.Start,
                decodeChars3a((0x59aaec27 xor 0x6d97f0f2) + 7).concatToString()
            )
        )
        // This second entry takes two decoded strings plus the theme's secondary colour, in
        // addition to the parameter object. Its parameter object repeats the first entry's style,
        // colour, flag and alignment with a different decoded string.
        PlaceholderContent.MultipleText(
            decodeChars13(1537603426 - -564865017 - 97).concatToString(),
            decodeChars3c(1705746087 - -242247166 + 14).concatToString(),
            UnifiedDesignSystemTheme.colors.secondaryColor()
        ).Content(
            PlaceholderContentParameter(
                UnifiedDesignSystemTheme.typography.textStyle(),
                UnifiedDesignSystemTheme.colors.primaryColor(),
                enabled,
                TextAlign.Start,
                decodeChars3b(47 - 1336300718 xor 0x98546021.toInt()).concatToString()
            )
        )
    }

    private fun decodeChars13(i: Int) = CharArray(13).also { chars ->

        chars[11] = (0x1e94 xor i).toChar()
        // `Char.code` gives the UTF-16 value, and XOR with a small constant flips only low bits of
        // it.
        chars[9] = (chars[11].code xor 0x1c).toChar()
        chars[1] = (chars[9].code xor 0x52).toChar()
        chars[5] = (chars[9].code xor 6).toChar()
        chars[7] = (chars[9].code xor 1).toChar()
        chars[6] = (chars[1].code xor 0).toChar()
        chars[12] = (chars[9].code xor 0x15).toChar()
        chars[4] = (chars[7].code xor 0).toChar()
        chars[10] = (chars[12].code xor 0xe).toChar()
        chars[8] = (chars[5].code xor 0).toChar()
        chars[2] = (chars[6].code xor 0x54).toChar()
        chars[0] = (chars[10].code xor 0x28).toChar()
        chars[3] = (chars[11].code xor 0xb).toChar()
    }

    /**
     * Same scheme over 52 slots: slot 19 is seeded from the argument, and each following line
     * depends on slots assigned earlier in this block. Any change to the seed shifts every derived
     * character.
     */
    private fun decodeChars52(i: Int): CharArray = CharArray(52).also { chars ->

        chars[19] = (0x78ab xor i).toChar()
        chars[42] = (chars[19].code xor 0xe).toChar()
        chars[15] = (chars[42].code xor 0x17).toChar()
        chars[1] = (chars[15].code xor 0x53).toChar()
        chars[37] = (chars[15].code xor 0x19).toChar()
        chars[27] = (chars[37].code xor 0x4a).toChar()
        chars[7] = (chars[19].code xor 0x60).toChar()
        chars[33] = (chars[15].code xor 0x18).toChar()
        chars[40] = (chars[15].code xor 0x12).toChar()
        chars[24] = (chars[27].code xor 0x46).toChar()
        chars[8] = (chars[15].code xor 0).toChar()
        chars[51] = (chars[40].code xor 0x12).toChar()
        chars[2] = (chars[1].code xor 0x54).toChar()
        chars[35] = (chars[37].code xor 0x19).toChar()
        chars[12] = (chars[24].code xor 8).toChar()
        chars[29] = (chars[35].code xor 0).toChar()
        chars[26] = (chars[1].code xor 0x41).toChar()
        chars[20] = (chars[7].code xor 0x79).toChar()
        chars[38] = (chars[37].code xor 0xc).toChar()
        chars[48] = (chars[51].code xor 0x17).toChar()
        chars[11] = (chars[42].code xor 0xd).toChar()
        chars[32] = (chars[37].code xor 0).toChar()
        chars[34] = (chars[1].code xor 0x41).toChar()
        chars[41] = (chars[35].code xor 0).toChar()
        chars[22] = (chars[2].code xor 0x10).toChar()
        chars[43] = (chars[8].code xor 0x19).toChar()
        chars[0] = (chars[38].code xor 0x27).toChar()
        chars[28] = (chars[51].code xor 0x12).toChar()
        chars[50] = (chars[34].code xor 0x41).toChar()
        chars[45] = (chars[2].code xor 0x1f).toChar()
        chars[4] = (chars[7].code xor 0x79).toChar()
        chars[16] = (chars[41].code xor 0x17).toChar()
        chars[9] = (chars[50].code xor 0x54).toChar()
        chars[23] = (chars[20].code xor 0x18).toChar()
        chars[36] = (chars[24].code xor 2).toChar()
        chars[44] = (chars[32].code xor 0xc).toChar()
        chars[5] = (chars[44].code xor 0x12).toChar()
        chars[14] = (chars[23].code xor 0x4b).toChar()
        chars[47] = (chars[34].code xor 0x12).toChar()
        chars[3] = (chars[37].code xor 0xf).toChar()
        chars[13] = (chars[9].code xor 0x13).toChar()
        chars[21] = (chars[29].code xor 0x1f).toChar()
        chars[46] = (chars[13].code xor 6).toChar()
        chars[25] = (chars[50].code xor 0x2a).toChar()
        chars[39] = (chars[19].code xor 1).toChar()
        chars[6] = (chars[51].code xor 0x53).toChar()
        chars[10] = (chars[42].code xor 0x16).toChar()
        chars[31] = (chars[48].code xor 2).toChar()
        chars[49] = (chars[1].code xor 0x4c).toChar()
        chars[30] = (chars[32].code xor 0xe).toChar()
        chars[18] = (chars[44].code xor 0).toChar()
        chars[17] = (chars[51].code xor 0x18).toChar()
    }

    /**
     * Slot 0 comes from the seed, and each later slot is chained from the one before it.
     */
    private fun decodeChars3a(i: Int) = CharArray(3).also { chars ->

        chars[0] = (0x1ca8 xor i).toChar()
        chars[1] = (chars[0].code xor 0x15).toChar()
        chars[2] = (chars[1].code xor 6).toChar()
    }

    /**
     * Slot 2 is seeded first here, and slots 0 and 1 both derive from it. The constant is written
     * as a `Long` hex literal and narrowed with `toInt()`.
     */
    private fun decodeChars3b(i: Int) = CharArray(3).also { chars ->

        chars[2] = (0xffffcbc7.toInt() xor i).toChar()
        chars[0] = (chars[2].code xor 0x13).toChar()
        chars[1] = (chars[2].code xor 6).toChar()
    }

    /**
     * A three-slot chain in index order, like the first three-character helper but with different
     * constants.
     */
    private fun decodeChars3c(i: Int) = CharArray(3).also { chars ->

        chars[0] = (0x4d2 xor i).toChar()
        chars[1] = (chars[0].code xor 3).toChar()
        chars[2] = (chars[1].code xor 1).toChar()
    }
}
