package com.evnorix.rbcz.utils

import androidx.compose.material3.ExperimentalMaterial3Api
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
