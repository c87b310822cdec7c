package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.model.appointments.WithdrawalAvailableDatesModel
import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalAvailableDates
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetAvailableDatesUseCase(
    private val repository: WithdrawalsRepository
) {
    /**
     * Returns null instead of an error whenever the request gives no successful response, so callers must
     * handle the null.
     */
    suspend operator fun invoke(branchId: String, pageId: PageId): WithdrawalAvailableDatesModel? {
        val response = repositoryRequestSuccessResponse { repository.getAvailableDates(branchId, pageId) }
        // A null response skips conversion entirely.
        return response?.convertToWithdrawalAvailableDates()
    }
}
