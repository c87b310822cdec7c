/*
 * Handles picking a category. It passes the id to the view model, switches the sheet content to
 * category change, and then expands the bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class SelectCategorySheet(
    private val viewModel: RstsDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : Function1<String, Unit> {
    override fun invoke(categoryId: String) {
        // The same categoryId is used as the search text and as the selected category, so both
        // view model calls get the identical string.
        viewModel.setSearchText(categoryId)
        viewModel.selectCategory(categoryId)
        // The sheet type is set before expanding, so the sheet opens with CategoryChange content,
        // not the previous type.
        bottomSheetType.value = BottomSheetType.CategoryChange
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
