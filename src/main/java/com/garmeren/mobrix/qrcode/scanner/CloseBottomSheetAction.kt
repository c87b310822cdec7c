/*
 * No-argument callback that passes false to setScanEnabled, together with the shared
 * sheet-visibility state it holds.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.runtime.MutableState

internal class CloseBottomSheetAction(
	private val showBottomSheet: MutableState<Boolean>,
): () -> Unit {
	override fun invoke() = setScanEnabled(showBottomSheet = showBottomSheet, value = false)
}
