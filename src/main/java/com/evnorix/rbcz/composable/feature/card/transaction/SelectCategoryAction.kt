/*
 * Opens category selection for a transaction. It gives the view model the transaction's current
 * categoryId, then expands the bottom sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class SelectCategoryAction(
    private val viewModel: CardTransactionDetailViewModel,
    private val transaction: CardTransaction,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : OnClickAction {

    override fun invoke() {
        viewModel.selectCategory(transaction.categoryId)
        // The sheet expands only after selectCategory has received the current categoryId.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)

    }

}
