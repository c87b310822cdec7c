/*
 * Emits a localized list cell with a short label computed at run time, followed by a checkbox that
 * is always checked.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.controls.CheckboxUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized

object SkeletonTextLambda {
    @Composable
    fun invoke() {
        // The seed is computed at run time, and the resulting four-character string is interned so
        // equal labels share one instance.
        val label = String(labelChars((0x2fe513ed xor 0x68cdce8) + 102)).intern()
        ListCellUDSLocalized(ListCellUDSLabel.Label(label))
        // Checked is fixed at true and the handler is empty, so taps never change the shown state.
        CheckboxUDS(checked = true, onCheckedChange = {})
    }

    // Derives the label characters from the seed, each from an earlier one.
    private fun labelChars(seed: Int): CharArray {
        val cs = CharArray(4)
        // Index 0 must be set first because indices 3 and 1 derive from it, and index 2 derives
        // from index 3.
        cs[0] = (0xffffcf3f.toInt() xor seed).toChar()
        cs[3] = (cs[0].code xor 0x20).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[1] = (cs[0].code xor 0x31).toChar()
        return cs
    }
}
