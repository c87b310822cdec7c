/*
 * Handles a category choice and its apply flag. It forwards both to the view model, then collapses
 * the bottom sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ChangeCategoryAction(
    private val viewModel: CardTransactionDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String, Boolean) -> Unit {

    override fun invoke(category: String, apply: Boolean) {
        viewModel.changeCategory(category, apply)
        // The sheet collapses only after changeCategory has returned.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
