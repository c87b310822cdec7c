/*
 * Renders one themed list-cell label whose text decodeText rebuilds on each composition as a
 * five-character array from an integer key.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ListCellBaseLambda10 {
    @Composable
    fun renderLabel(enabled: Boolean, testTags: ListCellUDSTestTags) {
        val ts = decodeText((0x1c81437b xor 0x34195787) + 123)
        Text(
            text = String(ts).intern(),
            style = UnifiedDesignSystemTheme.instance.typography.cellTextStyle
        )
    }

    private fun decodeText(key: Int): CharArray {
        val buf = CharArray(5)
        // Every other slot is xor-chained from slot 2, so it must be set first; toChar keeps only
        // the low 16 bits of the xor result.
        buf[2] = (key xor 0x1516).toChar()
        buf[1] = (buf[2].code xor 0x13).toChar()
        buf[3] = (buf[1].code xor 27).toChar()
        buf[0] = (buf[2].code xor 21).toChar()
        buf[4] = (buf[0].code xor 24).toChar()
        return buf
    }
}
