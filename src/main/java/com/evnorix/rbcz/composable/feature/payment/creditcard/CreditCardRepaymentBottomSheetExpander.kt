/*
 * Expands the bottom sheet when invoked, mirroring the collapser; it passes its stored scaffold
 * state and coroutine scope to expandBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class CreditCardRepaymentBottomSheetExpander(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        expandBottomSheet(
            bottomSheetScaffoldState,
            coroutineScope
        )
    }
}
