/*
 * Asks the withdrawals repository whether an amount in a currency can be covered by available
 * nominals for a page, reducing the response to a Boolean.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import java.math.BigDecimal

class CheckAvailableNominalsUseCase(
    private val repository: WithdrawalsRepository,
) {

    suspend fun checkNominalsAvailable(
        amount: BigDecimal,
        currencyCode: String,
        pageId: PageId,
    ): Boolean = repositoryRequestSuccessResponse {
        // When the wrapper returns null or its result is null, the elvis makes the check report
        // false.
        repository.checkAvailableNominals(
            amount,
            currencyCode,
            pageId,
        )
    }?.result ?: false
}
