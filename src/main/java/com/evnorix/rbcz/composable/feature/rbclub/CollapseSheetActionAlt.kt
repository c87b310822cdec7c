/*
 * Behaves the same as CollapseSheetAction. Invoking it collapses the held bottom sheet through
 * collapseBottomSheet, using the coroutine scope supplied at construction.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

class CollapseSheetActionAlt(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
