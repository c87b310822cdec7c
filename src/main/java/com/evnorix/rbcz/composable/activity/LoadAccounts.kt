/*
 * Loads the customer's bank accounts from the accounts repository. It uses the customer id from
 * the client context, turns the cache off and tags the request APP_LOGIN.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.Resource

internal suspend fun UdsActivityViewModel.loadAccounts(): Resource<Array<BankAccount>> = getAccountsRepository().loadBankAccounts(
    customerId = getClientContext().getCustomerId(),
    useCache = false,
    pageId = PageId.APP_LOGIN,
)
