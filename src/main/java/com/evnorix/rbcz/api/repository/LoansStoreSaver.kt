package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Loan
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime

internal class LoansStoreSaver(
    private val impl: LoansRepositoryImpl,
    private val category: String,
    private val loans: Array<Loan>
) {

    // Records the fetch time and stores the loans under their category.
    suspend operator fun invoke(scope: CoroutineScope) {
        // The fetch time is set before saving, so it changes even if the save throws.
        impl.lastFetchTime = LocalDateTime.now()
        impl.localSource.putLoans(category, loans)
    }
}
