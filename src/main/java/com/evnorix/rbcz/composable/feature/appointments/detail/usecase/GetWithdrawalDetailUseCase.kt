/*
 * Fetches a withdrawal's detail through repositoryRequestSuccessResponse and converts it, using
 * the same branch, into a WithdrawalDetailModel.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.usecase

import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.WithdrawalDetailModel
import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalDetail
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetWithdrawalDetailUseCase(private val repository: WithdrawalsRepository) {

    /**
     * If repositoryRequestSuccessResponse yields null, the ?. call skips conversion and the method
     * returns null; branch may be null.
     */
    suspend fun fetchWithdrawalDetail(id: String, branch: Branch?): WithdrawalDetailModel? = repositoryRequestSuccessResponse {
        // The page id is fixed to APPOINTMENTS_DETAIL here, unlike the cancel use case.
        repository.getWithdrawalDetail(id, branch, PageId.APPOINTMENTS_DETAIL)
    }?.convertToWithdrawalDetail(branch)
}
