package com.evnorix.rbcz.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Opening and closing the sheet of a design-system bottom-sheet scaffold from a click handler, in
 * the three forms the screens call. The animation runs in the given scope; collapsed is the
 * scaffold's resting (partially expanded) state.
 */

@OptIn(ExperimentalMaterial3Api::class)
fun collapseBottomSheet(state: BottomSheetScaffoldStateUDS, coroutineScope: CoroutineScope) {
    coroutineScope.launch { state.sheetState.partialExpand() }
}

@OptIn(ExperimentalMaterial3Api::class)
fun expandBottomSheet(state: BottomSheetScaffoldStateUDS, coroutineScope: CoroutineScope) {
    coroutineScope.launch { state.sheetState.expand() }
}

@JvmName("collapseBottomSheetOf")
fun BottomSheetScaffoldStateUDS.collapseBottomSheet(scope: CoroutineScope) = collapseBottomSheet(this, scope)

@JvmName("expandBottomSheetOf")
fun BottomSheetScaffoldStateUDS.expandBottomSheet(scope: CoroutineScope) = expandBottomSheet(this, scope)

fun CoroutineScope.collapseBottomSheet(state: BottomSheetScaffoldStateUDS) = collapseBottomSheet(state, this)

fun CoroutineScope.expandBottomSheet(state: BottomSheetScaffoldStateUDS) = expandBottomSheet(state, this)

/** Expands the sheet when it is not expanded, else collapses it. */
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetScaffoldStateUDS.toggleBottomSheet(scope: CoroutineScope) =
    if (sheetState.currentValue == SheetValue.Expanded) collapseBottomSheet(this, scope) else expandBottomSheet(this, scope)
