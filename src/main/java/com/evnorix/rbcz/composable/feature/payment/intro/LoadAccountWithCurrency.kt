/*
 * Fetches the default bank account with its currency from accountsRepository, returning null when
 * the repository supplies none.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal suspend fun PaymentsIntroViewModel.loadAccountWithCurrency(): BankAccountWithCurrency? {
    return accountsRepository.getDefaultBankAccount()
}
