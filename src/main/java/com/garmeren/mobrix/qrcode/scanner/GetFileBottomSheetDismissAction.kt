/*
 * Wraps a hideBottomSheet call as a reusable no-argument callback. It keeps the coroutine scope,
 * the scaffold state and the close callback, and forwards all three on each invocation.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class GetFileBottomSheetDismissAction(
	private val coroutineScope: CoroutineScope,
	private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
	private val closeSheet: () -> Unit,
): () -> Unit {
	override fun invoke() = hideBottomSheet(coroutineScope, bottomSheetScaffoldState, closeSheet)
}
