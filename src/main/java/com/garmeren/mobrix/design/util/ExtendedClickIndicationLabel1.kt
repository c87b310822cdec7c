/*
 * Shows one Text label with a 1 dp red border. Its characters are not stored as a literal but
 * rebuilt on each composition by decodeShortText from an integer seed worked out inline. The
 * returned CharArray is wrapped in a String and interned.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.border
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ExtendedClickIndicationLabel1() {
    Text(
        text = String(decodeShortText((0x50650811 xor 0x7AF2F14C) + 42)).intern(),
        modifier = Modifier.border(1.dp, Color.Red)
    )
}

// Rebuilds the label characters through a chain of XOR steps seeded by the argument.
private fun decodeShortText(d: Int): CharArray {
    val dx = CharArray(15)
    // toChar keeps only the low 16 bits of the XOR, so the seed's upper bits never reach the text.
    dx[5] = (d xor 0xFFFFF9EE.toInt()).toChar()
    dx[3] = (dx[5].code xor 0x1D).toChar()
    dx[0] = (dx[3].code xor 0x20).toChar()
    dx[4] = (dx[5].code xor 0x49).toChar()
    dx[7] = (dx[5].code xor 0xD).toChar()
    dx[6] = (dx[4].code xor 0x4E).toChar()
    dx[13] = (dx[4].code xor 0x4F).toChar()
    dx[12] = (dx[4].code xor 0x49).toChar()
    dx[11] = (dx[13].code xor 0x1B).toChar()
    // XOR with 0x0 leaves the value unchanged, so dx[8] is a copy of dx[12].
    dx[8] = (dx[12].code xor 0x0).toChar()
    dx[10] = (dx[0].code xor 0x35).toChar()
    dx[2] = (dx[7].code xor 0x17).toChar()
    dx[14] = (dx[0].code xor 0x3A).toChar()
    dx[1] = (dx[3].code xor 0x11).toChar()
    dx[9] = (dx[4].code xor 0x43).toChar()
    return dx
}
