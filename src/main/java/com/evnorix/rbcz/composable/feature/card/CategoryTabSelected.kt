/*
 * Handles selecting a category tab: it records the id and resets that tab at once, then in a
 * coroutine switches the bottom sheet to category content and expands it.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class CategoryTabSelected(
    private val setCurrentCategoryId: (String) -> Unit,
    private val resetCategoryTab: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val bottomSheetType: MutableState<BottomSheetType>,
) : (String) -> Unit {

    override fun invoke(categoryId: String) {
        setCurrentCategoryId(categoryId)
        resetCategoryTab(categoryId)
        coroutineScope.launch {
            // The two calls above run synchronously before this delay; only the sheet-type switch
            // and the expand wait the 100 ms, on the given scope.
            delay(100)
            setBottomSheetType(bottomSheetType, BottomSheetType.Category)
            bottomSheetScaffoldState.sheetState.expand()
        }
    }
}
