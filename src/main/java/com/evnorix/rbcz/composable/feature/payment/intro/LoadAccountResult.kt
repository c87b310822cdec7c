/*
 * Loads the client's bank accounts through accountsRepository, passing clientId2, a fixed false
 * flag and the page ID shared by the view model.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.repository.Resource

internal suspend fun PaymentsIntroViewModel.loadAccountResult(): Resource<Array<BankAccount>> {
    return accountsRepository.loadBankAccounts(clientContext.clientId2, false, PaymentsIntroViewModel.pageId)
}
