/*
 * Extension on PaymentDetailViewModel that loads the client's bank accounts, tagged with the
 * payment detail page id.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

suspend fun PaymentDetailViewModel.fetchBankAccounts(): Resource<Array<BankAccount>> {
    val clientId = mchClientContext.clientId2
    // The repository's Resource result is returned unchanged.
    return accountsRepository.loadBankAccounts(
        clientId,
        false,
        PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
    )
}
