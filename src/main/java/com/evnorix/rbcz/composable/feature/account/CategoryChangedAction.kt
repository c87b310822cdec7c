package com.evnorix.rbcz.composable.feature.account

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CategoryChangedAction(
    private val changeCategory: (String, Boolean) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String, Boolean) -> Unit {
    override fun invoke(category: String, updateCard: Boolean) {
        // The category changes first and the sheet collapses after; updateCard passes through
        // unchanged.
        changeCategory.invoke(category, updateCard)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
