/*
 * Shows a transaction's amount with its currency in a full-width, centered FractionStyledAmount,
 * with top padding taken from the theme's medium spacing. It reads only amount and currencyId from
 * the transaction.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.data.mch.model.Transaction

@Composable
fun TransactionHeaderAmount(
    transaction: Transaction
) {
    // fillMaxWidth is applied before padding, so the padding sits inside the full width and
    // centered text aligns across the whole row.
    FractionStyledAmount(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.medium),
        amount = transaction.amount,
        currency = transaction.currencyId,
        textAlign = TextAlign.Center
    )
}
