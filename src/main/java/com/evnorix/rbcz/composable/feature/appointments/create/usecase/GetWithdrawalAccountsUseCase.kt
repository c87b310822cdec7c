/*
 * Loads the accounts usable for a withdrawal on a given page from the withdrawals repository and
 * maps the response to bank accounts, returning null whenever the request wrapper yields no
 * response.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.model.appointments.convertToBankAccounts
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetWithdrawalAccountsUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    /**
     * Loads list of user accounts suitable for withdrawal
     */
    suspend fun loadBankAccounts(pageId: PageId): List<BankAccount>? {
        // The safe call skips conversion when the wrapper returns null, so callers get null rather
        // than an empty list.
        return repositoryRequestSuccessResponse {
            withdrawalsRepository.loadAccounts(pageId = pageId)
        }?.convertToBankAccounts()
    }

}
