/*
 * A no-argument callback that expands the bottom sheet only when the captured screen status
 * carries error messages.
 */
package com.evnorix.rbcz.composable.feature.bankid

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class BankIdScreenExpandSheetAction(
    private val screenStatus: BankIdScreenStatus,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // screenStatus must be BankIdScreenStatus.Error, or this unchecked cast throws
        // ClassCastException. Null or empty messages leave the sheet as it is.
        if (!(screenStatus as BankIdScreenStatus.Error).messages.isNullOrEmpty()) {
            expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
        }
    }
}
