/*
 * Renders one themed list-cell label whose text comes from a 24-character array that decodeText
 * derives from a single integer key. renderLabel computes the key from a constant expression,
 * decodeText fills the array, and the result is interned before being handed to Text with the
 * theme's cell text style.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBaseLambda11 {
    @Composable
    fun renderLabel(enabled: Boolean, testTags: ListCellUDSTestTags) {
        val fragments = decodeText((0x31f2970 xor 0x5a2b4021) - 123)

        Text(
            text = String(fragments).intern(),
            style = UnifiedDesignSystemTheme.instance.typography.cellTextStyle
        )
    }

    private fun decodeText(mask: Int): CharArray {
        val body = CharArray(24)
        // Slot 22 is the root: every other slot is xor-chained from it directly or through earlier
        // slots, so reordering these lines would read a slot still holding the zero char.
        body[22] = (mask xor 0x68b8).toChar()
        body[7] = (body[22].code xor 0).toChar()
        body[23] = (body[22].code xor 9).toChar()
        body[11] = (body[22].code xor 0x1a).toChar()
        body[19] = (body[22].code xor 0xf).toChar()
        body[4] = (body[7].code xor 0x4e).toChar()
        body[16] = (body[19].code xor 0x41).toChar()
        body[3] = (body[22].code xor 0xb).toChar()
        body[0] = (body[11].code xor 7).toChar()
        body[12] = (body[23].code xor 0x4b).toChar()
        body[9] = (body[3].code xor 0).toChar()
        body[21] = (body[22].code xor 7).toChar()
        body[1] = (body[3].code xor 10).toChar()
        body[6] = (body[3].code xor 0xa).toChar()
        body[17] = (body[1].code xor 3).toChar()
        body[10] = (body[6].code xor 1).toChar()
        body[18] = (body[11].code xor 0x11).toChar()
        body[5] = (body[18].code xor 6).toChar()
        body[15] = (body[18].code xor 0xa).toChar()
        body[14] = (body[16].code xor 0x4e).toChar()
        body[8] = (body[21].code xor 0x1d).toChar()
        body[20] = (body[1].code xor 0xb).toChar()
        body[2] = (body[6].code xor 2).toChar()
        body[13] = (body[4].code xor 0).toChar()
        return body
    }
}
