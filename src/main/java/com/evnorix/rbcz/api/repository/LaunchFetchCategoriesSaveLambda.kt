/*
 * Stamps the repository's last-updated time with the local clock, then stores the categories in
 * its local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import org.threeten.bp.LocalDateTime

internal class LaunchFetchCategoriesSaveLambda(
    private val repository: PfmRepositoryImpl,
    private val categories: List<TransactionCategory>,
) {
    suspend operator fun invoke() {
        // This is set first, so the time changes even if storing the categories throws.
        repository.lastUpdated = LocalDateTime.now()
        repository.localSource.setCategories(categories)
    }
}
