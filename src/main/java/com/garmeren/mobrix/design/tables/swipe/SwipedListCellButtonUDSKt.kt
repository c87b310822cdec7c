/*
 * Renders a design-time preview of SwipedListCellButtonUDS. For each entry of
 * SwipedListCellButtonUDSStyle it lays out one row with two edit-icon buttons, and the second
 * button also gets a non-null third argument. Clicking either button shows a short Toast. Every
 * label and message string is built at run time into a char array by XOR steps and then interned.
 * Preview5 wraps the layout in designSystemTheme.
 */
package com.garmeren.mobrix.design.tables.swipe

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.designSystemTheme

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun Preview5() {
    designSystemTheme(content = @Composable {
        ContentPreview()
    })
}

/**
 * This reads LocalContext, so it must run inside a composition that provides one, such as the
 * theme wrapper above.
 */
@Composable
fun ContentPreview() {
        val iconHeight = 72.dp
        val spacingHeight = 10.dp
        val context = LocalContext.current
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Iterates every enum entry in declaration order, so each added style adds one row and
            // one spacer.
            SwipedListCellButtonUDSStyle.entries.forEach { style ->
                Row(modifier = Modifier.height(iconHeight), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The helper's argument is a constant expression evaluated at the call, and
                    // changing any operand changes every derived character. The trailing lambda is
                    // the click handler, and it assembles its own seven-char message.
                    SwipedListCellButtonUDS(R.drawable.ui_ic_edit, String(decodeChars11a(-8 - 849198913 xor 0xe56a883d.toInt())).intern(), null, style) {
                        // Only chars[2] comes from a literal pair. Every other slot is XORed from
                        // chars[2] or chars[6], so chars[6] must be set before chars[4] and
                        // chars[5].
                        val chars = CharArray(7)
                        chars[2] = (0xffffa36d.toInt() xor 0xffffa304.toInt()).toChar()
                        chars[1] = (chars[2].code xor 5).toChar()
                        chars[0] = (chars[2].code xor 10).toChar()
                        chars[6] = (chars[2].code xor 13).toChar()
                        chars[3] = (chars[2].code xor 10).toChar()
                        chars[4] = (chars[6].code xor 15).toChar()
                        chars[5] = (chars[6].code xor 1).toChar()
                        Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
                    }.Content(String(decodeChars4b(1432781194 + 7482093 - 17)).intern())
                    Spacer(modifier = Modifier.width(10.dp))
                    // Same as the first button, except that the third argument is a non-null
                    // decoded string.
                    SwipedListCellButtonUDS(R.drawable.ui_ic_edit, String(decodeChars11b(106 - 1882744765 xor 0x998ac1dc.toInt())).intern(), String(decodeChars4a(781692017 + 21783548 + 114)).intern(), style) {
                        val chars = CharArray(7)
                        // Here chars[3] is the seed. chars[6] and chars[1] depend on chars[4], and
                        // chars[2] depends on chars[1], so the write order matters.
                        chars[3] = (0x3a1 xor 0x3c2).toChar()
                        chars[4] = (chars[3].code xor 8).toChar()
                        chars[6] = (chars[4].code xor 15).toChar()
                        chars[1] = (chars[4].code xor 7).toChar()
                        // XOR with 0 leaves the value unchanged, so slot 0 equals slot 3.
                        chars[0] = (chars[3].code xor 0).toChar()
                        chars[5] = (chars[3].code xor 6).toChar()
                        chars[2] = (chars[1].code xor 5).toChar()
                        Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
                    }.Content(String(decodeChars5(1307839674 - 498194325 - 118)).intern()) }
                // Vertical gap after each style's row, including the last one.
                Spacer(modifier = Modifier.height(spacingHeight))
            }
        }
}

/**
 * Each helper sets one seed slot from the argument XOR a constant, then derives every other slot
 * by XOR from slots already written. Because toChar keeps only the low 16 bits of the Int, the
 * argument's high bits never reach the result.
 */
private fun decodeChars4a(i: Int): CharArray {
    val chars = CharArray(4)
    chars[1] = (i xor 4282).toChar()
    chars[3] = (chars[1].code xor 17).toChar()
    chars[0] = (chars[1].code xor 49).toChar()
    chars[2] = (chars[0].code xor 44).toChar()
    return chars
}


/**
 * chars[3] is the seed for all eleven slots. chars[9] and chars[6] are derived through chars[10],
 * and chars[4] through chars[2], so those lines must stay after their sources.
 */
private fun decodeChars11a(i: Int): CharArray {
    val chars = CharArray(11)
    chars[3] = (i xor 51433).toChar()
    chars[10] = (chars[3].code xor 13).toChar()
    chars[9] = (chars[10].code xor 1).toChar()
    chars[6] = (chars[10].code xor 30).toChar()
    chars[0] = (chars[3].code xor 7).toChar()
    chars[7] = (chars[3].code xor 23).toChar()
    chars[2] = (chars[0].code xor 23).toChar()
    chars[1] = (chars[3].code xor 6).toChar()
    chars[5] = (chars[3].code xor 10).toChar()
    chars[4] = (chars[2].code xor 1).toChar()
    chars[8] = (chars[0].code xor 13).toChar()
    return chars
}


/**
 * Slots are written in the order 0, 1, 3, 2, because chars[2] is derived from chars[3].
 */
private fun decodeChars4b(i: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (i xor 44050).toChar()
    chars[1] = (chars[0].code xor 17).toChar()
    chars[3] = (chars[1].code xor 17).toChar()
    chars[2] = (chars[3].code xor 7).toChar()
    return chars
}


/**
 * The seed goes in the last slot, chars[10], and the rest chain through chars[6], chars[5],
 * chars[2] and chars[7]. Moving a line above its source would read an unset slot, which still
 * holds the zero char.
 */
private fun decodeChars11b(i: Int): CharArray {
    val chars = CharArray(11)
    chars[10] = (i xor 22815).toChar()
    chars[6] = (chars[10].code xor 30).toChar()
    chars[5] = (chars[6].code xor 25).toChar()
    chars[2] = (chars[5].code xor 26).toChar()
    chars[7] = (chars[2].code xor 7).toChar()
    chars[4] = (chars[6].code xor 2).toChar()
    chars[0] = (chars[7].code xor 16).toChar()
    chars[9] = (chars[5].code xor 6).toChar()
    chars[1] = (chars[2].code xor 22).toChar()
    chars[3] = (chars[5].code xor 10).toChar()
    chars[8] = (chars[7].code xor 29).toChar()
    return chars
}


/**
 * chars[0] is XORed with 0, so it always equals chars[3].
 */
private fun decodeChars5(i: Int): CharArray {
    val chars = CharArray(5)
    chars[2] = (i xor 13532).toChar()
    chars[3] = (chars[2].code xor 7).toChar()
    chars[1] = (chars[2].code xor 22).toChar()
    chars[4] = (chars[2].code xor 65).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    return chars
}
