package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.BankAccount

/**
 * Selects the accounts with currency from [accounts] and stores them.
 *
 * @param accounts Array of accounts.
 */
internal suspend fun AccountsRepositoryImpl.storeSelectedAccounts(accounts: Array<BankAccount>) {
    // Only the pickAccountWithCurrency result, not all accounts, reaches storeCurrency.
    val accountsWithCurrency = pickAccountWithCurrency(accounts)
    storeCurrency(accountsWithCurrency)
}
