package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.repository.Resource
import org.threeten.bp.LocalDateTime

/**
 * Records the refresh time and stores [response].
 *
 * @param response Accounts resource to store.
 */
internal suspend fun AccountsRepositoryImpl.storeResponse(response: Resource<Array<BankAccount>>) {
    // Set for every response regardless of its state, before storing it.
    lastRefresh = LocalDateTime.now()
    localSource.setAccountsResource(response)
}
