package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount

/**
 * Transforms the accounts [accounts] to [BankAccount]s.
 *
 * @param accounts Accounts to be transformed.
 * @return Transformed bank accounts.
 */
internal suspend fun AccountsRepositoryImpl.transformAccounts(accounts: Array<Account>): Array<BankAccount> =
    Account.transformAccountsToBankAccounts(accounts)
