/*
 * Cancels a withdrawal through the repository, wrapped in repositoryRequest, and returns the
 * resulting RepositoryResponse holding a TransactionIdResponse.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.utils.repositoryRequest

class CancelWithdrawalUseCase(private val repository: WithdrawalsRepository) {

    /**
     * The caller chooses pageId, and both id and pageId are passed to the repository unchanged.
     */
    suspend fun cancelWithdrawal(id: String, pageId: PageId): RepositoryResponse<TransactionIdResponse> =  repositoryRequest { repository.cancelWithdrawal(id, pageId) }
}
