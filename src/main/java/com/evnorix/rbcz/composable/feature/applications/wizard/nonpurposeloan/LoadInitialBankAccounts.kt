package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

internal suspend fun NonPurposeLoanStep1ViewModel.loadInitialBankAccounts(): Resource<Array<BankAccount>> {
    // The cached accounts will do (no forced refresh); passes PageId.EMPTY instead of the step's pageId.
    return accountsRepository.loadBankAccounts(
        clientContext.clientId,
        forceRefresh = false,
        pageId = PageId.EMPTY
    )
}
