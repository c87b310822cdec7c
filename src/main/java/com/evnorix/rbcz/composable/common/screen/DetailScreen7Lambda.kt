/*
 * Draws a row of two icon buttons, one with delete colours and the trash icon and one with edit
 * colours and the edit icon, spaced from the content above by the theme's button-row top spacing.
 * Each label is rebuilt from an integer key by a private XOR routine, then turned into a String
 * and interned. A single shared instance sits in the companion object, and callers draw the row by
 * invoking it like a function.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import cz.rb.app.smartphonebanking.R

internal class DetailScreen7Lambda private constructor() {

    @Composable
    operator fun invoke() {
        // Both labels are decoded again on every recomposition because the decode calls run inside
        // this composable body.
        IconButtonRow(
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.buttonRowTop),
            items = listOf(
                IconRowButtonItem(
                    label = String(decodeXorChars6(489267700 + 1357700319 - 107)).intern(),
                    colors = IconButtonUDSDefaults.deleteColors(),
                    iconRes = R.drawable.ui_ic_trash,
                    onClick = {},
                ),
                IconRowButtonItem(
                    label = String(decodeXorChars4((0x979e78 xor 0x7d79a0cb) + 68)).intern(),
                    colors = IconButtonUDSDefaults.editColors(),
                    iconRes = R.drawable.ui_ic_edit,
                    onClick = {},
                ),
            )
        )
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance, and it keeps no state of its
         * own.
         */
        val instance = DetailScreen7Lambda()
    }

    // Each character is derived from the key or from an earlier character by XOR.
    private fun decodeXorChars6(key: Int): CharArray {
        return CharArray(6).also {
            // toChar() keeps only the low 16 bits of the key. Slot 5 must be written first because
            // every other slot is XORed from it.
            it[5] = (key xor 0x7e04).toChar()
            it[3] = (it[5].code xor 0xf).toChar()
            it[2] = (it[5].code xor 2).toChar()
            it[1] = (it[5].code xor 13).toChar()
            it[4] = (it[5].code xor 9).toChar()
            it[0] = (it[5].code xor 47).toChar()
        }
    }

    // Each character is derived from the key or from an earlier character by XOR.
    private fun decodeXorChars4(key: Int): CharArray {
        return CharArray(4).also {
            it[2] = (key xor 0x3e9e).toChar()
            it[1] = (it[2].code xor 0xd).toChar()
            it[0] = (it[1].code xor 33).toChar()
            it[3] = (it[2].code xor 29).toChar()
        }
    }
}
