/*
 * Counterpart to the close action: it passes true to setScanEnabled with the shared
 * sheet-visibility state.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.runtime.MutableState

internal class OpenBottomSheetAction(
	private val showBottomSheet: MutableState<Boolean>,
): () -> Unit {
	override fun invoke() = setScanEnabled(showBottomSheet = showBottomSheet, value = true)
}
