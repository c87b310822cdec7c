package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

suspend fun PaymentDetailViewModel.fetchBankAccounts(): Resource<Array<BankAccount>> {
    val clientId = clientContext.clientId2
    // forceNetworkRequest is false, so the repository is not forced to reload accounts from the
    // network.
    return accountsRepository.loadBankAccounts(
        clientId = clientId,
        forceNetworkRequest = false,
        page = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
    )
}
