package com.garmeren.mobrix.design.layout

import androidx.compose.material3.SheetValue

/**
 * Approves every sheet value change, so no transition is ever vetoed.
 */
internal object DefaultConfirmValueChange: (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean =
        true
}
