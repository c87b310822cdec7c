/*
 * Exposes the view model's category search as a function from transaction code to category.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

internal class CurrentAccountTransactionCategoryLookup(
    private val viewModel: DashboardViewModel
) : (String) -> TransactionCategory? {

    override fun invoke(transactionCode: String): TransactionCategory? {
        // Null is passed straight through when no category is found.
        return viewModel.findTransactionCategory(transactionCode)
    }
}
