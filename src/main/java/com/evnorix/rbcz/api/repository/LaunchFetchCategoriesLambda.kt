/*
 * Moves the saving of fetched transaction categories onto the main dispatcher, then hands them to
 * a save object that is built fresh for each call.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores fetched categories on [Dispatchers.Main].
 */
internal class LaunchFetchCategoriesLambda(private val repository: PfmRepositoryImpl) {
    suspend operator fun invoke(categories: List<TransactionCategory>) {
        // The caller suspends until the save on the main thread finishes or throws.
        withContext(Dispatchers.Main) {
            LaunchFetchCategoriesSaveLambda(
                repository = repository,
                categories = categories
            ).invoke()
        }
    }
}
