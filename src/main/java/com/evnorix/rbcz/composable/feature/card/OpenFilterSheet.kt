/*
 * Opens the filter sheet: the shared sheet-type state is set to Filter before the expand helper
 * runs, so the sheet shows filter content when it expands.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenFilterSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>,
) : () -> Unit {

    override fun invoke() {
        setBottomSheetType(bottomSheetType, BottomSheetType.Filter)
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
