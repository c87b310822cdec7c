/*
 * Loads one loan's details by id and category for the client, as a response holding Loan or a
 * subtype.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Loan

internal suspend fun LoanDetailViewModel.loadLoanDetailResponse(
    id: String,
    category: String
): RepositoryResponse<out Loan> = loansRepository.getLoanDetails(
    clientContext.clientId2,
    id,
    category,
    pageId = pageId
    )
