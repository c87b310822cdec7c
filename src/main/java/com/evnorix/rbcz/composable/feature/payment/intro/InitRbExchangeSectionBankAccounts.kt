/*
 * Returns the bank accounts from accountsRepository.getBankAccounts without changing them; the
 * list may be null.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.data.mch.model.BankAccount

internal suspend fun PaymentsIntroViewModel.initRbExchangeSectionBankAccounts(): List<BankAccount>? {
    return accountsRepository.getBankAccounts()
}
