/*
 * Predicate on sheet values that rejects every value, returning false regardless of the argument.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
private object GetFileBottomSheetSheetValueFilter: (SheetValue) -> Boolean {
	override fun invoke(it: SheetValue) = false
}
