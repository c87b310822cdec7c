/*
 * Builds a LoansStoreSaver for its category and the fetched array, then runs it under a
 * main-dispatcher context.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Loan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoansFetchCollector(
    private val impl: LoansRepositoryImpl,
    private val category: String
) {

    // Saves the fetched loans on the main dispatcher.
    suspend operator fun invoke(loans: Array<Loan>) {
        withContext(Dispatchers.Main) {
            // The caller resumes only after the saver returns.
            LoansStoreSaver(impl, category, loans)(this)
        }
    }
}
