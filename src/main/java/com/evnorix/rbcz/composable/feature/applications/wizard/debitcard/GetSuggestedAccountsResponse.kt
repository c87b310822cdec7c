/*
 * Fetches active accounts for the selected bank account's id, returned as an array.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account

/**
 * Passes pageId, like the other step-6 lookups.
 */
internal suspend fun DebitCardStep6ViewModel.getSuggestedAccountsResponse(): RepositoryResponse<Array<Account>> =
    accountsRepository.fetchActiveAccounts(selectedBankAccount.id, pageId)
