package com.evnorix.rbcz.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Showing (fully expanded) and hiding (gone, not resting) the sheet of a design-system bottom-sheet
 * scaffold from a click handler; the animation runs in the given scope.
 */

@OptIn(ExperimentalMaterial3Api::class)
fun hideBottomSheet(state: BottomSheetScaffoldStateUDS, coroutineScope: CoroutineScope) {
    coroutineScope.launch { state.sheetState.hide() }
}

@OptIn(ExperimentalMaterial3Api::class)
fun showBottomSheet(state: BottomSheetScaffoldStateUDS, coroutineScope: CoroutineScope) {
    coroutineScope.launch { state.sheetState.expand() }
}

@JvmName("hideBottomSheetOf")
fun BottomSheetScaffoldStateUDS.hideBottomSheet(coroutineScope: CoroutineScope) = hideBottomSheet(this, coroutineScope)

@JvmName("showBottomSheetOf")
fun BottomSheetScaffoldStateUDS.showBottomSheet(coroutineScope: CoroutineScope) = showBottomSheet(this, coroutineScope)
