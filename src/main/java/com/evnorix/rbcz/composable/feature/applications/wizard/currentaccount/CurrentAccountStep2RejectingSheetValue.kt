/*
 * The file-wide opt-in covers the experimental Material 3 SheetValue. The object is called like a
 * function and ignores its argument.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.material3.SheetValue

internal object CurrentAccountStep2RejectingSheetValue{
    // Refuses every requested sheet value change.
    operator fun invoke(value: SheetValue): Boolean{
        return false
    }
}
