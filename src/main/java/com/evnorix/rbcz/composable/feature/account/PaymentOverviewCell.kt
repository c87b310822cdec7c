/*
 * Lets paymentForSignWarning be shown as a lazy list item. It passes on the payment overview, the
 * click callback and the selected currency of the account.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOverview

class PaymentOverviewCell(
    private val payments: PaymentOverview,
    private val bankAccount: BankAccountWithCurrency,
    private val onPaymentForSignWarningClicked: () -> Unit,
) {
    @Composable
    fun LazyItemScope.showPaymentOverview()
    {
        paymentForSignWarning(
            paymentOverview = payments,
            currency = bankAccount.selectedCurrency,
            onPaymentForSignWarningClicked = onPaymentForSignWarningClicked
        )
    }
}
