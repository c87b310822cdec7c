package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.model.appointments.WithdrawalAvailableDatesModel
import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalAvailableDates
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.getSuccessOrNull

class GetAvailableDatesUseCase(
    private val repository: WithdrawalsRepository
) {
    /**
     * Returns null instead of an error whenever getSuccessOrNull gives null, so callers must
     * handle the null.
     */
    suspend operator fun invoke(branchId: String, pageId: PageId): WithdrawalAvailableDatesModel? {
        val response = getSuccessOrNull { repository.getAvailableDates(branchId, pageId) }
        // A null response skips conversion entirely.
        return response?.convertToWithdrawalAvailableDates()
    }
}
