/*
 * Click handler that passes navController, the non-null account and the recipient to
 * navigateToDomesticPaymentRecipient.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentRecipient
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

// Opens a payment to the recipient; does nothing while no account is selected.
internal class NavigateToRecipientAction(
    private val account: BankAccountWithCurrency?,
    private val navController: NavHostController,
    private val item: PaymentRecipient,
) : () -> Unit {
    override fun invoke() {
        // Uses the account captured at construction, so an account selected later reaches only
        // actions built afterwards.
        account?.let { account ->
            navigateToDomesticPaymentRecipient(navController, account, item)
        }
    }
}
