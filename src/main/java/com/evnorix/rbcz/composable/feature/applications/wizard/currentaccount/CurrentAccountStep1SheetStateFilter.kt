/*
 * Supplies a sheet-state predicate that returns false for every SheetValue it is given, whatever
 * that value is.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@ExperimentalMaterial3Api
private object CurrentAccountStep1SheetStateFilter : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = false
}
