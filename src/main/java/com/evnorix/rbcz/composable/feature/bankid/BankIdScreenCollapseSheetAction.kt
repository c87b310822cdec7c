/*
 * A no-argument callback holding a bottom-sheet state and a coroutine scope; invoking it passes
 * both to collapseBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.bankid

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class BankIdScreenCollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
