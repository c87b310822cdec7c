/*
 * Loads bank accounts for clientContext.clientId2 from the accounts repository, passing false and
 * the view model's page id.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.repository.Resource

suspend fun PaymentViewModel.loadPreferredAccount(): Resource<Array<BankAccount>> {
    return accountsRepository
        .loadBankAccounts(clientContext.clientId2, false, getPageId())
}
