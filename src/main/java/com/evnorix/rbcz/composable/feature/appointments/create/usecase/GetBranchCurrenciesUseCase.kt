/*
 * Fetches the currencies a branch supports for withdrawals from the repository and converts the
 * response into code list items for the given language.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalSupportedBranchCurrencies
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetBranchCurrenciesUseCase(
    private val repository: WithdrawalsRepository
) {
    suspend fun getBranchCurrencies(language: String, branchId: String, pageId: PageId): List<CodeListItem>? {
        // If the wrapped request returns null, the safe call skips conversion and the method
        // returns null; language goes to both the request and the conversion.
        return repositoryRequestSuccessResponse {
            repository.getWithdrawalBranchCurrencies(language, branchId, pageId)
        }?.convertToWithdrawalSupportedBranchCurrencies(language)
    }
}
