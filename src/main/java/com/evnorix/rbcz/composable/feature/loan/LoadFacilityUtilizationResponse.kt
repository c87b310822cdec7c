/*
 * Requests facility utilization for one loan by id and category through the loans repository,
 * passing the fixed values 1 and 5; the response may be null.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.LoanFacilityUtilizationResponse

internal suspend fun LoanDetailViewModel.loadFacilityUtilizationResponse(
    id: String,
    category: String
): RepositoryResponse<LoanFacilityUtilizationResponse>? = loansRepository.getLoanFacilityUtilization(
    clientContext.clientId2,
    id,
    category,
    1,
    5,
    pageId = pageId
    )
