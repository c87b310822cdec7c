/*
 * Sheet-state confirmation callback that returns true for every SheetValue, so no requested state
 * change is vetoed.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal object DefaultConfirmValueChange: (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean =
        true
}
