/*
 * Asks the withdrawals repository for nominal values for the given currency codes and page, and
 * turns a successful response into a map from string keys to lists of nominal quantities, or null.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalNominalValues
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetNominalValuesForCurrencyUseCase(private val repository: WithdrawalsRepository) {

    suspend fun fetchNominalValues(
        currencyCodes: List<String>,
        pageId: PageId
    ): Map<String, List<NominalQuantityModel>>? {
        // If the success wrapper returns null, the safe call skips conversion and the method
        // returns null.
        return repositoryRequestSuccessResponse { repository.getNominalValuesForCurrency(currencyCodes, pageId) }?.let { response ->
            response.convertToWithdrawalNominalValues()
        }
    }
}
