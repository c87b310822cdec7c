/*
 * Wraps a category-change callback so each call forwards both arguments unchanged, then closes the
 * sheet using the stored state and scope.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the category change, then collapses the bottom sheet.
 */
private class ScreenLambda11_1(
    val changeCategory: (String, Boolean) -> Unit,
    val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    val coroutineScope: CoroutineScope
) : (String, Boolean) -> Unit {
    override fun invoke(categoryDescription: String, isExpense: Boolean) {
        changeCategory(categoryDescription, isExpense)
        // Runs only after changeCategory returns, so an exception there skips the collapse.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
