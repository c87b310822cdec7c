/*
 * Collapses the bottom sheet when invoked, taking no argument; the scaffold state and coroutine
 * scope fixed at construction are passed unchanged to collapseBottomSheet.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CreditCardRepaymentBottomSheetCollapser(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(
            bottomSheetScaffoldState,
            coroutineScope
        )
    }
}
