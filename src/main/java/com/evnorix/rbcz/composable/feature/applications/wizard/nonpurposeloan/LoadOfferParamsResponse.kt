/*
 * Requests loan offer parameters for the current client, passing the requested amount and
 * installment count through unchanged, nulls included.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse

internal suspend fun NonPurposeLoanStep1ViewModel.loadOfferParamsResponse(
    requestedAmount: Amount?,
    requestedNumberOfInstallments: Int?,
): RepositoryResponse<LoanOfferParamsResponse> {
    // Session token comes from shared ApplicationStepScreenData; the step's own pageId is sent,
    // unlike PageId.EMPTY in loadInitialBankAccounts.
    return loansRepository.getLoanOfferParams(
        ApplicationStepScreenData.sessionToken,
        clientContext.clientId,
        requestedAmount,
        requestedNumberOfInstallments,
        pageId
    )
}
