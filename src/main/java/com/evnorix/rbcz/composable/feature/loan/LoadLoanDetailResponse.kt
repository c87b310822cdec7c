package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Loan

/**
 * Argument order matters: id is sent as loanType and category as arrangementId.
 */
private suspend fun LoanDetailViewModel.loadLoanDetailResponse(
    id: String,
    category: String
): RepositoryResponse<Loan?> = loansRepository.getLoanDetails(
    customer_id = clientContext.clientId2,
    loanType = id,
    arrangementId = category,
    pageId = pageId
    )
