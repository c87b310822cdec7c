/*
 * Shows a payment order's displayed amount centered across the full width, below the theme's
 * medium spacing, with EUR for SEPA orders and the order's own currency otherwise. An instance is
 * itself a @Composable () -> Unit, so it can be passed to any slot that takes such content.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.data.mch.model.PaymentOrder

/**
 * The order is fixed at construction, and each invoke reads its amount and currency again.
 */
internal class PaymentHeaderSectionLambda(private val paymentOrder: PaymentOrder) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FractionStyledAmount(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spaces.medium),
            amount = paymentOrder.displayedAmount,
            // SEPA payments are always shown in euros
            currency = if (paymentOrder.isSepa) "EUR" else paymentOrder.currencyId,
            textAlign = TextAlign.Center,
        )
    }
}
