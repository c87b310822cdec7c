/*
 * Renames an account through the view model's accounts repository, passing its client id and
 * screen source.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

suspend fun ChangeAccountName(
    accountDetailViewModel: AccountDetailViewModel,
    bankAccountWithCurrency: BankAccountWithCurrency,
    name: String
): RepositoryResponse<Unit> {
    // The flag argument is true only when name is empty, so "" gives true and "Savings" gives
    // false.
    return accountDetailViewModel.accountsRepository.updateAccountSettings(accountDetailViewModel.mchClientContext.clientId2, bankAccountWithCurrency.accountId, name, name.length == 0, accountDetailViewModel.screenSource)
}
