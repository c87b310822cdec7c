/*
 * Takes one transaction id, passes it to two callbacks in turn, then expands the bottom sheet with
 * the stored state and scope.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the current category, resets the category tab and expands the bottom sheet.
 */
private class ScreenLambda14_1(
    val setCurrentCategoryId: (String) -> Unit,
    val resetCategoryTab: (String) -> Unit,
    val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    val coroutineScope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(transactionId: String) {
        // The transaction id is used directly as the category id argument.
        setCurrentCategoryId(transactionId)
        resetCategoryTab(transactionId)
        // Called last, so both callbacks have already run when expansion starts.
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
