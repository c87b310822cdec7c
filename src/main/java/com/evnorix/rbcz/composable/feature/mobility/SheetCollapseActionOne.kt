/*
 * Wraps a collapseBottomSheet call so that it can be handed out as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.mobility

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class SheetCollapseActionOne(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    /**
     * Every invocation reuses the scaffold state and scope captured at construction.
     */
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
