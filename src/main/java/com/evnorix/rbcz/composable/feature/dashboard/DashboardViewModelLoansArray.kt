/*
 * Adds a DashboardViewModel extension that fetches one category's loans through the view model's
 * loans repository.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Passes clientContext.clientId2, a false flag and PageId.APP_DASHBOARD, returning the
 * repository's response unchanged.
 */
internal suspend fun DashboardViewModel.loadLoansArray(category: String): RepositoryResponse<Array<Loan>> =
    loansRepository.getLoans(clientContext.clientId2, category, false, PageId.APP_DASHBOARD)
