/*
 * Draws the transaction's accounting amount as a centered, full-width header through
 * FractionStyledAmount. It is a composable lambda object that holds its transaction.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.data.mch.model.CardTransaction

private class HeaderAmountSection(
    private val transaction: CardTransaction
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Top padding comes from the theme's sectionSpacing. accountingAmount must be non-null,
        // because the !! assertion throws a NullPointerException otherwise. accountingCurrency is
        // passed as it is.
        FractionStyledAmount(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
            amount = transaction.accountingAmount!!,
            currency = transaction.accountingCurrency,
            textAlign = TextAlign.Center
        )
    }

}
