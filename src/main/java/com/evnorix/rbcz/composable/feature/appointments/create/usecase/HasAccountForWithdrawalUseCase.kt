/*
 * Decides whether the current client owns at least one account that can fund a withdrawal, by
 * loading the client's bank accounts for the page and filtering out protected and saving accounts.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.data.mch.model.PageId

class HasAccountForWithdrawalUseCase(
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
) {

    suspend fun hasAccountForWithdrawal(pageId: PageId): Boolean {
        val accountsResource = accountsRepository.loadBankAccounts(
            customerId = clientContext.clientId2,
            forceRefresh = false,
            pageId = pageId,
        )
        if (accountsResource.isSuccess) {
            val accounts = accountsResource.data
            if (accounts != null) {
                // Any single account that is neither protected nor saving makes this true; an
                // empty list gives false.
                return accounts.any { account ->
                    !account.isProtectedAccount && !account.isSavingAccount
                }
            }
        }
        // A failed load and a successful load with null data both end here.
        return false
    }

}
