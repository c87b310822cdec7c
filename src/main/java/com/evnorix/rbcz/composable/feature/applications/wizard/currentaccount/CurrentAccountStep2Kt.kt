/*
 * Renders a collapsible list section whose expansion follows which screen state is current, and
 * reports its own state upward when the user opens it. The expansion flag starts from comparing
 * the current state with this section's state, and an effect keyed on the current state resyncs
 * it. Toggling flips the flag locally and notifies the caller only when the section opens. The
 * private helpers below build fixed-length character arrays from an integer seed through XOR
 * chains; the composable calls decodeBlockP to supply the leading icon's description text.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.AccordionListCellUDS
import com.garmeren.mobrix.design.tables.AccordionUDS
import com.garmeren.mobrix.design.tables.AccordionUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellDetailContentAlignment
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading

/**
 * Expansion is decided by == on T, so the equality of the state type chooses the open section. Two
 * distinct but equal states both open.
 */
@Composable
fun <T: ScreenSectionAccordionState> ScreenSectionAccordionUDS(
    label: String,
    modifier: Modifier = Modifier,
    currentScreenState: T,
    screenState: T,
    @DrawableRes leadingDrawableRes: Int,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    content: @Composable (detailVisible: Boolean) -> Unit,
    onScreenStateChanged: (T) -> Unit,
) {
    // remember has no key, so this comparison runs only on first composition; later changes of
    // currentScreenState reach the flag only through the effect below.
    var expanded by remember {
        mutableStateOf(currentScreenState == screenState)
    }
    // Expand this section whenever it becomes the current screen state, collapse it otherwise
    LaunchedEffect(key1 = currentScreenState) {
        // The effect runs after composition, so after currentScreenState changes, one composition
        // still shows the old expansion before this assignment triggers another.
        expanded = currentScreenState == screenState
    }
    // The icon description is rebuilt from a constant seed on every recomposition; intern()
    // returns the pooled instance for equal text.
    AccordionUDS(
        listCell = AccordionListCellUDS(
            label = ListCellUDSLabel.Label(label),
            leading = ListCellUDSLeading.Icon(
                painterResource(leadingDrawableRes),
                String(decodeBlockP((0x3d461eb2 xor 0x78337dea) + 47)).intern()
            ),
        ),
        modifier = modifier,
        expanded = expanded,
        onToggle = {
            expanded = !expanded

            if (expanded) {
                // Collapsing does not notify the caller, so currentScreenState keeps this
                // section's state and the effect's key is unchanged. The section therefore stays
                // closed until the current state moves elsewhere and back.
                onScreenStateChanged(screenState)
            }
        },
        true,
        testTags = testTags,
        contentAlignment = ListCellDetailContentAlignment.Start,
        content = content
    )
}
private fun decodeBlockA(seed: Int): CharArray {
    val output = CharArray(5)
    output[0] = (-23852 xor seed).toChar()
    output[3] = (output[0].code xor 9).toChar()
    output[1] = (output[0].code xor 13).toChar()
    output[4] = (output[0].code xor 0).toChar()
    output[2] = (output[4].code xor 14).toChar()
    return output
}

/**
 * This array is seeded at index 10. Slots 0 and 8 are both index 10 XOR 6 and so are always equal,
 * and output[17] copies output[11].
 */
private fun decodeBlockB(seed: Int): CharArray {
    val output = CharArray(18)
    output[10] = (25042 xor seed).toChar()
    output[13] = (output[10].code xor 54).toChar()
    output[4] = (output[13].code xor 54).toChar()
    output[0] = (output[10].code xor 6).toChar()
    output[2] = (output[0].code xor 17).toChar()
    output[8] = (output[10].code xor 6).toChar()
    output[5] = (output[4].code xor 11).toChar()
    output[1] = (output[4].code xor 16).toChar()
    output[6] = (output[13].code xor 39).toChar()
    output[11] = (output[2].code xor 23).toChar()
    output[9] = (output[5].code xor 28).toChar()
    output[14] = (output[2].code xor 6).toChar()
    output[16] = (output[10].code xor 17).toChar()
    output[3] = (output[5].code xor 28).toChar()
    output[12] = (output[10].code xor 11).toChar()
    output[7] = (output[2].code xor 33).toChar()
    output[17] = (output[11].code xor 0).toChar()
    output[15] = (output[12].code xor 15).toChar()
    return output
}

/**
 * toChar keeps only the low 16 bits, so the negative constant XOR seed still gives one UTF-16
 * unit. Every later slot chains from index 38 through slots written above it.
 */
private fun decodeBlockC(seed: Int): CharArray {
    val output = CharArray(64)
    output[38] = (-16568 xor seed).toChar()
    output[16] = (output[38].code xor 4).toChar()
    output[27] = (output[38].code xor 17).toChar()
    output[56] = (output[27].code xor 31).toChar()
    output[59] = (output[38].code xor 46).toChar()
    output[23] = (output[59].code xor 56).toChar()
    output[3] = (output[56].code xor 57).toChar()
    output[35] = (output[56].code xor 79).toChar()
    output[6] = (output[35].code xor 87).toChar()
    output[12] = (output[23].code xor 36).toChar()
    output[39] = (output[16].code xor 69).toChar()
    output[18] = (output[35].code xor 87).toChar()
    output[7] = (output[18].code xor 58).toChar()
    output[24] = (output[12].code xor 50).toChar()
    output[45] = (output[23].code xor 33).toChar()
    output[32] = (output[6].code xor 19).toChar()
    output[33] = (output[59].code xor 42).toChar()
    output[63] = (output[23].code xor 5).toChar()
    output[52] = (output[27].code xor 21).toChar()
    output[5] = (output[45].code xor 51).toChar()
    output[40] = (output[12].code xor 31).toChar()
    output[57] = (output[35].code xor 82).toChar()
    output[53] = (output[63].code xor 30).toChar()
    output[26] = (output[38].code xor 65).toChar()
    output[48] = (output[45].code xor 33).toChar()
    output[47] = (output[63].code xor 23).toChar()
    output[50] = (output[12].code xor 60).toChar()
    output[36] = (output[7].code xor 59).toChar()
    output[43] = (output[53].code xor 13).toChar()
    output[42] = (output[39].code xor 67).toChar()
    output[11] = (output[6].code xor 27).toChar()
    output[28] = (output[3].code xor 36).toChar()
    output[62] = (output[59].code xor 42).toChar()
    output[31] = (output[6].code xor 30).toChar()
    output[22] = (output[39].code xor 0).toChar()
    output[41] = (output[35].code xor 79).toChar()
    output[30] = (output[5].code xor 19).toChar()
    output[19] = (output[23].code xor 25).toChar()
    output[55] = (output[24].code xor 21).toChar()
    output[37] = (output[48].code xor 30).toChar()
    output[14] = (output[12].code xor 60).toChar()
    output[44] = (output[62].code xor 9).toChar()
    output[17] = (output[16].code xor 42).toChar()
    output[46] = (output[42].code xor 10).toChar()
    output[61] = (output[48].code xor 25).toChar()
    output[20] = (output[11].code xor 9).toChar()
    output[51] = (output[19].code xor 10).toChar()
    output[29] = (output[55].code xor 27).toChar()
    output[9] = (output[52].code xor 1).toChar()
    output[58] = (output[18].code xor 18).toChar()
    output[8] = (output[17].code xor 32).toChar()
    output[60] = (output[27].code xor 7).toChar()
    output[21] = (output[18].code xor 5).toChar()
    output[4] = (output[46].code xor 0).toChar()
    output[0] = (output[23].code xor 57).toChar()
    output[49] = (output[28].code xor 63).toChar()
    output[54] = (output[32].code xor 55).toChar()
    output[1] = (output[5].code xor 10).toChar()
    output[34] = (output[49].code xor 41).toChar()
    output[13] = (output[6].code xor 3).toChar()
    output[25] = (output[1].code xor 28).toChar()
    output[2] = (output[23].code xor 87).toChar()
    output[10] = (output[52].code xor 0).toChar()
    output[15] = (output[63].code xor 0).toChar()
    return output
}

/**
 * This seven-slot array is seeded at index 3. XOR with 0 makes output[6] equal output[3] and
 * output[2] equal output[5].
 */
private fun decodeBlockD(seed: Int): CharArray {
    val output = CharArray(7)
    output[3] = (1987 xor seed).toChar()
    output[0] = (output[3].code xor 23).toChar()
    output[6] = (output[3].code xor 0).toChar()
    output[5] = (output[6].code xor 26).toChar()
    output[1] = (output[3].code xor 27).toChar()
    output[2] = (output[5].code xor 0).toChar()
    output[4] = (output[2].code xor 11).toChar()
    return output
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeBlockP(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
