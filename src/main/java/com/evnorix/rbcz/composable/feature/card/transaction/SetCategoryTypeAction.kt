/*
 * Exposes CardTransactionDetailViewModel.setCategoryType as an OnSelectCategoryType callback that
 * forwards the chosen Int type unchanged.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

typealias OnSelectCategoryType = (Int) -> Unit

internal class SetCategoryTypeAction(
    private val viewModel: CardTransactionDetailViewModel
) : OnSelectCategoryType {
    override fun invoke(type: Int) {
        viewModel.setCategoryType(type)
    }
}
