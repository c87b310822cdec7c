/*
 * Sheet confirmation callback that accepts every SheetValue, so all state changes are allowed, the
 * same as DefaultConfirmValueChange.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal object RememberConfirmValueChange: (SheetValue) -> Boolean {

    override fun invoke(sheetValue: SheetValue): Boolean =
        true

}
