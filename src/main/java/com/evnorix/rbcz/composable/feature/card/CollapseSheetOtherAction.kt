/*
 * Collapses the bottom sheet through the shared collapse helper when invoked; its body is the same
 * as the other collapse action, and it keeps no state of its own.
 */
package com.evnorix.rbcz.composable.feature.card

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CollapseSheetOtherAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
