package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.repository.Resource

/** Loads bank accounts from repository. */
internal suspend fun PaymentRecipientPickerViewModel.fetchAccountsResource(): Resource<Array<BankAccount>> =
    accountsRepository.loadBankAccounts(
        clientContext.clientId2,
        forceRefresh = false,
        pageId = accountsTemplatesPage
    )
