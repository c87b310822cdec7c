/*
 * Holds two callbacks for the transaction category bottom sheet. One opens the sheet in
 * category-change mode for a given category id, and the other forwards the chosen category and
 * update flag before collapsing the sheet. The shared bottomSheetType state decides which content
 * the one scaffold shows.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class CategoryChangedAction(
    private val changeCategory: (String, Boolean) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String, Boolean) -> Unit {
    override fun invoke(category: String, updateCard: Boolean) {
        changeCategory.invoke(category, updateCard)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}

internal class CategorySheetOpenAction(
    private val setCurrentCategoryId: (String) -> Unit,
    private val resetCategoryTab: (String) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        setCurrentCategoryId(categoryId)
        resetCategoryTab(categoryId)
        // The type is set before expanding, so the sheet shows the category content when it opens.
        bottomSheetType.value = BottomSheetType.CategoryChange
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
