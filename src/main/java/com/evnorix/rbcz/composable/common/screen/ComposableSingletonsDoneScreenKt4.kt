/*
 * Shows a top-aligned, start-aligned column with two secondary buttons and then one primary
 * button, padded at the bottom by the theme's bottom spacing. Each label is rebuilt on every call
 * from a char array made by one of the three private builders. Each builder takes an integer seed
 * and fills every slot of its array exactly once. The click handlers are separate objects passed
 * in as they are.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton

internal object ComposableSingletonsDoneScreenKt4 {

    @Composable
    fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.instance.spaces.bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScaffoldSubButton(
                text = String(decodeCharsE((0x149f464c xor 0x4802e44e) - 7)).intern(),
                onClick = ComposableSingletonsDoneScreenKt4_1_1)
            ScaffoldSubButton(
                text = String(decodeCharsD(1926782718 - 1909809890 + 34)).intern(),
                onClick = ComposableSingletonsDoneScreenKt4_1_2)
            ScaffoldMainButton(
                text = String(decodeCharsA(565339922 - -1506488618 - 21)).intern(),
                onClick = ComposableSingletonsDoneScreenKt4_1_3)
        }
    }

    // Each character is derived from the seed or from an earlier character by XOR.
    private fun decodeCharsA(offset: Int): CharArray {
        val value = CharArray(8)
        val key = 0xffff984e.toInt() xor offset

        value[4] = key.toChar()
        value[1] = (value[4].code xor 6).toChar()
        value[3] = (value[1].code xor 0x1b).toChar()
        value[2] = (value[4].code xor 7).toChar()
        value[7] = (value[3].code xor 0x11).toChar()
        value[0] = (value[7].code xor 0x26).toChar()
        value[6] = (value[3].code xor 1).toChar()
        // XOR with 0 makes value[5] an exact copy of value[2].
        value[5] = (value[2].code xor 0).toChar()

        return value
    }

    /**
     * Same chained scheme as decodeCharsA but for 14 characters, anchored at value[9]. All 14
     * indices are assigned once, in dependency order.
     */
    private fun decodeCharsD(offset: Int): CharArray {
        val value = CharArray(14)
        val key = 0xfffffc51.toInt() xor offset

        value[9] = key.toChar()
        value[8] = (value[9].code xor 6).toChar()
        value[3] = (value[8].code xor 0xc).toChar()
        value[10] = (value[9].code xor 1).toChar()
        value[11] = (value[3].code xor 0x45).toChar()
        value[7] = (value[9].code xor 0x1b).toChar()
        value[13] = (value[9].code xor 0x5d).toChar()
        value[1] = (value[8].code xor 6).toChar()
        value[6] = (value[10].code xor 0xd).toChar()
        value[2] = (value[7].code xor 0x19).toChar()
        value[0] = (value[2].code xor 0x3e).toChar()
        value[4] = (value[13].code xor 0x12).toChar()
        value[5] = (value[7].code xor 0x15).toChar()
        value[12] = (value[6].code xor 0x40).toChar()

        return value
    }

    /**
     * Same chained scheme for 14 characters, anchored at value[2]. Each line depends only on slots
     * assigned above it.
     */
    private fun decodeCharsE(offset: Int): CharArray {
        val value = CharArray(14)
        val key = 0xffffa196.toInt() xor offset

        value[2] = key.toChar()
        value[7] = (value[2].code xor 0x19).toChar()
        value[4] = (value[2].code xor 0x4d).toChar()
        value[10] = (value[7].code xor 0x1a).toChar()
        value[3] = (value[10].code xor 0xb).toChar()
        value[1] = (value[3].code xor 0xa).toChar()
        value[0] = (value[1].code xor 0x3c).toChar()
        value[6] = (value[3].code xor 6).toChar()
        value[13] = (value[6].code xor 0x52).toChar()
        // XOR with 0 copies value[4] unchanged, so value[11] equals value[4].
        value[11] = (value[4].code xor 0).toChar()
        value[12] = (value[10].code xor 0x4d).toChar()
        value[8] = (value[2].code xor 4).toChar()
        value[9] = (value[7].code xor 0x1b).toChar()
        value[5] = (value[11].code xor 0x41).toChar()

        return value
    }
}
