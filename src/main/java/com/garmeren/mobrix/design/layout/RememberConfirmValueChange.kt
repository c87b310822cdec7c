package com.garmeren.mobrix.design.layout

import androidx.compose.material3.SheetValue

/**
 * Always returns true; as a singleton, the same instance is used everywhere.
 */
internal object RememberConfirmValueChange: (SheetValue) -> Boolean {

    override fun invoke(sheetValue: SheetValue): Boolean =
        true

}
