/*
 * Builds a reusable composable lambda that lays out a full-width, horizontally centred row holding
 * one animated button, set apart from the content above by the theme's section spacing. A private
 * helper derives the button label at runtime from an integer seed, and the resulting String is
 * interned.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsDoneScreenKt13 {

    /**
     * The ColumnScope receiver means this lambda can only be invoked from inside a Column-style
     * scope.
     */
    val doneButtonRow: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The label is rebuilt on every recomposition, and the click handler is an empty
            // lambda, so tapping does nothing.
            buttonUDSAnimated(String(decodeButtonText(973774849 - 969153916 + 2)).intern()) {}
        }
    }

    // Rebuilds the encoded button label one character at a time from the seed.
    private fun decodeButtonText(i: Int): CharArray {
        val cs = CharArray(18)
        // Only this entry reads the seed, through the low 16 bits kept by toChar, and every later
        // entry chains from it.
        cs[6] = (0xffff82e8.toInt() xor i).toChar()
        // The order of these assignments matters because each one reads only entries already set,
        // and reordering could read an unset zero character.
        cs[7] = (cs[6].code xor 1).toChar()
        cs[3] = (cs[6].code xor 6).toChar()
        cs[16] = (cs[6].code xor 1).toChar()
        cs[10] = (cs[3].code xor 0x49).toChar()
        cs[2] = (cs[6].code xor 0xb).toChar()
        cs[17] = (cs[10].code xor 0x54).toChar()
        cs[13] = (cs[16].code xor 0).toChar()
        cs[12] = (cs[10].code xor 0x4f).toChar()
        cs[5] = (cs[3].code xor 0).toChar()
        cs[15] = (cs[3].code xor 0xc).toChar()
        cs[8] = (cs[13].code xor 0xf).toChar()
        cs[11] = (cs[12].code xor 0x2c).toChar()
        cs[0] = (cs[3].code xor 0x28).toChar()
        cs[1] = (cs[15].code xor 1).toChar()
        cs[14] = (cs[8].code xor 0x15).toChar()
        cs[4] = (cs[6].code xor 0x1b).toChar()
        cs[9] = (cs[8].code xor 0xd).toChar()
        // Each of the 18 indices is assigned exactly once, so no zero character is left in the
        // returned array.
        return cs
    }
}
