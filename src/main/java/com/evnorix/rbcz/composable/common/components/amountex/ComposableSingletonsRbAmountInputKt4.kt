/*
 * Lays out one composable lambda: a row of two text labels stacked above an amount input sample.
 * Both label strings are built at call time by the private helpers from integer arithmetic, then
 * interned.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsRbAmountInputKt4 {
    // Shows the current font scale and a label above a default amount input.
    val instance: @Composable () -> Unit = {
        Column {
            Row {
                Text(
                    text = LocalDensity.current.fontScale.toString() +
                        String(unscrambleSingle(1962259527 + 159631225 - 4)).intern(),
                    style = UnifiedDesignSystemTheme.typography.titleStyle
                )
                Text(
                    text = String(unscrambleShort(438527980 - 293789417 - 16)).intern(),
                    style = UnifiedDesignSystemTheme.typography.bodyStyle
                )
            }
            // The Column places the amount input below the row of labels.
            RbAmountInputSample()
        }
    }

    private fun unscrambleShort(i: Int): CharArray {
        val result = CharArray(5)
        // Only index 2 depends on the argument. Indexes 3 and 4 copy it through XOR 0, and indexes
        // 1 and 0 differ from it by XOR 30 and 1.
        result[2] = (-30525 xor i).toChar()
        result[3] = (0 xor result[2].code).toChar()
        result[4] = (0 xor result[2].code).toChar()
        result[1] = (30 xor result[2].code).toChar()
        result[0] = (1 xor result[2].code).toChar()
        return result
    }

    private fun unscrambleSingle(i: Int): CharArray {
        val result = CharArray(1)
        // toChar keeps only the low 16 bits of the XOR result.
        result[0] = (31684 xor i).toChar()
        return result
    }
}
