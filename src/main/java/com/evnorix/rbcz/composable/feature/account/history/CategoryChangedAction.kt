/*
 * Runs when a category is picked in the bottom sheet. It passes the category id and the rememberMe
 * flag to changeCategory, then collapses the scaffold's sheet through the given scope and sets the
 * shared sheet type to Hidden.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CategoryChangedAction(
    private val changeCategory: (String, Boolean) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : (String, Boolean) -> Unit {
    override fun invoke(categoryId: String, rememberMe: Boolean) {
        // The change is requested before the sheet closes, so a pick still reaches changeCategory
        // even though the sheet is dismissed right after.
        changeCategory(categoryId, rememberMe)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bottomSheetType.value = BottomSheetType.Hidden
    }
}
