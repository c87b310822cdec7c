/*
 * Fills a loan in place from two catalog fetches for one page, applying each result only if that
 * fetch succeeds.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun LoansRepositoryImpl.fillLoanDetail(loan: Loan, pageId: PageId) {
    val stateCode = loan.state.toString()
    catalogsRepository.fetchStatementTexts(pageId).onSuccess { data ->
        loan.updateLoanStateText(stateCode, data)
    }
    // Runs whatever the outcome of the statement fetch.
    catalogsRepository.fetchHeaderTexts(pageId).onSuccess { data ->
        loan.updateLoanProductAttributes(data)
    }
}
