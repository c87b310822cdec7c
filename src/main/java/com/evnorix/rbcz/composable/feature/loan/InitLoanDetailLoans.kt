/*
 * Fetches the client's loans of the view model's loanType as an array, without loan detail,
 * wrapped in a RepositoryResponse.
 */
package com.evnorix.rbcz.composable.feature.loan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Loan

internal suspend fun LoanDetailViewModel.initLoanDetailLoans(): RepositoryResponse<Array<Loan>> = loansRepository.getLoans(
        clientContext.clientId2,
        loanType,
        includeLoanDetail = false,
        pageId = pageId
    )
