package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

private suspend fun NonPurposeLoanStep1ViewModel.loadInitialBankAccounts(): Resource<Array<BankAccount>> {
    // Includes all accounts, not only post-bank ones, and passes PageId.EMPTY instead of the
    // step's pageId.
    return accountsRepository.loadBankAccounts(
        clientContext.customerId,
        onlyPostBankAccounts = false,
        pageId = PageId.EMPTY
    )
}
