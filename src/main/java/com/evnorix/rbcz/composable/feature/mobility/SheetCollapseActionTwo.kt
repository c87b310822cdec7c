/*
 * Holds a bottom sheet scaffold state and a coroutine scope, and passes both to
 * collapseBottomSheet when invoked.
 */
package com.evnorix.rbcz.composable.feature.mobility

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class SheetCollapseActionTwo(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    /**
     * No arguments are taken, so each call acts on the same sheet.
     */
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
