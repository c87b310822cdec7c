/*
 * Wraps a category-change callback: it forwards the category id and first-time flag unchanged,
 * then collapses the bottom sheet, and can stand in wherever a (String, Boolean) -> Unit is
 * expected.
 */
package com.evnorix.rbcz.composable.feature.card

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CategoryChangeHandler(
    private val changeCategory: (String, Boolean) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (String, Boolean) -> Unit {

    override fun invoke(categoryId: String, isInvalidFirstTime: Boolean) {
        changeCategory(categoryId, isInvalidFirstTime)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
