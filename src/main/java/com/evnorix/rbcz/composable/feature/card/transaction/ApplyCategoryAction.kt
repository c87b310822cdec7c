/*
 * Adapts a category click into CardTransactionDetailViewModel.applyCategory and passes the clicked
 * category string unchanged.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

internal class ApplyCategoryAction(
    private val viewModel: CardTransactionDetailViewModel
) : OnClickCategoryAction {

    override fun invoke(category: String) {
        viewModel.applyCategory(category)
    }

}
