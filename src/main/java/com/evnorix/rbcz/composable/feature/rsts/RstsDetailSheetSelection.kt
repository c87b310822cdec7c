/*
 * Handles a bottom-sheet item pick: the category id and refresh flag go to the view model's
 * changeCategory, then the sheet collapses within the supplied coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class RstsDetailSheetSelection(
    private val viewModel: RstsDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) {
    fun onSheetItemSelected(categoryId: String, shouldRefresh: Boolean) {
        viewModel.changeCategory(categoryId, shouldRefresh)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
