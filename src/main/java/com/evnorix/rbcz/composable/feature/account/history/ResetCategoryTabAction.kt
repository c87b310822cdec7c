/*
 * Opens the category picker for one transaction. It resets the category tab to the transaction's
 * current category, switches the shared sheet type to Category, and expands the scaffold's sheet
 * through the given scope.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class ResetCategoryTabAction(
    private val resetCategoryTab: (String) -> Unit,
    private val transaction: Transaction,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        resetCategoryTab(transaction.categoryId)
        // The sheet type is set before the expand is requested, so the sheet opens with the
        // Category content selected.
        bottomSheetType.value = BottomSheetType.Category
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
