/*
 * Shows one Compose Text whose label is built at call time from an integer seed, not stored as a
 * literal. invoke reads the theme text style and draws the label on a green background. It relies
 * on buildLabel to fill a 44-character buffer. Callers get the one shared instance from the
 * companion object, because the constructor is private.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class RbDynamicRawLayoutLambda private constructor() {

    /**
     * Must be called from a composition, since it reads UnifiedDesignSystemTheme and emits Text.
     */
    @Composable
    operator fun invoke() {
        val typography = UnifiedDesignSystemTheme.typography.textStyle()
        val color = Color.Green
        Text(
            String(buildLabel((0x6a6a4a2e xor 0x6b57b779) - 11)).intern(),
            Modifier.background(color),
            style = typography
        )
    }

    // Rebuilds the label text from the seed at runtime.
    private fun buildLabel(seed: Int): CharArray = CharArray(44).apply {
        // Slot 27 is the root: the seed xor a fixed mask, so changing the seed changes every
        // character.
        this[27] = (0xfffffd3f.toInt() xor seed).toChar()
        // Each later slot is an xor of a slot written earlier, so moving a line ahead of its
        // source would read the zero char of the fresh array; all 44 slots end up written.
        this[34] = this[27] xor 0x1a
        this[10] = this[27] xor 0x10
        this[40] = this[27] xor 0x1e
        this[19] = this[40] xor 5
        this[22] = this[40] xor 5
        this[37] = this[40] xor 1
        this[29] = this[37] xor 3
        this[20] = this[10] xor 0xa
        this[14] = this[37] xor 9
        this[38] = this[14] xor 0
        this[23] = this[19] xor 0x48
        this[35] = this[19] xor 0x1c
        this[21] = this[35] xor 0x17
        this[43] = this[21] xor 6
        this[31] = this[27] xor 7
        this[39] = this[21] xor 0x43
        this[0] = this[29] xor 0xe
        this[2] = this[27] xor 1
        this[32] = this[43] xor 0x45
        this[41] = this[34] xor 6
        this[3] = this[38] xor 0
        this[5] = this[20] xor 0x1c
        this[4] = this[2] xor 0x15
        this[18] = this[29] xor 0x18
        this[15] = this[19] xor 6
        this[26] = this[27] xor 0x53
        this[9] = this[18] xor 0x57
        this[24] = this[4] xor 0xe
        this[30] = this[20] xor 0x1b
        this[42] = this[23] xor 0x52
        this[13] = this[27] xor 7
        this[28] = this[31] xor 0x1c
        this[16] = this[41] xor 0x1b
        this[6] = this[34] xor 5
        this[1] = this[35] xor 0x54
        this[33] = this[0] xor 0xd
        this[17] = this[35] xor 0x54
        this[25] = this[29] xor 0x1c
        this[36] = this[38] xor 0x11
        this[12] = this[2] xor 0x1c
        this[11] = this[31] xor 0x1b
        this[7] = this[30] xor 0x13
        this[8] = this[39] xor 0x52
    }

    /**
     * Works on the UTF-16 code, e.g. code 65 xor 3 gives code 66; toChar keeps the low 16 bits.
     */
    private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

    companion object {
        // Created when the companion object is first initialized.
        val instance = RbDynamicRawLayoutLambda()
    }
}
