/*
 * Draws the header of an RSTS transaction detail screen. A caller builds the class with a
 * transaction and then invokes the instance inside composition. The header shows the transaction
 * amount in its currency, centered across the full width, with the theme's medium spacing above it
 * and no padding on other sides.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.data.mch.model.RstsTransaction

class RstsTransactionDetailHeader(
    private val rstsTransaction: RstsTransaction
) {

    /**
     * Making invoke an operator lets callers write header() in a composable. Inside with, amount
     * and currencyId resolve against the stored transaction.
     */
    @Composable
    operator fun invoke() = with(rstsTransaction) {
        FractionStyledAmount(
            modifier = Modifier.fillMaxWidth().padding(
                top = UnifiedDesignSystemTheme.spaces.medium,
                bottom = 0.dp,
                start = 0.dp,
                end = 0.dp
            ),
            amount = amount,
            currency = currencyId,
            textAlign = TextAlign.Center
        )
    }
}
