/*
 * Renders one list cell as a text label in the theme's cell text style, building the label at call
 * time from an XOR-derived character array; the companion holds the single shared instance, which
 * can be called like a function.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ListCellBaseSingleton12 private constructor() {
    companion object {
        /**
         * The private constructor leaves this as the only instance.
         */
        val instance = ListCellBaseSingleton12()
    }

    @Composable
    fun renderCell(selected: Boolean, tags: ListCellUDSTestTags) {
        Text(
            String(decodeFirst(-100 - 1279364630 xor 0xe9c2e586.toInt())).intern(),
            style = UnifiedDesignSystemTheme.typography.cellText,
        )
    }

    @Composable
    operator fun invoke(p1: Boolean, p2: ListCellUDSTestTags) =
        renderCell(p1, p2)

    // Rebuilds the cell text from the given key
    private fun decodeFirst(key: Int): CharArray {
        val chars = CharArray(5)
        // Only this character depends on the key; each later one is XORed from an already-set
        // character, so the assignment order matters.
        chars[4] = (65535 and 0xffff946c.toInt() xor key).toChar()
        chars[1] = (chars[4].code xor 30).toChar()
        chars[2] = (chars[4].code xor 13).toChar()
        chars[0] = (chars[1].code xor 6).toChar()
        chars[3] = (chars[2].code xor 8).toChar()
        return chars
    }
}
