/*
 * Renders TransactionsSummaryWithPercentage with one fixed TransactionsSummaryItemData of literal
 * amounts and today's date. The private helpers turn integer keys into char arrays, which invoke
 * makes into interned Strings for the text fields and the zone id.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

object TransactionsSummaryWithPercentageContent {
    @Composable
    operator fun invoke() {
        // The date follows the device clock at composition, so it changes daily; the amounts stay
        // constant.
        TransactionsSummaryWithPercentage(
            TransactionsSummaryItemData(
                String(unmaskCharsEmpty((-114 - 950930055) xor 0xf4ef6f20.toInt())).intern(),
                LocalDate.now(ZoneId.of(String(unmaskCharSingle((0x654236e6 xor 0x1f67f782) + 7)).intern())),
                BigDecimal.ZERO,
                BigDecimal.valueOf(-12005.53),
                BigDecimal.valueOf(-128.0),
                String(unmaskCharsTriple((0x4681b98f xor 0xb89ce21) - 125)).intern(),
                BigDecimal.valueOf(-12.24),
                null,
            ),
        )
    }

    /**
     * Decoders that rebuild an obfuscated string from the given key.
     */
    private fun unmaskCharsEmpty(i: Int): CharArray = CharArray(0)

    private fun unmaskCharSingle(i: Int): CharArray = CharArray(1).apply {
        // Char.toChar keeps only the low 16 bits of the XOR result.
        this@apply[0] = (0xffffc131.toInt() xor i).toChar()
    }

    private fun unmaskCharsTriple(i: Int): CharArray = CharArray(3).apply {
        // Index 1 must be set first, since indices 2 and 0 are each derived from it.
        this@apply[1] = (0x776b xor i).toChar()
        this@apply[2] = (this@apply[1].code xor 17).toChar()
        this@apply[0] = (this@apply[1].code xor 25).toChar()
    }
}
