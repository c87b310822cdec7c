/*
 * Builds an eight-character label at runtime and shows it through showStepView as one step cell
 * numbered '1', the only step in its group, using the design library's stepLongTextCell.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.text.RichText

object ComposableSingletonsMobilitySummaryScreenKt {
    val content: @Composable () -> Unit = {
        // Label text is assembled from XOR-chained characters at runtime
        val cs = CharArray(8)
        cs[4] = (0x5a0 xor 0x5f6).toChar()
        cs[6] = (cs[4].code xor 0x33).toChar()
        cs[3] = (cs[4].code xor 0x26).toChar()
        cs[2] = (cs[3].code xor 0x15).toChar()
        cs[0] = (cs[2].code xor 0x36).toChar()
        cs[1] = (cs[3].code xor 4).toChar()
        cs[7] = (cs[0].code xor 0x24).toChar()
        cs[5] = (cs[2].code xor 0xc).toChar()
        showStepView(String(cs).intern(), '1')
    }
}

/** One numbered step with its label, alone in its step group. */
@Composable
private fun showStepView(label: String, step: Char) {
    // onClick is null, so no click handler is passed to the cell.
    stepLongTextCell(
        RichText(label),
        null,
        ListCellStepState.Current(step, firstStep = true, lastStep = true),
        onClick = null
    )
}
