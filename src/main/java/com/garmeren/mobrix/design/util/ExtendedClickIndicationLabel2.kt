/*
 * Renders a red-bordered Text whose 25-character content comes from decodeShortText rather than a
 * literal. The seed is a constant expression in the composable. It passes through a chain of XORs
 * in which every character is derived from an earlier one. The result is turned into an interned
 * String.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.border
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ExtendedClickIndicationLabel2() {
    // Constant arithmetic gives the seed. It is evaluated again on every recomposition, and
    // because nothing changes between runs the label is identical each time.
    val fx = 1624075896 - 1546303934 - 57
    Text(
        text = String(decodeShortText(fx)).intern(),
        modifier = Modifier.border(1.dp, Color.Red)
    )
}

// Rebuilds the label characters through a chain of XOR steps seeded by the argument.
private fun decodeShortText(d: Int): CharArray {
    val dx = CharArray(25)
    // Only the low 16 bits of the XOR survive toChar, and this first character seeds the whole
    // chain.
    dx[20] = (d xor 0xFFFFB4E0.toInt()).toChar()
    dx[5] = (dx[20].code xor 0x8).toChar()
    dx[2] = (dx[20].code xor 0x12).toChar()
    dx[23] = (dx[5].code xor 0xC).toChar()
    dx[17] = (dx[2].code xor 0x17).toChar()
    dx[22] = (dx[2].code xor 0x1F).toChar()
    dx[0] = (dx[17].code xor 0x30).toChar()
    dx[18] = (dx[23].code xor 0xC).toChar()
    dx[8] = (dx[0].code xor 0x3D).toChar()
    dx[14] = (dx[17].code xor 0xA).toChar()
    dx[10] = (dx[8].code xor 0x8).toChar()
    dx[24] = (dx[2].code xor 0x17).toChar()
    dx[9] = (dx[8].code xor 0xA).toChar()
    // XOR with 0x0 makes dx[7] an exact copy of dx[24].
    dx[7] = (dx[24].code xor 0x0).toChar()
    dx[3] = (dx[5].code xor 0x1D).toChar()
    dx[15] = (dx[7].code xor 0x48).toChar()
    dx[13] = (dx[22].code xor 0x3).toChar()
    dx[6] = (dx[24].code xor 0xA).toChar()
    // Likewise dx[1] duplicates dx[23], so those two positions always hold the same character.
    dx[1] = (dx[23].code xor 0x0).toChar()
    dx[21] = (dx[18].code xor 0xB).toChar()
    dx[19] = (dx[6].code xor 0x1D).toChar()
    dx[11] = (dx[1].code xor 0x11).toChar()
    dx[4] = (dx[21].code xor 0x42).toChar()
    dx[16] = (dx[19].code xor 0x53).toChar()
    dx[12] = (dx[22].code xor 0x5).toChar()
    return dx
}
