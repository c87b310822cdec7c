/*
 * Wraps the bottom-sheet expand request as a no-argument function, so a click handler can expand
 * the sheet using the captured coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

class ExpandBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
