/*
 * Loads the current client's bank accounts for the exchange form's view model in one repository
 * call.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

/**
 * Uses clientId2 from the client context, sets forceRefresh to false and tags the call with
 * APP_ACCOUNTS_NEWPAYMENT.
 */
internal suspend fun RbExchangeFormViewModel.refreshBankAccounts(): Resource<Array<BankAccount>> =
    accountsRepository.loadBankAccounts(
        mchClientContext.clientId2,
        forceRefresh = false,
        pageId = PageId.APP_ACCOUNTS_NEWPAYMENT
    )
