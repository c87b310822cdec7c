package com.garmeren.mobrix.design.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

/**
 * Confirms every bottom sheet value change; a single shared instance is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
private object AcceptAllSheetValues : (SheetValue) -> Boolean {
    /**
     * Returning true never vetoes a change, so every state, including Hidden, stays reachable.
     */
    override fun invoke(sheetValue: SheetValue): Boolean = true
}
