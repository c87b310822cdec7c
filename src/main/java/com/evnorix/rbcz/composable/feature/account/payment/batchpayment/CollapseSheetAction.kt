/*
 * Wraps bottom sheet collapsing as a no-argument callback. The sheet state and coroutine scope are
 * captured at construction and handed to collapseBottomSheet on every call.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
