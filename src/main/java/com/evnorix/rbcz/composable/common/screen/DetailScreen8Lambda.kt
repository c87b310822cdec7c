/*
 * Shows one centred, full-width amount with its currency, spaced from the content above by the
 * theme's amount top spacing. The number text and the currency text are each rebuilt from an
 * integer key by a private XOR routine, turned into Strings and interned. The number text is then
 * parsed into a BigDecimal.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import java.math.BigDecimal

internal class DetailScreen8Lambda private constructor() {

    @Composable
    operator fun invoke() {
        FractionStyledAmount(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spacing.amountTop),
            amount = BigDecimal(String(decodeXorChars6((67 - 1346781126) xor 0xe677eb4c.toInt())).intern()),
            currency = String(decodeXorChars3((0x535d386e xor 0x2e762169) - 99)).intern(),
            textAlign = TextAlign.Center,
        )
    }

    companion object {
        val instance = DetailScreen8Lambda()
    }

    // Each character is derived from the key or from an earlier character by XOR.
    private fun decodeXorChars3(key: Int): CharArray {
        return CharArray(3).also {
            // Slot 2 comes from the key's low 16 bits, and slots 1 and 0 are both derived from it.
            it[2] = (key xor 0x18ef).toChar()
            it[1] = (it[2].code xor 17).toChar()
            it[0] = (it[2].code xor 8).toChar()
        }
    }

    // Each character is derived from the key or from an earlier character by XOR.
    private fun decodeXorChars6(key: Int): CharArray {
        return CharArray(6).also {
            // The chain runs 4, 2, 1, 0, 5, so every slot is written before any slot reads it.
            it[4] = (key xor 0x2b05).toChar()
            it[2] = (it[4].code xor 7).toChar()
            it[3] = (it[2].code xor 0x1d).toChar()
            it[1] = (it[2].code xor 1).toChar()
            it[0] = (it[1].code xor 3).toChar()
            it[5] = (it[0].code xor 4).toChar()
        }
    }
}
