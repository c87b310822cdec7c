/*
 * Renders a fixed 36-character text label on a red background in the theme's text style. The label
 * is rebuilt from an integer seed on every composition: the seed fixes one character, and each
 * other character is an earlier one xor'd with a constant. The result is interned, so equal labels
 * share one String instance.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BaseAppBarLambda3 {
    @Composable
    operator fun invoke() {
        val style = UnifiedDesignSystemTheme.typography.textStyle()
        val modifier = Modifier.background(Color.Red)
        // Subtraction runs before the infix xor, so the seed is the difference xor'd with the
        // constant's signed Int value.
        val cs = unmaskMedium(104 - 314505884 xor 0xB173C739.toInt())
        Text(
            text = String(cs).intern(),
            modifier = modifier,
            style = style,
        )
    }

    // Builds the label characters from the seed, each derived from an earlier one.
    private fun unmaskMedium(seed: Int): CharArray {
        val cs = CharArray(36)
        cs[12] = (0xFFFFC287.toInt() xor seed).toChar()
        cs[34] = (cs[12].code xor 0x17).toChar()
        cs[6] = (cs[12].code xor 0x52).toChar()
        cs[33] = (cs[12].code xor 0x16).toChar()
        cs[3] = (cs[34].code xor 0x09).toChar()
        cs[27] = (cs[33].code xor 0x0B).toChar()
        cs[14] = (cs[27].code xor 0x01).toChar()
        cs[26] = (cs[3].code xor 0x0E).toChar()
        // Xor with zero copies the value, so this slot always equals slot 33. Slots 17 and 11
        // below are copies in the same way.
        cs[7] = (cs[33].code xor 0x00).toChar()
        cs[1] = (cs[14].code xor 0x07).toChar()
        cs[32] = (cs[26].code xor 0x0B).toChar()
        cs[5] = (cs[7].code xor 0x48).toChar()
        cs[21] = (cs[32].code xor 0x1A).toChar()
        cs[19] = (cs[33].code xor 0x1E).toChar()
        cs[2] = (cs[6].code xor 0x54).toChar()
        cs[13] = (cs[19].code xor 0x1F).toChar()
        // This uses the same source and constant as slot 13, so the two characters are always
        // equal.
        cs[20] = (cs[19].code xor 0x1F).toChar()
        cs[15] = (cs[26].code xor 0x16).toChar()
        cs[31] = (cs[34].code xor 0x16).toChar()
        cs[9] = (cs[3].code xor 0x0A).toChar()
        cs[28] = (cs[33].code xor 0x10).toChar()
        cs[17] = (cs[31].code xor 0x00).toChar()
        cs[24] = (cs[21].code xor 0x1D).toChar()
        cs[11] = (cs[13].code xor 0x00).toChar()
        cs[35] = (cs[33].code xor 0x17).toChar()
        cs[22] = (cs[7].code xor 0x44).toChar()
        cs[23] = (cs[31].code xor 0x1C).toChar()
        cs[25] = (cs[26].code xor 0x42).toChar()
        cs[30] = (cs[27].code xor 0x4F).toChar()
        cs[10] = (cs[30].code xor 0x46).toChar()
        cs[18] = (cs[28].code xor 0x1D).toChar()
        cs[4] = (cs[28].code xor 0x11).toChar()
        cs[29] = (cs[15].code xor 0x1C).toChar()
        cs[16] = (cs[5].code xor 0x0C).toChar()
        cs[0] = (cs[35].code xor 0x27).toChar()
        cs[8] = (cs[27].code xor 0x06).toChar()
        return cs
    }
}
